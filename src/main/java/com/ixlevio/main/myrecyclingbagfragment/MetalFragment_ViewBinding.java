/*
 * Binds and releases the fragment's one list view. The constructor finds the RecyclerView in the
 * given root view and stores it in the fragment's field. unbind clears that field and drops the
 * fragment reference.
 */
package com.ixlevio.main.myrecyclingbagfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MetalFragment_ViewBinding implements Unbinder {
  private MetalFragment target;

  public MetalFragment_ViewBinding(MetalFragment target, View source) {
    this.target = target;

    target.metal_recyclerview = Utils.findRequiredViewAsType(source, R.id.metal_recyclerview, "field 'metal_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MetalFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metal_recyclerview = null;
  }
}
