/*
 * Shows the invite-code reward records as a vertical list and reports their total to other
 * screens. onCreateView binds the RecyclerView with ButterKnife, gives it a vertical layout
 * manager and requests page "1" with "20" records per page. The success callback parses the JSON
 * with the shared Gson and loads data.list into the adapter. It then attaches the adapter and
 * posts data.total_money on the default EventBus. A failed request is only logged.
 */
package com.ixlevio.main.myinvitedfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.ixlevio.bean.AwardAccountBean;
import com.ixlevio.bean.MyInvitedRewardBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请奖励记录
 * */

public class AwardReceivedFragment extends Fragment {
    public static final String TAG =AwardReceivedFragment.class.getSimpleName() ;
    @BindView(R.id.award_received_fragment_recyclerview)
    RecyclerView award_received_fragment_recyclerview;
    /**
     * Gson from MySimpleConvert, used to turn each response string into a MyInvitedRewardBean.
     */
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Lives as long as the fragment and is attached to the RecyclerView only after a response has
     * been parsed, so the list shows nothing until then.
     */
    private BaseRecyclerAdapter<MyInvitedRewardBean.DataBean.ListBean> awardReceivedAdapter = new BaseRecyclerAdapter<MyInvitedRewardBean.DataBean.ListBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {

            MyInvitedRewardBean.DataBean.ListBean itemData = awardReceivedAdapter.getItem(position);
            TextView award_received_time_textview = (TextView) holder.getView(R.id.award_received_time_textview);
            TextView award_received_account_textview = (TextView) holder.getView(R.id.award_received_account_textview);

            // ctime holds seconds; it goes through intValue and then getDateToString, which shows
            // only the day as yyyy-MM-dd.
            award_received_time_textview.setText(getDateToString(itemData.ctime.intValue()));
            award_received_account_textview.setText(itemData.money);

        }

        @Override
        public int getItemLayoutId(int i) {
            return R.layout.award_received_adapter_layout;
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View mView = LayoutInflater.from(getActivity()).inflate(R.layout.award_received_fragment_layout, null);
       // Binding must come before the next lines, because it is what fills
       // award_received_fragment_recyclerview.
       ButterKnife.bind(this,mView);

       LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
       linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
       award_received_fragment_recyclerview.setLayoutManager(linearLayoutManager);
       // Asks for the first page with 20 records per page; both values are passed as strings, and
       // the rows are filled in onSuccess.
       getIniteAwardFriends("1","20");

        return mView;
    }
    /**
     * 获取邀请码奖励记录
     * */
    public void getIniteAwardFriends(String page,String page_num) {
        MainHttp.get().getInvotedCodeAward(page, page_num, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "我的邀请码奖励：" + response);
                MyInvitedRewardBean myInvitedRewardBean = mGson.fromJson(response, MyInvitedRewardBean.class);
                // The data is set before the adapter is attached, so the RecyclerView first sees a
                // filled adapter; the response must contain data.list for this line to work.
                awardReceivedAdapter.setNewData(myInvitedRewardBean.data.list);
                award_received_fragment_recyclerview.setAdapter(awardReceivedAdapter);

                AwardAccountBean   awardAccountBean = new AwardAccountBean();
                // Appending "" turns total_money into a String whatever its numeric type; for
                // example, a double total of 12.5 becomes "12.5".
                awardAccountBean.accout = myInvitedRewardBean.data.total_money+"";
                // Any subscriber for AwardAccountBean on the default bus receives the total; no
                // event is posted when the request fails.
                EventBus.getDefault().post(awardAccountBean);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "我的邀请码奖励：" + msg);
            }
        });
    }

    /**
     * 把10位时间戳转成时间
     * */
    public static String getDateToString(long time) {
        // The input is in seconds and Date expects milliseconds; for example, 86400 becomes
        // 86,400,000 ms, one day after the epoch.
        Date d = new Date(time * 1000L);
        // A new SimpleDateFormat uses the device's default time zone, so 86400 formats as
        // 1970-01-02 in UTC but can show another day elsewhere.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

        return sf.format(d);
    }

}
