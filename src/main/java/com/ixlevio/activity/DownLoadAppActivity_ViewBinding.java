/*
 * Connects DownLoadAppActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id under the source view and casts it to the field's
 * type. For the six clickable views it installs a listener that forwards to onViewClicked and
 * keeps a private reference to each view. unbind reverses all of this once: it clears the target's
 * fields, then removes the listeners. A second call throws.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class DownLoadAppActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the flag that the bindings were already cleared.
   */
  private DownLoadAppActivity target;

  /**
   * These six references exist so that unbind can still detach the click listeners after it has
   * nulled the target's own fields.
   */
  private View downLoadAppImageviewView;
  private View friendsInvitedLinearlayoutView;
  private View awardReceivedLinearlayoutView;
  private View copyTextivewView;
  private View inviteNowBtnView;
  private View downLoadAppRelativelayoutView;

  public DownLoadAppActivity_ViewBinding(DownLoadAppActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // onCreate calls bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadAppActivity_ViewBinding(final DownLoadAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.down_load_app_imageview, "field 'down_load_app_imageview' and method 'onViewClicked'");
    // castView checks that the found view has the declared type and reports a mismatch with the
    // same description.
    target.down_load_app_imageview = Utils.castView(view, R.id.down_load_app_imageview, "field 'down_load_app_imageview'", ImageView.class);
    downLoadAppImageviewView = view;
    // The debouncing listener filters rapid repeated clicks before it delegates to doClick, so
    // onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the label views are bound without listeners; findRequiredViewAsType combines
    // the lookup and the cast in one call.
    target.download_viewpager = Utils.findRequiredViewAsType(source, R.id.download_viewpager, "field 'download_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.friends_invited_linearlayout, "field 'friends_invited_linearlayout' and method 'onViewClicked'");
    target.friends_invited_linearlayout = Utils.castView(view, R.id.friends_invited_linearlayout, "field 'friends_invited_linearlayout'", LinearLayout.class);
    friendsInvitedLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.friends_invited_textview = Utils.findRequiredViewAsType(source, R.id.friends_invited_textview, "field 'friends_invited_textview'", TextView.class);
    // Kept as a plain View, since the activity only toggles its visibility.
    target.friends_invitd_view = Utils.findRequiredView(source, R.id.friends_invitd_view, "field 'friends_invitd_view'");
    view = Utils.findRequiredView(source, R.id.award_received_linearlayout, "field 'award_received_linearlayout' and method 'onViewClicked'");
    target.award_received_linearlayout = Utils.castView(view, R.id.award_received_linearlayout, "field 'award_received_linearlayout'", LinearLayout.class);
    awardReceivedLinearlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.award_received_textview = Utils.findRequiredViewAsType(source, R.id.award_received_textview, "field 'award_received_textview'", TextView.class);
    target.award_received_view = Utils.findRequiredView(source, R.id.award_received_view, "field 'award_received_view'");
    target.my_invited_qr_code_imageview = Utils.findRequiredViewAsType(source, R.id.my_invited_qr_code_imageview, "field 'my_invited_qr_code_imageview'", ImageView.class);
    target.my_invited_textview_code = Utils.findRequiredViewAsType(source, R.id.my_invited_textview_code, "field 'my_invited_textview_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_textivew, "field 'copy_textivew' and method 'onViewClicked'");
    target.copy_textivew = Utils.castView(view, R.id.copy_textivew, "field 'copy_textivew'", TextView.class);
    copyTextivewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_now_btn, "field 'invite_now_btn' and method 'onViewClicked'");
    target.invite_now_btn = Utils.castView(view, R.id.invite_now_btn, "field 'invite_now_btn'", Button.class);
    inviteNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.invited_reward_textview = Utils.findRequiredViewAsType(source, R.id.invited_reward_textview, "field 'invited_reward_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_load_app_relativelayout, "field 'down_load_app_relativelayout' and method 'onViewClicked'");
    target.down_load_app_relativelayout = Utils.castView(view, R.id.down_load_app_relativelayout, "field 'down_load_app_relativelayout'", RelativeLayout.class);
    downLoadAppRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownLoadAppActivity target = this.target;
    // Throws on a second unbind, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.down_load_app_imageview = null;
    target.download_viewpager = null;
    target.friends_invited_linearlayout = null;
    target.friends_invited_textview = null;
    target.friends_invitd_view = null;
    target.award_received_linearlayout = null;
    target.award_received_textview = null;
    target.award_received_view = null;
    target.my_invited_qr_code_imageview = null;
    target.my_invited_textview_code = null;
    target.copy_textivew = null;
    target.invite_now_btn = null;
    target.invited_reward_textview = null;
    target.down_load_app_relativelayout = null;

    // The saved references are used here because the target's matching fields were already nulled
    // above; each listener is removed and then its reference is dropped.
    downLoadAppImageviewView.setOnClickListener(null);
    downLoadAppImageviewView = null;
    friendsInvitedLinearlayoutView.setOnClickListener(null);
    friendsInvitedLinearlayoutView = null;
    awardReceivedLinearlayoutView.setOnClickListener(null);
    awardReceivedLinearlayoutView = null;
    copyTextivewView.setOnClickListener(null);
    copyTextivewView = null;
    inviteNowBtnView.setOnClickListener(null);
    inviteNowBtnView = null;
    downLoadAppRelativelayoutView.setOnClickListener(null);
    downLoadAppRelativelayoutView = null;
  }
}
