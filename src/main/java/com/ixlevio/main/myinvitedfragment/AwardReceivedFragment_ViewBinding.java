/*
 * ButterKnife binder for AwardReceivedFragment. The constructor finds the list's RecyclerView in
 * the inflated view and stores it in the fragment's field. unbind clears that field and the
 * binder's own target reference.
 */
package com.ixlevio.main.myinvitedfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class AwardReceivedFragment_ViewBinding implements Unbinder {
  private AwardReceivedFragment target;

  public AwardReceivedFragment_ViewBinding(AwardReceivedFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the quoted field name is used
    // in that error message.
    target.award_received_fragment_recyclerview = Utils.findRequiredViewAsType(source, R.id.award_received_fragment_recyclerview, "field 'award_received_fragment_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardReceivedFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.award_received_fragment_recyclerview = null;
  }
}
