/*
 * Binds MapChooseAddrSubActivity's list and refresh layout from a root view and routes the back
 * arrow's debounced clicks to onToBack. unbind clears the fields and the listener, and throws if
 * it is called a second time.
 */
package com.ixlevio.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;

public class MapChooseAddrSubActivity_ViewBinding implements Unbinder {

    private MapChooseAddrSubActivity target;

    public MapChooseAddrSubActivity_ViewBinding(MapChooseAddrSubActivity target) {
        // Searches the activity's whole decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public MapChooseAddrSubActivity_ViewBinding(MapChooseAddrSubActivity target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_to_back, "method 'onToBack'");
        // Saved so that unbind can detach the click listener.
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onToBack();
            }
        });
    }

    @Override
    public void unbind() {
        MapChooseAddrSubActivity target = this.target;
        // The target is cleared right after this check, so a repeat call always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRv = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }

    /**
     * The back arrow view; it is set in the constructor and cleared in unbind.
     */
    private View viewSource;
}
