/*
 * Connects RecyclableTabFragment's list field to the RecyclerView with id
 * recyclable_waster_recyclerview inside the given view. unbind clears the field and drops the
 * fragment reference, and calling it a second time throws IllegalStateException.
 */
package com.ixlevio.main.orderfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class RecyclableTabFragment_ViewBinding implements Unbinder {
  private RecyclableTabFragment target;

  public RecyclableTabFragment_ViewBinding(RecyclableTabFragment target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view is not a
    // RecyclerView.
    target.recyclable_waster_recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclable_waster_recyclerview, "field 'recyclable_waster_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclableTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclable_waster_recyclerview = null;
  }
}
