/*
 * Fills and clears the WebView field of ElectricalAppliancesFragment: the constructor, reached
 * through ButterKnife.bind, finds the view by id in the given root and assigns it, and unbind sets
 * the field back to null.
 */
package com.ixlevio.main.recclerfrgment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class ElectricalAppliancesFragment_ViewBinding implements Unbinder {
  private ElectricalAppliancesFragment target;

  @UiThread
  public ElectricalAppliancesFragment_ViewBinding(ElectricalAppliancesFragment target,
      View source) {
    this.target = target;

    target.electrical_application_fragment_webview = Utils.findRequiredViewAsType(source, R.id.electrical_application_fragment_webview, "field 'electrical_application_fragment_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricalAppliancesFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.electrical_application_fragment_webview = null;
  }
}
