/*
 * Connects a MyFragment to the views of an already inflated layout and later releases them. The
 * constructor looks up each required view in source and stores fifteen of them into the fragment's
 * fields. It gives twelve views a debounced click listener that calls target.onViewClicked with
 * the clicked view. Those twelve views are also kept in this object's own fields, so that unbind
 * can detach the listeners after the fragment's fields are cleared. unbind is meant to run once,
 * after the constructor; a second call throws.
 */
package com.ixlevio.main.frament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MyFragment target;

  /**
   * Holds the same view as target.head_imageview_relativelayout; unbind removes the listener
   * through this copy because it clears the fragment's field before it reaches the listeners.
   */
  private View headImageviewRelativelayoutView;

  private View businessOrderLinearlayoutView;

  private View myShoppingLinearlayoutView;

  private View myGiftCertificateLinearlayoutView;

  private View myRecyclingbagLinearlayoutView;

  private View systemSettingLinearlayoutView;

  private View feedbackLinearlayoutView;

  private View helpCenterLinerlayoutView;

  private View aboutUsLinerlayoutView;

  private View myInvitedLinearlayoutView;

  /**
   * Click-only view: the fragment has no field for it, so this reference and llAIntegralView below
   * are the only handles unbind has on these two views.
   */
  private View llToMyCreditDataView;

  private View llAIntegralView;

  /**
   * Every lookup here is required: a missing id, or a view of the wrong class, makes the lookup
   * throw with a message built from the quoted description. The layout passed as source must
   * therefore contain all of these ids.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: the view is looked up once, cast into the
    // fragment field, saved for unbind, and then given its listener.
    View view;
    target.user_name_textview = Utils.findRequiredViewAsType(source, R.id.user_name_textview, "field 'user_name_textview'", TextView.class);
    target.head_imageview = Utils.findRequiredViewAsType(source, R.id.head_imageview, "field 'head_imageview'", ImageView.class);
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.head_imageview_relativelayout, "field 'head_imageview_relativelayout' and method 'onViewClicked'");
    target.head_imageview_relativelayout = Utils.castView(view, R.id.head_imageview_relativelayout, "field 'head_imageview_relativelayout'", RelativeLayout.class);
    headImageviewRelativelayoutView = view;
    // DebouncingOnClickListener drops a further click that arrives right after one is handled, so
    // a fast double tap reaches onViewClicked once. The anonymous class captures target, so the
    // view keeps the fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_order_linearlayout, "field 'business_order_linearlayout' and method 'onViewClicked'");
    target.business_order_linearlayout = Utils.castView(view, R.id.business_order_linearlayout, "field 'business_order_linearlayout'", LinearLayout.class);
    businessOrderLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shopping_linearlayout, "field 'my_shopping_linearlayout' and method 'onViewClicked'");
    target.my_shopping_linearlayout = Utils.castView(view, R.id.my_shopping_linearlayout, "field 'my_shopping_linearlayout'", LinearLayout.class);
    myShoppingLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_gift_certificate_linearlayout, "field 'my_gift_certificate_linearlayout' and method 'onViewClicked'");
    target.my_gift_certificate_linearlayout = Utils.castView(view, R.id.my_gift_certificate_linearlayout, "field 'my_gift_certificate_linearlayout'", LinearLayout.class);
    myGiftCertificateLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is my_recyclingbag_linearlayouts, with a trailing s, while the id has none; the
    // description strings name the field, not the id.
    view = Utils.findRequiredView(source, R.id.my_recyclingbag_linearlayout, "field 'my_recyclingbag_linearlayouts' and method 'onViewClicked'");
    target.my_recyclingbag_linearlayouts = Utils.castView(view, R.id.my_recyclingbag_linearlayout, "field 'my_recyclingbag_linearlayouts'", LinearLayout.class);
    myRecyclingbagLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_setting_linearlayout, "field 'system_setting_linearlayout' and method 'onViewClicked'");
    target.system_setting_linearlayout = Utils.castView(view, R.id.system_setting_linearlayout, "field 'system_setting_linearlayout'", LinearLayout.class);
    systemSettingLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_linearlayout, "field 'feedback_linearlayout' and method 'onViewClicked'");
    target.feedback_linearlayout = Utils.castView(view, R.id.feedback_linearlayout, "field 'feedback_linearlayout'", LinearLayout.class);
    feedbackLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center_linerlayout, "field 'help_center_linerlayout' and method 'onViewClicked'");
    target.help_center_linerlayout = Utils.castView(view, R.id.help_center_linerlayout, "field 'help_center_linerlayout'", LinearLayout.class);
    helpCenterLinerlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_linerlayout, "field 'about_us_linerlayout' and method 'onViewClicked'");
    target.about_us_linerlayout = Utils.castView(view, R.id.about_us_linerlayout, "field 'about_us_linerlayout'", LinearLayout.class);
    aboutUsLinerlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_invited_linearlayout, "field 'my_invited_linearlayout' and method 'onViewClicked'");
    target.my_invited_linearlayout = Utils.castView(view, R.id.my_invited_linearlayout, "field 'my_invited_linearlayout'", LinearLayout.class);
    myInvitedLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three plain TextView lookups with no click handling, so nothing is saved for unbind.
    target.current_jifen_account = Utils.findRequiredViewAsType(source, R.id.current_jifen_account, "field 'current_jifen_account'", TextView.class);
    target.toudi_num_textview = Utils.findRequiredViewAsType(source, R.id.toudi_num_textview, "field 'toudi_num_textview'", TextView.class);
    target.leiji_shouyi_textview = Utils.findRequiredViewAsType(source, R.id.leiji_shouyi_textview, "field 'leiji_shouyi_textview'", TextView.class);
    // Bound for its click only: no fragment field receives it, and the description mentions only
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_to_my_credit_data, "method 'onViewClicked'");
    llToMyCreditDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_AIntegral, "method 'onViewClicked'");
    llAIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call even if this one
    // fails partway.
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so the views can be
    // collected while the fragment itself lives on.
    target.user_name_textview = null;
    target.head_imageview = null;
    target.head_imageview_relativelayout = null;
    target.business_order_linearlayout = null;
    target.my_shopping_linearlayout = null;
    target.my_gift_certificate_linearlayout = null;
    target.my_recyclingbag_linearlayouts = null;
    target.system_setting_linearlayout = null;
    target.feedback_linearlayout = null;
    target.help_center_linerlayout = null;
    target.about_us_linerlayout = null;
    target.my_invited_linearlayout = null;
    target.current_jifen_account = null;
    target.toudi_num_textview = null;
    target.leiji_shouyi_textview = null;

    // Removing each listener drops the reference to the fragment that the listener holds through
    // the captured target. These calls go through this object's copies because the fragment's
    // fields are already null and two of the views never had one.
    headImageviewRelativelayoutView.setOnClickListener(null);
    headImageviewRelativelayoutView = null;
    businessOrderLinearlayoutView.setOnClickListener(null);
    businessOrderLinearlayoutView = null;
    myShoppingLinearlayoutView.setOnClickListener(null);
    myShoppingLinearlayoutView = null;
    myGiftCertificateLinearlayoutView.setOnClickListener(null);
    myGiftCertificateLinearlayoutView = null;
    myRecyclingbagLinearlayoutView.setOnClickListener(null);
    myRecyclingbagLinearlayoutView = null;
    systemSettingLinearlayoutView.setOnClickListener(null);
    systemSettingLinearlayoutView = null;
    feedbackLinearlayoutView.setOnClickListener(null);
    feedbackLinearlayoutView = null;
    helpCenterLinerlayoutView.setOnClickListener(null);
    helpCenterLinerlayoutView = null;
    aboutUsLinerlayoutView.setOnClickListener(null);
    aboutUsLinerlayoutView = null;
    myInvitedLinearlayoutView.setOnClickListener(null);
    myInvitedLinearlayoutView = null;
    llToMyCreditDataView.setOnClickListener(null);
    llToMyCreditDataView = null;
    llAIntegralView.setOnClickListener(null);
    llAIntegralView = null;
  }
}
