/*
 * Connects a SearchResultActivity to its refresh layout, results list, empty view and back
 * container, and sends clicks on iv_to_back to onToBack. Each lookup throws with the field or
 * method name if the id is missing or the view has another type. Only the back icon gets a
 * listener here; back_relativelayout is bound as a plain field, and the activity sets its click
 * handler itself. unbind clears all four fields and the icon's listener, and throws if called a
 * second time.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;
import com.ixlevio.view.RecyclerViewEmptySupport;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View toBackView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the decor view as the root, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", RecyclerViewEmptySupport.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
    target.back_relativelayout = Utils.findRequiredViewAsType(source, R.id.back_relativelayout, "field 'back_relativelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
    toBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRvNews = null;
    target.empty_view = null;
    target.back_relativelayout = null;

    toBackView.setOnClickListener(null);
    toBackView = null;
  }
}
