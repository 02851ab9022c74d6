/*
 * Shows the images chosen for a form in a RecyclerView and appends an add tile while the list
 * holds fewer than maxImgCount. The adapter keeps its own copy of the list: setImages replaces it
 * and redraws everything, and getImages hands out a copy, so outside lists never change what is
 * shown. Images are drawn with the image picker's global loader.
 */
package com.ixlevio.uploadimage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The images chosen for a form, followed by an "add" tile while fewer than maxImgCount are
 * chosen. A tap reports the image's position, or -1 for the add tile.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private final int maxImgCount;
    private final List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Activity activity, List<ImageItem> images, int maxImgCount) {
        this.activity = activity;
        this.maxImgCount = maxImgCount;
        setImages(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> images) {
        this.images.clear();
        // Copies the entries; a null list throws NullPointerException.
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return new ArrayList<>(images);
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 3, two images give 3 items (the third is the add tile) and three give 3
        // with no tile; more than the maximum shows all of them.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the last position can be the tile, and only when getItemCount added it.
        boolean add = position == images.size();
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        if (add) {
            // Clears any image left over from a recycled holder.
            holder.image.setImageDrawable(null);
        } else {
            // Passing 0, 0 asks for no fixed size; GlideImageLoader then skips override.
            ImagePicker.getInstance().getImageLoader().displayImage(activity, images.get(position).path, holder.image, 0, 0);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position at tap time, not bind time.
                listener.onItemClick(v, add ? -1 : holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
            add = itemView.findViewById(R.id.tv_add);
        }
    }
}
