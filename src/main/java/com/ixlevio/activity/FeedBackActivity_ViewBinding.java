/*
 * Connects FeedBackActivity's annotated fields and its onViewClicked handler to views in its
 * layout, and undoes that in unbind. The constructor finds each required view by id, assigns it to
 * the matching field, and gives the six clickable views a DebouncingOnClickListener that forwards
 * to onViewClicked. Those six views are also kept in fields here so that unbind can detach their
 * listeners. unbind may run only once, because a second call throws.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f080244;

  private View view7f080245;

  private View view7f080249;

  private View view7f080250;

  private View view7f080252;

  private View view7f08051b;

  /**
   * Uses the window's decor view as the root for lookups, so it must be called after
   * setContentView, as onCreate does.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.my_feedback_back_imageview, "field 'my_feedback_back_imageview' and method 'onViewClicked'");
    target.my_feedback_back_imageview = Utils.castView(view, R.id.my_feedback_back_imageview, "field 'my_feedback_back_imageview'", ImageView.class);
    view7f080250 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // released on the main thread, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_feed_back_edittext = Utils.findRequiredViewAsType(source, R.id.input_feed_back_edittext, "field 'input_feed_back_edittext'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.telephone_input_edittext = Utils.findRequiredViewAsType(source, R.id.telephone_input_edittext, "field 'telephone_input_edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commot_feedback_btn, "field 'commot_feedback_btn' and method 'onViewClicked'");
    target.commot_feedback_btn = Utils.castView(view, R.id.commot_feedback_btn, "field 'commot_feedback_btn'", Button.class);
    view7f08051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback_back_relativelayout, "field 'my_feedback_back_relativelayout' and method 'onViewClicked'");
    target.my_feedback_back_relativelayout = Utils.castView(view, R.id.my_feedback_back_relativelayout, "field 'my_feedback_back_relativelayout'", RelativeLayout.class);
    view7f080249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.advertiseTextview = Utils.findRequiredViewAsType(source, R.id.advertise_textview, "field 'advertiseTextview'", TextView.class);
    target.advertiseViewLine = Utils.findRequiredView(source, R.id.advertise_view_line, "field 'advertiseViewLine'");
    target.vomitGrainsTextview = Utils.findRequiredViewAsType(source, R.id.vomit_grains_textview, "field 'vomitGrainsTextview'", TextView.class);
    target.vomitGrainsViewLine = Utils.findRequiredView(source, R.id.vomit_grains_view_line, "field 'vomitGrainsViewLine'");
    target.otherTextview = Utils.findRequiredViewAsType(source, R.id.other_textview, "field 'otherTextview'", TextView.class);
    target.plasticTabView = Utils.findRequiredView(source, R.id.plastic_tab_view, "field 'plasticTabView'");
    // The three tab containers have no field in the activity and get only a click listener, so
    // their description names just the method.
    view = Utils.findRequiredView(source, R.id.advertise_linearlayout, "method 'onViewClicked'");
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.metal_linearlayout, "method 'onViewClicked'");
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_relativelayout, "method 'onViewClicked'");
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind call fail at the null check
    // instead of clearing fields twice.
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_feedback_back_imageview = null;
    target.input_feed_back_edittext = null;
    target.recyclerView = null;
    target.telephone_input_edittext = null;
    target.commot_feedback_btn = null;
    target.my_feedback_back_relativelayout = null;
    target.advertiseTextview = null;
    target.advertiseViewLine = null;
    target.vomitGrainsTextview = null;
    target.vomitGrainsViewLine = null;
    target.otherTextview = null;
    target.plasticTabView = null;

    // Removing each listener drops that view's reference back to the activity.
    view7f080250.setOnClickListener(null);
    view7f080250 = null;
    view7f08051b.setOnClickListener(null);
    view7f08051b = null;
    view7f080249.setOnClickListener(null);
    view7f080249 = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
  }
}
