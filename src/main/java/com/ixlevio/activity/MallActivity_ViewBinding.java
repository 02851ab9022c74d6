/*
 * Attaches click listeners to seven views in MallActivity's layout, all forwarding to
 * onToBack(View). No activity fields are assigned. unbind() detaches each listener and drops the
 * retained views.
 */
package com.ixlevio.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MallActivity_ViewBinding implements Unbinder {
  /**
   * Serves only as the bound/unbound flag here; no field on the activity is written through it.
   */
  private MallActivity target;

  /**
   * This field and the six below keep each clicked view so unbind() can remove its listener.
   */
  private View backLayoutView;

  private View mallHomeView;

  private View mallOrderView;

  private View salesServicerView;

  private View shoppingCartView;

  private View couponsView;

  private View myAttentionView;

  /**
   * Looks the seven ids up under the window's decor view, so the layout must already be set.
   */
  public MallActivity_ViewBinding(MallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // Method-only binding: the view is required to exist, but it is not cast or stored on the
    // activity, which has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_to_back_relativelayout, "method 'onToBack'");
    backLayoutView = view;
    // The listener captures the final target and forwards every click from these seven views to
    // the same onToBack method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall_home, "method 'onToBack'");
    mallHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall_order, "method 'onToBack'");
    mallOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_servicer, "method 'onToBack'");
    salesServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping_cart, "method 'onToBack'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupons, "method 'onToBack'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_attention, "method 'onToBack'");
    myAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field directly instead of a local copy, which is enough here because no target
    // fields need clearing after the flag is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    mallHomeView.setOnClickListener(null);
    mallHomeView = null;
    mallOrderView.setOnClickListener(null);
    mallOrderView = null;
    salesServicerView.setOnClickListener(null);
    salesServicerView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    myAttentionView.setOnClickListener(null);
    myAttentionView = null;
  }
}
