/*
 * Connects GoodstobeReceivedFragment's list and empty view fields to the views with ids rv_news
 * and empty_view inside the given view, with a type check for each. unbind clears both fields and
 * drops the fragment reference, and a repeated call throws IllegalStateException.
 */
package com.ixlevio.main.orderfragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.view.RecyclerViewEmptySupport;

public class GoodstobeReceivedFragment_ViewBinding implements Unbinder {
  private GoodstobeReceivedFragment target;

  public GoodstobeReceivedFragment_ViewBinding(GoodstobeReceivedFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent or the view has the wrong
    // type.
    target.all_order_fragment_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'all_order_fragment_recyclerview'", RecyclerViewEmptySupport.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodstobeReceivedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_order_fragment_recyclerview = null;
    target.empty_view = null;
  }
}
