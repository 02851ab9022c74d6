/*
 * Connects the fragment to its list view. The constructor looks up the required RecyclerView in
 * the root view and writes it into the fragment. unbind later nulls that field and forgets the
 * fragment.
 */
package com.ixlevio.main.myrecyclingbagfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PaperFragment_ViewBinding implements Unbinder {
  private PaperFragment target;

  public PaperFragment_ViewBinding(PaperFragment target, View source) {
    this.target = target;

    target.paper_recyclerview = Utils.findRequiredViewAsType(source, R.id.paper_recyclerview, "field 'paper_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaperFragment target = this.target;
    // After the first unbind target is null, so calling again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paper_recyclerview = null;
  }
}
