/*
 * Binds and releases the order fragment's two views. The constructor finds the list by the rv_news
 * id, typed as RecyclerViewEmptySupport, and the placeholder FrameLayout by empty_view, and writes
 * both into the fragment. unbind clears both fields and drops the fragment, so the fragment's null
 * checks see the view as gone.
 */
package com.ixlevio.main.orderfragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.view.RecyclerViewEmptySupport;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.all_order_fragment_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'all_order_fragment_recyclerview'", RecyclerViewEmptySupport.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderFragment target = this.target;
    // target becomes null after the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_order_fragment_recyclerview = null;
    target.empty_view = null;
  }
}
