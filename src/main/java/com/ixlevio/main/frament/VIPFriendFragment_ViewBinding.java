/*
 * Assigns all twelve of VIPFriendFragment's bound fields by id and attaches click listeners to the
 * four clickable views; each listener forwards to onViewClicked. unbind clears every field and
 * detaches those four listeners, and it can be called once only.
 */
package com.ixlevio.main.frament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class VIPFriendFragment_ViewBinding implements Unbinder {
  private VIPFriendFragment target;

  /**
   * This field and the three below keep the four clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f080224;

  private View view7f0800b0;

  private View view7f08059b;

  private View view7f0800e0;

  public VIPFriendFragment_ViewBinding(final VIPFriendFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found untyped, then cast, because the same view both fills the
    // field and gets a listener. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.gold_vip_members_linearlayout, "field 'gold_vip_members_linearlayout' and method 'onViewClicked'");
    target.gold_vip_members_linearlayout = Utils.castView(view, R.id.gold_vip_members_linearlayout, "field 'gold_vip_members_linearlayout'", LinearLayout.class);
    view7f080224 = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gold_vip_members_textview = Utils.findRequiredViewAsType(source, R.id.gold_vip_members_textview, "field 'gold_vip_members_textview'", TextView.class);
    // The underline is held as a plain View, so no cast is needed.
    target.gold_vip_members_view = Utils.findRequiredView(source, R.id.gold_vip_members_view, "field 'gold_vip_members_view'");
    view = Utils.findRequiredView(source, R.id.brick_vip_members_linearlayout, "field 'brick_vip_members_linearlayout' and method 'onViewClicked'");
    target.brick_vip_members_linearlayout = Utils.castView(view, R.id.brick_vip_members_linearlayout, "field 'brick_vip_members_linearlayout'", LinearLayout.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brick_vip_members_textview = Utils.findRequiredViewAsType(source, R.id.brick_vip_members_textview, "field 'brick_vip_members_textview'", TextView.class);
    target.brick_vip_members_view = Utils.findRequiredView(source, R.id.brick_vip_members_view, "field 'brick_vip_members_view'");
    target.vip_viewpager = Utils.findRequiredViewAsType(source, R.id.vip_viewpager, "field 'vip_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.vip_service_textview, "field 'vip_service_textview' and method 'onViewClicked'");
    target.vip_service_textview = Utils.castView(view, R.id.vip_service_textview, "field 'vip_service_textview'", TextView.class);
    view7f08059b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.nick_name_textview = Utils.findRequiredViewAsType(source, R.id.nick_name_textview, "field 'nick_name_textview'", TextView.class);
    target.tele_num_textview = Utils.findRequiredViewAsType(source, R.id.tele_num_textview, "field 'tele_num_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_account_textview, "field 'change_account_textview' and method 'onViewClicked'");
    target.change_account_textview = Utils.castView(view, R.id.change_account_textview, "field 'change_account_textview'", TextView.class);
    view7f0800e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPFriendFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gold_vip_members_linearlayout = null;
    target.gold_vip_members_textview = null;
    target.gold_vip_members_view = null;
    target.brick_vip_members_linearlayout = null;
    target.brick_vip_members_textview = null;
    target.brick_vip_members_view = null;
    target.vip_viewpager = null;
    target.vip_service_textview = null;
    target.head_image = null;
    target.nick_name_textview = null;
    target.tele_num_textview = null;
    target.change_account_textview = null;

    // Removing each listener stops the views from holding the fragment through the anonymous
    // listener's captured target.
    view7f080224.setOnClickListener(null);
    view7f080224 = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f08059b.setOnClickListener(null);
    view7f08059b = null;
    view7f0800e0.setOnClickListener(null);
    view7f0800e0 = null;
  }
}
