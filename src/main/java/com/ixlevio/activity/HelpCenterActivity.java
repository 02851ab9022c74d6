/*
 * Shows a help-center list of common problems fetched from the server, and lets the user open one
 * or call customer service. onCreate binds the views, gives the RecyclerView a vertical layout,
 * requests the problem list, and then registers the item-click handler on the shared adapter
 * field. The adapter is attached to the RecyclerView only inside the success callback, after its
 * data is set, so the list stays empty until a response parses. Tapping a row sends that row's
 * title and content to ProbleanDetialsActivity. The call row opens a confirmation dialog before
 * anything is dialed.
 */
package com.ixlevio.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.CommonProbleaBean;
import com.ixlevio.dialog.CallPhoneDialog;

/**
 * 帮助中心（常见问题）
 */

public class HelpCenterActivity extends BaseSimpleActivity {

    public static final String TAG = HelpCenterActivity.class.getSimpleName();

    @BindView(R.id.help_center_back_imageview)
    ImageView help_center_back_imageview;
    @BindView(R.id.help_center_common_problem_recyclerview)
    RecyclerView help_center_common_problem_recyclerview;
    @BindView(R.id.call_phone_relativelayout)
    RelativeLayout call_phone_relativelayout;
    @BindView(R.id.help_center_back_relativelayout)
    RelativeLayout help_center_back_relativelayout;

    /**
     * Shared Gson from MySimpleConvert, used to turn the raw response string into a
     * CommonProbleaBean.
     */
    Gson mGson = MySimpleConvert.getGson();

    /**
     * One adapter instance serves the whole life of the activity. Each row shows only the item's
     * title; the item's content is read later, on click.
     */
    private BaseRecyclerAdapter<CommonProbleaBean.DataBean.ListBean> mHelpcenterCommomProblemAdapter = new BaseRecyclerAdapter<CommonProbleaBean.DataBean.ListBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            // Reads through the adapter field rather than a captured list, so it always sees the
            // data last passed to setNewData.
            CommonProbleaBean.DataBean.ListBean item = mHelpcenterCommomProblemAdapter.getItem(position);
            ((TextView) holder.getView(R.id.help_center_commom_problean_title_textview)).setText(item.getTitle());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.help_center_adapter_layout;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_center_activity_layout);

        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        help_center_common_problem_recyclerview.setLayoutManager(manager);


        // Requests category "3" with an empty status. Results arrive through the callback in
        // getCommomProblem, not as a return value.
        getCommomProblem("3", "");

        // The listener is set on the adapter object itself, so it works whether or not the adapter
        // is attached to the RecyclerView yet.
        initView();
    }

    public void initView() {
        mHelpcenterCommomProblemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The position comes from the clicked holder and indexes the adapter's current
                // data set.
                CommonProbleaBean.DataBean.ListBean item = mHelpcenterCommomProblemAdapter.getItem(position);
                Intent intent = new Intent(HelpCenterActivity.this, ProbleanDetialsActivity.class);
                intent.putExtra("content", item.getContent());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * The back image and the back layout both finish the activity, so either touch target closes
     * the screen.
     */
    @OnClick({R.id.help_center_back_imageview, R.id.call_phone_relativelayout, R.id.help_center_back_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help_center_back_imageview:
                finish();
                break;
            case R.id.call_phone_relativelayout:
                //打电话给客服电话
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this);
                // The number shown in the dialog is the same literal that the positive button
                // dials below.
                callPhoneDialog.setContent("10000000000");
                callPhoneDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the CALL_PHONE permission the call throws, so it is asked for
                        // first and the dialog stays open for a second tap once it is granted.
                        if (ContextCompat.checkSelfPermission(HelpCenterActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(HelpCenterActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        Uri data = Uri.parse("tel:" + "10000000000");
                        // ACTION_CALL places the call directly instead of opening the dialer, so
                        // the dialog's positive button is the only route to it.
                        Intent intent = new Intent(Intent.ACTION_CALL, data);
                        startActivity(intent);
                        callPhoneDialog.dismiss();
                    }
                });
                callPhoneDialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhoneDialog.dismiss();
                    }
                });
                Window dialogWindow = callPhoneDialog.getWindow();
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                // Fixes the dialog window at 900 by 600 pixels through its attributes, applied
                // before the dialog is shown.
                layoutParams.width = 900;
                layoutParams.height = 600;
                dialogWindow.setAttributes(layoutParams);
                callPhoneDialog.show();

                break;
            case R.id.help_center_back_relativelayout:
                finish();
                break;
        }
    }

    public void getCommomProblem(String category, String status) {

        MainHttp.get().getcommonProbleam(category, status, new MyStringCallback() {
            @Override
            public void onSuccess(String s) {

                Log.e(TAG, "获取帮助中心数据成功：" + s);
                // The JSON maps onto CommonProbleaBean with data.list; an error reply has no data
                // and keeps the list as it was. The new list replaces any previous data, and then
                // the adapter is attached, or attached again on a later call.
                CommonProbleaBean commonProbleaBean = mGson.fromJson(s, CommonProbleaBean.class);
                if (commonProbleaBean.getData() == null) {
                    return;
                }
                mHelpcenterCommomProblemAdapter.setNewData(commonProbleaBean.getData().getList());
                help_center_common_problem_recyclerview.setAdapter(mHelpcenterCommomProblemAdapter);


            }

            @Override
            public void onFailure(String s, Throwable e) {

                // Failures are only logged. The list keeps what it showed before, which on the
                // first load is nothing.
                Log.e(TAG, "获取帮助中心数据失败：" + s);

            }
        });


    }
}
