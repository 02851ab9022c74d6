/*
 * Connects a MemberServiceAgreementActivity to its views. The constructor looks up four views
 * under a root view, stores them in the activity's fields and sends clicks on both close views to
 * onViewClicked; unbind undoes all of this. The one-argument form uses the window's decor view as
 * the root, so the activity's layout must already be set. The two View fields keep the views that
 * carry listeners, so unbind can detach them after the activity's fields are cleared. unbind may
 * run only once per instance.
 */
package com.ixlevio.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MemberServiceAgreementActivity_ViewBinding implements Unbinder {
  private MemberServiceAgreementActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewCloseTextview;

  private View viewCloseRelativelayout;

  public MemberServiceAgreementActivity_ViewBinding(MemberServiceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberServiceAgreementActivity_ViewBinding(final MemberServiceAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source, and the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.member_close_user_agareement_textview, "field 'member_close_user_agareement_textview' and method 'onViewClicked'");
    target.member_close_user_agareement_textview = view;
    viewCloseTextview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.member_tvContent = Utils.findRequiredViewAsType(source, R.id.member_tvContent, "field 'member_tvContent'", WebView.class);
    target.member_service_title_textview = Utils.findRequiredViewAsType(source, R.id.member_service_title_textview, "field 'member_service_title_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_close_user_agareement_relativelayout, "field 'member_close_user_agareement_relativelayout' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before it is stored in the activity.
    target.member_close_user_agareement_relativelayout = Utils.castView(view, R.id.member_close_user_agareement_relativelayout, "field 'member_close_user_agareement_relativelayout'", RelativeLayout.class);
    viewCloseRelativelayout = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberServiceAgreementActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member_close_user_agareement_textview = null;
    target.member_tvContent = null;
    target.member_service_title_textview = null;
    target.member_close_user_agareement_relativelayout = null;

    // The listeners are detached through the stored views, because the activity's fields were
    // already nulled above.
    viewCloseTextview.setOnClickListener(null);
    viewCloseTextview = null;
    viewCloseRelativelayout.setOnClickListener(null);
    viewCloseRelativelayout = null;
  }
}
