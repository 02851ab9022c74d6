/*
 * Shows the recovery-price entries for one category and offers a call to customer service.
 * onCreate reads the "id" and "telephone" extras from the Intent, shows the phone number, and asks
 * the server for page "1" of that category's entries. On success, the Gson-parsed list goes into
 * the shared adapter field, which is attached to the RecyclerView only then. A tapped entry opens
 * ProbleanDetialsActivity with that entry's content. The phone row opens a CallPhoneDialog that
 * places the call, and the back image and back row both close the page.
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

//更多回收--回收价格页Activity
public class RecoveryPriceActivity extends BaseSimpleActivity {
    public static final String TAG = RecoveryPriceActivity.class.getSimpleName();
    Gson mGson = MySimpleConvert.getGson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recovery_price_activity_layout);
        // Binding must come after setContentView so the annotated view fields exist before any
        // line below uses them.
        ButterKnife.bind(this);

        //设置回收价格列表的布局方式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置布局样式为上下惯性滑动
        more_problem_title_recyclerview.setLayoutManager(linearLayoutManager);//给recycylerview设置此种样式
        //获取传递的回收价格id
        Intent intent_id = getIntent();
        // The title extra is only logged; only the id drives the request.
        String commom_problem_id = intent_id.getStringExtra("id");
        String commom_problem_title = intent_id.getStringExtra("title");//获取的标题
        String commom_problem_tele = intent_id.getStringExtra("telephone");//获取到的客服电话//将获取到的客服显示在textview控件上
        // The text set here is later read back as the number to dial, so this TextView is the only
        // holder of the customer-service number.
        recovery_costomer_tele_tv.setText(commom_problem_tele);

        // Only the first page is ever requested; nothing in this class loads further pages.
        getCommonproblem(commom_problem_id,"1");
        Log.e(TAG, "获取到更多问题分类id："+commom_problem_id );
        Log.e(TAG, "获取到更多问题分类标题title："+commom_problem_title );

        // The adapter field is initialized when the object is built, before onCreate runs, so it
        // is non-null here and the listener is in place before any data arrives.
        mRecyclerCommProbleamAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                //跳转到问题详情页
                CommonProbleaBean.DataBean.ListBean commomSetBeanData = mRecyclerCommProbleamAdapter.getItem(position);
                Intent intent = new Intent(RecoveryPriceActivity.this, ProbleanDetialsActivity.class);
                // Only the entry's content string is handed on; the detail page gets no id or
                // title.
                intent.putExtra("content",commomSetBeanData.getContent());
                startActivity(intent);
            }
        });
    }
    // recyclerview里的list布局放的标题问题适配器
    private BaseRecyclerAdapter<CommonProbleaBean.DataBean.ListBean> mRecyclerCommProbleamAdapter = new BaseRecyclerAdapter<CommonProbleaBean.DataBean.ListBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.recovery_price_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            // The item comes from the list last given to setNewData, so position always indexes
            // that list.
            CommonProbleaBean.DataBean.ListBean commomSetBeanData = getItem(position);
            TextView comprolblem_tv = holder.getView(R.id.recovery_commom_problean_title_textview);
            comprolblem_tv.setText(commomSetBeanData.getTitle());
        }
    };

    @BindView(R.id.recory_price_imageview)
    ImageView recory_price_imageview;
    @BindView(R.id.recovery_price_relativelayout)
    RelativeLayout recovery_price_relativelayout;
    @BindView(R.id.recovery_costomer_tele_tv)
    TextView recovery_costomer_tele_tv;
    @BindView(R.id.more_problem_title_recyclerview)
    RecyclerView more_problem_title_recyclerview;
    @BindView(R.id.recory_price_relativelayout)
    RelativeLayout recory_price_relativelayout;
    /**
     * All three ids route to this one method, which tells them apart by view id.
     */
    @OnClick({R.id.recory_price_imageview, R.id.recory_price_relativelayout,R.id.recovery_price_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recovery_price_relativelayout:
                //拨打客服电话
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(RecoveryPriceActivity.this);
                // The dialog shows the same text that is later dialed, so what the user confirms
                // is exactly the number called.
                callPhoneDialog.setContent(recovery_costomer_tele_tv.getText().toString());
                callPhoneDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials directly rather than opening the dialer, which needs
                        // the CALL_PHONE permission at runtime.
                        // Without it the call throws, so it is asked for first and the dialog
                        // stays open for a second tap once it is granted.
                        if (ContextCompat.checkSelfPermission(RecoveryPriceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(RecoveryPriceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        // The URI is built from the TextView's text at the moment of the tap, for
                        // example "tel:" plus the telephone extra shown in onCreate.
                        Uri uri = Uri.parse("tel:" + recovery_costomer_tele_tv.getText().toString());
                        Intent intent = new Intent(Intent.ACTION_CALL,uri);
                        startActivity(intent);
                        // The dialog is dismissed only after the call intent has been started.
                        callPhoneDialog.dismiss();
                    }
                });
                callPhoneDialog.setOnNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhoneDialog.dismiss();
                    }
                });
                // 设置dialog的宽高
                Window dialogWindow = callPhoneDialog.getWindow();
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                // Width and height are fixed pixel sizes, written into the window attributes
                // before show() so the dialog opens at that size.
                params.width = 900;
                params.height = 600;
                dialogWindow.setAttributes(params);
                callPhoneDialog.show();
                break;
            case R.id.recory_price_imageview:
                finish();
                break;
            case R.id.recory_price_relativelayout:
                finish();
                break;
        }
    }
    /*
        获取更多问题首页数据
        */
    public void getCommonproblem(String problemId,String page) {
        // page is already a String, so appending "" leaves it unchanged.
        MainHttp.get().getcommonProbleam(problemId, page + "", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取更多问题列表数据成功：" + response);
                // The whole response body is parsed in one step into the bean tree whose data.list
                // feeds the adapter.
                CommonProbleaBean commonProbleaBean = mGson.fromJson(response, CommonProbleaBean.class);
                mRecyclerCommProbleamAdapter.setNewData(commonProbleaBean.getData().getList());
                // The adapter is attached only after data has arrived; on failure the RecyclerView
                // keeps no adapter and shows nothing.
                more_problem_title_recyclerview.setAdapter(mRecyclerCommProbleamAdapter);
            }

            @Override
            public void onFailure(String response, Throwable e) {
                // Failure is only logged; the list stays empty and there is no retry.
                Log.e(TAG, "获取更多问题列表数据失败：" + response);
            }
        });
    }

}
