/*
 * Wraps one row view and finds child views in it by id.
 */
package com.ixlevio.base.adapter.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a CommonAdapter, looking its views up by id. */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // Searches the row on every call; the unchecked cast means a wrong view type fails with
        // ClassCastException at the caller.
        return (V) itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        TextView view = getView(id);
        view.setText(text);
    }

    public void setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
    }
}
