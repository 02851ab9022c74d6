/*
 * Connects OtherWasterFragment's view fields to views found by id in its inflated layout, and
 * clears them again. The constructor looks up each required id and casts it to the field's type.
 * unbind nulls those fields and may run only once.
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

public class OtherWasterFragment_ViewBinding implements Unbinder {
    private OtherWasterFragment target;

    public OtherWasterFragment_ViewBinding(OtherWasterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.other_waste_webview = Utils.findRequiredViewAsType(source, R.id.recyclable_waster_recyclerview, "field 'other_waste_webview'", WebView.class);
        target.ivWaster = Utils.findRequiredViewAsType(source, R.id.iv_waster, "field 'ivWaster'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.kitchenWasteTextview = Utils.findRequiredViewAsType(source, R.id.kitchen_waste_textview, "field 'kitchenWasteTextview'", TextView.class);
        target.kitchenSubTitleTextview = Utils.findRequiredViewAsType(source, R.id.kitchen_sub_title_textview, "field 'kitchenSubTitleTextview'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherWasterFragment target = this.target;
        // A second unbind call throws here, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views; after this, imgReset's
        // null check skips its script.
        target.other_waste_webview = null;
        target.ivWaster = null;
        target.rlTitle = null;
        target.kitchenWasteTextview = null;
        target.kitchenSubTitleTextview = null;
    }
}
