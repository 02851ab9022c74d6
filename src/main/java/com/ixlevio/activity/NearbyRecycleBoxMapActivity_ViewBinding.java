/*
 * Binds the activity's view fields and click handlers from a view tree, and releases them on
 * unbind. The constructor looks up each view by id, stores it in the activity's fields, and keeps
 * the two clickable views so unbind can detach their listeners. unbind may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixlevio.R;

public class NearbyRecycleBoxMapActivity_ViewBinding implements Unbinder {
  private NearbyRecycleBoxMapActivity target;

  private View viewToDevicesList;

  private View viewToBack;

  public NearbyRecycleBoxMapActivity_ViewBinding(NearbyRecycleBoxMapActivity target) {
    // Without a given root, the search runs from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyRecycleBoxMapActivity_ViewBinding(final NearbyRecycleBoxMapActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.flDeviceInfo = Utils.findRequiredView(source, R.id.fl_device_info, "field 'flDeviceInfo'");
    target.mTvDeviceNo = Utils.findRequiredViewAsType(source, R.id.tv_device_no, "field 'mTvDeviceNo'", TextView.class);
    target.mTvDeviceDistance = Utils.findRequiredViewAsType(source, R.id.tv_device_distance, "field 'mTvDeviceDistance'", TextView.class);
    target.mTvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'mTvDeviceAddress'", TextView.class);
    target.mTvDeviceState = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'mTvDeviceState'", TextView.class);
    target.iv_to_back_relativelayout = Utils.findRequiredViewAsType(source, R.id.iv_to_back_relativelayout, "field 'iv_to_back_relativelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
    viewToBack = view;
    // Debouncing listeners forward a click to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_devices_list, "method 'toDevicesList'");
    viewToDevicesList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDevicesList();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyRecycleBoxMapActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.flDeviceInfo = null;
    target.mTvDeviceNo = null;
    target.mTvDeviceDistance = null;
    target.mTvDeviceAddress = null;
    target.mTvDeviceState = null;
    target.iv_to_back_relativelayout = null;

    // Removing the listeners drops the views' references to the handlers, which point back to the
    // activity.
    viewToBack.setOnClickListener(null);
    viewToBack = null;
    viewToDevicesList.setOnClickListener(null);
    viewToDevicesList = null;
  }
}
