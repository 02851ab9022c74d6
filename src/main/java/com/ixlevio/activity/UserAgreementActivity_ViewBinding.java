/*
 * Connects the four annotated fields of UserAgreementActivity to views under a root view, and
 * sends clicks on the two close views to onViewClicked. Each clickable view is also kept privately
 * so that its listener can be removed. unbind clears the fields and listeners and may be called
 * only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View view7f080101;

  private View view7f080102;

  /**
   * Searches from the window's decor view, so the ids must be present in the activity's content.
   */
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing, naming both the field and the handler
    // method.
    view = Utils.findRequiredView(source, R.id.close_user_agareement_imageview, "field 'close_user_agareement_imageview' and method 'onViewClicked'");
    target.close_user_agareement_imageview = Utils.castView(view, R.id.close_user_agareement_imageview, "field 'close_user_agareement_imageview'", ImageView.class);
    view7f080101 = view;
    // Debounced listener that passes the clicked view to onViewClicked, so the handler can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView and the title are only looked up and typed. They have no click binding.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    target.user_type_textview = Utils.findRequiredViewAsType(source, R.id.user_type_textview, "field 'user_type_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_user_agareement_relativelayout, "field 'close_user_agareement_relativelayout' and method 'onViewClicked'");
    target.close_user_agareement_relativelayout = Utils.castView(view, R.id.close_user_agareement_relativelayout, "field 'close_user_agareement_relativelayout'", RelativeLayout.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // target is set to null on the first call, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_user_agareement_imageview = null;
    target.tvContent = null;
    target.user_type_textview = null;
    target.close_user_agareement_relativelayout = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
  }
}
