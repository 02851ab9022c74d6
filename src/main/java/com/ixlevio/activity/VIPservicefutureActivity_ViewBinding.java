/*
 * Connects a VIPservicefutureActivity to its layout's views. The constructor finds each required
 * view by id, stores it in the activity's annotated field, and sends clicks on five of them to
 * onViewClicked through debouncing listeners. Those five views are also kept here, so that unbind
 * can remove their listeners after nulling the activity's fields. unbind may run only once; a
 * second call throws.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class VIPservicefutureActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null.
   */
  private VIPservicefutureActivity target;

  private View backImageviewView;

  private View orderTextviewView;

  private View orderLinearlayoutView;

  private View backRelativelayoutView;

  private View toOrderView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view first.
   */
  public VIPservicefutureActivity_ViewBinding(VIPservicefutureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPservicefutureActivity_ViewBinding(final VIPservicefutureActivity target, View source) {
    this.target = target;

    View view;
    // These two views get no listener and are stored only in the activity. A missing id, or a view
    // of the wrong type, throws IllegalStateException during binding.
    target.vip_service_no_data_imageview = Utils.findRequiredViewAsType(source, R.id.vip_service_no_data_imageview, "field 'vip_service_no_data_imageview'", ImageView.class);
    target.vip_service_recycler = Utils.findRequiredViewAsType(source, R.id.vip_service_recycler, "field 'vip_service_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_vip_futrure_imageview, "field 'back_vip_futrure_imageview' and method 'onViewClicked'");
    target.back_vip_futrure_imageview = Utils.castView(view, R.id.back_vip_futrure_imageview, "field 'back_vip_futrure_imageview'", ImageView.class);
    backImageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.no_data_relativelayout = Utils.findRequiredViewAsType(source, R.id.no_data_relativelayout, "field 'no_data_relativelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.vip_order_textview, "field 'vip_order_textview' and method 'onViewClicked'");
    target.vip_order_textview = Utils.castView(view, R.id.vip_order_textview, "field 'vip_order_textview'", TextView.class);
    orderTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_order_linearlayout, "field 'vip_order_linearlayout' and method 'onViewClicked'");
    target.vip_order_linearlayout = Utils.castView(view, R.id.vip_order_linearlayout, "field 'vip_order_linearlayout'", LinearLayout.class);
    orderLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_vip_futrure_relativelayout, "field 'back_vip_futrure_relativelayout' and method 'onViewClicked'");
    target.back_vip_futrure_relativelayout = Utils.castView(view, R.id.back_vip_futrure_relativelayout, "field 'back_vip_futrure_relativelayout'", RelativeLayout.class);
    backRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names the activity field mTvToOrder, not the view id, so an error for a
    // missing tv_to_order view reports that field name.
    view = Utils.findRequiredView(source, R.id.tv_to_order, "field 'mTvToOrder' and method 'onViewClicked'");
    target.mTvToOrder = Utils.castView(view, R.id.tv_to_order, "field 'mTvToOrder'", TextView.class);
    toOrderView = view;
    // Like the other four listeners, this one calls onViewClicked, which chooses its action by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPservicefutureActivity target = this.target;
    // A null target means unbind already ran, so the call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vip_service_no_data_imageview = null;
    target.vip_service_recycler = null;
    target.back_vip_futrure_imageview = null;
    target.no_data_relativelayout = null;
    target.vip_order_textview = null;
    target.vip_order_linearlayout = null;
    target.back_vip_futrure_relativelayout = null;
    target.mTvToOrder = null;

    // Detaching the listeners matters because each one holds the activity. Dropping the view
    // references afterwards leaves this binding holding nothing.
    backImageviewView.setOnClickListener(null);
    backImageviewView = null;
    orderTextviewView.setOnClickListener(null);
    orderTextviewView = null;
    orderLinearlayoutView.setOnClickListener(null);
    orderLinearlayoutView = null;
    backRelativelayoutView.setOnClickListener(null);
    backRelativelayoutView = null;
    toOrderView.setOnClickListener(null);
    toOrderView = null;
  }
}
