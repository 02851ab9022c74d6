package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** Stand-in for lzy ImagePicker's ImageItem (not served by any registry): one image file. */
public class ImageItem implements Serializable {

    /** The image file's absolute path. */
    public String path;
}
