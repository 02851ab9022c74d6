/*
 * Fills three view fields of a MessageDetialActivity from a root view and clears them in unbind.
 * No click listeners are attached here, so unbind only nulls fields. The one-argument form looks
 * the views up under the window's decor view. A second unbind throws, because target is cleared on
 * the first call.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MessageDetialActivity_ViewBinding implements Unbinder {
  private MessageDetialActivity target;

  public MessageDetialActivity_ViewBinding(MessageDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetialActivity_ViewBinding(MessageDetialActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type.
    target.message_detial_imageview = Utils.findRequiredViewAsType(source, R.id.message_detial_imageview, "field 'message_detial_imageview'", ImageView.class);
    target.message_detial_relativelayout = Utils.findRequiredViewAsType(source, R.id.message_detial_relativelayout, "field 'message_detial_relativelayout'", RelativeLayout.class);
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvMsgContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_detial_imageview = null;
    target.message_detial_relativelayout = null;
    target.mTvMsgContent = null;
  }
}
