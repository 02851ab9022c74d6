/*
 * Shows one friend's avatar, nickname and phone number, and lets the user transfer points to that
 * friend or delete them. The friend's details arrive as string extras on the launching intent, and
 * onCreate keeps only the id in a field for later requests. Taps on the four bound views all reach
 * one handler, which branches on view id. A transfer first collects an amount in a dialog; a
 * delete is sent at once. Both requests go through MainHttp, read the reply's code field, and show
 * a toast on the UI thread.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AddFriendBean;
import com.ixlevio.dialog.TransferPointDialog;
import com.ixlevio.utis.ToastUtils;

public class FriendTransferPointsActivity extends BaseSimpleActivity {
    public static final String TAG = FriendTransferPointsActivity.class.getSimpleName();
    @BindView(R.id.transfer_poing_back_relativelayout)
    RelativeLayout transfer_poing_back_relativelayout;
    @BindView(R.id.transfer_poing_back_imageview)
    ImageView transfer_poing_back_imageview;
    @BindView(R.id.friends_head_imageview)
    ImageView friends_head_imageview;
    @BindView(R.id.nick_name_transfer__textview)
    TextView nick_name_transfer__textview;
    @BindView(R.id.telephone_num_textview)
    TextView telephone_num_textview;
    @BindView(R.id.transfer_btn)
    Button transfer_btn;
    @BindView(R.id.delete_friend_btn)
    Button delete_friend_btn;


    /**
     * Shared by both response callbacks to parse replies into AddFriendBean.
     */
    Gson mGson = MySimpleConvert.getGson();

    /**
     * Set once in onCreate and read by both the transfer and the delete request. It is held as a
     * String because the sender stores the id with putExtra as text.
     */
    String friendid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_transfer_poing_activity_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // These keys must match the ones FriendsActivity puts on its intent; getStringExtra
        // returns null for any key that is absent or was stored under a non-String type.
        friendid = intent.getStringExtra("friendid");
        String friendavtar = intent.getStringExtra("friendavtar");
        String nickname = intent.getStringExtra("nickname");
        String mobile = intent.getStringExtra("mobile");
        Log.i(TAG, "获取到的好友数据:"+ friendid+ "  "+nickname + "  "+ mobile+"用户头像： "+friendavtar);

        // Loads the avatar URL from the intent into the round head image.
        Glide.with(this)
                .load(friendavtar)
                .centerCrop()
                .circleCrop()
                .into(friends_head_imageview);

        nick_name_transfer__textview.setText(nickname);
        telephone_num_textview.setText(mobile);
    }

    /**
     * The back arrow and its surrounding layout both finish the screen, so either target closes
     * it.
     */
    @OnClick({R.id.transfer_btn, R.id.delete_friend_btn, R.id.transfer_poing_back_imageview,R.id.transfer_poing_back_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transfer_poing_back_relativelayout:
                //返回
                finish();
                break;
            case R.id.transfer_poing_back_imageview:
                //返回
                finish();
                break;
            case R.id.transfer_btn:
                // A new dialog is built on every tap, so no input carries over from an earlier
                // transfer.
                TransferPointDialog transferPointDialog = new TransferPointDialog(this);
                transferPointDialog.setOnClickBottomListener(new TransferPointDialog.OnClickEditBottomListener() {
                    @Override
                    public void onPositiveClick(String Money) {
                        Log.e(TAG, "获取到的积分"+ Money);
                        // A blank entry falls back to a default: confirming with an empty field
                        // sends paipoint "100" to TransferPoint.
                        if (Money.equals("") ){
                            Money = "100";
                        }
                        // The dialog is closed before the request is sent, so the result is
                        // reported only by the toast from the callback.
                        transferPointDialog.dismiss();
                        TransferPoint(friendid, Money);

                    }

                    @Override
                    public void onNegtiveClick() {
                        transferPointDialog.dismiss();
                    }
                });
                // The size is written into the window's layout params before show();
                // WindowManager.LayoutParams width and height are in pixels, so the dialog is 900
                // by 600 pixels whatever the screen density.
                Window window = transferPointDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = 900;
                lp.height = 600;
                window.setAttributes(lp);
                transferPointDialog.show();
                break;
            case R.id.delete_friend_btn:
                //删除好友
                DeleteFriend(friendid);
                break;
        }
    }

    /**
     * Sends the amount as a string to MainHttp.Transferpoint and reuses AddFriendBean only to read
     * the reply's code. Code 1 gives the success toast; any other code gives the
     * insufficient-points toast, so that message covers every non-1 reply.
     */
    public void  TransferPoint(String friendid, String paipoint){
        MainHttp.get().Transferpoint(friendid, paipoint, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "转让积分成功：" + response);
                AddFriendBean addfriendBean = mGson.fromJson(response, AddFriendBean.class);
                if (addfriendBean.code == 1) {
                    // runOnUiThread posts the toast to the main thread, or runs it at once if the
                    // callback is already on it.
                    FriendTransferPointsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("积分转让成功");
                        }
                    });
                } else {
                    FriendTransferPointsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("积分不足");
                        }
                    });
                }
            }

            @Override
            public void onFailure(String response, Throwable e) {
                Log.e(TAG, "转让积分失败" + response, e);
                FriendTransferPointsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("积分转让失败");
                    }
                });
            }
        });
    }


    /**
     * Same reply handling as TransferPoint: code 1 shows the success toast, and every other code
     * shows the failure toast.
     */
    public void DeleteFriend(String friendid) {
        MainHttp.get().deleteFriend(friendid, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "删除好友" + response);
                AddFriendBean addfriendBean = mGson.fromJson(response, AddFriendBean.class);
                if (addfriendBean.code == 1) {
                    FriendTransferPointsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("删除好友成功");
                        }
                    });
                } else {
                    FriendTransferPointsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("删除好友失败");
                        }
                    });
                }
            }

            // A transport failure shows the same failure toast as a non-1 code, so the user cannot
            // tell the two apart.
            @Override
            public void onFailure(String response, Throwable e) {
                Log.e(TAG, "删除好友失败" + response);
                FriendTransferPointsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("删除好友失败");
                    }
                });
            }
        });
    }
}
