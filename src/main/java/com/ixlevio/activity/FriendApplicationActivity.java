/*
 * Loads the user's pending friend requests into a list as soon as the screen is created, and
 * redraws it from each server reply. Each row's accept button calls agreeApply with that row's
 * request. When the server answers with code 1, the whole list is fetched again through
 * getApplyList rather than the row being removed locally. An empty-list message is set on every
 * successful load.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AddFriendBean;
import com.ixlevio.bean.FriendApplyBean;
import com.ixlevio.utis.ToastUtils;

/**
 * 好友申请: the friend requests other users sent to this user (FriendApplyBean); accepting one
 * makes the two friends and takes it off the list.
 */
public class FriendApplicationActivity extends BaseSimpleActivity {
    public static final String TAG = FriendApplicationActivity.class.getSimpleName();

    /**
     * One Gson shared by both callbacks, the same instance MySimpleConvert hands to the rest of
     * the app.
     */
    Gson mGson = MySimpleConvert.getGson();

    /**
     * Built as a field initializer; its onBindViewHolder refers back to mApplyAdapter, which is
     * already assigned by the time any row is bound.
     */
    private BaseRecyclerAdapter<FriendApplyBean.DataBean> mApplyAdapter = new BaseRecyclerAdapter<FriendApplyBean.DataBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.friend_application_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            FriendApplyBean.DataBean apply = mApplyAdapter.getItem(position);
            ImageView head = holder.getView(R.id.apply_head_imageview);
            // Glide, tied to this activity, loads the avatar, falls back to head_icon when loading
            // fails, and crops it to a circle.
            Glide.with(FriendApplicationActivity.this).load(apply.avatar).error(R.mipmap.head_icon).circleCrop().into(head);
            holder.setText(R.id.apply_nick_name_textview, apply.nickname);
            holder.setText(R.id.apply_mobile_textview, apply.mobile);
            holder.setText(R.id.apply_remark_textview, apply.remark);
            // Set on every bind because rows are recycled: the lambda captures this position's
            // request, so a reused row never accepts a request it showed earlier.
            holder.getView(R.id.agree_apply_btn).setOnClickListener(v -> agreeApply(apply));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_application_activity_layout);
        findViewById(R.id.friend_application_back_relativelayout).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.friend_application_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mApplyAdapter);
        getApplyList();
    }

    public void getApplyList() {
        MainHttp.get().getFriendApplyList(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取好友申请列表：" + response);
                FriendApplyBean friendApplyBean = mGson.fromJson(response, FriendApplyBean.class);
                mApplyAdapter.setNewData(friendApplyBean.data);
                TextView empty = findViewById(R.id.friend_application_empty_textview);
                // With 0 items this shows 暂无好友申请, otherwise it is cleared, so a list that empties
                // after an accept shows the message.
                empty.setText(mApplyAdapter.getItemCount() == 0 ? "暂无好友申请" : "");
            }

            @Override
            public void onFailure(String response, Throwable e) {
                // A failed load is only logged: the rows and the empty message keep whatever the
                // last successful load set.
                Log.e(TAG, "获取好友申请列表失败：" + response);
            }
        });
    }

    public void agreeApply(FriendApplyBean.DataBean apply) {
        // The concatenation turns the id into its text form; for example 42 becomes "42".
        MainHttp.get().agreeFriendApply("" + apply.id, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "同意好友申请：" + response);
                AddFriendBean addFriendBean = mGson.fromJson(response, AddFriendBean.class);
                // The server's message is shown for any code, success or not.
                ToastUtils.show(addFriendBean.msg);
                if (addFriendBean.code == 1) {
                    getApplyList();
                }
            }

            @Override
            public void onFailure(String response, Throwable e) {
                ToastUtils.show("同意好友申请失败");
            }
        });
    }
}
