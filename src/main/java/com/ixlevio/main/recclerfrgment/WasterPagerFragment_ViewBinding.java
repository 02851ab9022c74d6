/*
 * Binding class for WasterPagerFragment: the constructor looks up waster_pager_fragment_webview by
 * id in the given root and stores it in the fragment, and unbind nulls that field again.
 */
package com.ixlevio.main.recclerfrgment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class WasterPagerFragment_ViewBinding implements Unbinder {
  private WasterPagerFragment target;

  @UiThread
  public WasterPagerFragment_ViewBinding(WasterPagerFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // of another type.
    target.waster_pager_fragment_webview = Utils.findRequiredViewAsType(source, R.id.waster_pager_fragment_webview, "field 'waster_pager_fragment_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WasterPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waster_pager_fragment_webview = null;
  }
}
