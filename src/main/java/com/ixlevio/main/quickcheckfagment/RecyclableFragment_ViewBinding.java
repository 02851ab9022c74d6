/*
 * Connects RecyclableFragment's view fields to views looked up by id in its inflated layout. The
 * constructor resolves each required id as the field's type. unbind nulls the fields and can run
 * only once per binding.
 */
package com.ixlevio.main.quickcheckfagment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class RecyclableFragment_ViewBinding implements Unbinder {
    private RecyclableFragment target;

    public RecyclableFragment_ViewBinding(RecyclableFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is absent or the view is not a WebView.
        target.recyclable_waster_recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclable_waster_recyclerview, "field 'recyclable_waster_recyclerview'", WebView.class);
        target.ivWaster = Utils.findRequiredViewAsType(source, R.id.iv_waster, "field 'ivWaster'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RecyclableFragment target = this.target;
        // Guards against a repeated unbind, since target is cleared right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references lets imgReset's null check skip work after unbind.
        target.recyclable_waster_recyclerview = null;
        target.ivWaster = null;
        target.rlTitle = null;
    }
}
