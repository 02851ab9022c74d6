/*
 * Binds RealNameAuthSuccessActivity's button and back bar from a root view and routes both clicks
 * to onViewClicked. The constructor stores each view in the activity's fields and keeps its own
 * reference for cleanup. unbind clears those fields and detaches the listeners, and it may run
 * only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class RealNameAuthSuccessActivity_ViewBinding implements Unbinder {
  private RealNameAuthSuccessActivity target;

  private View pageToFirstPageView;

  private View backRelativelayoutView;

  public RealNameAuthSuccessActivity_ViewBinding(RealNameAuthSuccessActivity target) {
    // The default lookup root is the window's decor view, which contains the layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthSuccessActivity_ViewBinding(final RealNameAuthSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view: if the layout lacks this id, binding fails with an error naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.page_to_first_page, "field 'page_to_first_page' and method 'onViewClicked'");
    target.page_to_first_page = Utils.castView(view, R.id.page_to_first_page, "field 'page_to_first_page'", Button.class);
    pageToFirstPageView = view;
    // The debounced listener ignores rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_name_success_back_relativelayout, "field 'real_name_success_back_relativelayout' and method 'onViewClicked'");
    target.real_name_success_back_relativelayout = Utils.castView(view, R.id.real_name_success_back_relativelayout, "field 'real_name_success_back_relativelayout'", RelativeLayout.class);
    // The binder keeps this reference so that unbind can remove the listener after the activity's
    // field is cleared.
    backRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthSuccessActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_to_first_page = null;
    target.real_name_success_back_relativelayout = null;

    // Detaching the listeners drops their hold on the activity, which the anonymous classes
    // capture.
    pageToFirstPageView.setOnClickListener(null);
    pageToFirstPageView = null;
    backRelativelayoutView.setOnClickListener(null);
    backRelativelayoutView = null;
  }
}
