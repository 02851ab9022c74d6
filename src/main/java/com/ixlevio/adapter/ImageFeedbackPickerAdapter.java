package com.ixlevio.adapter;

import android.app.Activity;

import com.ixlevio.uploadimage.ImagePickerAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/** The feedback form's name for the same image list as ImagePickerAdapter. */
public class ImageFeedbackPickerAdapter extends ImagePickerAdapter {

    public ImageFeedbackPickerAdapter(Activity activity, List<ImageItem> images, int maxImgCount) {
        super(activity, images, maxImgCount);
    }
}
