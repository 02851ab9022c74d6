/*
 * Binds QuickcheckActivity's views from a root view and routes its four clickable views to
 * onViewClicked. The constructor looks up each required view, stores it in the activity's fields,
 * and keeps its own reference to each clickable view. unbind later uses those references to remove
 * the listeners and clear the activity's fields.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

/**
 * The four View fields let unbind detach listeners. The voice and photo views have no activity
 * field, so this class holds the only reference to them.
 */
public class QuickcheckActivity_ViewBinding implements Unbinder {
  private QuickcheckActivity target;

  private View backImageviewView;

  private View backRelativelayoutView;

  private View voiceRecognizeView;

  private View photoRecognizeView;

  public QuickcheckActivity_ViewBinding(QuickcheckActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public QuickcheckActivity_ViewBinding(final QuickcheckActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with an error. The quoted description names the
    // field in that error's message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.quick_viewpager, "field 'viewPager'", ViewPager.class);
    target.input_find_content_edittext = Utils.findRequiredViewAsType(source, R.id.input_find_content_edittext, "field 'input_find_content_edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.quickcheck_back_imageview, "field 'quickcheck_back_imageview' and method 'onViewClicked'");
    target.quickcheck_back_imageview = Utils.castView(view, R.id.quickcheck_back_imageview, "field 'quickcheck_back_imageview'", ImageView.class);
    backImageviewView = view;
    // A debouncing listener drops a click that arrives too quickly after a previous one, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quickcheck_back_relativelayout, "field 'quickcheck_back_relativelayout' and method 'onViewClicked'");
    target.quickcheck_back_relativelayout = Utils.castView(view, R.id.quickcheck_back_relativelayout, "field 'quickcheck_back_relativelayout'", RelativeLayout.class);
    backRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click handler, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_to_voice_recognize, "method 'onViewClicked'");
    voiceRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_photo_recognize, "method 'onViewClicked'");
    photoRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickcheckActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.input_find_content_edittext = null;
    target.quickcheck_back_imageview = null;
    target.quickcheck_back_relativelayout = null;

    // Removing the listeners releases the anonymous classes, which keep a reference to the
    // activity.
    backImageviewView.setOnClickListener(null);
    backImageviewView = null;
    backRelativelayoutView.setOnClickListener(null);
    backRelativelayoutView = null;
    voiceRecognizeView.setOnClickListener(null);
    voiceRecognizeView = null;
    photoRecognizeView.setOnClickListener(null);
    photoRecognizeView = null;
  }
}
