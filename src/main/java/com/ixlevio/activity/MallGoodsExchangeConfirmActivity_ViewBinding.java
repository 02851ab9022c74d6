/*
 * Wires MallGoodsExchangeConfirmActivity to its layout. It looks up each required view under
 * source by id, assigns the activity's fields with type checks, and attaches debounced click
 * listeners for pay, back and address selection. unbind clears the fields, detaches the listeners,
 * and throws if called a second time.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MallGoodsExchangeConfirmActivity_ViewBinding implements Unbinder {
  private MallGoodsExchangeConfirmActivity target;

  private View orderPayView;

  private View backView;

  private View selectAddressView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public MallGoodsExchangeConfirmActivity_ViewBinding(MallGoodsExchangeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallGoodsExchangeConfirmActivity_ViewBinding(final MallGoodsExchangeConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvGoodsCover = Utils.findRequiredViewAsType(source, R.id.iv_goods_cover, "field 'mIvGoodsCover'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'mTvUserTel'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'mTvGoodsCount'", TextView.class);
    // One lookup serves both the mTvToOrderPay field and the pay click handler. castView then
    // checks that the view is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_to_order_pay, "field 'mTvToOrderPay' and method 'onToOrderPay'");
    target.mTvToOrderPay = Utils.castView(view, R.id.tv_to_order_pay, "field 'mTvToOrderPay'", TextView.class);
    orderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToOrderPay();
      }
    });
    // Only a click handler is bound to this view; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_to_back_relativelayout, "method 'onToBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_select_address, "method 'onToSelectAddress'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToSelectAddress();
      }
    });
  }

  @Override
  public void unbind() {
    MallGoodsExchangeConfirmActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsCover = null;
    target.mTvUserName = null;
    target.mTvUserTel = null;
    target.mTvAddress = null;
    target.mTvGoodsPrice = null;
    target.mTvGoodsCount = null;
    target.mTvToOrderPay = null;

    // Detaches each stored listener and then drops the view references held here.
    orderPayView.setOnClickListener(null);
    orderPayView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
