/*
 * ButterKnife binder for FabricFragment. The constructor assigns fab_ric_recyclerview from the
 * inflated view. unbind clears it and its own target reference.
 */
package com.ixlevio.main.myrecyclingbagfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FabricFragment_ViewBinding implements Unbinder {
  private FabricFragment target;

  public FabricFragment_ViewBinding(FabricFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted name appears in
    // that error.
    target.fab_ric_recyclerview = Utils.findRequiredViewAsType(source, R.id.fab_ric_recyclerview, "field 'fab_ric_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FabricFragment target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab_ric_recyclerview = null;
  }
}
