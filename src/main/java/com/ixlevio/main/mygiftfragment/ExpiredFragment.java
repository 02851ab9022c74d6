/*
 * Shows one category of the user's coupons in a vertical list and reloads it from the server each
 * time the fragment resumes. onCreateView inflates the layout, binds the RecyclerView through
 * ButterKnife and gives it a layout manager. onResume then calls getUserdUserdData, whose callback
 * parses the JSON with the shared Gson and hands the list to the adapter. The adapter is a field
 * and outlives the view, while onDestroyView nulls the RecyclerView field by unbinding. The
 * callback checks that field before attaching the adapter, because a response can arrive after the
 * view is gone.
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

public class ExpiredFragment extends Fragment {
    public static final String TAG = ExpiredFragment.class.getSimpleName();
    @BindView(R.id.expired_fragment_recyclerview)
    RecyclerView expired_fragment_recyclerview;
    /**
     * Gson from MySimpleConvert, used to turn the coupon response string into a MyCouponBean.
     */
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound field; it is set to null
     * afterwards because a second unbind throws.
     */
    private Unbinder mUnbinder;
    /**
     * Built once per fragment instance and reused when the view is recreated; each successful
     * request replaces its whole data set through setNewData.
     */
    private BaseRecyclerAdapter<MyCouponBean.DataBean.ListBean> mExpriedAdapter = new BaseRecyclerAdapter<MyCouponBean.DataBean.ListBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            MyCouponBean.DataBean.ListBean bean = mExpriedAdapter.getItem(position);
            TextView expired_environmental_protection_fund_textview = holder.getView(R.id.expired_environmental_protection_fund_textview);
            TextView expired_effective_date_textview = holder.getView(R.id.expired_effective_date_textview);
            expired_environmental_protection_fund_textview.setText("环保金：" + bean.getMoney());
            // Prints the validity window as begin-end, each value formatted by getDateToString; in
            // a UTC zone, begin 0 and end 86400000 give 1970.01.01-1970.01.02.
            expired_effective_date_textview.setText("有效日期：" + getDateToString(bean.getUsebegintime()) + "-" + getDateToString(bean.getUseendtime()));
        }
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.expired_fragment_adapter_layout;
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the layout's root are not applied from a
        // container.
        View inflate = View.inflate(getActivity(), R.layout.expired_fragment_layout, null);
        // Has to run before the next lines, because it is what fills expired_fragment_recyclerview
        // from the inflated view.
        mUnbinder = ButterKnife.bind(this, inflate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        expired_fragment_recyclerview.setLayoutManager(layoutManager);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching unregisters the RecyclerView from the adapter, which lives on in the fragment
        // and would otherwise keep the old view reachable.
        if (expired_fragment_recyclerview != null) {
            expired_fragment_recyclerview.setAdapter(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the list every time the fragment returns to the foreground, not
        // only when its view is created.
        getUserdUserdData();
    }


    public void getUserdUserdData() {
        // The third argument, "2", is the only one that differs from the requests made by
        // NotUsedFragment and UsedFragment.
        MainHttp.get().getMyCoupon("", "", "2", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到未使用的数据" + response);
                MyCouponBean myCouponBean = mGson.fromJson(response, MyCouponBean.class);
                // The data is stored before the view check, so the adapter holds the latest list
                // even when the view has already been destroyed.
                mExpriedAdapter.setNewData(myCouponBean.getData().getList());
                if (expired_fragment_recyclerview == null) {
                    return;
                }
                // This is the only place the adapter is attached, so the list stays empty until a
                // request succeeds.
                expired_fragment_recyclerview.setAdapter(mExpriedAdapter);
            }

            @Override
            public void onFailure(String message, Throwable error) {
                Log.e(TAG, "获取优惠券失败: " + message, error);
                // getActivity returns null once the fragment is detached, and a Toast needs a
                // Context.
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
        // time is read as milliseconds since the epoch and is formatted in the device's default
        // time zone.
        Date d = new Date(time);
        // The pattern gives a zero-padded year.month.day, for example 1970.01.01.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        return sf.format(d);
    }
}
