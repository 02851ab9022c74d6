/*
 * Links the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id, assigns it to the matching field, and attaches a click
 * listener to the four clickable views that forwards to onViewClicked. Those four views are also
 * kept here so unbind can remove their listeners. unbind clears the target's fields and the
 * listeners, and may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.view.BannerViewPager;

public class DoortodoorRecyclingNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have been cleared.
   */
  private DoortodoorRecyclingNewActivity target;

  private View viewMakeAppointmentNowBtn;

  private View viewMyOrderBtn;

  private View viewDoorBackRecyclingImageview;

  private View viewDoorBackRecyclingRelativelayout;

  public DoortodoorRecyclingNewActivity_ViewBinding(DoortodoorRecyclingNewActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DoortodoorRecyclingNewActivity_ViewBinding(final DoortodoorRecyclingNewActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or wrong view type stops binding with an error that names
    // the field.
    target.door_to_door_banner = Utils.findRequiredViewAsType(source, R.id.door_to_door_banner, "field 'door_to_door_banner'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.make_appointment_now_btn, "field 'make_appointment_now_btn' and method 'onViewClicked'");
    target.make_appointment_now_btn = Utils.castView(view, R.id.make_appointment_now_btn, "field 'make_appointment_now_btn'", Button.class);
    viewMakeAppointmentNowBtn = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_btn, "field 'my_order_btn' and method 'onViewClicked'");
    target.my_order_btn = Utils.castView(view, R.id.my_order_btn, "field 'my_order_btn'", Button.class);
    viewMyOrderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_back_recycling_iamgeview, "field 'door_back_recycling_iamgeview' and method 'onViewClicked'");
    target.door_back_recycling_iamgeview = Utils.castView(view, R.id.door_back_recycling_iamgeview, "field 'door_back_recycling_iamgeview'", ImageView.class);
    viewDoorBackRecyclingImageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_back_recycling_relativelayout, "field 'door_back_recycling_relativelayout' and method 'onViewClicked'");
    target.door_back_recycling_relativelayout = Utils.castView(view, R.id.door_back_recycling_relativelayout, "field 'door_back_recycling_relativelayout'", RelativeLayout.class);
    viewDoorBackRecyclingRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvCates = Utils.findRequiredViewAsType(source, R.id.rv_cates, "field 'mRvCates'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoortodoorRecyclingNewActivity target = this.target;
    // A second unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.door_to_door_banner = null;
    target.make_appointment_now_btn = null;
    target.my_order_btn = null;
    target.door_back_recycling_iamgeview = null;
    target.door_back_recycling_relativelayout = null;
    target.mRvCates = null;

    // Listeners are removed so the views no longer hold references to the activity.
    viewMakeAppointmentNowBtn.setOnClickListener(null);
    viewMakeAppointmentNowBtn = null;
    viewMyOrderBtn.setOnClickListener(null);
    viewMyOrderBtn = null;
    viewDoorBackRecyclingImageview.setOnClickListener(null);
    viewDoorBackRecyclingImageview = null;
    viewDoorBackRecyclingRelativelayout.setOnClickListener(null);
    viewDoorBackRecyclingRelativelayout = null;
  }
}
