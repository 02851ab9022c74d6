/*
 * Wires MallGoodsDetailActivity to its layout. The two-argument constructor finds each required
 * view under source by id, stores it in the activity's field after a type check, and attaches
 * debounced click listeners that call the activity's handler methods. The four click targets are
 * kept in fields so that unbind can detach their listeners. unbind clears all of it and may run
 * only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.view.BannerViewPager;

public class MallGoodsDetailActivity_ViewBinding implements Unbinder {
  private MallGoodsDetailActivity target;

  private View backView;

  private View goodsCountSubView;

  private View goodsCountAddView;

  private View exchangeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this is called.
   */
  public MallGoodsDetailActivity_ViewBinding(MallGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallGoodsDetailActivity_ViewBinding(final MallGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The description string names the
    // field in that error.
    target.bpGoodsCovers = Utils.findRequiredViewAsType(source, R.id.bp_goods_covers, "field 'bpGoodsCovers'", BannerViewPager.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mWebViewGoodsIntro = Utils.findRequiredViewAsType(source, R.id.wv_goods_intro, "field 'mWebViewGoodsIntro'", WebView.class);
    target.mTvBannerIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'mTvBannerIndex'", TextView.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_goods_count, "field 'mTvGoodsCount'", TextView.class);
    target.iv_to_back_relativelayout = Utils.findRequiredViewAsType(source, R.id.iv_to_back_relativelayout, "field 'iv_to_back_relativelayout'", RelativeLayout.class);
    target.have_sell_textview = Utils.findRequiredViewAsType(source, R.id.have_sell_textview, "field 'have_sell_textview'", TextView.class);
    // The local view variable is reused for each click target, and each one is also kept in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
    backView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap calls onToBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cart_goods_count_sub, "method 'onGoodsCountSub'");
    goodsCountSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoodsCountSub();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cart_goods_count_add, "method 'onGoodsCountAdd'");
    goodsCountAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoodsCountAdd();
      }
    });
    // Binds the exchange button. A debounced tap calls onToExchange once, which opens the confirm
    // screen.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onToExchange'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToExchange();
      }
    });
  }

  @Override
  public void unbind() {
    MallGoodsDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer point at views after unbinding.
    target.bpGoodsCovers = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPrice = null;
    target.mWebViewGoodsIntro = null;
    target.mTvBannerIndex = null;
    target.mTvGoodsCount = null;
    target.iv_to_back_relativelayout = null;
    target.have_sell_textview = null;

    // Each listener is removed before its reference is dropped; once the field is null the
    // listener could no longer be reached.
    backView.setOnClickListener(null);
    backView = null;
    goodsCountSubView.setOnClickListener(null);
    goodsCountSubView = null;
    goodsCountAddView.setOnClickListener(null);
    goodsCountAddView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
