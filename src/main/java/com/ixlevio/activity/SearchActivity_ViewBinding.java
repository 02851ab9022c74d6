/*
 * Wires a SearchActivity to its views: it fills the two keyword RecyclerViews and the search
 * EditText, and sends clicks on the cancel text and the history-delete icon to onSearchCancel and
 * onDeleteHistoryKeywords. Each lookup throws an exception naming the field or method if the id is
 * missing or the view has the wrong type. The two clickable views are kept only so that unbind can
 * remove their listeners. unbind may run once, after which the activity's view fields are null.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchCancelView;

  private View historyKeywordsDeleteView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRvHotKeywords = Utils.findRequiredViewAsType(source, R.id.rv_hot_keywords, "field 'mRvHotKeywords'", RecyclerView.class);
    target.mRvHistoryKeywords = Utils.findRequiredViewAsType(source, R.id.rv_history_keywords, "field 'mRvHistoryKeywords'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Looked up only for its click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onSearchCancel'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_keywords_delete, "method 'onDeleteHistoryKeywords'");
    historyKeywordsDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteHistoryKeywords();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotKeywords = null;
    target.mRvHistoryKeywords = null;
    target.mEtSearch = null;

    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    historyKeywordsDeleteView.setOnClickListener(null);
    historyKeywordsDeleteView = null;
  }
}
