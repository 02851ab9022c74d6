/*
 * Copies three views from the activity's view tree into its fields and sends clicks on the back
 * view to onToBack. unbind reverses both steps and may run only once.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;
import com.ixlevio.view.RecyclerViewEmptySupport;

public class OrdersForRepairActivity_ViewBinding implements Unbinder {
    private OrdersForRepairActivity target;

    private View viewToBack;

    /**
     * With no root given, the lookup starts from the window's decor view, so the activity's
     * content view must already be set.
     */
    public OrdersForRepairActivity_ViewBinding(OrdersForRepairActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrdersForRepairActivity_ViewBinding(final OrdersForRepairActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted string
        // only names the target in that error message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRv'", RecyclerViewEmptySupport.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
        // Kept only so unbind can remove the click listener after the activity's fields are
        // cleared.
        viewToBack = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so a double
        // tap calls onToBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToBack();
            }
        });
    }

    @Override
    public void unbind() {
        OrdersForRepairActivity target = this.target;
        // Clearing target first makes a second call throw instead of working on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRv = null;
        target.empty_view = null;

        viewToBack.setOnClickListener(null);
        viewToBack = null;
    }
}
