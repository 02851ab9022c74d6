/*
 * Connects the audio activity's two text fields and its back-area click handler to views found by
 * id. unbind reverses every connection.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class RecognizeCategoryByAudioActivity_ViewBinding implements Unbinder {
    private RecognizeCategoryByAudioActivity target;

    private View backView;

    public RecognizeCategoryByAudioActivity_ViewBinding(RecognizeCategoryByAudioActivity target) {
        // Uses the window's decor view as the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public RecognizeCategoryByAudioActivity_ViewBinding(final RecognizeCategoryByAudioActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type.
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result_label, "field 'mTvResult'", TextView.class);
        target.mTvCategoryResult = Utils.findRequiredViewAsType(source, R.id.tv_category_result, "field 'mTvCategoryResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.aotu_serch_back_relativelayout, "method 'onViewClicked'");
        backView = view;
        // The click passes through ButterKnife's debouncing listener, which drops repeat clicks
        // that arrive too quickly, before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws. The first call nulls both fields and
        // removes the click listener, so neither this binding nor the view keeps a reference to
        // the activity.
        RecognizeCategoryByAudioActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvResult = null;
        target.mTvCategoryResult = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
