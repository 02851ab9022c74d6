/*
 * Connects a VIPjiazhengFillAppointActiivty to the views of its layout. The constructor looks up
 * each view by id, stores it in the activity's fields, and routes clicks on seven of those views
 * to the activity; unbind undoes all of it. The views that get a click listener are also kept in
 * this object's own fields, because unbind needs them to remove the listeners after it clears the
 * activity's fields. The activity's layout must be in place before construction, since every
 * lookup is required, and unbind may be called only once per binding.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class VIPjiazhengFillAppointActiivty_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private VIPjiazhengFillAppointActiivty target;

  /**
   * These fields hold the views that receive click listeners, only so that unbind can detach those
   * listeners. The activity fields alone would not be enough, because
   * appointTimeRelativelayoutView has no activity field at all.
   */
  private View backImageviewView;

  private View addressRelativelayoutView;

  private View jzfwWechatRelativelayoutView;

  private View jzfwAlipayRelativelayoutView;

  private View makeAppointmentBtnView;

  private View illAppointRelativelayoutView;

  private View appointTimeRelativelayoutView;

  /**
   * Binds against the window's decor view, so the lookups search all content the activity has set.
   * Calling this before setContentView leaves the required views unfound.
   */
  public VIPjiazhengFillAppointActiivty_ViewBinding(VIPjiazhengFillAppointActiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPjiazhengFillAppointActiivty_ViewBinding(final VIPjiazhengFillAppointActiivty target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException built from the quoted description when the
    // id is not in source, so a missing view fails at bind time rather than as a later null.
    // castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.fill_jiazheng_service_appoint_back_imageview, "field 'fill_jiazheng_service_appoint_back_imageview' and method 'onViewClicked'");
    target.fill_jiazheng_service_appoint_back_imageview = Utils.castView(view, R.id.fill_jiazheng_service_appoint_back_imageview, "field 'fill_jiazheng_service_appoint_back_imageview'", ImageView.class);
    backImageviewView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // re-enabled clicks, so a fast double tap calls onViewClicked once. Six clickable views here
    // share onViewClicked, and the activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_jiazheng_service_relativelayout, "field 'address_jiazheng_service_relativelayout' and method 'onViewClicked'");
    target.address_jiazheng_service_relativelayout = Utils.castView(view, R.id.address_jiazheng_service_relativelayout, "field 'address_jiazheng_service_relativelayout'", RelativeLayout.class);
    addressRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and type-checked in one call. They are stored only in
    // the activity, so this binding keeps no reference to them.
    target.appoint_name_jiazheng_service_textview = Utils.findRequiredViewAsType(source, R.id.appoint_name_jiazheng_service_textview, "field 'appoint_name_jiazheng_service_textview'", TextView.class);
    target.contact_telephone_jiazheng_service_texview = Utils.findRequiredViewAsType(source, R.id.contact_telephone_jiazheng_service_texview, "field 'contact_telephone_jiazheng_service_texview'", TextView.class);
    target.contact_dital_address_jiazheng_service_texview = Utils.findRequiredViewAsType(source, R.id.contact_dital_address_jiazheng_service_texview, "field 'contact_dital_address_jiazheng_service_texview'", TextView.class);
    target.appoinment_time_jiazheng_service_textview = Utils.findRequiredViewAsType(source, R.id.appoinment_time_jiazheng_service_textview, "field 'appoinment_time_jiazheng_service_textview'", TextView.class);
    target.comments_edittet_service = Utils.findRequiredViewAsType(source, R.id.comments_edittet_service, "field 'comments_edittet_service'", TextView.class);
    target.comments_edittet = Utils.findRequiredViewAsType(source, R.id.comments_edittet, "field 'comments_edittet'", TextView.class);
    target.comments_imageview_service = Utils.findRequiredViewAsType(source, R.id.comments_imageview_service, "field 'comments_imageview_service'", TextView.class);
    target.heji_cost_money_jiazheng_service_textview = Utils.findRequiredViewAsType(source, R.id.heji_cost_money_jiazheng_service_textview, "field 'heji_cost_money_jiazheng_service_textview'", TextView.class);
    target.rl_jiazheng_service_cost = Utils.findRequiredViewAsType(source, R.id.rl_jiazheng_service_cost, "field 'rl_jiazheng_service_cost'", RelativeLayout.class);
    target.gongnengji_detial_textview = Utils.findRequiredViewAsType(source, R.id.gongnengji_detial_textview, "field 'gongnengji_detial_textview'", TextView.class);
    target.gongnengji_detial_textview_tow = Utils.findRequiredViewAsType(source, R.id.gongnengji_detial_textview_tow, "field 'gongnengji_detial_textview_tow'", TextView.class);
    // The wechat and alipay rows get click listeners, while the check boxes beside them are bound
    // only as fields and get no listener from this class.
    view = Utils.findRequiredView(source, R.id.jzfw_wechat_relativelayout, "field 'jzfw_wechat_relativelayout' and method 'onViewClicked'");
    target.jzfw_wechat_relativelayout = Utils.castView(view, R.id.jzfw_wechat_relativelayout, "field 'jzfw_wechat_relativelayout'", RelativeLayout.class);
    jzfwWechatRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechat_check_box = Utils.findRequiredViewAsType(source, R.id.wechat_check_box, "field 'wechat_check_box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.jzfw_alipay_relativelayout, "field 'jzfw_alipay_relativelayout' and method 'onViewClicked'");
    target.jzfw_alipay_relativelayout = Utils.castView(view, R.id.jzfw_alipay_relativelayout, "field 'jzfw_alipay_relativelayout'", RelativeLayout.class);
    jzfwAlipayRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jzfw_alipay_check_box = Utils.findRequiredViewAsType(source, R.id.jzfw_alipay_check_box, "field 'jzfw_alipay_check_box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.jzfw_fill_make_appointment_now_btn, "field 'jzfw_fill_make_appointment_now_btn' and method 'onViewClicked'");
    target.jzfw_fill_make_appointment_now_btn = Utils.castView(view, R.id.jzfw_fill_make_appointment_now_btn, "field 'jzfw_fill_make_appointment_now_btn'", Button.class);
    makeAppointmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ill_jiazheng_service_appoint_relativelayout, "field 'ill_jiazheng_service_appoint_relativelayout' and method 'onViewClicked'");
    target.ill_jiazheng_service_appoint_relativelayout = Utils.castView(view, R.id.ill_jiazheng_service_appoint_relativelayout, "field 'ill_jiazheng_service_appoint_relativelayout'", RelativeLayout.class);
    illAppointRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.items_recovered_at_home_recyclerview = Utils.findRequiredViewAsType(source, R.id.items_recovered_at_home_recyclerview, "field 'items_recovered_at_home_recyclerview'", RecyclerView.class);
    target.rl_comments_edittet_service = Utils.findRequiredViewAsType(source, R.id.rl_comments_edittet_service, "field 'rl_comments_edittet_service'", RelativeLayout.class);
    // This view is looked up only to attach its listener. The activity has no field for it, and
    // its clicks go to onClick rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.appoint_time_jiazheng_service_relativelayout, "method 'onClick'");
    appointTimeRelativelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a second call sees null and
    // throws instead of touching the activity again.
    VIPjiazhengFillAppointActiivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released with the activity. After this, any
    // activity code that reads them gets null.
    target.fill_jiazheng_service_appoint_back_imageview = null;
    target.address_jiazheng_service_relativelayout = null;
    target.appoint_name_jiazheng_service_textview = null;
    target.contact_telephone_jiazheng_service_texview = null;
    target.contact_dital_address_jiazheng_service_texview = null;
    target.appoinment_time_jiazheng_service_textview = null;
    target.comments_edittet_service = null;
    target.comments_edittet = null;
    target.comments_imageview_service = null;
    target.heji_cost_money_jiazheng_service_textview = null;
    target.rl_jiazheng_service_cost = null;
    target.gongnengji_detial_textview = null;
    target.gongnengji_detial_textview_tow = null;
    target.jzfw_wechat_relativelayout = null;
    target.wechat_check_box = null;
    target.jzfw_alipay_relativelayout = null;
    target.jzfw_alipay_check_box = null;
    target.jzfw_fill_make_appointment_now_btn = null;
    target.ill_jiazheng_service_appoint_relativelayout = null;
    target.items_recovered_at_home_recyclerview = null;
    target.rl_comments_edittet_service = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds the activity and would otherwise keep it reachable from the view.
    backImageviewView.setOnClickListener(null);
    backImageviewView = null;
    addressRelativelayoutView.setOnClickListener(null);
    addressRelativelayoutView = null;
    jzfwWechatRelativelayoutView.setOnClickListener(null);
    jzfwWechatRelativelayoutView = null;
    jzfwAlipayRelativelayoutView.setOnClickListener(null);
    jzfwAlipayRelativelayoutView = null;
    makeAppointmentBtnView.setOnClickListener(null);
    makeAppointmentBtnView = null;
    illAppointRelativelayoutView.setOnClickListener(null);
    illAppointRelativelayoutView = null;
    appointTimeRelativelayoutView.setOnClickListener(null);
    appointTimeRelativelayoutView = null;
  }
}
