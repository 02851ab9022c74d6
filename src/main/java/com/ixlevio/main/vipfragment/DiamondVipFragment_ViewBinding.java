/*
 * Binds a fragment's layout views to its fields and routes clicks on six of them to the fragment's
 * single onViewClicked method. The constructor looks up every view under the given root view,
 * assigns it to the target, and keeps the clickable ones in private fields. unbind reverses this
 * by clearing the target's fields and detaching each listener. It may run only once per binding.
 */
package com.ixlevio.main.vipfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class DiamondVipFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. unbind uses it as the marker of whether the
     * binding is still live.
     */
    private DiamondVipFragment target;

    /**
     * These six references let unbind detach click listeners after it has already cleared the
     * target's matching fields. Without them, the views would no longer be reachable here.
     */
    private View wechatRelativelayoutView;
    private View alipayRelativelayoutView;
    private View selectorCityRelativelayoutView;
    private View memberServiceRelativelayoutView;
    private View surePayBtnView;
    private View commonProblemRelativelayoutView;

    /**
     * Every lookup uses Butterknife's required-view helpers, which throw if the id is absent under
     * source or the view has the wrong type. The layout must therefore contain all thirteen ids,
     * with compatible view classes, before the fragment can bind.
     */
    public DiamondVipFragment_ViewBinding(final DiamondVipFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so the found instance can be cast into the target field,
        // stored for unbind and given a listener.
        View view;
        target.diamond_vip_member_recyclerview = Utils.findRequiredViewAsType(source, R.id.diamond_vip_member_recyclerview, "field 'diamond_vip_member_recyclerview'", RecyclerView.class);
        target.diamond_wechat_check_box = Utils.findRequiredViewAsType(source, R.id.diamond_wechat_check_box, "field 'diamond_wechat_check_box'", CheckBox.class);
        target.diamond_alipay_check_box = Utils.findRequiredViewAsType(source, R.id.diamond_alipay_check_box, "field 'diamond_alipay_check_box'", CheckBox.class);
        // Finding the view and casting it are separate steps here, unlike the plain fields,
        // because the uncast View is also needed for the listener and the stored reference.
        view = Utils.findRequiredView(source, R.id.diamond_wechat_relativelayout, "field 'diamond_wechat_relativelayout' and method 'onViewClicked'");
        target.diamond_wechat_relativelayout = Utils.castView(view, R.id.diamond_wechat_relativelayout, "field 'diamond_wechat_relativelayout'", RelativeLayout.class);
        wechatRelativelayoutView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself. All six
        // listeners forward the clicked view to the same target method, which must tell them apart
        // by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.diamond_alipay_relativelayout, "field 'diamond_alipay_relativelayout' and method 'onViewClicked'");
        target.diamond_alipay_relativelayout = Utils.castView(view, R.id.diamond_alipay_relativelayout, "field 'diamond_alipay_relativelayout'", RelativeLayout.class);
        alipayRelativelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.diamond_selector_city_relativelayout, "field 'diamond_selector_city_relativelayout' and method 'onViewClicked'");
        target.diamond_selector_city_relativelayout = Utils.castView(view, R.id.diamond_selector_city_relativelayout, "field 'diamond_selector_city_relativelayout'", RelativeLayout.class);
        selectorCityRelativelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text and image views found this way only get field assignments, not listeners, so
        // unbind does nothing for them beyond nulling the field.
        target.show_diamond_city_textview = Utils.findRequiredViewAsType(source, R.id.show_diamond_city_textview, "field 'show_diamond_city_textview'", TextView.class);
        target.diamond_vip_member_price_textview = Utils.findRequiredViewAsType(source, R.id.diamond_vip_member_price_textview, "field 'diamond_vip_member_price_textview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.member_service_relativelayout, "field 'member_service_relativelayout' and method 'onViewClicked'");
        target.member_service_relativelayout = Utils.castView(view, R.id.member_service_relativelayout, "field 'member_service_relativelayout'", RelativeLayout.class);
        memberServiceRelativelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_problem_relativelayout, "field 'common_problem_relativelayout' and method 'onViewClicked'");
        target.common_problem_relativelayout = Utils.castView(view, R.id.common_problem_relativelayout, "field 'common_problem_relativelayout'", RelativeLayout.class);
        commonProblemRelativelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Although named as a button, this view is cast to TextView, so the layout element must be
        // a TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.diamond_sure_pay_btn, "field 'diamond_sure_pay_btn' and method 'onViewClicked'");
        target.diamond_sure_pay_btn = Utils.castView(view, R.id.diamond_sure_pay_btn, "field 'diamond_sure_pay_btn'", TextView.class);
        surePayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.youhui_textview = Utils.findRequiredViewAsType(source, R.id.youhui_textview, "field 'youhui_textview'", TextView.class);
        target.diamond_privilege_imageview = Utils.findRequiredViewAsType(source, R.id.diamond_privilege_imageview, "field 'diamond_privilege_imageview'", ImageView.class);
    }

    /**
     * Call this once when the fragment's views are destroyed; after that, the fragment's bound
     * fields are all null.
     */
    @Override
    public void unbind() {
        DiamondVipFragment target = this.target;
        // A second call finds target already null and throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even if a later step failed, a retry would hit the
        // guard rather than run twice.
        this.target = null;

        target.diamond_vip_member_recyclerview = null;
        target.diamond_wechat_check_box = null;
        target.diamond_alipay_check_box = null;
        target.diamond_wechat_relativelayout = null;
        target.diamond_alipay_relativelayout = null;
        target.diamond_selector_city_relativelayout = null;
        target.show_diamond_city_textview = null;
        target.diamond_vip_member_price_textview = null;
        target.member_service_relativelayout = null;
        target.common_problem_relativelayout = null;
        target.diamond_sure_pay_btn = null;
        target.youhui_textview = null;
        target.diamond_privilege_imageview = null;

        // Each listener holds the fragment through its captured target. Removing it stops a view
        // that outlives the binding from keeping the fragment reachable or calling into it.
        wechatRelativelayoutView.setOnClickListener(null);
        wechatRelativelayoutView = null;
        alipayRelativelayoutView.setOnClickListener(null);
        alipayRelativelayoutView = null;
        selectorCityRelativelayoutView.setOnClickListener(null);
        selectorCityRelativelayoutView = null;
        memberServiceRelativelayoutView.setOnClickListener(null);
        memberServiceRelativelayoutView = null;
        commonProblemRelativelayoutView.setOnClickListener(null);
        commonProblemRelativelayoutView = null;
        surePayBtnView.setOnClickListener(null);
        surePayBtnView = null;
    }
}
