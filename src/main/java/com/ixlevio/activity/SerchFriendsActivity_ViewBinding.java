/*
 * Connects SerchFriendsActivity's five view fields to the views with the matching ids and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view. Each
 * lookup throws, naming the field, when the id is missing or the view has the wrong type.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;
import com.ixlevio.view.ClickDrawableEditText;

public class SerchFriendsActivity_ViewBinding implements Unbinder {
  private SerchFriendsActivity target;

  public SerchFriendsActivity_ViewBinding(SerchFriendsActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the inflated layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SerchFriendsActivity_ViewBinding(SerchFriendsActivity target, View source) {
    this.target = target;

    target.serch_friends_imageview_back = Utils.findRequiredViewAsType(source, R.id.serch_friends_imageview_back, "field 'serch_friends_imageview_back'", ImageView.class);
    target.serch_friends_edittext = Utils.findRequiredViewAsType(source, R.id.serch_friends_edittext, "field 'serch_friends_edittext'", ClickDrawableEditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.serch_friends_imageview_relativelayout = Utils.findRequiredViewAsType(source, R.id.serch_friends_imageview_relativelayout, "field 'serch_friends_imageview_relativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SerchFriendsActivity target = this.target;
    // unbind works once only, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serch_friends_imageview_back = null;
    target.serch_friends_edittext = null;
    target.smartRefreshLayout = null;
    target.mRv = null;
    target.serch_friends_imageview_relativelayout = null;
  }
}
