/*
 * Binds RecoveryPriceActivity's annotated fields to views in its layout and routes clicks on its
 * three clickable views to onViewClicked. The constructor looks each view up by id, assigns it to
 * the activity's field, and for clickable ones also keeps the view in a local field and sets a
 * debouncing click listener. unbind reverses this: it clears the activity's fields, removes those
 * listeners, and drops its own references, and it may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class RecoveryPriceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the guard against a second unbind.
   */
  private RecoveryPriceActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View recoryPriceImageviewView;

  private View recoveryPriceRelativelayoutView;

  private View recoryPriceRelativelayoutView;

  @UiThread
  public RecoveryPriceActivity_ViewBinding(RecoveryPriceActivity target) {
    // With no source view given, lookups search the whole window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoveryPriceActivity_ViewBinding(final RecoveryPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.recory_price_imageview, "field 'recory_price_imageview' and method 'onViewClicked'");
    target.recory_price_imageview = Utils.castView(view, R.id.recory_price_imageview, "field 'recory_price_imageview'", ImageView.class);
    recoryPriceImageviewView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the back image calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recovery_price_relativelayout, "field 'recovery_price_relativelayout' and method 'onViewClicked'");
    target.recovery_price_relativelayout = Utils.castView(view, R.id.recovery_price_relativelayout, "field 'recovery_price_relativelayout'", RelativeLayout.class);
    recoveryPriceRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so they are only looked up and cast, with no listener and no
    // kept reference.
    target.recovery_costomer_tele_tv = Utils.findRequiredViewAsType(source, R.id.recovery_costomer_tele_tv, "field 'recovery_costomer_tele_tv'", TextView.class);
    target.more_problem_title_recyclerview = Utils.findRequiredViewAsType(source, R.id.more_problem_title_recyclerview, "field 'more_problem_title_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recory_price_relativelayout, "field 'recory_price_relativelayout' and method 'onViewClicked'");
    target.recory_price_relativelayout = Utils.castView(view, R.id.recory_price_relativelayout, "field 'recory_price_relativelayout'", RelativeLayout.class);
    recoryPriceRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryPriceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recory_price_imageview = null;
    target.recovery_price_relativelayout = null;
    target.recovery_costomer_tele_tv = null;
    target.more_problem_title_recyclerview = null;
    target.recory_price_relativelayout = null;

    // Listeners are removed before the references are dropped so the views no longer point back at
    // the activity.
    recoryPriceImageviewView.setOnClickListener(null);
    recoryPriceImageviewView = null;
    recoveryPriceRelativelayoutView.setOnClickListener(null);
    recoveryPriceRelativelayoutView = null;
    recoryPriceRelativelayoutView.setOnClickListener(null);
    recoryPriceRelativelayoutView = null;
  }
}
