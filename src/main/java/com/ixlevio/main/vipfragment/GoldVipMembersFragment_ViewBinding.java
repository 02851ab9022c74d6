/*
 * Binds the gold VIP membership screen's views to fields of a GoldVipMembersFragment and sends six
 * clickable views to its single onViewClicked handler. The constructor looks up each view by id in
 * the given root and stores it in the fragment. It throws if a view is absent or of the wrong
 * type. For clickable views it also keeps its own reference so the listener can be removed later.
 * unbind reverses this exactly once, and a second call throws. Because all six views share one
 * handler, the fragment must tell them apart by the view it is passed.
 */
package com.ixlevio.main.vipfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class GoldVipMembersFragment_ViewBinding implements Unbinder {
  private GoldVipMembersFragment target;

  /**
   * These are this object's own references to the six clickable views, kept only so unbind can
   * detach their listeners. The submit button has one here but no field in the fragment.
   */
  private View wechatRelativelayoutView;

  private View alipayRelativelayoutView;

  private View chooseAreaRelativlayoutView;

  private View goldMemberServiceRelativelayoutView;

  private View goldCommonProblemRelativelayoutView;

  private View submitVipOrderView;

  public GoldVipMembersFragment_ViewBinding(final GoldVipMembersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that need only a field and no click handler.
    target.gold_vip_member_recyclerview = Utils.findRequiredViewAsType(source, R.id.gold_vip_member_recyclerview, "field 'gold_vip_member_recyclerview'", RecyclerView.class);
    target.wechat_check_box = Utils.findRequiredViewAsType(source, R.id.wechat_check_box, "field 'wechat_check_box'", CheckBox.class);
    target.alipay_check_box = Utils.findRequiredViewAsType(source, R.id.alipay_check_box, "field 'alipay_check_box'", CheckBox.class);
    // Clickable views are first found as a plain View, so the same object can be cast into the
    // field and also given a listener. The description string names both the field and the method,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.wechat_relativelayout, "field 'wechat_relativelayout' and method 'onViewClicked'");
    target.wechat_relativelayout = Utils.castView(view, R.id.wechat_relativelayout, "field 'wechat_relativelayout'", RelativeLayout.class);
    wechatRelativelayoutView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_relativelayout, "field 'alipay_relativelayout' and method 'onViewClicked'");
    target.alipay_relativelayout = Utils.castView(view, R.id.alipay_relativelayout, "field 'alipay_relativelayout'", RelativeLayout.class);
    alipayRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_area_relativlayout, "field 'choose_area_relativlayout' and method 'onViewClicked'");
    target.choose_area_relativlayout = Utils.castView(view, R.id.choose_area_relativlayout, "field 'choose_area_relativlayout'", RelativeLayout.class);
    chooseAreaRelativlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.show_selected_city = Utils.findRequiredViewAsType(source, R.id.show_selected_city, "field 'show_selected_city'", TextView.class);
    target.vip_member_price_textview = Utils.findRequiredViewAsType(source, R.id.vip_member_price_textview, "field 'vip_member_price_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gold_member_service_relativelayout, "field 'gold_member_service_relativelayout' and method 'onViewClicked'");
    target.gold_member_service_relativelayout = Utils.castView(view, R.id.gold_member_service_relativelayout, "field 'gold_member_service_relativelayout'", RelativeLayout.class);
    goldMemberServiceRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_common_problem_relativelayout, "field 'gold_common_problem_relativelayout' and method 'onViewClicked'");
    target.gold_common_problem_relativelayout = Utils.castView(view, R.id.gold_common_problem_relativelayout, "field 'gold_common_problem_relativelayout'", RelativeLayout.class);
    goldCommonProblemRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.youhui_textview = Utils.findRequiredViewAsType(source, R.id.youhui_textview, "field 'youhui_textview'", TextView.class);
    target.tv_gold_privilege = Utils.findRequiredViewAsType(source, R.id.tv_gold_privilege, "field 'tv_gold_privilege'", TextView.class);
    // The submit button is bound only for its click, so there is no castView and no fragment
    // field, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_btn_submit_vip_order, "method 'onViewClicked'");
    submitVipOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoldVipMembersFragment target = this.target;
    // target serves as the bound flag. Null means unbind already ran, so a repeated call fails
    // here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views; they must not be read after
    // unbind.
    target.gold_vip_member_recyclerview = null;
    target.wechat_check_box = null;
    target.alipay_check_box = null;
    target.wechat_relativelayout = null;
    target.alipay_relativelayout = null;
    target.choose_area_relativlayout = null;
    target.show_selected_city = null;
    target.vip_member_price_textview = null;
    target.gold_member_service_relativelayout = null;
    target.gold_common_problem_relativelayout = null;
    target.youhui_textview = null;
    target.tv_gold_privilege = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable. None of these fields is null here, because the constructor sets all six.
    wechatRelativelayoutView.setOnClickListener(null);
    wechatRelativelayoutView = null;
    alipayRelativelayoutView.setOnClickListener(null);
    alipayRelativelayoutView = null;
    chooseAreaRelativlayoutView.setOnClickListener(null);
    chooseAreaRelativlayoutView = null;
    goldMemberServiceRelativelayoutView.setOnClickListener(null);
    goldMemberServiceRelativelayoutView = null;
    goldCommonProblemRelativelayoutView.setOnClickListener(null);
    goldCommonProblemRelativelayoutView = null;
    submitVipOrderView.setOnClickListener(null);
    submitVipOrderView = null;
  }
}
