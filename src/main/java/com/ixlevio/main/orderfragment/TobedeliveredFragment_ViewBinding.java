/*
 * Connects the fragment's two view fields to views in the inflated layout by id and later
 * disconnects them. The constructor fills both fields, throwing when an id is absent or has
 * another view type; unbind nulls them and throws if called a second time.
 */
package com.ixlevio.main.orderfragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.view.RecyclerViewEmptySupport;

public class TobedeliveredFragment_ViewBinding implements Unbinder {
  private TobedeliveredFragment target;

  public TobedeliveredFragment_ViewBinding(TobedeliveredFragment target, View source) {
    this.target = target;

    target.all_order_fragment_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'all_order_fragment_recyclerview'", RecyclerViewEmptySupport.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TobedeliveredFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_order_fragment_recyclerview = null;
    target.empty_view = null;
  }
}
