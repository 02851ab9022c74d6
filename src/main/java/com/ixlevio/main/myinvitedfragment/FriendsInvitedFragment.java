/*
 * Shows the friends the user has invited, one row per friend with the mobile number and
 * registration date. onCreateView binds the views, sets a vertical layout manager and requests
 * page "1" with "20" entries per page. The success callback parses InvitedFriendsBean and loads
 * data.list into the adapter. It attaches the adapter only if the view still exists. onDestroyView
 * detaches the adapter and releases the ButterKnife binding, which nulls the RecyclerView field
 * that the callback checks.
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
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.InvitedFriendsBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 已邀请好友
 */

public class FriendsInvitedFragment extends Fragment {
    public static final String TAG = FriendsInvitedFragment.class.getSimpleName();
    @BindView(R.id.friends_invited_fragment_recyclerview)
    RecyclerView friends_invited_fragment_recyclerview;
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Kept so that onDestroyView can release the bindings; it is reset to null afterwards so that
     * unbind runs at most once, because a second call would throw.
     */
    private Unbinder mUnbinder;

    private BaseRecyclerAdapter<InvitedFriendsBean.DataBean.ListBean> friendsInvitedFragmentAdapter = new BaseRecyclerAdapter<InvitedFriendsBean.DataBean.ListBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {

            InvitedFriendsBean.DataBean.ListBean itemData = friendsInvitedFragmentAdapter.getItem(position);
            TextView friend_account_textview = (TextView) holder.getView(R.id.friend_account_textview);
            TextView register_num_textview = (TextView) holder.getView(R.id.register_num_textview);

            // Concatenating "" turns new_mobile into text whatever its type, and a null value
            // shows as "null" instead of reaching setText as null.
            friend_account_textview.setText(itemData.new_mobile + "");
            // ctime, in seconds, goes through intValue before being formatted as yyyy-MM-dd.
            register_num_textview.setText(getDateToString(itemData.ctime.intValue()));

        }

        @Override
        public int getItemLayoutId(int i) {
            return R.layout.friends_invited_fragment_adapter_layout;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.friends_invited_fragment_layout, null);
        //初始化ButtterKnife
        mUnbinder = ButterKnife.bind(this, mView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        friends_invited_fragment_recyclerview.setLayoutManager(linearLayoutManager);
        // Asks for the first page with 20 entries per page.
        getInvitedFriends("1", "20");
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is a fragment field that outlives the view, so detaching it here drops the
        // destroyed RecyclerView's hold on it.
        if (friends_invited_fragment_recyclerview != null) {
            friends_invited_fragment_recyclerview.setAdapter(null);
        }
        if (mUnbinder != null) {
            // Unbinding sets friends_invited_fragment_recyclerview to null, and the null check in
            // onSuccess relies on this when a response arrives after the view is gone.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * 把10位时间戳转成时间
     */
    public static String getDateToString(long time) {
        // Seconds times 1000 gives milliseconds; for example, 1 becomes 1000 ms, one second past
        // the epoch, formatted in the default time zone.
        Date d = new Date(time * 1000L);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

        return sf.format(d);
    }

    /**
     * 获取已邀请好友记录
     */
    public void getInvitedFriends(String page, String page_num) {
        MainHttp.get().getInvitedFriend(page, page_num, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获得已邀请好友记录：" + response);
                InvitedFriendsBean invitedFriendsBean = mGson.fromJson(response, InvitedFriendsBean.class);
                friendsInvitedFragmentAdapter.setNewData(invitedFriendsBean.data.list);
                // When the view has been destroyed, a late response still replaces the adapter's
                // data but is not attached to anything.
                if (friends_invited_fragment_recyclerview != null) {
                    friends_invited_fragment_recyclerview.setAdapter(friendsInvitedFragmentAdapter);
                }

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获得已邀请好友失败：" + msg);
            }
        });
    }

}
