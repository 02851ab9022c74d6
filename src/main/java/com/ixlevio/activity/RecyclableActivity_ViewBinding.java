/*
 * Binds RecyclableActivity's annotated fields to views in its layout and routes taps on its two
 * back views to onViewClicked. The constructor finds each view by id and assigns it to the
 * activity's field. For the two clickable views it also stores the view locally and sets a
 * debouncing click listener. unbind clears every assigned field, removes both listeners, and
 * throws on a second call.
 */
package com.ixlevio.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.view.BannerViewPager;
import com.ixlevio.view.NavFootView;

public class RecyclableActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings were already released.
   */
  private RecyclableActivity target;

  private View recyableBackImageviewView;

  private View recyableBackRelativelayoutView;

  @UiThread
  public RecyclableActivity_ViewBinding(RecyclableActivity target) {
    // The decor view is the search root, so lookups fail unless setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclableActivity_ViewBinding(final RecyclableActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, which names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.recyable_back_imageview, "field 'recyable_back_imageview' and method 'onViewClicked'");
    target.recyable_back_imageview = Utils.castView(view, R.id.recyable_back_imageview, "field 'recyable_back_imageview'", ImageView.class);
    recyableBackImageviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner, tab bar and WebView take no clicks, so they are only looked up with their type
    // checked, and no listener is set.
    target.recyclable_activity_bannerviewpager = Utils.findRequiredViewAsType(source, R.id.recyclable_activity_bannerviewpager, "field 'recyclable_activity_bannerviewpager'", BannerViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NavFootView.class);
    target.samll_item_fragment_webview = Utils.findRequiredViewAsType(source, R.id.samll_item_fragment_webview, "field 'samll_item_fragment_webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.recyable_back_relativelayout, "field 'recyable_back_relativelayout' and method 'onViewClicked'");
    target.recyable_back_relativelayout = Utils.castView(view, R.id.recyable_back_relativelayout, "field 'recyable_back_relativelayout'", RelativeLayout.class);
    recyableBackRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclableActivity target = this.target;
    // Guards against releasing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyable_back_imageview = null;
    target.recyclable_activity_bannerviewpager = null;
    target.container = null;
    target.samll_item_fragment_webview = null;
    target.recyable_back_relativelayout = null;

    // Each listener is removed before its stored view reference is dropped, so the views stop
    // calling back into the activity.
    recyableBackImageviewView.setOnClickListener(null);
    recyableBackImageviewView = null;
    recyableBackRelativelayoutView.setOnClickListener(null);
    recyableBackRelativelayoutView = null;
  }
}
