/*
 * Connects a MessageCenterActivity to its views. It looks up the list, the refresh layout and two
 * back views under a root view, stores them in the activity's fields, and routes clicks on both
 * back views to onViewClicked. The one-argument form uses the window's decor view as the root, so
 * the layout must already be set. The two View fields keep the clickable views so unbind can
 * detach their listeners. unbind nulls every field it filled and throws if it is called a second
 * time.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image view.
   */
  private View viewBackImageview;

  private View viewBackRelativelayout;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, with the description string naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.message_center_imageview_layout, "field 'message_center_imageview_layout' and method 'onViewClicked'");
    target.message_center_imageview_layout = Utils.castView(view, R.id.message_center_imageview_layout, "field 'message_center_imageview_layout'", ImageView.class);
    viewBackImageview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and refresh views carry no listeners here, so only the activity fields hold them.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.message_center_recyclerview, "field 'mRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The same View variable is reused for each clickable view, so each one is copied into its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.message_center_imageview_relativelayout, "field 'message_center_imageview_relativelayout' and method 'onViewClicked'");
    target.message_center_imageview_relativelayout = Utils.castView(view, R.id.message_center_imageview_relativelayout, "field 'message_center_imageview_relativelayout'", RelativeLayout.class);
    viewBackRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_center_imageview_layout = null;
    target.mRv = null;
    target.smartRefreshLayout = null;
    target.message_center_imageview_relativelayout = null;

    // The listeners are removed through the stored views, since the activity fields are already
    // null at this point.
    viewBackImageview.setOnClickListener(null);
    viewBackImageview = null;
    viewBackRelativelayout.setOnClickListener(null);
    viewBackRelativelayout = null;
  }
}
