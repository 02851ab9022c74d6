/*
 * Binds five views of the legal-documents activity's layout to that activity: each view is looked
 * up by id, cast into a field on the activity, and given a click listener that forwards to the
 * activity's single onViewClicked(View) handler. The constructor does all the wiring at once, and
 * unbind() reverses it. The binding keeps its own reference to each clicked view, so unbind() can
 * detach the listeners even after the activity's fields have been nulled.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class LegalProviprivacyPolicyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). Null here means unbind() has already run, and
   * unbind() uses this to refuse a second call.
   */
  private LegalProviprivacyPolicyActivity target;

  /**
   * This field and the four below hold the same View objects as the activity's fields. They exist
   * only so unbind() can remove each click listener.
   */
  private View backImageviewView;

  private View userServiceAgreementView;

  private View exemptionClauseView;

  private View privacyPolicyView;

  private View backRelativelayoutView;

  /**
   * Binds against the window's decor view, so every id below must be in the activity's content
   * view by the time this runs (after setContentView).
   */
  public LegalProviprivacyPolicyActivity_ViewBinding(LegalProviprivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LegalProviprivacyPolicyActivity_ViewBinding(final LegalProviprivacyPolicyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string only
    // appears in that error message, naming both the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.legal_system_setting_back_imageview, "field 'legal_system_setting_back_imageview' and method 'onViewClicked'");
    target.legal_system_setting_back_imageview = Utils.castView(view, R.id.legal_system_setting_back_imageview, "field 'legal_system_setting_back_imageview'", ImageView.class);
    backImageviewView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. Two quick taps on any of these views therefore reach onViewClicked
    // once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same lookup, cast, store and listener steps as the back image above. Only the id and the
    // field type differ.
    view = Utils.findRequiredView(source, R.id.user_service_agreement_relativelayout, "field 'user_service_agreement_relativelayout' and method 'onViewClicked'");
    target.user_service_agreement_relativelayout = Utils.castView(view, R.id.user_service_agreement_relativelayout, "field 'user_service_agreement_relativelayout'", RelativeLayout.class);
    userServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_recycling_exemption_clause_relativelayout, "field 'home_recycling_exemption_clause_relativelayout' and method 'onViewClicked'");
    target.home_recycling_exemption_clause_relativelayout = Utils.castView(view, R.id.home_recycling_exemption_clause_relativelayout, "field 'home_recycling_exemption_clause_relativelayout'", RelativeLayout.class);
    exemptionClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_relativelayout, "field 'privacy_policy_relativelayout' and method 'onViewClicked'");
    target.privacy_policy_relativelayout = Utils.castView(view, R.id.privacy_policy_relativelayout, "field 'privacy_policy_relativelayout'", RelativeLayout.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.legal_system_setting_back_relativelayout, "field 'legal_system_setting_back_relativelayout' and method 'onViewClicked'");
    target.legal_system_setting_back_relativelayout = Utils.castView(view, R.id.legal_system_setting_back_relativelayout, "field 'legal_system_setting_back_relativelayout'", RelativeLayout.class);
    backRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LegalProviprivacyPolicyActivity target = this.target;
    // Checked before anything is nulled, so a second unbind() fails with this exception rather
    // than a NullPointerException on the listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above already sees null if anything below throws.
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds these views
    // after unbind.
    target.legal_system_setting_back_imageview = null;
    target.user_service_agreement_relativelayout = null;
    target.home_recycling_exemption_clause_relativelayout = null;
    target.privacy_policy_relativelayout = null;
    target.legal_system_setting_back_relativelayout = null;

    // Removes the listener before dropping the reference; otherwise the anonymous listener, which
    // captures the activity, would stay attached to the view.
    backImageviewView.setOnClickListener(null);
    backImageviewView = null;
    userServiceAgreementView.setOnClickListener(null);
    userServiceAgreementView = null;
    exemptionClauseView.setOnClickListener(null);
    exemptionClauseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    backRelativelayoutView.setOnClickListener(null);
    backRelativelayoutView = null;
  }
}
