/*
 * Binds EnvironmentalprotectioncasesFragment's refresh layout and list to its fields by id,
 * throwing if either view is missing or of another type. unbind clears both fields once.
 */
package com.ixlevio.main.zixunfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;

public class EnvironmentalprotectioncasesFragment_ViewBinding implements Unbinder {
  private EnvironmentalprotectioncasesFragment target;

  public EnvironmentalprotectioncasesFragment_ViewBinding(
      EnvironmentalprotectioncasesFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnvironmentalprotectioncasesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRv = null;
  }
}
