/*
 * Connects EvaluateActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the back image and the submit button to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as the root. unbind reverses this by nulling every bound
 * field and removing the two click listeners, and it may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them.
   */
  private View evaluateBackIamgviewView;

  private View commitCommentBtnView;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the description to name
    // the field and method in the error. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.evaluate_back_iamgview, "field 'evaluate_back_iamgview' and method 'onViewClicked'");
    target.evaluate_back_iamgview = Utils.castView(view, R.id.evaluate_back_iamgview, "field 'evaluate_back_iamgview'", ImageView.class);
    evaluateBackIamgviewView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // re-enables them, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_comment_btn, "field 'commit_comment_btn' and method 'onViewClicked'");
    target.commit_comment_btn = Utils.castView(view, R.id.commit_comment_btn, "field 'commit_comment_btn'", Button.class);
    commitCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are looked up and type-checked in a single step.
    target.star_one = Utils.findRequiredViewAsType(source, R.id.star_one, "field 'star_one'", CheckBox.class);
    target.star_two = Utils.findRequiredViewAsType(source, R.id.star_two, "field 'star_two'", CheckBox.class);
    target.star_three = Utils.findRequiredViewAsType(source, R.id.star_three, "field 'star_three'", CheckBox.class);
    target.star_four = Utils.findRequiredViewAsType(source, R.id.star_four, "field 'star_four'", CheckBox.class);
    target.star_five = Utils.findRequiredViewAsType(source, R.id.star_five, "field 'star_five'", CheckBox.class);
    target.eva_content_edittext = Utils.findRequiredViewAsType(source, R.id.eva_content_edittext, "field 'eva_content_edittext'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.evaluate_back_relativelayout = Utils.findRequiredViewAsType(source, R.id.evaluate_back_relativelayout, "field 'evaluate_back_relativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluate_back_iamgview = null;
    target.commit_comment_btn = null;
    target.star_one = null;
    target.star_two = null;
    target.star_three = null;
    target.star_four = null;
    target.star_five = null;
    target.eva_content_edittext = null;
    target.recyclerView = null;
    target.evaluate_back_relativelayout = null;

    evaluateBackIamgviewView.setOnClickListener(null);
    evaluateBackIamgviewView = null;
    commitCommentBtnView.setOnClickListener(null);
    commitCommentBtnView = null;
  }
}
