/*
 * Lets the user book a domestic service. On start it loads the user's saved contact and address
 * from the server, then lets them pick a time slot and fill in two free-text fields. It submits
 * the booking and opens the next booking screen with the server's reply. Clicks from six bound
 * views all reach onViewClicked, which sends them to the time picker, the address chooser, the
 * submit call or finish. Network replies arrive through MyStringCallback and write into the shared
 * fields and labels, and the submit path later reads addressId and selectedAppointmentDateTime
 * from those fields.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.bean.AddressBean;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookingfordomesticserviceActivity extends BaseSimpleActivity {
    /**
     * These fields are overwritten on each successful getAddress reply; of them, only addressId is
     * read again, when the booking is submitted.
     */
    String username;
    int addressId;
    String province;
    String city;
    String area;
    String addressdetials;
    String mobile;
    String DetailAddress;
    int appoint_time;
    @BindView(R.id.domestic_service_imageview)
    ImageView domestic_service_imageview;
    @BindView(R.id.choose_appoint_time_relativelayout)
    RelativeLayout choose_appoint_time_relativelayout;
    @BindView(R.id.comments_relativelayout)
    RelativeLayout comments_relativelayout;
    @BindView(R.id.make_an_appointment_right_away_btn)
    Button make_an_appointment_right_away_btn;
    @BindView(R.id.choose_yuyue_time_txxtview)
    TextView choose_yuyue_time_txxtview;
    @BindView(R.id.special_requirements_can_be_described_textview)
    EditText special_requirements_can_be_described_textview;

    @BindView(R.id.special_requirements_can_be_described_textview_service)
    EditText special_requirements_can_be_described_textview_service;
    @BindView(R.id.address_relativelayout)
    RelativeLayout address_relativelayout;
    @BindView(R.id.booking_appoint_name_textview)
    TextView booking_appoint_name_textview;
    @BindView(R.id.contact_telephone_texview)
    TextView contact_telephone_texview;
    @BindView(R.id.contact_dital_address_texview)
    TextView contact_dital_address_texview;
    Gson mGson = new Gson();
    @BindView(R.id.domestic_service_relativelayout)
    RelativeLayout domestic_service_relativelayout;
    public static final String TAG = BookingfordomesticserviceActivity.class.getSimpleName();
    /**
     * Request code for the address chooser; onActivityResult matches on it to know the result came
     * from that screen.
     */
    public static final int DISTRICT = 101;
    /**
     * Set only by the picker's select listener and never cleared, so it keeps the last row chosen
     * even when the dialog is reopened and builds fresh rows.
     */
    private AppointmentDateTime selectedAppointmentDateTime;
    @OnClick({R.id.domestic_service_imageview, R.id.choose_appoint_time_relativelayout, R.id.comments_relativelayout,
            R.id.make_an_appointment_right_away_btn, R.id.address_relativelayout, R.id.domestic_service_relativelayout})
    public void onViewClicked(View view) {
        // Both the back image and domestic_service_relativelayout simply close the screen; a click
        // on comments_relativelayout matches no case and is ignored.
        switch (view.getId()) {
            case R.id.domestic_service_imageview:
                finish();
                break;
            case R.id.choose_appoint_time_relativelayout:
                showAppointTimeDialog();
                ToastUtil.show(this, "家政服务填写预约");
                break;
            case R.id.address_relativelayout:
                startActivityForResult(new Intent(this, AddressChooseActivity.class), DISTRICT);
                break;
            case R.id.make_an_appointment_right_away_btn:
                ToastUtils.show("马上预约");
                // selectedAppointmentDateTime stays null until a row is picked in the time dialog,
                // so nothing is submitted before a time is chosen. The last
                // argument is sent as housekeeping_hour, and addressId is 0 until getAddress
                // succeeds.
                if (selectedAppointmentDateTime == null) {
                    ToastUtils.show("请选择预约时间");
                    break;
                }
                // type is always the literal "4", and the first EditText supplies requirements.
                // booktime is the row's dateTime, not its label: picking row 2 sends tomorrow's
                // formatted date followed by " 13:00-15:00".
                commitJzfwService(selectedAppointmentDateTime.dateTime,special_requirements_can_be_described_textview.getText().toString(),addressId+"","4",special_requirements_can_be_described_textview_service.getText().toString());
                break;
            case R.id.domestic_service_relativelayout:
                finish();
                break;
        }
    }

    /**
     * Sends the booking and, when the reply's code is 1, opens VIPjiazhengFillAppointActiivty. It
     * passes the on-screen time label and the raw booktime, the server's money and paylog, and the
     * same address id, type and housekeeping_hour that were sent. Any other code shows the
     * server's msg as a toast.
     */
    public void commitJzfwService(String booktime,String requirements,String address_id,String type,String housekeeping_hour){
        MainHttp.get().CommitJiazhengService(booktime, requirements ,  address_id,type, housekeeping_hour,new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                LogPlus.INSTANCE.e("提交家政服务数据成功："+response);
                Datr dr =new Gson().fromJson(response,Datr.class);
                if(dr.code==1){
                    Intent intent = new Intent(BookingfordomesticserviceActivity.this, VIPjiazhengFillAppointActiivty.class);
                    // booketimes carries the picker label currently shown, while booketime is the
                    // dated string that was actually sent.
                    intent.putExtra("booketimes",choose_yuyue_time_txxtview.getText().toString());
                    intent.putExtra("booketime",booktime);
                    intent.putExtra("money",dr.data.getMoney());
                    intent.putExtra("paylog",dr.data.getPaylog());
                    // memo is read from the EditText when the reply arrives, so any edit made
                    // while the request was in flight is what gets forwarded.
                    intent.putExtra("memo",special_requirements_can_be_described_textview.getText().toString());
                    intent.putExtra("addressId",address_id);
                    intent.putExtra("type",type);
                    intent.putExtra("housekeeping_hour",housekeeping_hour);
                    startActivity(intent);
                }else {
                    ToastUtil.showOne(BookingfordomesticserviceActivity.this,dr.msg);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                LogPlus.INSTANCE.e("提交的家政服务失败："+msg);
                // A failure only logs and toasts and changes no state, so the user can tap submit
                // again.
                ToastUtil.showOne(BookingfordomesticserviceActivity.this,msg);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which finds the views in the window,
        // and getAddress writes into those bound views when its reply returns.
        setContentView(R.layout.booking_for_domestic_service_activity_layout);
        ButterKnife.bind(this);
        getAddress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getAddress runs for every DISTRICT result, whatever the resultCode.
        switch (requestCode) {
            case DISTRICT:
                //获取到的联系人姓名、电话、地址
                try {
                    String username = data.getStringExtra("conatctname");
                    String phone = data.getStringExtra("telehone");
                    String address = data.getStringExtra("address");
                    String ditail = data.getStringExtra("ditail");
                    String doornum = data.getStringExtra("doornum");
                    booking_appoint_name_textview.setText(username);
                    contact_telephone_texview.setText(phone);
                    // The choice is saved on the server, so getAddress fetches it again for the
                    // submitted address id.
                    contact_dital_address_texview.setText(address + ditail + doornum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user's address record and copies it into the fields and the three contact
     * labels. It runs in onCreate and again after each return from the address chooser, so the
     * text set in onActivityResult is replaced once this reply arrives.
     */
    public void getAddress() {
        MainHttp.get().getUserAddress(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取地址电话等信息成功：" + response);
                AddressBean bean = mGson.fromJson(response, AddressBean.class);
                username = bean.getData().getUsername();
                addressId = bean.getData().getId();
                province = bean.getData().getProvince();
                city = bean.getData().getCity();
                area = bean.getData().getArea();
                addressdetials = bean.getData().getAddress();
                mobile = bean.getData().getMobile();
                DetailAddress = bean.getData().getDetail_address();
                booking_appoint_name_textview.setText(username);
                contact_telephone_texview.setText(mobile);
                // The label joins province, city, area, detail address and address line with no
                // separators.
                contact_dital_address_texview.setText(province + city + area + DetailAddress + addressdetials);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Nothing is reset on failure, so addressId keeps the value from the last
                // successful fetch.
                Log.e(TAG, "获取地址电话等信息失败：" + msg);

            }
        });
    }
    /**
     * Builds six rows on every open: row 0 covers the whole of today and rows 1 to 5 are
     * tomorrow's two-hour slots from timetext. A pick stores the row and shows its label. For
     * example, options1 = 2 gives a label ending in "13:00-15:00" and a dateTime of tomorrow's
     * date plus " 13:00-15:00".
     */
    public void showAppointTimeDialog() {
        List<AppointmentDateTime> options = new ArrayList<>();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String today = dateFormat.format(new Date());
        // Tomorrow is now plus 24*60*60*1000 = 86,400,000 ms, which fits in int arithmetic before
        // it is added to the long millis.
        String tomorrow = dateFormat.format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));

        options.add(new AppointmentDateTime("今天 随时可以(09:00-21:00)", today + " 09:00-21:00"));

        for (String time : timetext) {
            options.add(new AppointmentDateTime("明天 " + time, tomorrow + " " + time));
        }

        // Only one column is set, so options1 is a direct index into options; the second listener
        // fires while scrolling and does nothing.
        OptionsPickerView opv = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            selectedAppointmentDateTime = options.get(options1);
            choose_yuyue_time_txxtview.setText(selectedAppointmentDateTime.displayDateText);
            LogPlus.INSTANCE.e("###已选择->" + selectedAppointmentDateTime.getDisplayDateText());
        }, (options1, option2, options3) -> {
            //实时监听

        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        opv.setPicker(options);
        opv.show();
    }

    /**
     * Initialised when the activity is constructed, so it is ready before any dialog opens; its
     * order sets the order of tomorrow's rows.
     */
    String timetext[] = {"11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00", "19:00-21:00"};

    /**
     * Shape of the submit reply, filled by Gson by field name; commitJzfwService treats code 1 as
     * success and otherwise reads only msg.
     */
    public class Datr{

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
     * One picker row: displayDateText is what the picker shows through getPickerViewText and what
     * the time label shows, while dateTime is the value submitted as booktime.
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

        @Override
        public String getPickerViewText() {
            return displayDateText;
        }
    }
}
