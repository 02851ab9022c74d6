/*
 * Sets and clears the fragment's list field for ButterKnife. The constructor finds the
 * RecyclerView by id in the root view and assigns it. unbind empties the field and drops the
 * fragment reference.
 */
package com.ixlevio.main.myrecyclingbagfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PlasticFragment_ViewBinding implements Unbinder {
  private PlasticFragment target;

  public PlasticFragment_ViewBinding(PlasticFragment target, View source) {
    this.target = target;

    target.plastic_recyclerview_layout = Utils.findRequiredViewAsType(source, R.id.plastic_recyclerview_layout, "field 'plastic_recyclerview_layout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlasticFragment target = this.target;
    // Guards against unbinding twice, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plastic_recyclerview_layout = null;
  }
}
