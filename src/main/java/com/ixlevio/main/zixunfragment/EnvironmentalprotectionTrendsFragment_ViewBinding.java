/*
 * Binds EnvironmentalprotectionTrendsFragment's refresh layout and list to its fields by id,
 * failing fast if either view is missing or mistyped. unbind clears the fields once.
 */
package com.ixlevio.main.zixunfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;

public class EnvironmentalprotectionTrendsFragment_ViewBinding implements Unbinder {
  private EnvironmentalprotectionTrendsFragment target;

  public EnvironmentalprotectionTrendsFragment_ViewBinding(
      EnvironmentalprotectionTrendsFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnvironmentalprotectionTrendsFragment target = this.target;
    // target is null only after unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRv = null;
  }
}
