/*
 * Lets the user look up another user by the text typed into the search field and send that user a
 * friend request. Pressing the keyboard's search action, or tapping the field's right-hand
 * drawable, calls searchUser, which replaces the list with the single user the server returns.
 * Each row's add button then sends that row's id through addFriend. A second path, getFriends,
 * reads device contacts on a background thread and appends them as rows, then
 * getAddedStatusFriends copies the server's added status onto matching rows. Every path reads and
 * writes the same list, the one held by mUsersAdapter.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.App;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.Urls;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.bean.ContactUserInfo;
import com.ixlevio.entity.FriendsUserInfoResponseData;
import com.ixlevio.utis.ContactUserInfoUtil;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.view.ClickDrawableEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SerchFriendsActivity extends BaseActivity {
    @BindView(R.id.serch_friends_imageview_back)
    ImageView serch_friends_imageview_back;
    @BindView(R.id.serch_friends_edittext)
    ClickDrawableEditText serch_friends_edittext;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.serch_friends_imageview_relativelayout)
    RelativeLayout serch_friends_imageview_relativelayout;

    /**
     * Its getDatas() list is the only list state on this screen: searches clear and refill it,
     * contact loading appends to it, and status results are merged into its items in place, so
     * notifyDataSetChanged must follow each change.
     */
    private CommonAdapter<FriendsUserInfoResponseData> mUsersAdapter;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.serh_friends_activity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which immediately dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        serch_friends_imageview_relativelayout.setOnClickListener( view -> finish());
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    private void initView() {
        findViewById(R.id.tv_to_search).setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        // A pull only ends the refresh animation through doRefresh, and load-more is switched off,
        // so the list never pages.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> doRefresh());
        smartRefreshLayout.setEnableLoadMore(false);
        // The adapter starts with an empty list, so nothing is shown until a search or contact
        // load fills it.
        mRv.setAdapter(mUsersAdapter = new CommonAdapter<FriendsUserInfoResponseData>(this,R.layout.serch_friends_activity_adapter_layout,new ArrayList<FriendsUserInfoResponseData>()) {
            @Override
            protected void convert(ViewHolder holder, final FriendsUserInfoResponseData data, int position) {
                holder.setText(R.id.tv_nickname,data.getNickname());
                holder.setText(R.id.tv_intro,data.getMobile());
                ImageView avatar = (ImageView) holder.getView(R.id.iv_avatar);
                // The avatar is loaded only for a non-empty path, and the relative path is
                // expanded through Urls.getFullUrl first.
                if (!TextUtils.isEmpty(data.getAvatar())) {
                    Glide.with(App.getAppInstance()).load(Urls.getFullUrl(data.getAvatar())).into(avatar);
                }
                holder.getView(R.id.rl_to_add_friends).setOnClickListener(v -> {
                    LogPlus.INSTANCE.e("###添加好友###");
                    // The numeric id is turned into a string by concatenation, so id 42 is sent as
                    // "42"; the completion callback passed here does nothing.
                    addFriend(data.getId()+"", () -> {

                    });
                });

            }
        });

        // autoRefresh fires the refresh listener above, which finishes at once and does not load
        // data.
        smartRefreshLayout.autoRefresh();
        serch_friends_edittext.setOnEditorActionListener((v, actionId, event) -> {
            String content = serch_friends_edittext.getText().toString();
            // Empty input consumes every editor action and shows a prompt, whatever the action
            // type.
            if (TextUtils.isEmpty(content)) {
                showOneToast("请输入手机号");
                return true;
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchUser(content,() -> {});
                return true;
            }
            // Actions other than search return false so the field's default handling still runs.
            return false;
        });
        serch_friends_edittext.setOnDrawableClickListener(new ClickDrawableEditText.OnDrawableClickListener() {
            @Override
            public void onClick(int direct) {
                // Only index 2, the right drawable, starts a search, with the same empty-input
                // check as the keyboard path.
                String content = SerchFriendsActivity.this.serch_friends_edittext.getText().toString();
                // 0: left, 1: top, 2: right drawable
                switch (direct) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        if (TextUtils.isEmpty(content)) {
                            showOneToast("请输入手机号");
                        } else {
                            searchUser(content, () -> {

                            });
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Up to three retries means at most four requests. The work is subscribed on the io scheduler
     * and results are delivered on the main thread, where the dialogs and toasts are touched.
     */
    private void addFriend(String id, ILoadDataListener loadDataListener) {
        showProgressDialog("searching...");
        MainHttp.get().addFriend(id)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendsUserInfoResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(FriendsUserInfoResponseData friends_user_info_response_data) {
                        dismissProgressDialog();
                        // On success only a toast is shown, and loadDataListener is called only
                        // from onError.
                        showOneToast("添加好友申请成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        loadDataListener.onComplete();
                        dismissWaitingDialog();
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        showOneToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void doLoadMore() {

    }
    private void doRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    private void getFriends(ILoadDataListener listener) {
        // Contacts are read on a plain new thread so the blocking query stays off the main thread.
        new Thread(() -> {
            List<ContactUserInfo> ContactUsers = ContactUserInfoUtil.getContactUsers(App.getAppInstance());
            StringBuilder stringBuffer = new StringBuilder();
            for (ContactUserInfo userItem : ContactUsers) {
                // A comma goes before every number except the first, so "138 0000 1111" and "139
                // 2222" build "13800001111,1392222".
                if (stringBuffer.toString().length() >0) {
                    stringBuffer.append(",");
                }
                String number = userItem.getNumber().replaceAll(" ","");
                stringBuffer.append(number);
                // Each contact becomes a row with id 0 and is_add 0. The row's mobile keeps the
                // original spacing, while only the joined query string has its spaces removed.
                FriendsUserInfoResponseData resData = new FriendsUserInfoResponseData();
                resData.setId(0);
                resData.setNickname(userItem.getName());
                resData.setMobile(userItem.getNumber());
                resData.setIs_add(0);
                mUsersAdapter.getDatas().add(resData);
            }
            // This is called from the worker thread, but subscribeOn and observeOn move the
            // request to io and its result to the main thread.
            getAddedStatusFriends(stringBuffer.toString(), listener);
        }).start();
    }

    /**
     * Shows a progress dialog and retries the lookup up to three times. On success it replaces the
     * whole list with the one returned user; on failure it leaves the list as it was and shows the
     * error message.
     */
    public void searchUser(String content, ILoadDataListener loadDataListener) {
        showProgressDialog("searching...");
        MainHttp.get().getFriendsUser(content)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendsUserInfoResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(FriendsUserInfoResponseData friendsUserInfoResponseData) {
                        dismissProgressDialog();
                        loadDataListener.onComplete();
                        // Clearing first means the list holds exactly one entry after any
                        // successful search, discarding contact rows.
                        mUsersAdapter.getDatas().clear();
                        mUsersAdapter.getDatas().add(friendsUserInfoResponseData);
                        mUsersAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        loadDataListener.onComplete();
                        dismissWaitingDialog();
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        showOneToast(e.getMessage());
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sends the comma-joined phone numbers and merges only the returned is_add values into
     * existing rows. Rows are matched with indexOf, which relies on
     * FriendsUserInfoResponseData.equals; rows with no match keep is_add 0.
     */
    public void getAddedStatusFriends(String contacts_phones, ILoadDataListener loadDataListener) {
        MainHttp.get().getAddedStatusFriendsList( contacts_phones)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FriendsUserInfoResponseData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FriendsUserInfoResponseData> itemDatas) {
                        loadDataListener.onComplete();
                        // A null result skips the merge but still refreshes, so contact rows
                        // appended earlier become visible.
                        if (itemDatas!=null) {
                            for (FriendsUserInfoResponseData itemData : mUsersAdapter.getDatas()) {
                               int dexT = itemDatas.indexOf(itemData);
                               if (dexT != -1) {
                                   itemData.setIs_add(itemDatas.get(dexT).getIs_add());
                               }
                            }
                        }
                            mUsersAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadDataListener.onComplete();
                        dismissWaitingDialog();
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        showOneToast(e.getMessage());
                        // Even on failure the list is redrawn so contacts added on the worker
                        // thread still appear.
                        mUsersAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
