/*
 * Connects UserMoney's view fields and back-button click to the inflated layout, and clears them
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup fails with
 * the quoted field or method name if the view is missing or has the wrong type. The back view is
 * kept so that unbind can detach its listener.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;

public class UserMoney_ViewBinding implements Unbinder {
  private UserMoney target;

  private View videoListBackView;

  public UserMoney_ViewBinding(UserMoney target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMoney_ViewBinding(final UserMoney target, View source) {
    this.target = target;

    target.tvTds = Utils.findRequiredViewAsType(source, R.id.tv_tds, "field 'tvTds'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    videoListBackView = Utils.findRequiredView(source, R.id.video_list_back_relativelayout, "method 'onViewClicked'");
    // The debouncing listener forwards the click to onViewClicked.
    videoListBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserMoney target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTds = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    videoListBackView.setOnClickListener(null);
    videoListBackView = null;
  }
}
