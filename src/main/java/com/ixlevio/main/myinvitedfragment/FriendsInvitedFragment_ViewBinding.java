/*
 * ButterKnife binder for FriendsInvitedFragment. The constructor looks up the friends list
 * RecyclerView and assigns it to the fragment. unbind nulls that field, which lets the fragment's
 * callback detect a destroyed view.
 */
package com.ixlevio.main.myinvitedfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FriendsInvitedFragment_ViewBinding implements Unbinder {
  private FriendsInvitedFragment target;

  public FriendsInvitedFragment_ViewBinding(FriendsInvitedFragment target, View source) {
    this.target = target;

    // Fails with an exception if the view is absent or has another type; the quoted field name
    // goes into the error message.
    target.friends_invited_fragment_recyclerview = Utils.findRequiredViewAsType(source, R.id.friends_invited_fragment_recyclerview, "field 'friends_invited_fragment_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsInvitedFragment target = this.target;
    // Nulling target makes any later unbind on this binder throw, so each binder is released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friends_invited_fragment_recyclerview = null;
  }
}
