/*
 * Wires LoginActivity's views from its layout: ten fields are filled by id, and five of them also
 * get click listeners that forward to onViewClicked(View). The constructor binds everything in one
 * pass, and unbind() nulls the activity's fields and detaches the five listeners. Listener views
 * are kept in this object so they can be cleaned up after the activity's fields are cleared.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(), and doubles as the already-unbound flag.
   */
  private LoginActivity target;

  /**
   * One field per view that has a listener; the five input, progress and checkbox views have no
   * listener and so need no field here.
   */
  private View closeLoginActivityView;

  private View getVercodeBtnView;

  private View authenticationBtnView;

  private View userAgreementTextView;

  private View closeLoginLayoutView;

  /**
   * Uses the window's decor view, which holds the content view only after setContentView, as
   * LoginActivity.onCreate does before ButterKnife.bind.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so each anonymous listener below can capture it and call onViewClicked on
   * the same activity.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, with this string naming the field and handler in the
    // error.
    view = Utils.findRequiredView(source, R.id.close_login_activity, "field 'close_login_activity' and method 'onViewClicked'");
    target.close_login_activity = Utils.castView(view, R.id.close_login_activity, "field 'close_login_activity'", ImageView.class);
    closeLoginActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_vercode_btn, "field 'get_vercode_btn' and method 'onViewClicked'");
    target.get_vercode_btn = Utils.castView(view, R.id.get_vercode_btn, "field 'get_vercode_btn'", Button.class);
    getVercodeBtnView = view;
    // Clicks within the same debounce window across all debounced views are collapsed, which
    // guards get-code and login against double taps that would send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_btn, "field 'authentication_btn' and method 'onViewClicked'");
    target.authentication_btn = Utils.castView(view, R.id.authentication_btn, "field 'authentication_btn'", Button.class);
    authenticationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agareement_textview, "field 'user_agareement_textview' and method 'onViewClicked'");
    target.user_agareement_textview = Utils.castView(view, R.id.user_agareement_textview, "field 'user_agareement_textview'", TextView.class);
    userAgreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are display or input only, so they are found and cast in one call and no
    // View is retained for unbind().
    target.please_input_tele_edittext = Utils.findRequiredViewAsType(source, R.id.please_input_tele_edittext, "field 'please_input_tele_edittext'", EditText.class);
    target.please_input_ver_code__edittext = Utils.findRequiredViewAsType(source, R.id.please_input_ver_code__edittext, "field 'please_input_ver_code__edittext'", EditText.class);
    target.please_input_invated_code_edittext = Utils.findRequiredViewAsType(source, R.id.please_input_invated_code_edittext, "field 'please_input_invated_code_edittext'", EditText.class);
    target.login_progress_bar = Utils.findRequiredViewAsType(source, R.id.login_progress_bar, "field 'login_progress_bar'", ProgressBar.class);
    target.checkbox_agreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'checkbox_agreement'", CheckBox.class);
    // Bound after the plain fields; the order does not matter, as each lookup is independent of
    // the others.
    view = Utils.findRequiredView(source, R.id.close_login_activity_relativelayout, "field 'close_login_activity_relativelayout' and method 'onViewClicked'");
    target.close_login_activity_relativelayout = Utils.castView(view, R.id.close_login_activity_relativelayout, "field 'close_login_activity_relativelayout'", RelativeLayout.class);
    closeLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten view fields are nulled, including the five that never had listeners.
    target.close_login_activity = null;
    target.get_vercode_btn = null;
    target.authentication_btn = null;
    target.user_agareement_textview = null;
    target.please_input_tele_edittext = null;
    target.please_input_ver_code__edittext = null;
    target.please_input_invated_code_edittext = null;
    target.login_progress_bar = null;
    target.checkbox_agreement = null;
    target.close_login_activity_relativelayout = null;

    // Detaches each listener that captured the activity, then drops the view reference.
    closeLoginActivityView.setOnClickListener(null);
    closeLoginActivityView = null;
    getVercodeBtnView.setOnClickListener(null);
    getVercodeBtnView = null;
    authenticationBtnView.setOnClickListener(null);
    authenticationBtnView = null;
    userAgreementTextView.setOnClickListener(null);
    userAgreementTextView = null;
    closeLoginLayoutView.setOnClickListener(null);
    closeLoginLayoutView = null;
  }
}
