/*
 * Links NotUsedFragment's RecyclerView field to the view with the matching id and nulls that field
 * again when unbound.
 */
package com.ixlevio.main.mygiftfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class NotUsedFragment_ViewBinding implements Unbinder {
  private NotUsedFragment target;

  public NotUsedFragment_ViewBinding(NotUsedFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.not_userd_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.not_userd_item_recyclerview, "field 'not_userd_item_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotUsedFragment target = this.target;
    // Guards against a repeated unbind, which NotUsedFragment avoids by nulling its Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.not_userd_item_recyclerview = null;
  }
}
