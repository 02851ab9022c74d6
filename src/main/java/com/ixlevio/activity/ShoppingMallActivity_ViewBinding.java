/*
 * Binds ShoppingMallActivity's back image and sends its clicks to onViewClicked, undoing both on
 * unbind.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class ShoppingMallActivity_ViewBinding implements Unbinder {
  private ShoppingMallActivity target;

  /**
   * The view is kept in its own field so unbind can remove the click listener after the activity's
   * field has been cleared.
   */
  private View shoppingMallBackImageviewView;

  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMallActivity_ViewBinding(final ShoppingMallActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so a missing view fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.shopping_mall_back_imageview, "field 'shopping_mall_back_imageview' and method 'onViewClicked'");
    target.shopping_mall_back_imageview = Utils.castView(view, R.id.shopping_mall_back_imageview, "field 'shopping_mall_back_imageview'", ImageView.class);
    shoppingMallBackImageviewView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopping_mall_back_imageview = null;

    // Removing the listener drops its reference to the activity captured in the click callback.
    shoppingMallBackImageviewView.setOnClickListener(null);
    shoppingMallBackImageviewView = null;
  }
}
