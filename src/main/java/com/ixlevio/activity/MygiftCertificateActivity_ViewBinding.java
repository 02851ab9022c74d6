/*
 * Connects MygiftCertificateActivity's annotated fields and its click handler to the views in a
 * layout, and undoes that on unbind. The constructor looks up every view by id and stores it in
 * the activity's field. For the five clickable views it also attaches a listener that forwards to
 * onViewClicked. Those five views are kept in private fields so unbind can detach their listeners
 * after clearing the activity's fields. The binding is one-shot: unbind may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class MygiftCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MygiftCertificateActivity target;

  /**
   * Kept only so unbind can remove its click listener; the other stored view fields serve the same
   * purpose.
   */
  private View viewMyGiftCertificateImageview;

  private View viewNotUsedLinerlayout;

  private View viewExpiredLinerlayout;

  private View viewUserdLinearlayout;

  private View viewMyGiftCertificateRelativelayout;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups fail.
   */
  public MygiftCertificateActivity_ViewBinding(MygiftCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MygiftCertificateActivity_ViewBinding(final MygiftCertificateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the view tree, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.my_gift_certificate_imageview, "field 'my_gift_certificate_imageview' and method 'onViewClicked'");
    // castView checks that the view is an ImageView before assigning the field.
    target.my_gift_certificate_imageview = Utils.castView(view, R.id.my_gift_certificate_imageview, "field 'my_gift_certificate_imageview'", ImageView.class);
    viewMyGiftCertificateImageview = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not call onViewClicked, and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_used_linerlayout, "field 'not_used_linerlayout' and method 'onViewClicked'");
    target.not_used_linerlayout = Utils.castView(view, R.id.not_used_linerlayout, "field 'not_used_linerlayout'", LinearLayout.class);
    viewNotUsedLinerlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are fetched and type-checked in one step and need no stored
    // reference.
    target.not_used_textview = Utils.findRequiredViewAsType(source, R.id.not_used_textview, "field 'not_used_textview'", TextView.class);
    target.not_used_viewline = Utils.findRequiredView(source, R.id.not_used_viewline, "field 'not_used_viewline'");
    view = Utils.findRequiredView(source, R.id.userd_linearlayout, "field 'userd_linearlayout' and method 'onViewClicked'");
    target.userd_linearlayout = Utils.castView(view, R.id.userd_linearlayout, "field 'userd_linearlayout'", LinearLayout.class);
    viewUserdLinearlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userd_textview = Utils.findRequiredViewAsType(source, R.id.userd_textview, "field 'userd_textview'", TextView.class);
    target.userd_lineview = Utils.findRequiredView(source, R.id.userd_lineview, "field 'userd_lineview'");
    view = Utils.findRequiredView(source, R.id.expired_linerlayout, "field 'expired_linerlayout' and method 'onViewClicked'");
    target.expired_linerlayout = Utils.castView(view, R.id.expired_linerlayout, "field 'expired_linerlayout'", LinearLayout.class);
    viewExpiredLinerlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.expired_textview = Utils.findRequiredViewAsType(source, R.id.expired_textview, "field 'expired_textview'", TextView.class);
    target.expired_lineview = Utils.findRequiredView(source, R.id.expired_lineview, "field 'expired_lineview'");
    target.my_gift_certificate_viewpager = Utils.findRequiredViewAsType(source, R.id.my_gift_certificate_viewpager, "field 'my_gift_certificate_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.my_gift_certificate_relativelayout, "field 'my_gift_certificate_relativelayout' and method 'onViewClicked'");
    target.my_gift_certificate_relativelayout = Utils.castView(view, R.id.my_gift_certificate_relativelayout, "field 'my_gift_certificate_relativelayout'", RelativeLayout.class);
    viewMyGiftCertificateRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MygiftCertificateActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views it held.
    target.my_gift_certificate_imageview = null;
    target.not_used_linerlayout = null;
    target.not_used_textview = null;
    target.not_used_viewline = null;
    target.userd_linearlayout = null;
    target.userd_textview = null;
    target.userd_lineview = null;
    target.expired_linerlayout = null;
    target.expired_textview = null;
    target.expired_lineview = null;
    target.my_gift_certificate_viewpager = null;
    target.my_gift_certificate_relativelayout = null;

    // The listeners are removed so the views no longer reach the activity through the forwarding
    // listeners.
    viewMyGiftCertificateImageview.setOnClickListener(null);
    viewMyGiftCertificateImageview = null;
    viewNotUsedLinerlayout.setOnClickListener(null);
    viewNotUsedLinerlayout = null;
    viewUserdLinearlayout.setOnClickListener(null);
    viewUserdLinearlayout = null;
    viewExpiredLinerlayout.setOnClickListener(null);
    viewExpiredLinerlayout = null;
    viewMyGiftCertificateRelativelayout.setOnClickListener(null);
    viewMyGiftCertificateRelativelayout = null;
  }
}
