package com.lzy.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for lzy's ImagePicker (not served by any registry): the shared settings of the picker
 * screens (ui.ImageGridActivity, ui.ImagePreviewDelActivity), which offer the images found in the
 * folder that the setting imagepicker.dir (system property) names, the device's Pictures folder
 * when it is not set.
 * With crop on and one image at a time (multi mode off), the image picked is cut round its centre
 * to the focus box's proportions and saved at the output size; no crop frame is shown.
 */
public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop;
    private boolean showCamera = true;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** How many images one pick may return: the limit in multi mode, else one. */
    public int getSelectLimit() {
        return multiMode ? selectLimit : 1;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** The cut is always a rectangle (Style has RECTANGLE only), so there is nothing to keep. */
    public void setSaveRectangle(boolean saveRectangle) {
    }

    /** The cut is always a rectangle (Style has RECTANGLE only), so there is nothing to keep. */
    public void setStyle(CropImageView.Style style) {
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /** The folder whose images the picker offers. */
    public static File imageFolder() {
        String dir = System.getProperty("imagepicker.dir");
        if (dir == null || dir.isEmpty()) {
            return android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        }
        return new File(dir);
    }

    /**
     * The image as a pick returns it: with crop on in single mode, its centre cut with the focus
     * box's proportions (square when unset), scaled to outPutX x outPutY (the cut's size when
     * unset) and saved as a PNG in cacheDir; else the image itself.
     */
    public ImageItem cropped(ImageItem item, File cacheDir) {
        if (!crop || multiMode) {
            return item;
        }
        Bitmap source = BitmapFactory.decodeFile(item.path);
        if (source == null) {
            return item;
        }
        float ratio = focusWidth > 0 && focusHeight > 0 ? (float) focusWidth / focusHeight : 1f;
        int width = Math.max(1, Math.min(source.getWidth(), Math.round(source.getHeight() * ratio)));
        int height = Math.max(1, Math.min(source.getHeight(), Math.round(width / ratio)));
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        Bitmap out = Bitmap.createScaledBitmap(cut, outPutX > 0 ? outPutX : width, outPutY > 0 ? outPutY : height, true);
        File file = new File(cacheDir, "crop_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            return item;
        }
        ImageItem croppedItem = new ImageItem();
        croppedItem.path = file.getAbsolutePath();
        return croppedItem;
    }
}
