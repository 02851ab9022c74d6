/*
 * Binds a ScanActivity's scan view and its two back controls from the view tree, and routes clicks
 * on both controls to the activity's onViewClicked. The constructor looks up each view by id and
 * throws if one is missing or has the wrong type. It keeps the clickable views so that unbind can
 * detach their listeners. unbind may run only once; it nulls the activity's fields and removes
 * both listeners.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ixlevio.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View backIvView;

  private View backRelativeLayoutView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set
   * when this runs.
   */
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.backIv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // backIv and back_relativelayout both call the same handler and pass the clicked view, so
    // onViewClicked can tell them apart. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_relativelayout, "field 'back_relativelayout' and method 'onViewClicked'");
    target.back_relativelayout = Utils.castView(view, R.id.back_relativelayout, "field 'back_relativelayout'", RelativeLayout.class);
    backRelativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.backIv = null;
    target.back_relativelayout = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    backRelativeLayoutView.setOnClickListener(null);
    backRelativeLayoutView = null;
  }
}
