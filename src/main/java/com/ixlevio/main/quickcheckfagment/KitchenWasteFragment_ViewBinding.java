/*
 * Connects the kitchen-waste fragment's five view fields to views in the inflated layout by id and
 * later disconnects them. The constructor looks up each view with findRequiredViewAsType, which
 * throws when an id is absent or the view has another type; the WebView field takes the view whose
 * id is recyclable_waster_recyclerview. unbind may run once after the constructor: it drops the
 * target reference, nulls every field and throws IllegalStateException on a second call.
 */
package com.ixlevio.main.quickcheckfagment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class KitchenWasteFragment_ViewBinding implements Unbinder {
  private KitchenWasteFragment target;

  public KitchenWasteFragment_ViewBinding(KitchenWasteFragment target, View source) {
    this.target = target;

    target.kitchen_waste_webview = Utils.findRequiredViewAsType(source, R.id.recyclable_waster_recyclerview, "field 'kitchen_waste_webview'", WebView.class);
    target.ivWaster = Utils.findRequiredViewAsType(source, R.id.iv_waster, "field 'ivWaster'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.kitchenWasteTextview = Utils.findRequiredViewAsType(source, R.id.kitchen_waste_textview, "field 'kitchenWasteTextview'", TextView.class);
    target.kitchenSubTitleTextview = Utils.findRequiredViewAsType(source, R.id.kitchen_sub_title_textview, "field 'kitchenSubTitleTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    KitchenWasteFragment target = this.target;
    // Because target is cleared right below, any repeat call fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kitchen_waste_webview = null;
    target.ivWaster = null;
    target.rlTitle = null;
    target.kitchenWasteTextview = null;
    target.kitchenSubTitleTextview = null;
  }
}
