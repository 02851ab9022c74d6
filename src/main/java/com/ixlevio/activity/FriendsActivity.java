/*
 * Lists the user's friends and opens a friend's detail screen when a row is tapped. onCreate sets
 * up a vertical RecyclerView and requests the list from MainHttp. The reply is parsed into
 * FriendsBean, and its inner list becomes the adapter's data. The adapter is attached to the view
 * only inside that callback, so the list stays empty until the first successful response. Header
 * buttons either close the screen or open the search and friend-application screens.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.FriendsBean;

public class FriendsActivity extends BaseSimpleActivity {
    public static final String TAG = FriendsActivity.class.getSimpleName();
    @BindView(R.id.my_friends_imageview_back)
    ImageView my_friends_imageview_back;
    @BindView(R.id.new_friends_relativelayout)
    RelativeLayout new_friends_relativelayout;
    @BindView(R.id.friend_application_relativelayout)
    RelativeLayout friend_application_relativelayout;
    @BindView(R.id.friends_application_number_textview)
    TextView friends_application_number_textview;
    @BindView(R.id.friends_list_recycleview)
    RecyclerView friends_list_recycleview;
    @BindView(R.id.my_friends_back_relativelayout)
    RelativeLayout my_friends_back_relativelayout;


    Gson mGson = MySimpleConvert.getGson();

    /**
     * Built when the activity is constructed. Each row is filled from the item at its position,
     * binding only the avatar and the nickname.
     */
    private BaseRecyclerAdapter<FriendsBean.DataBean.ListBean> mFriendAdapter = new BaseRecyclerAdapter<FriendsBean.DataBean.ListBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.friends_layout_adapter;
        }

        @Override
        public void onBindViewHolder(CommonHolder dataBean, int position) {

            // Calling mFriendAdapter here is valid because this method runs only after the field
            // has been assigned.
            FriendsBean.DataBean.ListBean mFriendBean = mFriendAdapter.getItem(position);

            ImageView friend_head_iamgeview = dataBean.getView(R.id.friends_head_imageview);
            TextView nick_name_textview = dataBean.getView(R.id.nick_name_textview);
            TextView friend_transfer_logonaccount_textview = dataBean.getView(R.id.company_textview);

            // Glide.with(activity) ties the image load to this activity's lifecycle, so loads stop
            // when it is destroyed.
            Glide.with(FriendsActivity.this)
                    .load(mFriendBean.getAvatar())
                    .circleCrop()
                    .into(friend_head_iamgeview);
            nick_name_textview.setText(mFriendBean.getNickname());

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friends_activity_layout);
        ButterKnife.bind(this);

        // A vertical linear layout gives a single-column, top-to-bottom list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        friends_list_recycleview.setLayoutManager(layoutManager);


        //获取好友列表数据
        getFriendsListData();

        // The listener is set on the adapter object, not on the RecyclerView, so it works whether
        // or not the adapter has been attached yet.
        mFriendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                FriendsBean.DataBean.ListBean mFriendBean = mFriendAdapter.getItem(position);
                Log.e(TAG, "获取到的用户头像：" + mFriendBean.getAvatar());
                Intent intent = new Intent(FriendsActivity.this, FriendTransferPointsActivity.class);
                // The id is turned into a String by concatenation, because
                // FriendTransferPointsActivity reads it with getStringExtra. For example, id 42 is
                // sent as "42", whereas a numeric extra would read back as null.
                intent.putExtra("friendid", "" + mFriendBean.getId());
                intent.putExtra("friendavtar", mFriendBean.getAvatar());
                intent.putExtra("nickname", mFriendBean.getNickname());
                intent.putExtra("mobile", mFriendBean.getMobile());
                startActivity(intent);
            }
        });


    }

    public void initView() {

    }

    /**
     * Both back targets finish the screen; the other two open new screens and leave this one on
     * the back stack.
     */
    @OnClick({R.id.my_friends_imageview_back, R.id.new_friends_relativelayout, R.id.friend_application_relativelayout, R.id.my_friends_back_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_friends_back_relativelayout:
                //返回
                finish();
                break;
            case R.id.my_friends_imageview_back:
                //返回
                finish();
                break;
            case R.id.new_friends_relativelayout:
                startActivity(new Intent(this, SerchFriendsActivity.class));
                break;
            case R.id.friend_application_relativelayout:
                startActivity(new Intent(this, FriendApplicationActivity.class));
                break;
        }
    }


    /**
     * Runs once per onCreate, so the list is not reloaded when the user comes back from a child
     * screen.
     */
    public void getFriendsListData() {
        MainHttp.get().getFriendsList( new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取我的好友列表数据：" + response);
                //更新数据源以便刷新
                FriendsBean friendsBean = mGson.fromJson(response, FriendsBean.class);
                // setNewData replaces the adapter's whole list with the parsed one, and the
                // adapter is then attached again.
                mFriendAdapter.setNewData(friendsBean.getData().getList());
                friends_list_recycleview.setAdapter(mFriendAdapter);
            }

            @Override
            public void onFailure(String response, Throwable e) {
                Log.e(TAG, "获取我的好友列表失败：" + response);
            }
        });
    }
}
