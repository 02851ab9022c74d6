/*
 * Connects a NewMessageFragment to its inflated layout. It finds twelve views by id and assigns
 * them to the fragment's fields, and gives four header containers a debounced click listener that
 * calls target.onViewClicked with the clicked view. The four clickable views are also kept here so
 * that unbind can remove their listeners, because the fragment's fields are cleared first and
 * ll_newest never has a field. unbind may run once; a second call throws.
 */
package com.ixlevio.main.frament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class NewMessageFragment_ViewBinding implements Unbinder {
  private NewMessageFragment target;

  private View envProtectionCasesLinearlayoutView;

  private View envProtectionTrendsLinearlayoutView;

  private View envProtectionEncyclopediaView;

  private View llNewestView;

  /**
   * Each required lookup throws with the quoted description if its id is absent. The cast lookups
   * also throw if the view has another class, while the indicator views are taken as plain View
   * with no cast.
   */
  public NewMessageFragment_ViewBinding(NewMessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.env_protection_cases_linearlayout, "field 'env_protection_cases_linearlayout' and method 'onViewClicked'");
    target.env_protection_cases_linearlayout = Utils.castView(view, R.id.env_protection_cases_linearlayout, "field 'env_protection_cases_linearlayout'", LinearLayout.class);
    envProtectionCasesLinearlayoutView = view;
    // The listener captures target, so the clicked view keeps the fragment reachable until unbind
    // removes the listener. Quick repeat taps are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.env_protection_cases_textview = Utils.findRequiredViewAsType(source, R.id.env_protection_cases_textview, "field 'env_protection_cases_textview'", TextView.class);
    target.env_protection_cases_tab_view = Utils.findRequiredView(source, R.id.env_protection_cases_tab_view, "field 'env_protection_cases_tab_view'");
    view = Utils.findRequiredView(source, R.id.env_protection_trends_linearlayout, "field 'env_protection_trends_linearlayout' and method 'onViewClicked'");
    target.env_protection_trends_linearlayout = Utils.castView(view, R.id.env_protection_trends_linearlayout, "field 'env_protection_trends_linearlayout'", LinearLayout.class);
    envProtectionTrendsLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.env_protection_trends_textview = Utils.findRequiredViewAsType(source, R.id.env_protection_trends_textview, "field 'env_protection_trends_textview'", TextView.class);
    target.env_protection_trends_view = Utils.findRequiredView(source, R.id.env_protection_trends_view, "field 'env_protection_trends_view'");
    view = Utils.findRequiredView(source, R.id.env_protection_encyclopedia, "field 'env_protection_encyclopedia' and method 'onViewClicked'");
    target.env_protection_encyclopedia = Utils.castView(view, R.id.env_protection_encyclopedia, "field 'env_protection_encyclopedia'", LinearLayout.class);
    envProtectionEncyclopediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.env_protection_encyclopedia_textview = Utils.findRequiredViewAsType(source, R.id.env_protection_encyclopedia_textview, "field 'env_protection_encyclopedia_textview'", TextView.class);
    target.env_protection_encyclopedia_tab_view = Utils.findRequiredView(source, R.id.env_protection_encyclopedia_tab_view, "field 'env_protection_encyclopedia_tab_view'");
    target.new_message_viewpager = Utils.findRequiredViewAsType(source, R.id.new_message_viewpager, "field 'new_message_viewpager'", ViewPager.class);
    target.mTvNewest = Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'mTvNewest'", TextView.class);
    // The field mBottomCursor is bound to id tv_newest_cursor; the description names the field,
    // not the id.
    target.mBottomCursor = Utils.findRequiredView(source, R.id.tv_newest_cursor, "field 'mBottomCursor'");
    // ll_newest is bound only for its click, so no fragment field receives it and llNewestView is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_newest, "method 'onViewClicked'");
    llNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMessageFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared before the listeners are removed, which is why this object
    // keeps its own copies of the clickable views.
    target.env_protection_cases_linearlayout = null;
    target.env_protection_cases_textview = null;
    target.env_protection_cases_tab_view = null;
    target.env_protection_trends_linearlayout = null;
    target.env_protection_trends_textview = null;
    target.env_protection_trends_view = null;
    target.env_protection_encyclopedia = null;
    target.env_protection_encyclopedia_textview = null;
    target.env_protection_encyclopedia_tab_view = null;
    target.new_message_viewpager = null;
    target.mTvNewest = null;
    target.mBottomCursor = null;

    // Detaching each listener drops the view's reference to the fragment.
    envProtectionCasesLinearlayoutView.setOnClickListener(null);
    envProtectionCasesLinearlayoutView = null;
    envProtectionTrendsLinearlayoutView.setOnClickListener(null);
    envProtectionTrendsLinearlayoutView = null;
    envProtectionEncyclopediaView.setOnClickListener(null);
    envProtectionEncyclopediaView = null;
    llNewestView.setOnClickListener(null);
    llNewestView = null;
  }
}
