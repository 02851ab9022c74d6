package com.lzy.imagepicker.view;

/** Stand-in for lzy ImagePicker's CropImageView (not served by any registry): only its Style. */
public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
