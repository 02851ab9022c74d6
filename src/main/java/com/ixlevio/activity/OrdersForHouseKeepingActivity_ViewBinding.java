/*
 * Binds OrdersForHouseKeepingActivity to its layout for ButterKnife. The constructor fills the
 * activity's refresh layout, list and empty view fields from the layout by id and wires the back
 * icon to onToBack; unbind sets those fields back to null and removes the click listener.
 */
package com.ixlevio.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;
import com.ixlevio.view.RecyclerViewEmptySupport;

public class OrdersForHouseKeepingActivity_ViewBinding implements Unbinder {
    private OrdersForHouseKeepingActivity target;

    private View toBackView;

    @UiThread
    public OrdersForHouseKeepingActivity_ViewBinding(OrdersForHouseKeepingActivity target) {
        // Without an explicit view, ids are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrdersForHouseKeepingActivity_ViewBinding(final OrdersForHouseKeepingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view is of another type.
        target.smartRefreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRv = (RecyclerViewEmptySupport) Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRv'", RecyclerViewEmptySupport.class);
        target.empty_view = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
        toBackView = view;
        // DebouncingOnClickListener drops clicks that follow right after one it has passed on, so
        // rapid taps finish the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrdersForHouseKeepingActivity target = this.target;
        // The first unbind sets target to null, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRv = null;
        target.empty_view = null;

        toBackView.setOnClickListener(null);
        toBackView = null;
    }
}
