/*
 * Connects MallorderActivity's annotated fields and its onViewClicked handler to views under a
 * given root, and undoes that on unbind. The constructor looks up each required view, casting it
 * where the field has a narrower type. It also attaches a debouncing click listener to each
 * clickable view, which forwards the clicked view to onViewClicked so the activity can switch on
 * its id. References to those clickable views are kept here so that unbind can detach their
 * listeners. unbind nulls every field and can succeed only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

//个人模块-我的订单
public class MallorderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private MallorderActivity target;

  private View allOrderLinearlayoutView;
  private View envProtectionTrendsLinearlayoutView;
  private View goodsToBeReceivedRelativelayoutView;
  private View completedLinearlayoutView;
  private View messageCenterImageviewRelativelayoutView;
  private View messageCenterImageviewLayoutView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public MallorderActivity_ViewBinding(MallorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallorderActivity_ViewBinding(final MallorderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.order_pager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'order_pager'", ViewPager.class);
    target.all_order_textview = Utils.findRequiredViewAsType(source, R.id.all_order_textview, "field 'all_order_textview'", TextView.class);
    // The underline fields are typed as plain View, so no cast is needed for them.
    target.all_order_view_line = Utils.findRequiredView(source, R.id.all_order_view_line, "field 'all_order_view_line'");
    target.to_be_delivered_textview = Utils.findRequiredViewAsType(source, R.id.to_be_delivered_textview, "field 'to_be_delivered_textview'", TextView.class);
    target.to_be_delivered_view_line = Utils.findRequiredView(source, R.id.to_be_delivered_view_line, "field 'to_be_delivered_view_line'");
    target.goods_to_be_received_textview = Utils.findRequiredViewAsType(source, R.id.goods_to_be_received_textview, "field 'goods_to_be_received_textview'", TextView.class);
    target.goods_to_be_received_tab_view = Utils.findRequiredView(source, R.id.goods_to_be_received_tab_view, "field 'goods_to_be_received_tab_view'");
    target.completed_textview = Utils.findRequiredViewAsType(source, R.id.completed_textview, "field 'completed_textview'", TextView.class);
    target.completed_line_view = Utils.findRequiredView(source, R.id.completed_line_view, "field 'completed_line_view'");
    // The lookup message names both the field and the method, because this view serves as both.
    view = Utils.findRequiredView(source, R.id.all_order_linearlayout, "field 'all_order_linearlayout' and method 'onViewClicked'");
    // castView converts the found view to the field's type and throws with the given description
    // on a mismatch.
    target.all_order_linearlayout = Utils.castView(view, R.id.all_order_linearlayout, "field 'all_order_linearlayout'", LinearLayout.class);
    allOrderLinearlayoutView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, then passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.env_protection_trends_linearlayout, "field 'env_protection_trends_linearlayout' and method 'onViewClicked'");
    target.env_protection_trends_linearlayout = Utils.castView(view, R.id.env_protection_trends_linearlayout, "field 'env_protection_trends_linearlayout'", LinearLayout.class);
    envProtectionTrendsLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_to_be_received_relativelayout, "field 'goods_to_be_received_relativelayout' and method 'onViewClicked'");
    target.goods_to_be_received_relativelayout = Utils.castView(view, R.id.goods_to_be_received_relativelayout, "field 'goods_to_be_received_relativelayout'", LinearLayout.class);
    goodsToBeReceivedRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.completed_linearlayout, "field 'completed_linearlayout' and method 'onViewClicked'");
    target.completed_linearlayout = Utils.castView(view, R.id.completed_linearlayout, "field 'completed_linearlayout'", LinearLayout.class);
    completedLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center_imageview_relativelayout, "field 'message_center_imageview_relativelayout' and method 'onViewClicked'");
    target.message_center_imageview_relativelayout = Utils.castView(view, R.id.message_center_imageview_relativelayout, "field 'message_center_imageview_relativelayout'", RelativeLayout.class);
    messageCenterImageviewRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id has no field in the activity, so it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.message_center_imageview_layout, "method 'onViewClicked'");
    messageCenterImageviewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so any later call hits the exception.
    MallorderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds these views.
    target.order_pager = null;
    target.all_order_textview = null;
    target.all_order_view_line = null;
    target.to_be_delivered_textview = null;
    target.to_be_delivered_view_line = null;
    target.goods_to_be_received_textview = null;
    target.goods_to_be_received_tab_view = null;
    target.completed_textview = null;
    target.completed_line_view = null;
    target.all_order_linearlayout = null;
    target.env_protection_trends_linearlayout = null;
    target.goods_to_be_received_relativelayout = null;
    target.completed_linearlayout = null;
    target.message_center_imageview_relativelayout = null;

    // Removes each listener before dropping the saved view. All six views are non-null here
    // because the constructor set them and the target check rules out a repeat call.
    allOrderLinearlayoutView.setOnClickListener(null);
    allOrderLinearlayoutView = null;
    envProtectionTrendsLinearlayoutView.setOnClickListener(null);
    envProtectionTrendsLinearlayoutView = null;
    goodsToBeReceivedRelativelayoutView.setOnClickListener(null);
    goodsToBeReceivedRelativelayoutView = null;
    completedLinearlayoutView.setOnClickListener(null);
    completedLinearlayoutView = null;
    messageCenterImageviewRelativelayoutView.setOnClickListener(null);
    messageCenterImageviewRelativelayoutView = null;
    messageCenterImageviewLayoutView.setOnClickListener(null);
    messageCenterImageviewLayoutView = null;
  }
}
