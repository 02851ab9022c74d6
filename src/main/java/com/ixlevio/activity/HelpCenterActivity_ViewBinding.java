/*
 * Connects HelpCenterActivity's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id, casts it to the field's type
 * and stores it on the activity. For the three clickable views it installs a listener that
 * forwards to onViewClicked. Each clickable view is also kept in a private field here so that
 * unbind can remove its listener.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

/**
 * Holds the bound activity until unbind. A null target marks the binding as cleared.
 */
public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View viewHelpCenterBackImageview;

  private View viewCallPhoneRelativelayout;

  private View viewHelpCenterBackRelativelayout;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is absent from
    // the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.help_center_back_imageview, "field 'help_center_back_imageview' and method 'onViewClicked'");
    target.help_center_back_imageview = Utils.castView(view, R.id.help_center_back_imageview, "field 'help_center_back_imageview'", ImageView.class);
    viewHelpCenterBackImageview = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.help_center_common_problem_recyclerview = Utils.findRequiredViewAsType(source, R.id.help_center_common_problem_recyclerview, "field 'help_center_common_problem_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.call_phone_relativelayout, "field 'call_phone_relativelayout' and method 'onViewClicked'");
    target.call_phone_relativelayout = Utils.castView(view, R.id.call_phone_relativelayout, "field 'call_phone_relativelayout'", RelativeLayout.class);
    viewCallPhoneRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center_back_relativelayout, "field 'help_center_back_relativelayout' and method 'onViewClicked'");
    target.help_center_back_relativelayout = Utils.castView(view, R.id.help_center_back_relativelayout, "field 'help_center_back_relativelayout'", RelativeLayout.class);
    viewHelpCenterBackRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help_center_back_imageview = null;
    target.help_center_common_problem_recyclerview = null;
    target.call_phone_relativelayout = null;
    target.help_center_back_relativelayout = null;

    // Listeners are removed from the saved views so that, once unbound, those views no longer call
    // into the activity.
    viewHelpCenterBackImageview.setOnClickListener(null);
    viewHelpCenterBackImageview = null;
    viewCallPhoneRelativelayout.setOnClickListener(null);
    viewCallPhoneRelativelayout = null;
    viewHelpCenterBackRelativelayout.setOnClickListener(null);
    viewHelpCenterBackRelativelayout = null;
  }
}
