/*
 * Binds FriendTransferPointsActivity's annotated fields to views found under a root view, and
 * connects four clickable views to the activity's single onViewClicked method.
 * ButterKnife.bind(this) in the activity's onCreate builds this object, so the views must already
 * be inflated by setContentView when it runs. Each clickable view is also kept in a private field
 * here, so that unbind can detach its listener and drop both sides of the link.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FriendTransferPointsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Null after unbind, which is how a second unbind is detected.
   */
  private FriendTransferPointsActivity target;

  /**
   * The four View fields below hold the clickable views only so that unbind can reach them again.
   */
  private View view7f080252;

  private View view7f08024f;

  private View view7f0801e7;

  private View view7f080250;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the activity's whole
   * view tree.
   */
  public FriendTransferPointsActivity_ViewBinding(FriendTransferPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendTransferPointsActivity_ViewBinding(final FriendTransferPointsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The text names the field so that the error points at it.
    target.friends_head_imageview = Utils.findRequiredViewAsType(source, R.id.friends_head_imageview, "field 'friends_head_imageview'", ImageView.class);
    target.nick_name_transfer__textview = Utils.findRequiredViewAsType(source, R.id.nick_name_transfer__textview, "field 'nick_name_transfer__textview'", TextView.class);
    target.telephone_num_textview = Utils.findRequiredViewAsType(source, R.id.telephone_num_textview, "field 'telephone_num_textview'", TextView.class);
    // The view is found and cast in two steps so the untyped reference can be stored and given a
    // listener as well as assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.transfer_btn, "field 'transfer_btn' and method 'onViewClicked'");
    target.transfer_btn = Utils.castView(view, R.id.transfer_btn, "field 'transfer_btn'", Button.class);
    view7f080252 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled
    // on the main thread, which keeps a double tap from opening two transfer dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view straight through; the activity's switch on
        // getId() decides what happens.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_friend_btn, "field 'delete_friend_btn' and method 'onViewClicked'");
    target.delete_friend_btn = Utils.castView(view, R.id.delete_friend_btn, "field 'delete_friend_btn'", Button.class);
    view7f08024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_poing_back_imageview, "field 'transfer_poing_back_imageview' and method 'onViewClicked'");
    target.transfer_poing_back_imageview = Utils.castView(view, R.id.transfer_poing_back_imageview, "field 'transfer_poing_back_imageview'", ImageView.class);
    view7f0801e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_poing_back_relativelayout, "field 'transfer_poing_back_relativelayout' and method 'onViewClicked'");
    target.transfer_poing_back_relativelayout = Utils.castView(view, R.id.transfer_poing_back_relativelayout, "field 'transfer_poing_back_relativelayout'", RelativeLayout.class);
    view7f080250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendTransferPointsActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no views after unbinding.
    target.friends_head_imageview = null;
    target.nick_name_transfer__textview = null;
    target.telephone_num_textview = null;
    target.transfer_btn = null;
    target.delete_friend_btn = null;
    target.transfer_poing_back_imageview = null;
    target.transfer_poing_back_relativelayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f08024f.setOnClickListener(null);
    view7f08024f = null;
    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
  }
}
