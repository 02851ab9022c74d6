/*
 * Connects ExpiredFragment's RecyclerView field to the view with the matching id and clears that
 * field again on unbind.
 */
package com.ixlevio.main.mygiftfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class ExpiredFragment_ViewBinding implements Unbinder {
  private ExpiredFragment target;

  public ExpiredFragment_ViewBinding(ExpiredFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.expired_fragment_recyclerview = Utils.findRequiredViewAsType(source, R.id.expired_fragment_recyclerview, "field 'expired_fragment_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpiredFragment target = this.target;
    // A second unbind ends up here, which is why ExpiredFragment nulls its Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expired_fragment_recyclerview = null;
  }
}
