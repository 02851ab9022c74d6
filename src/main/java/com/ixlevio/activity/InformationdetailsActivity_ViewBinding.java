/*
 * Binds InformationdetailsActivity's view fields and click methods to its layout, and releases
 * them on unbind. The constructor finds each view by id and casts it into the activity's field.
 * The two back views forward clicks to onViewClicked. shared_textview has no field and forwards
 * its clicks to onShareClick. The three clickable views are remembered here so that unbind can
 * take their listeners off.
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

public class InformationdetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private InformationdetailsActivity target;

  private View viewInformationDetialBackIamgview;

  private View viewInformationDetialBackRelativelayout;

  private View viewSharedTextview;

  public InformationdetailsActivity_ViewBinding(InformationdetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InformationdetailsActivity_ViewBinding(final InformationdetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting this field description, if the id is missing or the
    // view has a different type.
    target.information_webview = Utils.findRequiredViewAsType(source, R.id.information_webview, "field 'information_webview'", WebView.class);
    target.inforimageview = Utils.findRequiredViewAsType(source, R.id.information_imageview, "field 'inforimageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.information_detial_back_iamgview, "field 'information_detial_back_iamgview' and method 'onViewClicked'");
    target.information_detial_back_iamgview = Utils.castView(view, R.id.information_detial_back_iamgview, "field 'information_detial_back_iamgview'", ImageView.class);
    viewInformationDetialBackIamgview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_detial_back_relativelayout, "field 'information_detial_back_relativelayout' and method 'onViewClicked'");
    target.information_detial_back_relativelayout = Utils.castView(view, R.id.information_detial_back_relativelayout, "field 'information_detial_back_relativelayout'", RelativeLayout.class);
    viewInformationDetialBackRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_titve = Utils.findRequiredViewAsType(source, R.id.tv_titve, "field 'tv_titve'", TextView.class);
    // Only a listener is needed here, because onShareClick takes no view and the activity keeps no
    // field for this button.
    view = Utils.findRequiredView(source, R.id.shared_textview, "method 'onShareClick'");
    viewSharedTextview = view;
    // Debouncing keeps a fast double tap from starting two invite-code requests and opening two
    // share sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    InformationdetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.information_webview = null;
    target.inforimageview = null;
    target.information_detial_back_iamgview = null;
    target.information_detial_back_relativelayout = null;
    target.tv_titve = null;

    viewInformationDetialBackIamgview.setOnClickListener(null);
    viewInformationDetialBackIamgview = null;
    viewInformationDetialBackRelativelayout.setOnClickListener(null);
    viewInformationDetialBackRelativelayout = null;
    // Removes the share listener so the button no longer calls into the activity after unbinding.
    viewSharedTextview.setOnClickListener(null);
    viewSharedTextview = null;
  }
}
