/*
 * Binds NearbyRecycleBoxListActivity's refresh layout, list and back-button container to the
 * layout by id, and wires the iv_to_back view to onToBack through a debounced click listener. Only
 * that clickable view is kept in a field, so unbind can remove its listener. unbind clears the
 * activity's fields and may be called only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;

public class NearbyRecycleBoxListActivity_ViewBinding implements Unbinder {
  private NearbyRecycleBoxListActivity target;

  private View viewIvToBack;

  public NearbyRecycleBoxListActivity_ViewBinding(NearbyRecycleBoxListActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyRecycleBoxListActivity_ViewBinding(final NearbyRecycleBoxListActivity target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.iv_to_back_relativelayout = Utils.findRequiredViewAsType(source, R.id.iv_to_back_relativelayout, "field 'iv_to_back_relativelayout'", RelativeLayout.class);
    // This view has no field in the activity; it is found only so the click handler can be
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
    viewIvToBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onToBack();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyRecycleBoxListActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRv = null;
    target.iv_to_back_relativelayout = null;

    viewIvToBack.setOnClickListener(null);
    viewIvToBack = null;
  }
}
