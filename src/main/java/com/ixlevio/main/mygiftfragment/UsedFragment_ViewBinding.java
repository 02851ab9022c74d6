package com.ixlevio.main.mygiftfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

/**
 * Assigns UsedFragment's RecyclerView field from the view with the matching id and sets that field
 * back to null on unbind.
 */
public class UsedFragment_ViewBinding implements Unbinder {
  private UsedFragment target;

  public UsedFragment_ViewBinding(UsedFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.userd_item_recyclerview = Utils.findRequiredViewAsType(source, R.id.userd_item_recyclerview, "field 'userd_item_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UsedFragment target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userd_item_recyclerview = null;
  }
}
