/*
 * Binds the 22 view fields of MyRecyclingbagActivity to views with matching ids under a root view.
 * Every id listed in the activity's @OnClick is wired to onViewClicked through a debouncing
 * listener. Views that are both fields and click targets are looked up once, cast to the field
 * type, and kept in a view7f... field. unbind then nulls every activity field and removes the
 * eight listeners it set, and it may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MyRecyclingbagActivity_ViewBinding implements Unbinder {
  private MyRecyclingbagActivity target;

  private View view7f080345;

  private View view7f080069;

  private View view7f080323;

  private View view7f0803b4;

  private View view7f0801e1;

  private View view7f080392;

  private View view7f0803ed;

  private View view7f080346;

  /**
   * Searches from the window's decor view, so setContentView must already have run, or the
   * required lookups throw.
   */
  public MyRecyclingbagActivity_ViewBinding(MyRecyclingbagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecyclingbagActivity_ViewBinding(final MyRecyclingbagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not a
    // RelativeLayout, so layout changes surface here rather than later.
    target.my_recyclingbag_relativelayout = Utils.findRequiredViewAsType(source, R.id.my_recyclingbag_relativelayout, "field 'my_recyclingbag_relativelayout'", RelativeLayout.class);
    // A view that is both a field and a click target is found once. castView then types it for the
    // field, and the same untyped reference gets the listener.
    view = Utils.findRequiredView(source, R.id.my_reclcling_bag_imageview, "field 'my_reclcling_bag_imageview' and method 'onViewClicked'");
    target.my_reclcling_bag_imageview = Utils.castView(view, R.id.my_reclcling_bag_imageview, "field 'my_reclcling_bag_imageview'", ImageView.class);
    view7f080345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked can choose its case from
        // getId.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order_linearlayout, "field 'all_order_linearlayout' and method 'onViewClicked'");
    target.all_order_linearlayout = Utils.castView(view, R.id.all_order_linearlayout, "field 'all_order_linearlayout'", LinearLayout.class);
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.all_reyccling_order_textview = Utils.findRequiredViewAsType(source, R.id.all_reyccling_order_textview, "field 'all_reyccling_order_textview'", TextView.class);
    // The underline views are bound as plain View with no cast, so any view type under these ids
    // is accepted.
    target.all_order_view_line = Utils.findRequiredView(source, R.id.all_order_view_line, "field 'all_order_view_line'");
    view = Utils.findRequiredView(source, R.id.metal_linearlayout, "field 'metal_linearlayout' and method 'onViewClicked'");
    target.metal_linearlayout = Utils.castView(view, R.id.metal_linearlayout, "field 'metal_linearlayout'", LinearLayout.class);
    view7f080323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metal_textview = Utils.findRequiredViewAsType(source, R.id.metal_textview, "field 'metal_textview'", TextView.class);
    target.metal_view_line = Utils.findRequiredView(source, R.id.metal_view_line, "field 'metal_view_line'");
    view = Utils.findRequiredView(source, R.id.plastic_relativelayout, "field 'plastic_relativelayout' and method 'onViewClicked'");
    // The id is plastic_relativelayout, but the cast is to LinearLayout to match the field's
    // declared type; the layout must hold a LinearLayout there, or castView throws.
    target.plastic_relativelayout = Utils.castView(view, R.id.plastic_relativelayout, "field 'plastic_relativelayout'", LinearLayout.class);
    view7f0803b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.plastic_textview = Utils.findRequiredViewAsType(source, R.id.plastic_textview, "field 'plastic_textview'", TextView.class);
    target.plastic_tab_view = Utils.findRequiredView(source, R.id.plastic_tab_view, "field 'plastic_tab_view'");
    view = Utils.findRequiredView(source, R.id.fabric_linearlayout, "field 'fabric_linearlayout' and method 'onViewClicked'");
    target.fabric_linearlayout = Utils.castView(view, R.id.fabric_linearlayout, "field 'fabric_linearlayout'", LinearLayout.class);
    view7f0801e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fabric_textview = Utils.findRequiredViewAsType(source, R.id.fabric_textview, "field 'fabric_textview'", TextView.class);
    target.fabric_line_view = Utils.findRequiredView(source, R.id.fabric_line_view, "field 'fabric_line_view'");
    view = Utils.findRequiredView(source, R.id.paper_linearlayout, "field 'paper_linearlayout' and method 'onViewClicked'");
    target.paper_linearlayout = Utils.castView(view, R.id.paper_linearlayout, "field 'paper_linearlayout'", LinearLayout.class);
    view7f080392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paper_textview = Utils.findRequiredViewAsType(source, R.id.paper_textview, "field 'paper_textview'", TextView.class);
    target.paper_line_view = Utils.findRequiredView(source, R.id.paper_line_view, "field 'paper_line_view'");
    view = Utils.findRequiredView(source, R.id.recyclable_linearlayout, "field 'recyclable_linearlayout' and method 'onViewClicked'");
    target.recyclable_linearlayout = Utils.castView(view, R.id.recyclable_linearlayout, "field 'recyclable_linearlayout'", LinearLayout.class);
    view7f0803ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclable_textview = Utils.findRequiredViewAsType(source, R.id.recyclable_textview, "field 'recyclable_textview'", TextView.class);
    target.recyclable_line_view = Utils.findRequiredView(source, R.id.recyclable_line_view, "field 'recyclable_line_view'");
    // The pager needs no listener here; the activity adds its page change listener in initView.
    target.my_recycling_bag_viewpager = Utils.findRequiredViewAsType(source, R.id.my_recycling_bag_viewpager, "field 'my_recycling_bag_viewpager'", ViewPager.class);
    // This is the eighth click target; like my_reclcling_bag_imageview, it leads to finish through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.my_reclcling_bag_relativelayout, "field 'my_reclcling_bag_relativelayout' and method 'onViewClicked'");
    target.my_reclcling_bag_relativelayout = Utils.castView(view, R.id.my_reclcling_bag_relativelayout, "field 'my_reclcling_bag_relativelayout'", RelativeLayout.class);
    view7f080346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecyclingbagActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views; calling a showCurrent
    // method after this would hit a null field.
    target.my_recyclingbag_relativelayout = null;
    target.my_reclcling_bag_imageview = null;
    target.all_order_linearlayout = null;
    target.all_reyccling_order_textview = null;
    target.all_order_view_line = null;
    target.metal_linearlayout = null;
    target.metal_textview = null;
    target.metal_view_line = null;
    target.plastic_relativelayout = null;
    target.plastic_textview = null;
    target.plastic_tab_view = null;
    target.fabric_linearlayout = null;
    target.fabric_textview = null;
    target.fabric_line_view = null;
    target.paper_linearlayout = null;
    target.paper_textview = null;
    target.paper_line_view = null;
    target.recyclable_linearlayout = null;
    target.recyclable_textview = null;
    target.recyclable_line_view = null;
    target.my_recycling_bag_viewpager = null;
    target.my_reclcling_bag_relativelayout = null;

    // Uses the stored view references rather than the activity fields, which are already null at
    // this point. This removes each debouncing listener, and with it the listener's hold on the
    // activity.
    view7f080345.setOnClickListener(null);
    view7f080345 = null;
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f080323.setOnClickListener(null);
    view7f080323 = null;
    view7f0803b4.setOnClickListener(null);
    view7f0803b4 = null;
    view7f0801e1.setOnClickListener(null);
    view7f0801e1 = null;
    view7f080392.setOnClickListener(null);
    view7f080392 = null;
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
    view7f080346.setOnClickListener(null);
    view7f080346 = null;
  }
}
