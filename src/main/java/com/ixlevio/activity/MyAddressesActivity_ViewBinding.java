/*
 * Fills the back layout field of a MyAddressesActivity and routes clicks on iv_to_back to
 * onToBack. unbind nulls the field, removes that listener and throws if it is called again.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MyAddressesActivity_ViewBinding implements Unbinder {
  private MyAddressesActivity target;

  private View viewToBack;

  public MyAddressesActivity_ViewBinding(MyAddressesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressesActivity_ViewBinding(final MyAddressesActivity target, View source) {
    this.target = target;

    View view;
    target.iv_to_back_relativelayout = Utils.findRequiredViewAsType(source, R.id.iv_to_back_relativelayout, "field 'iv_to_back_relativelayout'", RelativeLayout.class);
    // This view is looked up only for its click and is not stored in the activity, so only this
    // binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
    viewToBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_to_back_relativelayout = null;

    viewToBack.setOnClickListener(null);
    viewToBack = null;
  }
}
