/*
 * Binds RealNameAuthenticationActivity's image, two text boxes, start button and back bar from a
 * root view. Only the start button and back bar get click listeners, both routed to onViewClick.
 * The constructor stores every view in the activity's fields and keeps its own references to the
 * two clickable ones. unbind clears all the fields and detaches both listeners, and it fails if
 * called twice.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View startAuthBtnView;

  private View backRelativelayoutView;

  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Without an explicit root, the lookup uses the window's decor view, which contains the layout
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // These three views are found and type-checked but get no listener. A missing id or a wrong
    // type fails binding with the quoted field name.
    target.real_name_back_imageview = Utils.findRequiredViewAsType(source, R.id.real_name_back_imageview, "field 'real_name_back_imageview'", ImageView.class);
    target.id_card_name_edittext = Utils.findRequiredViewAsType(source, R.id.id_card_name_edittext, "field 'id_card_name_edittext'", EditText.class);
    target.id_card_num_edittext = Utils.findRequiredViewAsType(source, R.id.id_card_num_edittext, "field 'id_card_num_edittext'", EditText.class);
    // The description names both the field and the method, because this view is stored in the
    // activity and also clicked.
    view = Utils.findRequiredView(source, R.id.start_auth_btn, "field 'start_auth_btn' and method 'onViewClick'");
    target.start_auth_btn = Utils.castView(view, R.id.start_auth_btn, "field 'start_auth_btn'", Button.class);
    startAuthBtnView = view;
    // The debounced listener stops a quick double tap from sending two authentication requests
    // through onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_back_relativelayout, "field 'real_name_back_relativelayout' and method 'onViewClick'");
    target.real_name_back_relativelayout = Utils.castView(view, R.id.real_name_back_relativelayout, "field 'real_name_back_relativelayout'", RelativeLayout.class);
    // The binder keeps this reference so that unbind can still reach the view after the activity's
    // field is set to null.
    backRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Setting target to null first makes a repeated unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name_back_imageview = null;
    target.id_card_name_edittext = null;
    target.id_card_num_edittext = null;
    target.start_auth_btn = null;
    target.real_name_back_relativelayout = null;

    // Detaching the listeners removes the anonymous classes that capture the activity.
    startAuthBtnView.setOnClickListener(null);
    startAuthBtnView = null;
    backRelativelayoutView.setOnClickListener(null);
    backRelativelayoutView = null;
  }
}
