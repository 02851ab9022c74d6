/*
 * Connects DoortodoorRecyclingActivity's annotated fields to views in its layout and routes four
 * click targets to onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view by id and fails if a required view is missing or has the wrong type. It keeps the clickable
 * views so unbind can later remove their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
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

public class DoortodoorRecyclingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is what later calls check to detect cleared bindings.
   */
  private DoortodoorRecyclingActivity target;

  /**
   * This field and the three below keep the clickable views, assigned in order as the appointment
   * button, order button, back image and back layout, so unbind can detach their listeners.
   */
  private View view7f0802ff;

  private View view7f080344;

  private View view7f080192;

  private View view7f080193;

  public DoortodoorRecyclingActivity_ViewBinding(DoortodoorRecyclingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public DoortodoorRecyclingActivity_ViewBinding(final DoortodoorRecyclingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error.
    target.door_to_door_banner = Utils.findRequiredViewAsType(source, R.id.door_to_door_banner, "field 'door_to_door_banner'", BannerViewPager.class);
    target.digital_data_recyclerview = Utils.findRequiredViewAsType(source, R.id.digital_data_recyclerview, "field 'digital_data_recyclerview'", RecyclerView.class);
    target.household_electricrecyclerview = Utils.findRequiredViewAsType(source, R.id.household_electricrecyclerview, "field 'household_electricrecyclerview'", RecyclerView.class);
    target.bulk_wasterecyclerview = Utils.findRequiredViewAsType(source, R.id.bulk_wasterecyclerview, "field 'bulk_wasterecyclerview'", RecyclerView.class);
    // Clickable views are first found as plain Views, then cast for the activity's field, and also
    // kept in a member here for unbind.
    view = Utils.findRequiredView(source, R.id.make_appointment_now_btn, "field 'make_appointment_now_btn' and method 'onViewClicked'");
    target.make_appointment_now_btn = Utils.castView(view, R.id.make_appointment_now_btn, "field 'make_appointment_now_btn'", Button.class);
    view7f0802ff = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked, so
    // a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_btn, "field 'my_order_btn' and method 'onViewClicked'");
    target.my_order_btn = Utils.castView(view, R.id.my_order_btn, "field 'my_order_btn'", Button.class);
    view7f080344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_back_recycling_iamgeview, "field 'door_back_recycling_iamgeview' and method 'onViewClicked'");
    target.door_back_recycling_iamgeview = Utils.castView(view, R.id.door_back_recycling_iamgeview, "field 'door_back_recycling_iamgeview'", ImageView.class);
    view7f080192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_back_recycling_relativelayout, "field 'door_back_recycling_relativelayout' and method 'onViewClicked'");
    target.door_back_recycling_relativelayout = Utils.castView(view, R.id.door_back_recycling_relativelayout, "field 'door_back_recycling_relativelayout'", RelativeLayout.class);
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DoortodoorRecyclingActivity target = this.target;
    // Because target is cleared right after this check, any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops the view references it held.
    target.door_to_door_banner = null;
    target.digital_data_recyclerview = null;
    target.household_electricrecyclerview = null;
    target.bulk_wasterecyclerview = null;
    target.make_appointment_now_btn = null;
    target.my_order_btn = null;
    target.door_back_recycling_iamgeview = null;
    target.door_back_recycling_relativelayout = null;

    // Removing each listener breaks the link from the view back to this binding and the activity.
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f080344.setOnClickListener(null);
    view7f080344 = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
  }
}
