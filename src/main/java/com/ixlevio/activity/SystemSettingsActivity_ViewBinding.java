/*
 * Connects the annotated fields of SystemSettingsActivity to views found under a root view, and
 * forwards clicks on six views to onViewClicked. The constructor finds each id, casts it to the
 * field's type and stores it. Each clickable view is also kept in a private field so that unbind
 * can detach its listener later. unbind clears every field and listener and may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class SystemSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. unbind uses its null value to detect a second
   * call.
   */
  private SystemSettingsActivity target;

  private View view7f0804a9;

  private View view7f0802c2;

  private View view7f0802d3;

  private View view7f0801c6;

  private View view7f0804aa;

  private View view7f0800f9;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingsActivity_ViewBinding(final SystemSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with a message built from the description string, when the id is
    // missing. The description names both the field and the handler method so that the failing
    // binding can be identified.
    view = Utils.findRequiredView(source, R.id.system_setting_back_imageview, "field 'system_setting_back_imageview' and method 'onViewClicked'");
    target.system_setting_back_imageview = Utils.castView(view, R.id.system_setting_back_imageview, "field 'system_setting_back_imageview'", ImageView.class);
    view7f0804a9 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs. Every bound
    // click is passed on with the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text views are only looked up and typed. They get no click listener and need no
    // private view field.
    target.clear_cache_textview = Utils.findRequiredViewAsType(source, R.id.clear_cache_textview, "field 'clear_cache_textview'", TextView.class);
    target.current_version_textview = Utils.findRequiredViewAsType(source, R.id.current_version_textview, "field 'current_version_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.language_setting_relativelayout, "field 'language_setting_relativelayout' and method 'onViewClicked'");
    target.language_setting_relativelayout = Utils.castView(view, R.id.language_setting_relativelayout, "field 'language_setting_relativelayout'", RelativeLayout.class);
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.language_setting_textview = Utils.findRequiredViewAsType(source, R.id.language_setting_textview, "field 'language_setting_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.legal_provisios_and_privacy_policy_relativelayout, "field 'legal_provisios_and_privacy_policy_relativelayout' and method 'onViewClicked'");
    target.legal_provisios_and_privacy_policy_relativelayout = Utils.castView(view, R.id.legal_provisios_and_privacy_policy_relativelayout, "field 'legal_provisios_and_privacy_policy_relativelayout'", RelativeLayout.class);
    view7f0802d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login_btn, "field 'exit_login_btn' and method 'onViewClicked'");
    target.exit_login_btn = Utils.castView(view, R.id.exit_login_btn, "field 'exit_login_btn'", Button.class);
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_setting_back_relativelayout, "field 'system_setting_back_relativelayout' and method 'onViewClicked'");
    target.system_setting_back_relativelayout = Utils.castView(view, R.id.system_setting_back_relativelayout, "field 'system_setting_back_relativelayout'", RelativeLayout.class);
    view7f0804aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear-cache row is bound only for clicks. It has no target field, so unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.clear_cache_relativelayout, "method 'onViewClicked'");
    view7f0800f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingsActivity target = this.target;
    // A second unbind throws instead of running on views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.system_setting_back_imageview = null;
    target.clear_cache_textview = null;
    target.current_version_textview = null;
    target.language_setting_relativelayout = null;
    target.language_setting_textview = null;
    target.legal_provisios_and_privacy_policy_relativelayout = null;
    target.exit_login_btn = null;
    target.system_setting_back_relativelayout = null;

    // Detaching each listener drops the anonymous classes that hold target, so the views no longer
    // keep the activity alive.
    view7f0804a9.setOnClickListener(null);
    view7f0804a9 = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0804aa.setOnClickListener(null);
    view7f0804aa = null;
    view7f0800f9.setOnClickListener(null);
    view7f0800f9 = null;
  }
}
