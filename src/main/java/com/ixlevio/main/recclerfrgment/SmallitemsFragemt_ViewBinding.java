/*
 * Assigns samll_item_fragment_webview from the root view passed in by ButterKnife.bind and clears
 * it in unbind. The lookup throws if no WebView with that id is in the layout.
 */
package com.ixlevio.main.recclerfrgment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class SmallitemsFragemt_ViewBinding implements Unbinder {
  private SmallitemsFragemt target;

  @UiThread
  public SmallitemsFragemt_ViewBinding(SmallitemsFragemt target, View source) {
    this.target = target;

    target.samll_item_fragment_webview = Utils.findRequiredViewAsType(source, R.id.samll_item_fragment_webview, "field 'samll_item_fragment_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallitemsFragemt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind again hits the check above and throws.
    this.target = null;

    target.samll_item_fragment_webview = null;
  }
}
