/*
 * Wires MyCreditDataActivity's refresh layout, RecyclerView, back-button container and
 * RoundIndicatorView to the views with matching ids under a root view. It also routes clicks on
 * iv_to_back to onToBack through a debouncing listener, and unbind detaches all of it.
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
import com.ixlevio.view.RoundIndicatorView;

public class MyCreditDataActivity_ViewBinding implements Unbinder {
  private MyCreditDataActivity target;

  private View view7f0802a4;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise each required lookup finds nothing and throws.
   */
  public MyCreditDataActivity_ViewBinding(MyCreditDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCreditDataActivity_ViewBinding(final MyCreditDataActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.iv_to_back_relativelayout = Utils.findRequiredViewAsType(source, R.id.iv_to_back_relativelayout, "field 'iv_to_back_relativelayout'", RelativeLayout.class);
    target.roundIndicatorView = Utils.findRequiredViewAsType(source, R.id.roundIndicatorView, "field 'roundIndicatorView'", RoundIndicatorView.class);
    // iv_to_back gets no field of its own; the view is kept in view7f0802a4 only so unbind can
    // remove its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
    view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyCreditDataActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRv = null;
    target.iv_to_back_relativelayout = null;
    target.roundIndicatorView = null;

    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
  }
}
