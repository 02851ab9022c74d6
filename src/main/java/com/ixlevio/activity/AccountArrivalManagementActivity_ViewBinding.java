/*
 * Connects AccountArrivalManagementActivity's annotated fields and click handler to its layout
 * views, and undoes that in unbind. The constructor finds each view by id under the source view,
 * casts it to the field's type and stores it on the target. The four clickable views forward to
 * target.onViewClicked through a debouncing listener. Their references are also kept here so that
 * unbind can detach those listeners later. A second unbind throws.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class AccountArrivalManagementActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeat call is caught.
   */
  private AccountArrivalManagementActivity target;

  private View accountManagementImageviewView;
  private View bindWechatPayView;
  private View bindAlipayView;
  private View accountManagementRelativelayoutView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * content view must be set before this runs, or the required lookups below fail.
   */
  public AccountArrivalManagementActivity_ViewBinding(AccountArrivalManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountArrivalManagementActivity_ViewBinding(AccountArrivalManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.account_management_imageview, "field 'account_management_imageview' and method 'onViewClicked'");
    target.account_management_imageview = Utils.castView(view, R.id.account_management_imageview, "field 'account_management_imageview'", ImageView.class);
    accountManagementImageviewView = view;
    // The debouncing listener ignores a second click until a re-enable posted to the main thread
    // has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_wechat_pay_relativelayout, "field 'bind_wechat_pay_relativelayout' and method 'onViewClicked'");
    target.bind_wechat_pay_relativelayout = Utils.castView(view, R.id.bind_wechat_pay_relativelayout, "field 'bind_wechat_pay_relativelayout'", RelativeLayout.class);
    bindWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_alipay_relativelayout, "field 'bind_alipay_relativelayout' and method 'onViewClicked'");
    target.bind_alipay_relativelayout = Utils.castView(view, R.id.bind_alipay_relativelayout, "field 'bind_alipay_relativelayout'", RelativeLayout.class);
    bindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_management_relativelayout, "field 'account_management_relativelayout' and method 'onViewClicked'");
    target.account_management_relativelayout = Utils.castView(view, R.id.account_management_relativelayout, "field 'account_management_relativelayout'", RelativeLayout.class);
    accountManagementRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so only the fields are set and no listener reference
    // is kept.
    target.mIvAddWechatAccount = Utils.findRequiredViewAsType(source, R.id.add_wechat_icon_imageview, "field 'mIvAddWechatAccount'", ImageView.class);
    target.mTvWechatAccount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_account, "field 'mTvWechatAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the target first so that a repeat call fails fast. It then nulls the view fields and
    // removes the four listeners set in the constructor, so the views no longer point back to the
    // activity.
    AccountArrivalManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_management_imageview = null;
    target.bind_wechat_pay_relativelayout = null;
    target.bind_alipay_relativelayout = null;
    target.account_management_relativelayout = null;
    target.mIvAddWechatAccount = null;
    target.mTvWechatAccount = null;

    accountManagementImageviewView.setOnClickListener(null);
    accountManagementImageviewView = null;
    bindWechatPayView.setOnClickListener(null);
    bindWechatPayView = null;
    bindAlipayView.setOnClickListener(null);
    bindAlipayView = null;
    accountManagementRelativelayoutView.setOnClickListener(null);
    accountManagementRelativelayoutView = null;
  }
}
