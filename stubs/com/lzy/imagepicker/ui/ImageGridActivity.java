/*
 * Images come from one folder's file listing, sorted by path and filtered by extension, rather
 * than from the device's media store as in the library, and a single-mode crop happens without any
 * crop screen when the result is returned.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixlevio.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for lzy ImagePicker's image grid (not served by any registry): lists the images of
 * ImagePicker.imageFolder() by name, as a gallery would. A tap selects or unselects an image, up
 * to ImagePicker's select limit; 完成 returns RESULT_CODE_ITEMS with the selection (an
 * ArrayList of ImageItem) in EXTRA_RESULT_ITEMS. There is no camera: "taking a picture" (the
 * 拍照 control, shown when showCamera is on, or EXTRAS_TAKE_PICKERS true in the starting intent)
 * takes the folder's first image as the camera's shot and returns it at once.
 */
public class ImageGridActivity extends Activity {

    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final String[] IMAGE_ENDINGS = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images.addAll(findImages(ImagePicker.imageFolder()));
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            takePicture();
            return;
        }
        setContentView(R.layout.imagepicker_grid_activity);
        findViewById(R.id.imagepicker_back).setOnClickListener(v -> finish());
        View camera = findViewById(R.id.imagepicker_camera);
        camera.setVisibility(ImagePicker.getInstance().isShowCamera() ? View.VISIBLE : View.GONE);
        camera.setOnClickListener(v -> takePicture());
        confirm = findViewById(R.id.imagepicker_confirm);
        confirm.setOnClickListener(v -> returnItems(selected));
        findViewById(R.id.imagepicker_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        GridView grid = findViewById(R.id.imagepicker_grid);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        showCount();
    }

    private static List<ImageItem> findImages(File folder) {
        List<ImageItem> found = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files == null) {
            return found;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String ending : IMAGE_ENDINGS) {
                if (file.isFile() && name.endsWith(ending)) {
                    ImageItem item = new ImageItem();
                    item.path = file.getAbsolutePath();
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    private void toggle(ImageItem item) {
        int limit = ImagePicker.getInstance().getSelectLimit();
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= limit) {
            Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        confirm.setText("完成(" + selected.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    /**
     * With no images it closes without setting a result, so the caller sees RESULT_CANCELED rather
     * than a photo, where the library would open the camera.
     */
    private void takePicture() {
        if (images.isEmpty()) {
            Toast.makeText(this, "没有可用的照片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ArrayList<ImageItem> shot = new ArrayList<>();
        shot.add(images.get(0));
        returnItems(shot);
    }

    private void returnItems(List<ImageItem> items) {
        ArrayList<ImageItem> result = new ArrayList<>();
        for (ImageItem item : items) {
            // Cropping is done here, synchronously on the main thread, where the library would
            // first open its crop screen for the single image picked.
            result.add(ImagePicker.getInstance().cropped(item, getCacheDir()));
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result));
        finish();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.imagepicker_grid_item, parent, false);
            ImageItem item = images.get(position);
            ImageView image = view.findViewById(R.id.imagepicker_item_image);
            ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, item.path, image,
                    parent.getWidth() / 3, parent.getWidth() / 3);
            ((CheckBox) view.findViewById(R.id.imagepicker_item_check)).setChecked(selected.contains(item));
            return view;
        }
    }
}
