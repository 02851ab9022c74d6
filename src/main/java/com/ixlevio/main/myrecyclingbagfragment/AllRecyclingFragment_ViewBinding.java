/*
 * ButterKnife binder for AllRecyclingFragment. The constructor fills
 * recycling_fragment_recyclerview from the inflated view. unbind clears it and drops the binder's
 * reference to the fragment.
 */
package com.ixlevio.main.myrecyclingbagfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class AllRecyclingFragment_ViewBinding implements Unbinder {
  private AllRecyclingFragment target;

  public AllRecyclingFragment_ViewBinding(AllRecyclingFragment target, View source) {
    this.target = target;

    // An absent or wrongly typed view makes this throw; the quoted field name is used in the error
    // message.
    target.recycling_fragment_recyclerview = Utils.findRequiredViewAsType(source, R.id.recycling_fragment_recyclerview, "field 'recycling_fragment_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRecyclingFragment target = this.target;
    // After a first unbind, target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycling_fragment_recyclerview = null;
  }
}
