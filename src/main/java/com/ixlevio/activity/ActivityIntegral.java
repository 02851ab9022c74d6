/*
 * Screen for withdrawing points, where the total comes in as the "asb" intent extra and the
 * request goes out through a channel sent as "APP" or "ALIPAY". onCreate shows the total and
 * parses it into totalPoints. Taps on the two channel rows switch relative between 1 and 2 and
 * keep the disabled checkboxes in step. The submit button requires a typed amount above zero and
 * not above totalPoints before it calls getIntegralTixian, whose JSON reply is read into
 * IntegralResponse for its message. Other taps close the screen, open UserMoney, or copy the full
 * total into the input.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.utis.LogPlus;

import java.util.List;

public class ActivityIntegral extends BaseSimpleActivity {

    /**
     * The total as received text; the fill-all tap copies it into the input unchanged.
     */
    String asb;
    /**
     * Numeric form of asb, used as the upper bound on submit.
     */
    double totalPoints = 0;
    /**
     * Selected channel: 1 is sent as "APP", anything else as "ALIPAY". It starts at 1, which
     * matches the WeChat box checked in onCreate.
     */
    int relative = 1;
    int alipay ;
    int wechatapp ;
    /**
     * Parses the reply to the submit request.
     */
    Gson mGson = new Gson();
    @BindView(R.id.iv_to_back_relativelayout)
    RelativeLayout ivToBackRelativelayout;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.special_requirements_can_be_described_textview_service)
    EditText specialRequirementsCanBeDescribedTextviewService;

    @BindView(R.id.wechat_check_box)
    CheckBox wechatCheckBox;
    @BindView(R.id.alipay_check_box)
    CheckBox alipayCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_activity);
        ButterKnife.bind(this);
        asb = getIntent().getStringExtra("asb");
        alipay = getIntent().getIntExtra("alipay",0);
        wechatapp = getIntent().getIntExtra("wechatapp",0);
        tvIntegral.setText(asb);
        totalPoints = Double.parseDouble(asb);
        // Both boxes are disabled, so the user cannot tick them directly; only the row taps below
        // change them, which keeps them matched to relative.
        wechatCheckBox.setEnabled(false);
        alipayCheckBox.setEnabled(false);
        wechatCheckBox.setChecked(true);
    }

    @OnClick({R.id.iv_to_back_relativelayout, R.id.tv_btn_submit_vip_order,R.id.domesitc_turn_to_next_page_imageview_service,R.id.wechat_relativelayout,R.id.alipay_relativelayout,R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_back_relativelayout:
                //返回上一个页面
                finish();
                break;
            case R.id.tv_detail:
                //打开明细页面
                startActivity(new Intent(this,UserMoney.class));
                break;
            case R.id.tv_btn_submit_vip_order:
                //提交积分提现
                double points;
                try {
                    // Parses the trimmed text. An empty or non-numeric entry throws
                    // NumberFormatException and gets a toast instead of a request.
                    points = Double.parseDouble( specialRequirementsCanBeDescribedTextviewService.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(this,"请输入正确的积分数量",Toast.LENGTH_LONG).show();
                    return;
                }

                // Example: with totalPoints 50, an entry of 60 is rejected here, 0 or -5 is rejected by
                // the next check, and 50 is sent.
                if(totalPoints<points){
                    Toast.makeText(this,"积分兑换数量大于你的总积分，请重新输入",Toast.LENGTH_LONG).show();
                    return;
                }
                if(points<=0){
                    Toast.makeText(this,"积分数量要大于0，请重新输入",Toast.LENGTH_LONG).show();
                    return;
                }
                // The amount is sent as the trimmed text, not the parsed double, so the server
                // gets exactly what was typed; for example "10.0" stays "10.0".
                MainHttp.get().getIntegralTixian(relative==1?"APP":"ALIPAY", specialRequirementsCanBeDescribedTextviewService.getText().toString().trim(), new MyStringCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogPlus.INSTANCE.e("积分数量："+s);
                        // Only the msg field of the reply is used, shown as a long toast.
                        IntegralResponse clockHttpResult = mGson.fromJson(s, IntegralResponse.class);
                        Toast.makeText(ActivityIntegral.this,clockHttpResult.getMsg(),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(String s, Throwable throwable) {
                        Toast.makeText(ActivityIntegral.this,s,Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.domesitc_turn_to_next_page_imageview_service:
                //填入全部积分
                specialRequirementsCanBeDescribedTextviewService.setText(asb);
                break;
            // Each row tap sets relative and sets both boxes together, so the boxes show the same
            // choice that the submit request will use.
            case R.id.wechat_relativelayout:
                relative = 1;
                wechatCheckBox.setChecked(true);
                alipayCheckBox.setChecked(false);
                break;
            case R.id.alipay_relativelayout:
                relative = 2;
                wechatCheckBox.setChecked(false);
                alipayCheckBox.setChecked(true);
                break;
        }
    }

    /**
     * Gson fills these fields by name from the withdrawal reply JSON; data has no fixed element
     * type. This activity reads only getMsg.
     */
    class IntegralResponse {
        private int code;
        private String msg;
        private String time;
        private List<?> data;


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

        public List<?> getData() {
            return data;
        }

        public void setData(List<?> data) {
            this.data = data;
        }
    }

}
