/*
 * Wires the activity's layout to its fields and clicks in one pass. The two-argument constructor
 * looks up each id under the source view, casts it to the field's type and stores it on the
 * target. For the clickable views it also keeps the view in a private field and sets a listener
 * that forwards to onViewClicked. unbind undoes this: it nulls the target's fields first, then
 * detaches the listeners through the kept views. The binding must be built after the layout is
 * set, and unbound at most once, since a second unbind throws.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

/**
 * Binds FillTheAppointmentActivity's annotated fields to the views of its layout and sends the
 * clicks of the nine views its @OnClick names to onViewClicked, each through a debouncing listener.
 */
public class FillTheAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FillTheAppointmentActivity target;

  /**
   * This and the eight fields below keep the clickable views apart from the target's fields, since
   * unbind nulls those fields before it removes the listeners and still needs each view to do so.
   */
  private View viewFillAppointBackRelativelayout;

  private View viewFillAppointBackImageview;

  private View viewAddressRelativelayout;

  private View viewAddRecyclerGoodsLinearlayout;

  private View viewAddGoodsLayout;

  private View viewIsItALargeItemRelativelayout;

  private View viewIsItNecessaryToRemoveTheEquipmentRelativelyout;

  private View viewAppointTimeRelativelayout;

  private View viewFillMakeAppointmentNowBtn;

  public FillTheAppointmentActivity_ViewBinding(FillTheAppointmentActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view under source can be bound, not just an activity window. Every lookup below is
   * required, so an id missing from the layout stops the binding with an exception carrying the
   * description string, and a view of the wrong class fails in castView the same way.
   */
  public FillTheAppointmentActivity_ViewBinding(final FillTheAppointmentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first so the same reference can be cast
    // into the field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fill_appoint_back_relativelayout, "field 'fill_appoint_back_relativelayout' and method 'onViewClicked'");
    target.fill_appoint_back_relativelayout = Utils.castView(view, R.id.fill_appoint_back_relativelayout, "field 'fill_appoint_back_relativelayout'", RelativeLayout.class);
    viewFillAppointBackRelativelayout = view;
    // Each of the nine listeners is a separate DebouncingOnClickListener, which ignores a click
    // that arrives before the previous one has been handled and clicks are re-enabled on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views call the same method, so the view passed here is the only thing
        // onViewClicked has to tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fill_appoint_back_imageview, "field 'fill_appoint_back_imageview' and method 'onViewClicked'");
    target.fill_appoint_back_imageview = Utils.castView(view, R.id.fill_appoint_back_imageview, "field 'fill_appoint_back_imageview'", ImageView.class);
    viewFillAppointBackImageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_relativelayout, "field 'address_relativelayout' and method 'onViewClicked'");
    target.address_relativelayout = Utils.castView(view, R.id.address_relativelayout, "field 'address_relativelayout'", RelativeLayout.class);
    viewAddressRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so they need no
    // private copy and unbind only nulls them.
    target.appoint_name_textview = Utils.findRequiredViewAsType(source, R.id.appoint_name_textview, "field 'appoint_name_textview'", TextView.class);
    target.contact_telephone_texview = Utils.findRequiredViewAsType(source, R.id.contact_telephone_texview, "field 'contact_telephone_texview'", TextView.class);
    target.contact_dital_address_texview = Utils.findRequiredViewAsType(source, R.id.contact_dital_address_texview, "field 'contact_dital_address_texview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_recycler_goods_linearlayout, "field 'add_recycler_goods_linearlayout' and method 'onViewClicked'");
    target.add_recycler_goods_linearlayout = Utils.castView(view, R.id.add_recycler_goods_linearlayout, "field 'add_recycler_goods_linearlayout'", LinearLayout.class);
    viewAddRecyclerGoodsLinearlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.add_goods_tips_textview = Utils.findRequiredViewAsType(source, R.id.add_goods_tips_textview, "field 'add_goods_tips_textview'", TextView.class);
    // Bound as a plain RecyclerView; its layout manager and adapter are not set here.
    target.items_recovered_at_home_recyclerview = Utils.findRequiredViewAsType(source, R.id.items_recovered_at_home_recyclerview, "field 'items_recovered_at_home_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_goods_layout, "field 'add_goods_layout' and method 'onViewClicked'");
    target.add_goods_layout = Utils.castView(view, R.id.add_goods_layout, "field 'add_goods_layout'", LinearLayout.class);
    viewAddGoodsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two checkboxes are bound without click listeners; only the layouts named after them
    // forward clicks to onViewClicked.
    target.is_it_a_large_item_checkbox = Utils.findRequiredViewAsType(source, R.id.is_it_a_large_item_checkbox, "field 'is_it_a_large_item_checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.is_it_a_large_item_relativelayout, "field 'is_it_a_large_item_relativelayout' and method 'onViewClicked'");
    target.is_it_a_large_item_relativelayout = Utils.castView(view, R.id.is_it_a_large_item_relativelayout, "field 'is_it_a_large_item_relativelayout'", RelativeLayout.class);
    viewIsItALargeItemRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_it_necessary_to_remove_the_equipment_relativelyout, "field 'is_it_necessary_to_remove_the_equipment_relativelyout' and method 'onViewClicked'");
    target.is_it_necessary_to_remove_the_equipment_relativelyout = Utils.castView(view, R.id.is_it_necessary_to_remove_the_equipment_relativelyout, "field 'is_it_necessary_to_remove_the_equipment_relativelyout'", RelativeLayout.class);
    viewIsItNecessaryToRemoveTheEquipmentRelativelyout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remove_the_equipment_check_box = Utils.findRequiredViewAsType(source, R.id.remove_the_equipment_check_box, "field 'remove_the_equipment_check_box'", CheckBox.class);
    target.appoinment_time_textview = Utils.findRequiredViewAsType(source, R.id.appoinment_time_textview, "field 'appoinment_time_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appoint_time_relativelayout, "field 'appoint_time_relativelayout' and method 'onViewClicked'");
    target.appoint_time_relativelayout = Utils.castView(view, R.id.appoint_time_relativelayout, "field 'appoint_time_relativelayout'", RelativeLayout.class);
    viewAppointTimeRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.comments_edittet = Utils.findRequiredViewAsType(source, R.id.comments_edittet, "field 'comments_edittet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fill_make_appointment_now_btn, "field 'fill_make_appointment_now_btn' and method 'onViewClicked'");
    target.fill_make_appointment_now_btn = Utils.castView(view, R.id.fill_make_appointment_now_btn, "field 'fill_make_appointment_now_btn'", Button.class);
    viewFillMakeAppointmentNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FillTheAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen bound fields are nulled, the nine clickable ones included, so the activity no
    // longer holds views from the layout.
    target.fill_appoint_back_relativelayout = null;
    target.fill_appoint_back_imageview = null;
    target.address_relativelayout = null;
    target.appoint_name_textview = null;
    target.contact_telephone_texview = null;
    target.contact_dital_address_texview = null;
    target.add_recycler_goods_linearlayout = null;
    target.add_goods_tips_textview = null;
    target.items_recovered_at_home_recyclerview = null;
    target.add_goods_layout = null;
    target.is_it_a_large_item_checkbox = null;
    target.is_it_a_large_item_relativelayout = null;
    target.is_it_necessary_to_remove_the_equipment_relativelyout = null;
    target.remove_the_equipment_check_box = null;
    target.appoinment_time_textview = null;
    target.appoint_time_relativelayout = null;
    target.comments_edittet = null;
    target.fill_make_appointment_now_btn = null;

    // Each clickable view loses its listener before its reference is dropped; without this the
    // view would keep the listener, and through it the activity.
    viewFillAppointBackRelativelayout.setOnClickListener(null);
    viewFillAppointBackRelativelayout = null;
    viewFillAppointBackImageview.setOnClickListener(null);
    viewFillAppointBackImageview = null;
    viewAddressRelativelayout.setOnClickListener(null);
    viewAddressRelativelayout = null;
    viewAddRecyclerGoodsLinearlayout.setOnClickListener(null);
    viewAddRecyclerGoodsLinearlayout = null;
    viewAddGoodsLayout.setOnClickListener(null);
    viewAddGoodsLayout = null;
    viewIsItALargeItemRelativelayout.setOnClickListener(null);
    viewIsItALargeItemRelativelayout = null;
    viewIsItNecessaryToRemoveTheEquipmentRelativelyout.setOnClickListener(null);
    viewIsItNecessaryToRemoveTheEquipmentRelativelyout = null;
    viewAppointTimeRelativelayout.setOnClickListener(null);
    viewAppointTimeRelativelayout = null;
    viewFillMakeAppointmentNowBtn.setOnClickListener(null);
    viewFillMakeAppointmentNowBtn = null;
  }
}
