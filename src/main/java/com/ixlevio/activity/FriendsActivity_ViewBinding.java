/*
 * Binds FriendsActivity's annotated fields to views in its layout, and routes the four header
 * click targets to the activity's onViewClicked method. ButterKnife.bind(this) in onCreate creates
 * this object after setContentView, so every required id must exist by then. Two views, the
 * application count text and the friends RecyclerView, are bound as fields only and get no
 * listener. The four clickable views are also stored here, and unbind clears the activity's fields
 * and detaches those listeners.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private FriendsActivity target;

  /**
   * Only the four clickable views are kept here, because only they carry listeners that unbind
   * must remove.
   */
  private View view7f080245;

  private View view7f080247;

  private View view7f080203;

  private View view7f080246;

  /**
   * Searches from the decor view, so any view in the activity's window can be bound.
   */
  public FriendsActivity_ViewBinding(FriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // stated class, so a layout mismatch fails here rather than on first use.
    view = Utils.findRequiredView(source, R.id.my_friends_imageview_back, "field 'my_friends_imageview_back' and method 'onViewClicked'");
    target.my_friends_imageview_back = Utils.castView(view, R.id.my_friends_imageview_back, "field 'my_friends_imageview_back'", ImageView.class);
    view7f080245 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a quick double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_friends_relativelayout, "field 'new_friends_relativelayout' and method 'onViewClicked'");
    target.new_friends_relativelayout = Utils.castView(view, R.id.new_friends_relativelayout, "field 'new_friends_relativelayout'", RelativeLayout.class);
    view7f080247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_application_relativelayout, "field 'friend_application_relativelayout' and method 'onViewClicked'");
    target.friend_application_relativelayout = Utils.castView(view, R.id.friend_application_relativelayout, "field 'friend_application_relativelayout'", RelativeLayout.class);
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take part in no click handling, so they are found and typed in one call and
    // no reference to them is kept here.
    target.friends_application_number_textview = Utils.findRequiredViewAsType(source, R.id.friends_application_number_textview, "field 'friends_application_number_textview'", TextView.class);
    target.friends_list_recycleview = Utils.findRequiredViewAsType(source, R.id.friends_list_recycleview, "field 'friends_list_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_friends_back_relativelayout, "field 'my_friends_back_relativelayout' and method 'onViewClicked'");
    target.my_friends_back_relativelayout = Utils.castView(view, R.id.my_friends_back_relativelayout, "field 'my_friends_back_relativelayout'", RelativeLayout.class);
    view7f080246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsActivity target = this.target;
    // A repeat call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields assigned in the constructor are cleared, including the two without listeners.
    target.my_friends_imageview_back = null;
    target.new_friends_relativelayout = null;
    target.friend_application_relativelayout = null;
    target.friends_application_number_textview = null;
    target.friends_list_recycleview = null;
    target.my_friends_back_relativelayout = null;

    // Each stored view loses its listener before its reference is dropped, so a later tap reaches
    // no handler.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f080247.setOnClickListener(null);
    view7f080247 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080246.setOnClickListener(null);
    view7f080246 = null;
  }
}
