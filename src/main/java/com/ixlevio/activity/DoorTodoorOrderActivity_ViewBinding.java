/*
 * Binds the activity's injected view fields by id and routes clicks on the three clickable views
 * to onViewClicked, then undoes all of it in unbind. The one-argument constructor searches the
 * activity's decor view. Each clicked view is also kept in its own field so unbind can detach its
 * listener. unbind can run only once, because it clears target first and a second call finds it
 * null.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.view.RecyclerViewEmptySupport;

public class DoorTodoorOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is what marks the bindings as already released.
   */
  private DoorTodoorOrderActivity target;

  private View backImageView;

  private View orderDescriptionView;

  private View backRelativeLayout;

  public DoorTodoorOrderActivity_ViewBinding(DoorTodoorOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorTodoorOrderActivity_ViewBinding(final DoorTodoorOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.door_to_door_order_back_imageview, "field 'door_to_door_order_back_imageview' and method 'onViewClicked'");
    target.door_to_door_order_back_imageview = Utils.castView(view, R.id.door_to_door_order_back_imageview, "field 'door_to_door_order_back_imageview'", ImageView.class);
    backImageView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap cannot run finish or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views only need finding and casting, with no listener, so no reference to them is
    // kept here.
    target.appoint_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'appoint_recyclerview'", RecyclerViewEmptySupport.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.order_description_textview, "field 'order_description_textview' and method 'onViewClicked'");
    target.order_description_textview = Utils.castView(view, R.id.order_description_textview, "field 'order_description_textview'", TextView.class);
    orderDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_to_door_order_back_relativelayout, "field 'door_to_door_order_back_relativelayout' and method 'onViewClicked'");
    target.door_to_door_order_back_relativelayout = Utils.castView(view, R.id.door_to_door_order_back_relativelayout, "field 'door_to_door_order_back_relativelayout'", RelativeLayout.class);
    backRelativeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoorTodoorOrderActivity target = this.target;
    // A second unbind call ends here with an exception instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.door_to_door_order_back_imageview = null;
    target.appoint_recyclerview = null;
    target.empty_view = null;
    target.order_description_textview = null;
    target.door_to_door_order_back_relativelayout = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
    orderDescriptionView.setOnClickListener(null);
    orderDescriptionView = null;
    backRelativeLayout.setOnClickListener(null);
    backRelativeLayout = null;
  }
}
