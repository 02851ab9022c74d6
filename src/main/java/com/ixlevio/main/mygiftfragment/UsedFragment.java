/*
 * Shows one category of the user's coupons in a vertical list and fetches it again every time the
 * fragment resumes. onCreateView inflates the layout, binds the RecyclerView with ButterKnife and
 * sets its layout manager. onResume then calls getUserdUserdData. That request's callback parses
 * the JSON with the shared Gson, replaces the adapter's data and attaches the adapter to the list.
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

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.MyCouponBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UsedFragment extends Fragment {
    public static final String TAG = UsedFragment.class.getSimpleName();
    @BindView(R.id.userd_item_recyclerview)
    RecyclerView userd_item_recyclerview;
    /**
     * Shared Gson from MySimpleConvert that turns the response into a MyCouponBean.
     */
    Gson mGson = MySimpleConvert.getGson();
    /**
     * A field, so one adapter serves every view this fragment creates, and each successful request
     * replaces its whole data set.
     */
    private BaseRecyclerAdapter<MyCouponBean.DataBean.ListBean> mUserdAdapter = new BaseRecyclerAdapter<MyCouponBean.DataBean.ListBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            MyCouponBean.DataBean.ListBean bean = mUserdAdapter.getItem(position);
            TextView userd_environmental_protection_fund_textview = holder.getView(R.id.userd_environmental_protection_fund_textview);
            TextView userd_effective_date_textview = holder.getView(R.id.userd_effective_date_textview);
            userd_environmental_protection_fund_textview.setText("环保金：" + bean.getMoney());
            // The begin and end times go through getDateToString; in a UTC zone, 0 and 86400000
            // give 1970.01.01-1970.01.02.
            userd_effective_date_textview.setText("有效日期：" + getDateToString(bean.getUsebegintime()) + "-" + getDateToString(bean.getUseendtime()));
        }
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.uuserd_fragment_adapter_laout;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied.
        View inflate = View.inflate(getActivity(), R.layout.user_fragment_layout, null);
        // Assigns userd_item_recyclerview, which the next lines need; the returned Unbinder is not
        // stored.
        ButterKnife.bind(this,inflate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userd_item_recyclerview.setLayoutManager(layoutManager);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is refreshed each time the fragment comes back to the
        // foreground.
        getUserdUserdData();
    }


    public void getUserdUserdData() {
        // Only the third argument, "1", differs from the sibling fragments' requests.
        MainHttp.get().getMyCoupon("", "", "1", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到未使用的数据" + response);
                MyCouponBean myCouponBean = mGson.fromJson(response, MyCouponBean.class);
                mUserdAdapter.setNewData(myCouponBean.getData().getList());
                // Until a request succeeds no adapter is set, so a failed request leaves the list
                // blank.
                userd_item_recyclerview.setAdapter(mUserdAdapter);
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
        // Reads time as epoch milliseconds and formats it in the device's default time zone.
        Date d = new Date(time);
        // Gives a zero-padded year.month.day, for example 1970.01.01.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        return sf.format(d);
    }
}
