/*
 * Connects CompletedFragment's two view fields to the views with ids rv_news and empty_view inside
 * the given view, checking each view's type. unbind clears both fields and forgets the fragment,
 * and a second call throws IllegalStateException.
 */
package com.ixlevio.main.orderfragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.view.RecyclerViewEmptySupport;

public class CompletedFragment_ViewBinding implements Unbinder {
  private CompletedFragment target;

  public CompletedFragment_ViewBinding(CompletedFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is missing or the view has a different
    // type.
    target.compeleted_fragment_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'compeleted_fragment_recyclerview'", RecyclerViewEmptySupport.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compeleted_fragment_recyclerview = null;
    target.empty_view = null;
  }
}
