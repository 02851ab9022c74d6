package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevio.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Stand-in for lzy ImagePicker's preview-and-delete screen (not served by any registry): shows
 * the images of EXTRA_IMAGE_ITEMS one at a time from EXTRA_SELECTED_IMAGE_POSITION (a tap on the
 * image shows the next one); 删除 drops the one shown. However it is left, it returns
 * RESULT_CODE_BACK with the images that remain in EXTRA_IMAGE_ITEMS; when none remain it closes.
 */
public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> images;
    private int position;
    private TextView title;
    private ImageView image;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (images == null) {
            images = new ArrayList<>();
        }
        position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
        setContentView(R.layout.imagepicker_preview_activity);
        title = findViewById(R.id.imagepicker_preview_title);
        image = findViewById(R.id.imagepicker_preview_image);
        findViewById(R.id.imagepicker_back).setOnClickListener(v -> finish());
        findViewById(R.id.imagepicker_delete).setOnClickListener(v -> delete());
        image.setOnClickListener(v -> {
            position = (position + 1) % images.size();
            show();
        });
        keepResult();
        show();
    }

    private void delete() {
        images.remove(position);
        keepResult();
        if (images.isEmpty()) {
            finish();
            return;
        }
        position = Math.min(position, images.size() - 1);
        show();
    }

    private void keepResult() {
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images));
    }

    private void show() {
        if (images.isEmpty()) {
            finish();
            return;
        }
        position = Math.max(0, Math.min(position, images.size() - 1));
        title.setText((position + 1) + "/" + images.size());
        int size = getResources().getDisplayMetrics().widthPixels;
        ImagePicker.getInstance().getImageLoader().displayImage(this, images.get(position).path, image, size, size);
    }
}
