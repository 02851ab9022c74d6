/*
 * Shows one category of the user's coupons in a vertical list and loads it from the server each
 * time the fragment's view is created. onCreateView inflates and binds the layout, sets a layout
 * manager and then starts getNotUserdData. That request's callback parses the JSON with the shared
 * Gson, fills the adapter and attaches it only if the RecyclerView field is still bound.
 * onDestroyView detaches the adapter, which outlives the view as a field, and unbinds, which nulls
 * the RecyclerView field that the callback checks.
 */
package com.ixlevio.main.mygiftfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.MyCouponBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotUsedFragment extends Fragment {
    public static final String TAG = NotUsedFragment.class.getSimpleName();
    @BindView(R.id.not_userd_item_recyclerview)
    RecyclerView not_userd_item_recyclerview;
    /**
     * Gson from MySimpleConvert, used to parse the coupon response into a MyCouponBean.
     */
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Held so onDestroyView can clear the bound field; it is set to null afterwards because
     * unbinding twice throws.
     */
    private Unbinder mUnbinder;
    /**
     * Created once per fragment instance and kept across view recreations; each successful request
     * swaps in a new list.
     */
    private BaseRecyclerAdapter<MyCouponBean.DataBean.ListBean> mNotUsedAdapter = new BaseRecyclerAdapter<MyCouponBean.DataBean.ListBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            MyCouponBean.DataBean.ListBean bean = mNotUsedAdapter.getItem(position);
            TextView environmental_protection_fund_textview = holder.getView(R.id.environmental_protection_fund_textview);
            TextView effective_date_textview = holder.getView(R.id.effective_date_textview);
            environmental_protection_fund_textview.setText("环保金：" + bean.getMoney());
            // Each date is formatted by getDateToString; for example, 0 and 86400000 in a UTC zone
            // print as 1970.01.01-1970.01.02.
            effective_date_textview.setText("有效日期：" + getDateToString(bean.getUsebegintime()) + "-" + getDateToString(bean.getUseendtime()));
        }
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.not_uerd_adapter_layout;
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so a container's layout params are not applied to the root.
        View inflate = View.inflate(getActivity(), R.layout.not_userd_fragement_layout, null);
        // Must come before the field is used below, since binding is what assigns
        // not_userd_item_recyclerview.
        mUnbinder = ButterKnife.bind(this, inflate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        not_userd_item_recyclerview.setLayoutManager(layoutManager);
        // Called last, after the RecyclerView is bound and has its layout manager, so the callback
        // finds the view ready.
        getNotUserdData();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the view from the adapter, which outlives it in the fragment field.
        if (not_userd_item_recyclerview != null) {
            not_userd_item_recyclerview.setAdapter(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void getNotUserdData() {
        // Only the third argument, "0", differs from the sibling fragments' requests.
        MainHttp.get().getMyCoupon("", "", "0", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到未使用的数据" + response);
                MyCouponBean myCouponBean = mGson.fromJson(response, MyCouponBean.class);
                // Updated before the view check, so the adapter keeps the newest list even if the
                // view is gone.
                mNotUsedAdapter.setNewData(myCouponBean.getData().getList());
                if (not_userd_item_recyclerview == null) {
                    return;
                }
                // Until a request succeeds, no adapter is attached and the list is blank.
                not_userd_item_recyclerview.setAdapter(mNotUsedAdapter);
            }

            @Override
            public void onFailure(String message, Throwable error) {
                Log.e(TAG, "获取优惠券失败: " + message, error);
                // A detached fragment has no Activity to supply the Toast's Context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * 时间转化字符串
     *
     * @param time 时间戳
     */
    public static String getDateToString(long time) {
        // Milliseconds since the epoch, rendered in the default time zone with the yyyy.MM.dd
        // pattern.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        return sf.format(d);
    }
}
