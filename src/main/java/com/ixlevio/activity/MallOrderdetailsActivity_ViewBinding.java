/*
 * Connects MallOrderdetailsActivity's annotated fields to the views of its layout and routes the
 * three clickable views to onViewClicked. The constructor finds each id under a root view, casts
 * it to the field's type and stores it on the activity. The three clickable views are also kept in
 * private fields so unbind can detach their listeners. unbind clears every field and listener, and
 * it may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MallOrderdetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private MallOrderdetailsActivity target;

  /**
   * This and the next two fields are kept only so unbind can remove the click listeners installed
   * on these views.
   */
  private View backImageView;

  private View confirmReceiptButton;

  private View backRelativeLayout;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; this must run after setContentView or the required lookups fail.
   */
  public MallOrderdetailsActivity_ViewBinding(MallOrderdetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type, and the
   * description string naming the field and method goes into that message.
   */
  public MallOrderdetailsActivity_ViewBinding(final MallOrderdetailsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use a separate find and cast, because the raw View is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.mall_order_detials_back_imageview, "field 'mall_order_detials_back_imageview' and method 'onViewClicked'");
    target.mall_order_detials_back_imageview = Utils.castView(view, R.id.mall_order_detials_back_imageview, "field 'mall_order_detials_back_imageview'", ImageView.class);
    backImageView = view;
    // The listener captures the final target, so it keeps a reference to the activity until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in one call.
    target.payment_status_textview = Utils.findRequiredViewAsType(source, R.id.payment_status_textview, "field 'payment_status_textview'", TextView.class);
    target.amount_actually_paid_textview = Utils.findRequiredViewAsType(source, R.id.amount_actually_paid_textview, "field 'amount_actually_paid_textview'", TextView.class);
    target.waiting_for_delivery_textiew = Utils.findRequiredViewAsType(source, R.id.waiting_for_delivery_textiew, "field 'waiting_for_delivery_textiew'", TextView.class);
    target.contact_name_and_telephone_textview = Utils.findRequiredViewAsType(source, R.id.contact_name_and_telephone_textview, "field 'contact_name_and_telephone_textview'", TextView.class);
    target.cantact_address_textview = Utils.findRequiredViewAsType(source, R.id.cantact_address_textview, "field 'cantact_address_textview'", TextView.class);
    target.mall_order_detials_imageview = Utils.findRequiredViewAsType(source, R.id.mall_order_detials_imageview, "field 'mall_order_detials_imageview'", ImageView.class);
    target.mall_order_detials_textview = Utils.findRequiredViewAsType(source, R.id.mall_order_detials_textview, "field 'mall_order_detials_textview'", TextView.class);
    target.mall_order_detials_cost_textview = Utils.findRequiredViewAsType(source, R.id.mall_order_detials_cost_textview, "field 'mall_order_detials_cost_textview'", TextView.class);
    target.mall_order_detials_num_textview = Utils.findRequiredViewAsType(source, R.id.mall_order_detials_num_textview, "field 'mall_order_detials_num_textview'", TextView.class);
    target.express_freight_textview = Utils.findRequiredViewAsType(source, R.id.express_freight_textview, "field 'express_freight_textview'", TextView.class);
    target.total_money_textview = Utils.findRequiredViewAsType(source, R.id.total_money_textview, "field 'total_money_textview'", TextView.class);
    target.item_total_amount_textview = Utils.findRequiredViewAsType(source, R.id.item_total_amount_textview, "field 'item_total_amount_textview'", TextView.class);
    target.consumption_voucher_deduction_texview = Utils.findRequiredViewAsType(source, R.id.consumption_voucher_deduction_texview, "field 'consumption_voucher_deduction_texview'", TextView.class);
    target.points_deduction_textview = Utils.findRequiredViewAsType(source, R.id.points_deduction_textview, "field 'points_deduction_textview'", TextView.class);
    target.total_money_symbol_textview = Utils.findRequiredViewAsType(source, R.id.total_money_symbol_textview, "field 'total_money_symbol_textview'", TextView.class);
    target.mall_order_number_textview = Utils.findRequiredViewAsType(source, R.id.mall_order_number_textview, "field 'mall_order_number_textview'", TextView.class);
    target.order_time_text_textview = Utils.findRequiredViewAsType(source, R.id.order_time_text_textview, "field 'order_time_text_textview'", TextView.class);
    target.payment_time_text_textview = Utils.findRequiredViewAsType(source, R.id.payment_time_text_textview, "field 'payment_time_text_textview'", TextView.class);
    target.pay_style_text_textview = Utils.findRequiredViewAsType(source, R.id.pay_style_text_textview, "field 'pay_style_text_textview'", TextView.class);
    target.comfirt_receipt_relativelayout = Utils.findRequiredViewAsType(source, R.id.comfirt_receipt_relativelayout, "field 'comfirt_receipt_relativelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comfirt_receipt_btn, "field 'comfirt_receipt_btn' and method 'onViewClicked'");
    target.comfirt_receipt_btn = Utils.castView(view, R.id.comfirt_receipt_btn, "field 'comfirt_receipt_btn'", Button.class);
    confirmReceiptButton = view;
    // Debouncing drops a repeated tap that arrives while an earlier one is still being handled, so
    // a double tap does not send the confirm-receipt request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.delivery_time_text_textview = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_textview, "field 'delivery_time_text_textview'", TextView.class);
    target.receiving_time_textview = Utils.findRequiredViewAsType(source, R.id.receiving_time_textview, "field 'receiving_time_textview'", TextView.class);
    target.delivery_relativelayout = Utils.findRequiredViewAsType(source, R.id.delivery_relativelayout, "field 'delivery_relativelayout'", RelativeLayout.class);
    target.received_relativelayout = Utils.findRequiredViewAsType(source, R.id.received_relativelayout, "field 'received_relativelayout'", RelativeLayout.class);
    // The back layout routes to the same onViewClicked as the back image, and both finish the
    // activity.
    view = Utils.findRequiredView(source, R.id.mall_order_detials_back_relativelayout, "field 'mall_order_detials_back_relativelayout' and method 'onViewClicked'");
    target.mall_order_detials_back_relativelayout = Utils.castView(view, R.id.mall_order_detials_back_relativelayout, "field 'mall_order_detials_back_relativelayout'", RelativeLayout.class);
    backRelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    MallOrderdetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to views it should no longer use.
    target.mall_order_detials_back_imageview = null;
    target.payment_status_textview = null;
    target.amount_actually_paid_textview = null;
    target.waiting_for_delivery_textiew = null;
    target.contact_name_and_telephone_textview = null;
    target.cantact_address_textview = null;
    target.mall_order_detials_imageview = null;
    target.mall_order_detials_textview = null;
    target.mall_order_detials_cost_textview = null;
    target.mall_order_detials_num_textview = null;
    target.express_freight_textview = null;
    target.total_money_textview = null;
    target.item_total_amount_textview = null;
    target.consumption_voucher_deduction_texview = null;
    target.points_deduction_textview = null;
    target.total_money_symbol_textview = null;
    target.mall_order_number_textview = null;
    target.order_time_text_textview = null;
    target.payment_time_text_textview = null;
    target.pay_style_text_textview = null;
    target.comfirt_receipt_relativelayout = null;
    target.comfirt_receipt_btn = null;
    target.delivery_time_text_textview = null;
    target.receiving_time_textview = null;
    target.delivery_relativelayout = null;
    target.received_relativelayout = null;
    target.mall_order_detials_back_relativelayout = null;

    // Removing the listeners breaks each view's link back to the activity through the captured
    // target; the view fields are then cleared.
    backImageView.setOnClickListener(null);
    backImageView = null;
    confirmReceiptButton.setOnClickListener(null);
    confirmReceiptButton = null;
    backRelativeLayout.setOnClickListener(null);
    backRelativeLayout = null;
  }
}
