/*
 * Confirms a housekeeping booking and pays for it by WeChat or Alipay. onCreate reads the booking
 * from the launching Intent and shows it in one of two layouts: hours plus cost when type is "4",
 * otherwise a read-only list of items. It then loads the user's saved address from the server, and
 * AddressChooseActivity can replace that address on screen through onActivityResult. The payment
 * rows set paystyle, and the appointment button reads it to choose a path. The WeChat path turns
 * an RxJava request into a PayReq, while the Alipay path stores the order string in alipayinfotext
 * and then runs DoPaymentTask, which reads it off the main thread.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AddressBean;
import com.ixlevio.bean.AliPayDataBean;
import com.ixlevio.bean.AppointListBean;
import com.ixlevio.bean.PayResult;
import com.ixlevio.entity.WechatPayParamsResponseData;
import com.ixlevio.main.MainActivity;
import com.ixlevio.utis.LogPlus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind has run.
 */
public class VIPjiazhengFillAppointActiivty extends BaseSimpleActivity {
    public static final String TAG = VIPjiazhengFillAppointActiivty.class.getSimpleName();
    @BindView(R.id.fill_jiazheng_service_appoint_back_imageview)
    ImageView fill_jiazheng_service_appoint_back_imageview;
    @BindView(R.id.appoinment_time_jiazheng_service_textview)
    TextView appoinment_time_jiazheng_service_textview;
    @BindView(R.id.address_jiazheng_service_relativelayout)
    RelativeLayout address_jiazheng_service_relativelayout;
    @BindView(R.id.appoint_name_jiazheng_service_textview)
    TextView appoint_name_jiazheng_service_textview;
    @BindView(R.id.contact_telephone_jiazheng_service_texview)
    TextView contact_telephone_jiazheng_service_texview;
    @BindView(R.id.contact_dital_address_jiazheng_service_texview)
    TextView contact_dital_address_jiazheng_service_texview;
    @BindView(R.id.comments_edittet)
    TextView comments_edittet;
    @BindView(R.id.comments_edittet_service)
    TextView comments_edittet_service;

    @BindView(R.id.jzfw_fill_make_appointment_now_btn)
    Button jzfw_fill_make_appointment_now_btn;
    @BindView(R.id.ill_jiazheng_service_appoint_relativelayout)
    RelativeLayout ill_jiazheng_service_appoint_relativelayout;
    @BindView(R.id.comments_imageview_service)
    TextView comments_imageview_service;
    @BindView(R.id.rl_comments_edittet_service)
    RelativeLayout rl_comments_edittet_service;
    @BindView(R.id.items_recovered_at_home_recyclerview)
    RecyclerView items_recovered_at_home_recyclerview;
    @BindView(R.id.wechat_check_box)
    CheckBox wechat_check_box;
    @BindView(R.id.rl_jiazheng_service_cost)
    RelativeLayout rl_jiazheng_service_cost;
    @BindView(R.id.jzfw_wechat_relativelayout)
    RelativeLayout jzfw_wechat_relativelayout;
    @BindView(R.id.jzfw_alipay_relativelayout)
    RelativeLayout jzfw_alipay_relativelayout;
    @BindView(R.id.jzfw_alipay_check_box)
    CheckBox jzfw_alipay_check_box;
    @BindView(R.id.gongnengji_detial_textview)
    TextView gongnengji_detial_textview;
    @BindView(R.id.gongnengji_detial_textview_tow)
    TextView gongnengji_detial_textview_tow;
    @BindView(R.id.heji_cost_money_jiazheng_service_textview)
    TextView heji_cost_money_jiazheng_service_textview;

    /**
     * Shared Gson used to parse the address and Alipay responses, which arrive as raw JSON
     * strings.
     */
    Gson mGson = MySimpleConvert.getGson();
    String username; //联系人姓名
    String mobile;//联系电话
    String addressId;
    String province; //省
    String city;  //城市
    String area;  //区
    String addressdetials; //详细地址

    public static final int DISTRICT = 101;
    /**
     * booketime is the raw booking time and is only logged here, while booketimes is the display
     * text put into the appointment-time view.
     */
    String booketime;
    String memo;
    String paylog;
    /**
     * Booking type from the Intent; "4" selects the hours-and-cost layout and any other value
     * selects the item list.
     */
    String type;
    String money;
    String housekeeping_hour;
    /**
     * Alipay order string written by getAlipayCode's success callback and read by DoPaymentTask,
     * so it must be set before the task is executed.
     */
    String alipayinfotext;
    String booketimes;
    String service;
    int appoint_time;
    /**
     * Set only by the picker in showAppointTimeDialog; it stays null until a row is confirmed
     * there.
     */
    private AppointmentDateTime selectedAppointmentDateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_jianzheng_fill_appoint_activity_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        // All booking values come from string extras; type is dereferenced below with
        // equalsIgnoreCase, so the launching screen must always supply it.
        booketime = intent.getStringExtra("booketime");

        booketimes = intent.getStringExtra("booketimes");

        memo = intent.getStringExtra("memo");
        money = intent.getStringExtra("money");
        paylog = intent.getStringExtra("paylog");
        type = intent.getStringExtra("type");
        housekeeping_hour = intent.getStringExtra("housekeeping_hour");
        appoinment_time_jiazheng_service_textview.setText(booketimes);


        comments_edittet_service.setText(housekeeping_hour);
        comments_edittet.setText(memo);
        // The type "4" branch shows service hours and a price line and hides the list; for
        // example, housekeeping_hour "3" and money "150" display "服务时间:3小时" and "￥150元".
        if (type.equalsIgnoreCase("4")) {
            rl_jiazheng_service_cost.setVisibility(View.VISIBLE);
            rl_comments_edittet_service.setVisibility(View.VISIBLE);
            gongnengji_detial_textview.setText("服务时间:" + housekeeping_hour + "小时");
            gongnengji_detial_textview_tow.setText("￥" + money + "元");
            items_recovered_at_home_recyclerview.setVisibility(View.GONE);
        } else {
            rl_jiazheng_service_cost.setVisibility(View.GONE);
            rl_comments_edittet_service.setVisibility(View.GONE);
            items_recovered_at_home_recyclerview.setVisibility(View.VISIBLE);
            // The item list comes as a Serializable extra under "list" and is cast unchecked to
            // List<AppointListBean>.
            List<AppointListBean> addDataBeans = (List<AppointListBean>) intent.getSerializableExtra("list");
            LinearLayoutManager addDataLayoutManager = new LinearLayoutManager(VIPjiazhengFillAppointActiivty.this);
            addDataLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            items_recovered_at_home_recyclerview.setLayoutManager(addDataLayoutManager);
            // The data is handed to the adapter before the adapter is attached, so the first
            // layout pass already sees every item.
            adddataAdapter.setNewData(addDataBeans);
            items_recovered_at_home_recyclerview.setAdapter(adddataAdapter);
            items_recovered_at_home_recyclerview.addItemDecoration(new DividerItemDecoration(VIPjiazhengFillAppointActiivty.this, DividerItemDecoration.VERTICAL));

        }
        // The total line shows the money extra as passed, whichever layout branch was taken.
        heji_cost_money_jiazheng_service_textview.setText("合计：￥" + money + "元");
        Log.e(TAG, "获取到的家政服务参数：" + "booketime: " + booketime + "memo: " + memo + "addressId:" + addressId + "type :" + type+"housekeeping_hour: "+housekeeping_hour);
        // Starts the asynchronous address load; the contact views stay empty until its callback
        // fills them.
        getAddress();

        // The checkboxes are not clickable on their own, so only the row clicks in onViewClicked
        // change them, which keeps them in step with paystyle.
        wechat_check_box.setClickable(false);
        jzfw_alipay_check_box.setClickable(false);
    }


    /**
     * The back image and the outer relative layout both just finish the screen; the other ids
     * start payment, open the address chooser, or pick a payment method.
     */
    @OnClick({R.id.fill_jiazheng_service_appoint_back_imageview, R.id.ill_jiazheng_service_appoint_relativelayout,
            R.id.jzfw_fill_make_appointment_now_btn, R.id.address_jiazheng_service_relativelayout, R.id.jzfw_wechat_relativelayout, R.id.jzfw_alipay_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fill_jiazheng_service_appoint_back_imageview:
                finish();
                break;
            case R.id.jzfw_fill_make_appointment_now_btn: // 马上预约
                // Payment uses the money and paylog received in the Intent; with the default
                // paystyle of 1, pressing the button with no row chosen goes to WeChat.
                if (paystyle == 1) {
                    doGetWechatPayParamsThenPay(money,paylog);
                } else if (paystyle == 2) {
                    getAlipayCode(money, paylog);
                }

                break;
            case R.id.ill_jiazheng_service_appoint_relativelayout:
                finish();
                break;
            case R.id.address_jiazheng_service_relativelayout:
                // Result comes back in onActivityResult under request code DISTRICT (101).
                Intent intentsddress = new Intent(VIPjiazhengFillAppointActiivty.this, AddressChooseActivity.class);
                startActivityForResult(intentsddress, DISTRICT);
                break;
            case R.id.jzfw_wechat_relativelayout:
                // The two payment rows act as a radio pair: each one checks its own box, clears
                // the other, and sets paystyle to 1 for WeChat or 2 for Alipay.
                wechat_check_box.setChecked(true);
                jzfw_alipay_check_box.setChecked(false);
                paystyle = 1;
                break;
            case R.id.jzfw_alipay_relativelayout:
                wechat_check_box.setChecked(false);
                jzfw_alipay_check_box.setChecked(true);
                paystyle = 2;
                break;

        }
    }

    /**
     * Payment method selector read by the appointment button and by commitJzfwService: 1 is
     * WeChat, 2 is Alipay, and any other value starts no payment.
     */
    int paystyle = 1;
    /**
     * Read-only row adapter for the booked items: every row shows title, tag and price, and the
     * delete icon is made INVISIBLE so it keeps its space but can't be seen.
     */
    BaseRecyclerAdapter<AppointListBean> adddataAdapter = new BaseRecyclerAdapter<AppointListBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.add_data_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            // Reads the item through the adapter field itself, which is assigned by the time any
            // row is bound.
            AppointListBean orderList = adddataAdapter.getItem(position);
            TextView add_data_name_textview = holder.getView(R.id.add_data_name_textview);
            TextView show_tag_textview = holder.getView(R.id.show_tag_textview);
            TextView show_price_textview = holder.getView(R.id.show_price_textview);
            ImageView delete_item_imageview = holder.getView(R.id.delete_item_imageview);
            add_data_name_textview.setText(orderList.title);
            show_tag_textview.setText(orderList.tag);
            show_price_textview.setText(orderList.price);
            show_price_textview.setVisibility(View.VISIBLE);
            delete_item_imageview.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * 获取当前登陆用户地址
     */
    public void getAddress() {
        // Fills the contact fields and the three contact text views from the server's address
        // record; on failure only a log line is written and the views stay as they were.
        MainHttp.get().getUserAddress(new MyStringCallback() {

            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取地址电话等信息成功：" + response);
                AddressBean addressBean = mGson.fromJson(response, AddressBean.class);
                username = addressBean.getData().getUsername();
                // The numeric id is turned into a String by concatenating it with an empty string.
                addressId = "" + addressBean.getData().getId();
                province = addressBean.getData().getProvince();
                city = addressBean.getData().getCity();
                area = addressBean.getData().getArea();
                addressdetials = addressBean.getData().getAddress();
                mobile = addressBean.getData().getMobile();

                appoint_name_jiazheng_service_textview.setText(username);
                contact_telephone_jiazheng_service_texview.setText(mobile);
                // The parts are joined with no separator, for example province "广东省" + city "深圳市"
                // + area "南山区" + detail "某路1号" gives one unbroken line.
                contact_dital_address_jiazheng_service_texview.setText(province + city + area + addressdetials);


            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获取地址电话等信息失败：" + msg);

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case DISTRICT:
                // no result data when the address chooser was left without a choice
                if (data == null) {
                    break;
                }
                // The chooser returns its values as string extras under these exact keys, so the
                // names must match what AddressChooseActivity puts in.
                String conatctname = data.getStringExtra("conatctname");
                String telehone = data.getStringExtra("telehone");
                String address = data.getStringExtra("address");
                String ditail = data.getStringExtra("ditail");
                String doornum = data.getStringExtra("doornum");
                appoint_name_jiazheng_service_textview.setText(conatctname);
                contact_telephone_jiazheng_service_texview.setText(telehone);
                // Only the displayed text changes here; addressId, username, mobile and the other
                // address fields keep the values loaded by getAddress.
                contact_dital_address_jiazheng_service_texview.setText(address + ditail + doornum);
                break;
        }
    }

    /**
     * 提交家政服务内容
     */
    public void commitJzfwService(String booketimet, String memot, String addressIdt, String type, String housekeeping_hour) {
        // Submits the booking and, when the server answers code 1, starts payment with the money
        // and paylog it returns instead of the Intent's values; any other code shows the server's
        // msg.
        MainHttp.get().CommitJiazhengService(booketimet, memot, addressIdt, type, housekeeping_hour, new MyStringCallback() {

            @Override
            public void onSuccess(String response) {
                LogPlus.INSTANCE.e("提交家政服务数据成功：" + response);

                Gson gson = new Gson();
                Datr datr = gson.fromJson(response, Datr.class);
                // A response without a data object would make getData() return null here when code
                // is 1.
                if (datr.code == 1) {
                    if (paystyle == 1) {
                        doGetWechatPayParamsThenPay(datr.getData().money, datr.getData().paylog);
                    } else if (paystyle == 2) {
                        getAlipayCode(datr.getData().money, datr.getData().paylog);
                    }
                } else {
                    ToastUtil.showOne(VIPjiazhengFillAppointActiivty.this, datr.msg);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                LogPlus.INSTANCE.e("提交的家政服务失败：" + msg);
                ToastUtil.showOne(VIPjiazhengFillAppointActiivty.this, msg);
            }
        });

    }

    /**
     * Gson target for the submit response; field names code, msg, time and data must match the
     * JSON keys, and data holds the money and paylog used for payment.
     */
    public class Datr {

        private int code;
        private String msg;
        private String time;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public class DataBean {

            private String money;
            private String paylog;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPaylog() {
                return paylog;
            }

            public void setPaylog(String paylog) {
                this.paylog = paylog;
            }
        }
    }

    /**
     * Requests the WeChat pay parameters for an order and hands them to the WeChat client; orderId
     * receives the paylog value.
     */
    private void doGetWechatPayParamsThenPay(String money, String orderId) {
        // retry(3L) resubscribes up to three times after an error, so a failing call can reach the
        // server four times before onError runs.
        MainHttp.get().getWechatPayParams(money,orderId)
                .retry(3L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPayParamsResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WechatPayParamsResponseData params) {
                        LogPlus.INSTANCE.e("###拉起微信客户端支付### params->" + params);
                        // Each server field is copied into the WeChat SDK's PayReq one to one; a
                        // signature mismatch on any field makes the client reject the request.
                        PayReq payReq = new PayReq();
                        payReq.appId = params.getAppid();
                        payReq.partnerId = params.getPartnerid();
                        payReq.prepayId = params.getPrepayid();
                        payReq.packageValue = params.getPackageX();
                        payReq.nonceStr = params.getNoncestr();
                        payReq.timeStamp = params.getTimestamp();
                        payReq.sign = params.getPaySign();
                        // Uses the static WeChat API object held by MainActivity, which must
                        // already be created there before this screen pays.
                        MainActivity.wxApi.sendReq(payReq);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取支付宝参数
     */
    public void getAlipayCode(String order_payable, String order_id) {
        // Fetches the signed Alipay order string for the amount and order id, stores it, and then
        // starts the SDK payment; on failure it only logs.
        MainHttp.get().getAlipayPay(order_payable,order_id,new MyStringCallback() {

            @Override
            public void onSuccess(String response) {
                LogPlus.INSTANCE.e("获取支付宝参数成功：" + response);
                AliPayDataBean aliPayDataBean = mGson.fromJson(response, AliPayDataBean.class);
                // Must be assigned before the task below starts, because doInBackground reads this
                // field rather than its argument.
                alipayinfotext = aliPayDataBean.data;
                new DoPaymentTask().execute("payInfo");

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获取支付宝参数失败：" + msg);
            }
        });
    }

    /**
     * Runs the Alipay SDK's payV2 on a background thread, since that call blocks until the user
     * finishes or leaves the Alipay page, and reports the outcome on the main thread.
     */
    private class DoPaymentTask extends AsyncTask<String, Void, Map<String, String>> {


        @Override
        protected Map<String, String> doInBackground(String... params) {
            PayTask payTask = new PayTask(VIPjiazhengFillAppointActiivty.this);
            Log.e(TAG, "支付宝支付=====");
            // The second argument true lets the SDK show its loading view while the payment is in
            // progress.
            return payTask.payV2(alipayinfotext, true);
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            // PayResult unpacks the SDK's result map into a result string and a resultStatus code.
            PayResult payResult = new PayResult(result);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            Log.i("lgq支付宝支付响应状态", resultStatus);

            // Status 6001 means the user cancelled in the Alipay page, and only that case shows a
            // toast here.
            if (resultStatus.equals("6001")) {
                Toast.makeText(VIPjiazhengFillAppointActiivty.this, "支付取消",
                        Toast.LENGTH_SHORT).show();
            }

            if (TextUtils.equals(resultStatus, "9000")) {
            } else if (TextUtils.equals(resultStatus, "8000")) {

            } else {
            }
        }
    }

    /**
     * Builds a one-column picker with today's whole-day slot followed by five two-hour slots for
     * tomorrow; the chosen display text replaces the appointment time shown on screen.
     */
    public void showAppointTimeDialog() {
        List<AppointmentDateTime> appointmentDateTimes = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String todayString = simpleDateFormat.format(new Date());
        // 86400000 ms is 24 hours, so this formats the date one day after now, for example 2 June
        // when today is 1 June.
        String tommorrowString = simpleDateFormat.format(new Date(System.currentTimeMillis() + 86400000L));

        // Row 0 is always today's whole-day option, so picker indices 1 to 5 map to the tomorrow
        // slots in timetext order.
        appointmentDateTimes.add(new AppointmentDateTime("今天 随时可以(09:00-21:00)", todayString + " " + "09:00-21:00"));
        // Each slot keeps a display label for the picker and a full date-plus-range string in
        // dateTime.
        for (String item : timetext) {
            appointmentDateTimes.add(new AppointmentDateTime("明天 " + item, tommorrowString + " " + item));
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // options1 indexes the same list given to setPicker; for example options1 = 2 selects
            // "明天 13:00-15:00".
            selectedAppointmentDateTime = appointmentDateTimes.get(options1);
            appoinment_time_jiazheng_service_textview.setText(selectedAppointmentDateTime.getDisplayDateText());
            LogPlus.INSTANCE.e("###已选择->" + selectedAppointmentDateTime.getDisplayDateText());
        }, (options1, option2, option3) -> {

        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();

        // The picker shows each row through getPickerViewText, which returns the display text.
        pvOptions.setPicker(appointmentDateTimes);
        pvOptions.show();
    }

    @OnClick(2131230842)
    public void onClick(View view) {
    }

    /**
     * One picker row: displayDateText is what the wheel and the time view show, and dateTime holds
     * the formatted date followed by the time range.
     */
    public static class AppointmentDateTime implements IPickerViewData {
        private String displayDateText;
        private String dateTime;

        public AppointmentDateTime(String displayDateText, String dateTime) {
            this.displayDateText = displayDateText;
            this.dateTime = dateTime;
        }

        public String getDisplayDateText() {
            return displayDateText;
        }

        public void setDisplayDateText(String displayDateText) {
            this.displayDateText = displayDateText;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * The pickerview library calls this to get the label for each wheel entry.
         */
        @Override
        public String getPickerViewText() {
            return displayDateText;
        }
    }

    /**
     * Tomorrow's bookable two-hour windows, in order; the picker appends them after today's row.
     */
    String[] timetext = {"11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00", "19:00-21:00"};
}
