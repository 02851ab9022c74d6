/*
 * Finds the refresh layout and the RecyclerView in the inflated view by id and assigns them to
 * ProductFragment's fields; a lookup fails if the view is missing or has the wrong type. unbind
 * clears both fields.
 */
package com.ixlevio.main.frament;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvArticles = Utils.findRequiredViewAsType(source, R.id.product_fragment_recyclerview, "field 'mRvArticles'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // unbind works once; a second call throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRvArticles = null;
  }
}
