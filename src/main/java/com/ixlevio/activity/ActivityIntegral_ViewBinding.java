/*
 * Wires ActivityIntegral's bound fields and its single click handler to the layout, and reverses
 * that in unbind. Five views are stored in the target's fields. Six views get a debouncing
 * listener that calls target.onViewClicked, and only the back row is both a field and a click
 * source. A reference to each of the six clickable views is kept here so unbind can remove their
 * listeners after it nulls the target's fields. A second unbind throws.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class ActivityIntegral_ViewBinding implements Unbinder {
  private ActivityIntegral target;

  private View ivToBackView;
  private View alipayRelativelayoutView;
  private View submitVipOrderView;
  private View domesticNextPageView;
  private View wechatRelativelayoutView;
  private View tvDetailView;

  /**
   * Searches from the window's decor view, so the content view has to be set before this runs, or
   * the required lookups fail.
   */
  public ActivityIntegral_ViewBinding(ActivityIntegral target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityIntegral_ViewBinding(ActivityIntegral target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // tied to it.
    view = Utils.findRequiredView(source, R.id.iv_to_back_relativelayout, "field 'ivToBackRelativelayout' and method 'onViewClicked'");
    target.ivToBackRelativelayout = Utils.castView(view, R.id.iv_to_back_relativelayout, "field 'ivToBackRelativelayout'", RelativeLayout.class);
    ivToBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.specialRequirementsCanBeDescribedTextviewService = Utils.findRequiredViewAsType(source, R.id.special_requirements_can_be_described_textview_service, "field 'specialRequirementsCanBeDescribedTextviewService'", EditText.class);
    target.wechatCheckBox = Utils.findRequiredViewAsType(source, R.id.wechat_check_box, "field 'wechatCheckBox'", CheckBox.class);
    target.alipayCheckBox = Utils.findRequiredViewAsType(source, R.id.alipay_check_box, "field 'alipayCheckBox'", CheckBox.class);
    // The rest of the clickable views are only found, not cast or stored on the target, because
    // the activity has no field for them; a missing view still makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.alipay_relativelayout, "method 'onViewClicked'");
    alipayRelativelayoutView = view;
    // Each debouncing listener ignores a second click until a re-enable posted to the main thread
    // has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit_vip_order, "method 'onViewClicked'");
    submitVipOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.domesitc_turn_to_next_page_imageview_service, "method 'onViewClicked'");
    domesticNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_relativelayout, "method 'onViewClicked'");
    wechatRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    // The details link is the sixth and last click source; its reference is kept like the others
    // so unbind can detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then nulling this.target makes unbind one-shot. The listeners are removed
    // through the saved references because the target has no fields for most of the clickable
    // views.
    ActivityIntegral target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToBackRelativelayout = null;
    target.tvIntegral = null;
    target.specialRequirementsCanBeDescribedTextviewService = null;
    target.wechatCheckBox = null;
    target.alipayCheckBox = null;

    ivToBackView.setOnClickListener(null);
    ivToBackView = null;
    alipayRelativelayoutView.setOnClickListener(null);
    alipayRelativelayoutView = null;
    submitVipOrderView.setOnClickListener(null);
    submitVipOrderView = null;
    domesticNextPageView.setOnClickListener(null);
    domesticNextPageView = null;
    wechatRelativelayoutView.setOnClickListener(null);
    wechatRelativelayoutView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
