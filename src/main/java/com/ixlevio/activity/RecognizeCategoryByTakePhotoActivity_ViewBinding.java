/*
 * Assigns the seven view fields of the photo activity by looking up their ids under a root view.
 * unbind sets them all back to null. No click listeners are attached here; the activity sets its
 * own in onCreate, and unbind leaves them in place.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.CameraSurfaceView;
import com.ixlevio.R;

public class RecognizeCategoryByTakePhotoActivity_ViewBinding implements Unbinder {
    private RecognizeCategoryByTakePhotoActivity target;

    public RecognizeCategoryByTakePhotoActivity_ViewBinding(RecognizeCategoryByTakePhotoActivity target) {
        // Uses the window's decor view as the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public RecognizeCategoryByTakePhotoActivity_ViewBinding(RecognizeCategoryByTakePhotoActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted description when the id is missing or the view is of
        // another type, so binding stops at the first bad id.
        target.take_photo_btn = Utils.findRequiredViewAsType(source, R.id.take_photo_btn, "field 'take_photo_btn'", Button.class);
        target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.sv_camera, "field 'mCameraSurfaceView'", CameraSurfaceView.class);
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
        target.auto_title_relativelayout = Utils.findRequiredViewAsType(source, R.id.auto_title_relativelayout, "field 'auto_title_relativelayout'", RelativeLayout.class);
        target.speekresult_textview = Utils.findRequiredViewAsType(source, R.id.speekresult_textview, "field 'speekresult_textview'", TextView.class);
        target.aotu_serch_back_relativelayout = Utils.findRequiredViewAsType(source, R.id.aotu_serch_back_relativelayout, "field 'aotu_serch_back_relativelayout'", RelativeLayout.class);
        target.upload_progress_bar = Utils.findRequiredViewAsType(source, R.id.upload_progress_bar, "field 'upload_progress_bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RecognizeCategoryByTakePhotoActivity target = this.target;
        // A second unbind throws. The first call nulls all seven fields so the activity no longer
        // holds the views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.take_photo_btn = null;
        target.mCameraSurfaceView = null;
        target.camera = null;
        target.auto_title_relativelayout = null;
        target.speekresult_textview = null;
        target.aotu_serch_back_relativelayout = null;
        target.upload_progress_bar = null;
    }
}
