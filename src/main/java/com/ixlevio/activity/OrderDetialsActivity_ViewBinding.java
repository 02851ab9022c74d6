/*
 * Connects OrderDetialsActivity's annotated fields to views under a given root and routes clicks
 * on five of them to onViewClicked. The constructor finds each id in source, casts the view to the
 * field's type and assigns it on the target. The five clickable views are also kept in this
 * object's own fields so unbind can detach their listeners after the target's fields are cleared.
 * unbind clears every field and listener it set and may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class OrderDetialsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderDetialsActivity target;

  /**
   * Held only so unbind can remove its click listener; the same holds for the four fields below.
   */
  private View view7f0a03d0;

  private View view7f0a0064;

  private View view7f0a0228;

  private View view7f0a03d1;

  private View view7f0a03d6;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public OrderDetialsActivity_ViewBinding(OrderDetialsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetialsActivity_ViewBinding(final OrderDetialsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names both the field and the
    // onViewClicked method that need it.
    view = Utils.findRequiredView(source, R.id.information_detial_back_iamgview, "field 'information_detial_back_iamgview' and method 'onViewClicked'");
    target.information_detial_back_iamgview = Utils.castView(view, R.id.information_detial_back_iamgview, "field 'information_detial_back_iamgview'", ImageView.class);
    view7f0a03d0 = view;
    // A debounced listener, so a rapid repeat tap does not call onViewClicked twice for one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views that take no clicks, the lookup and the cast happen in one call, which throws with
    // the field's name if the view is missing or of the wrong type.
    target.distributor_imageview = Utils.findRequiredViewAsType(source, R.id.distributor_imageview, "field 'distributor_imageview'", ImageView.class);
    target.cancelled_texview = Utils.findRequiredViewAsType(source, R.id.cancelled_texview, "field 'cancelled_texview'", TextView.class);
    target.comments_textview = Utils.findRequiredViewAsType(source, R.id.comments_textview, "field 'comments_textview'", TextView.class);
    target.book_time_textview = Utils.findRequiredViewAsType(source, R.id.book_time_textview, "field 'book_time_textview'", TextView.class);
    target.Place_order = Utils.findRequiredViewAsType(source, R.id.Place_order, "field 'Place_order'", TextView.class);
    target.contact_tele_tetview = Utils.findRequiredViewAsType(source, R.id.contact_tele_tetview, "field 'contact_tele_tetview'", TextView.class);
    target.isLarge_goods_textviw = Utils.findRequiredViewAsType(source, R.id.isLarge_goods_textviw, "field 'isLarge_goods_textviw'", TextView.class);
    target.device_dismantle_textview = Utils.findRequiredViewAsType(source, R.id.device_dismantle_textview, "field 'device_dismantle_textview'", TextView.class);
    target.door_to_door_address_textview = Utils.findRequiredViewAsType(source, R.id.door_to_door_address_textview, "field 'door_to_door_address_textview'", TextView.class);
    // Same three steps as the back image: find, cast into the field, remember the view for unbind,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.cancle_detial_order_btn, "field 'cancle_detial_order_btn' and method 'onViewClicked'");
    target.cancle_detial_order_btn = Utils.castView(view, R.id.cancle_detial_order_btn, "field 'cancle_detial_order_btn'", Button.class);
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_detial_order_btn, "field 'start_detial_order_btn' and method 'onViewClicked'");
    target.start_detial_order_btn = Utils.castView(view, R.id.start_detial_order_btn, "field 'start_detial_order_btn'", Button.class);
    view7f0a03d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.order_has_cancle_textview = Utils.findRequiredViewAsType(source, R.id.order_has_cancle_textview, "field 'order_has_cancle_textview'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.peisongyuan_name_textview = Utils.findRequiredViewAsType(source, R.id.peisongyuan_name_textview, "field 'peisongyuan_name_textview'", TextView.class);
    target.rider_information_relativelayout = Utils.findRequiredViewAsType(source, R.id.rider_information_relativelayout, "field 'rider_information_relativelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_rider_btn, "field 'contact_rider_btn' and method 'onViewClicked'");
    target.contact_rider_btn = Utils.castView(view, R.id.contact_rider_btn, "field 'contact_rider_btn'", Button.class);
    view7f0a0228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_df = Utils.findRequiredViewAsType(source, R.id.tv_df, "field 'tv_df'", TextView.class);
    target.notes_of_recycler_textview = Utils.findRequiredViewAsType(source, R.id.notes_of_recycler_textview, "field 'notes_of_recycler_textview'", TextView.class);
    // The RecyclerView is only bound here; its layout manager and adapter are set by the activity
    // itself.
    target.recycler_order_list_recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_order_list_recyclerview, "field 'recycler_order_list_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.information_detial_back_relativelayout, "field 'information_detial_back_relativelayout' and method 'onViewClicked'");
    target.information_detial_back_relativelayout = Utils.castView(view, R.id.information_detial_back_relativelayout, "field 'information_detial_back_relativelayout'", RelativeLayout.class);
    view7f0a03d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetialsActivity target = this.target;
    // A second call fails at once instead of clearing fields that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding never holds the
    // activity after unbind.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity stops referring to views
    // from this layout.
    target.information_detial_back_iamgview = null;
    target.distributor_imageview = null;
    target.cancelled_texview = null;
    target.comments_textview = null;
    target.book_time_textview = null;
    target.Place_order = null;
    target.contact_tele_tetview = null;
    target.isLarge_goods_textviw = null;
    target.device_dismantle_textview = null;
    target.door_to_door_address_textview = null;
    target.cancle_detial_order_btn = null;
    target.start_detial_order_btn = null;
    target.order_has_cancle_textview = null;
    target.integral = null;
    target.peisongyuan_name_textview = null;
    target.rider_information_relativelayout = null;
    target.contact_rider_btn = null;
    target.tv_df = null;
    target.notes_of_recycler_textview = null;
    target.recycler_order_list_recyclerview = null;
    target.information_detial_back_relativelayout = null;

    // Listeners are removed through the saved views, because the matching fields on the target
    // were already nulled above.
    view7f0a03d0.setOnClickListener(null);
    view7f0a03d0 = null;
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
    view7f0a03d1.setOnClickListener(null);
    view7f0a03d1 = null;
    view7f0a0228.setOnClickListener(null);
    view7f0a0228 = null;
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
  }
}
