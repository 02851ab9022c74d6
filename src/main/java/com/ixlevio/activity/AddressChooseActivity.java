/*
 * Shows a form for a user's contact name, phone, region and street address, pre-fills it from the
 * server when opened, and sends the edited values back on save. onCreate restores the last stored
 * latitude and longitude from shared preferences, then getAddress fills the fields from the user's
 * saved address. The region text can come from the wheel picker opened by rl_choose_textview,
 * which keeps the chosen province, city and area objects. It can also come from a result with
 * request code 103 delivered to onActivityResult, which then asks the server to reverse geocode
 * the coordinates. Saving combines the typed fields with the picker selections and calls
 * CommitAddressInfo, which closes the screen with result code 101 on success.
 */
package com.ixlevio.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.bean.AddressBean;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.MyCallBack;
import com.ixlevio.utis.RegionalChooseUtil;

/*
地址添加相关页面
*/
public class AddressChooseActivity extends BaseSimpleActivity {
    @BindView(R.id.fill_address_back_imageview)
    ImageView fill_address_back_imageview;
    @BindView(R.id.contact_name_edittext)
    EditText contact_name_edittext;
    @BindView(R.id.telephone_num_edittext)
    EditText telephone_num_edittext;
    @BindView(R.id.click_choose_textview)
    TextView click_choose_textview;
    /**
     * Typed as TextView to match the cast in the binding class; it shows the joined province, city
     * and area text rather than free input.
     */
    @BindView(R.id.address_input_edittext)
    TextView address_input_edittext;
    @BindView(R.id.detailed_address_edittext)
    EditText detailed_address_edittext;
    @BindView(R.id.house_number_edittext)
    EditText house_number_edittext;
    @BindView(R.id.save_address_btn)
    Button save_address_btn;

    @BindView(R.id.fill_address_back_relativelayout)
    RelativeLayout fill_address_back_relativelayout;

    public static final String TAG = AddressChooseActivity.class.getSimpleName();
    /**
     * Has the same value as the request code that onActivityResult compares against as the literal
     * 103.
     */
    public static final int ADDRESS = 103;
    //省名
    String provinceName;
    //城市名
    String citytext;
    //区域名
    String areatext;
    //纬度
    String latitude;
    //经度
    String longitude;
    /**
     * Hold the picker's last choice; its names go to the string fields above, which the save
     * branch reads, as does a choice on the map (request 103).
     */
    private RegionalChooseUtil.Regional currentSelectedProvince;
    private RegionalChooseUtil.City      currentSelectedCity;
    private RegionalChooseUtil.Area      currentSelectedArea;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_choose_activity_layout);
        ButterKnife.bind(this);
        // Empty strings are used when the "latlongtude" preferences have no stored coordinates;
        // any later result in onActivityResult overwrites both values.
        SharedPreferences latlongtude = getSharedPreferences("latlongtude", Context.MODE_PRIVATE);
        latitude = latlongtude.getString("latitude", "");
        longitude = latlongtude.getString("longitude", "");
        // Requested immediately so the form opens already filled with the saved address.
        getAddress();
        click_choose_textview.setOnClickListener(v -> startActivityForResult(new Intent(this, MapChooseAddrActivity.class), ADDRESS));
    }

    /**
     * Fetches the user's stored address and copies each part into its field; on failure only a log
     * line is written and the fields stay as they were.
     */
    public void getAddress() {
        MainHttp.get().getUserAddress(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取地址电话等信息成功：" + response);
                dismissProgressDialog();
                Gson gson = new Gson();
                // The JSON is parsed into AddressBean, and the region line joins province, city
                // and area with no separator, so "A", "B" and "C" display as "ABC".
                AddressBean addressBean = gson.fromJson(response, AddressBean.class);
                //联系人姓名
                contact_name_edittext.setText(addressBean.getData().getUsername());
                //地址
                address_input_edittext.setText(addressBean.getData().getProvince() + addressBean.getData().getCity() + addressBean.getData().getArea());
                //详细地址
                detailed_address_edittext.setText(addressBean.getData().getDetail_address());
                //门牌号
                house_number_edittext.setText(addressBean.getData().getAddress());
                //电话
                telephone_num_edittext.setText(addressBean.getData().getMobile());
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
        // Handles every result carrying request code 103, whatever its resultCode; the extras
        // carry the display text, the coordinates and the province, city and area names.
        if (requestCode == 103) {

            // Any exception thrown in this block is caught and ignored, so fields not yet assigned
            // keep their previous values.
            try {
                String areaInfo = data.getStringExtra("areatext");
                String area_longitude = data.getStringExtra("longitude");
                String area_latitude = data.getStringExtra("latitude");
                String provinceName = data.getStringExtra("province");
                String citytext = data.getStringExtra("city");
                String areatext = data.getStringExtra("area");
                Log.e(TAG, data.toString() + "获取到的地理位置信息:" + areaInfo);
                address_input_edittext.setText(areaInfo);
                // The locals above share names with the fields, so the this. prefix is what stores
                // them on the activity.
                this.citytext = citytext;
                this.areatext = areatext;
                this.provinceName = provinceName;
                this.latitude = area_latitude;
                this.longitude = area_longitude;
                // Longitude is passed before latitude; the reply arrives after this method returns
                // and may then replace areatext.
                MainHttp.get().getArea(area_longitude, area_latitude, new MyStringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Area area = new Gson().fromJson(response, Area.class);

                        // Only a status of "1" replaces areatext with the township name; any other
                        // status keeps the area name taken from the extras.
                        if (area.status.equalsIgnoreCase("1")) {
                            AddressChooseActivity.this.areatext = area.regeocode.addressComponent.township;
                        }
                        Log.e(TAG, response + "==获取到的地理位置信息:==" + AddressChooseActivity.this.areatext);

                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {

                    }
                });

                // Logs the local copies, so it shows the extras as received and never the township
                // the pending request may set later.
                Log.e(TAG, "获取到的省份和城市信息：" + provinceName + "  " + citytext + "  " + areatext);
            } catch (Exception i) {

            }

        }

    }


    // 提交地址相关信息
    public void CommitAddressInfo(String address, String detailed_address, String mobile,
                                  String username, String phone, String email, String province, String city, String area,
                                  String is_default) {
        // Passes every argument through in the same order; on success it returns result code 101
        // with the saved contact in the extras its callers read and finishes, on failure it only
        // logs and the screen stays open.
        MainHttp.get().EditAddess(address, detailed_address, mobile, username, phone, email, province, city, area, is_default, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "提交地址信息成功： " + response);

                Intent intent = new Intent().putExtra("conatctname", username).putExtra("telehone", mobile).putExtra("ditail", detailed_address)
                        .putExtra("doornum", address).putExtra("address", address_input_edittext.getText().toString());
                setResult(101, intent);
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "提交地址信息失败： " + msg);
            }
        });
    }

    //逆地理编码结果bean
    public class Area {

        /**
         * Field names match the reply's JSON keys, which Gson fills by name; status and
         * regeocode.addressComponent.township are the only values this activity reads.
         */
        private String               status;
        private RegeocodeBean        regeocode;
        private String               info;
        private String               infocode;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public RegeocodeBean getRegeocode() {
            return regeocode;
        }

        public void setRegeocode(RegeocodeBean regeocode) {
            this.regeocode = regeocode;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getInfocode() {
            return infocode;
        }

        public void setInfocode(String infocode) {
            this.infocode = infocode;
        }

        /**
         * Middle level of the reply, holding the address breakdown and a formatted address string.
         */
        public class RegeocodeBean {

            private AddressComponentBean addressComponent;
            private String               formatted_address;

            public AddressComponentBean getAddressComponent() {
                return addressComponent;
            }

            public void setAddressComponent(AddressComponentBean addressComponent) {
                this.addressComponent = addressComponent;
            }

            public String getFormatted_address() {
                return formatted_address;
            }

            public void setFormatted_address(String formatted_address) {
                this.formatted_address = formatted_address;
            }

            /**
             * Innermost level of the reply; township is read in onActivityResult, the other codes
             * and names are only carried.
             */
            public class AddressComponentBean {

                private String city;
                private String province;
                private String adcode;
                private String township;
                private String towncode;
                private String country;
                private String citycode;

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getAdcode() {
                    return adcode;
                }

                public void setAdcode(String adcode) {
                    this.adcode = adcode;
                }

                public String getTowncode() {
                    return towncode;
                }

                public void setTowncode(String towncode) {
                    this.towncode = towncode;
                }

                public String getCountry() {
                    return country;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public String getTownship() {
                    return township;
                }

                public void setTownship(String township) {
                    this.township = township;
                }


                public String getCitycode() {
                    return citycode;
                }

                public void setCitycode(String citycode) {
                    this.citycode = citycode;
                }
            }
        }
    }

    /**
     * One handler serves the four views that the binding class wires up, choosing the action by
     * view id.
     */
    @OnClick({R.id.fill_address_back_imageview, R.id.rl_choose_textview, R.id.save_address_btn, R.id.fill_address_back_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.fill_address_back_imageview:
                finish();
                break;
            // Opens the region picker; its callback stores the three selections and shows their
            // names joined without separators.
            case R.id.rl_choose_textview:

                RegionalChooseUtil.showPickerView(this, new MyCallBack() {
                    @Override
                    public void callBack(RegionalChooseUtil.ResultBean result) {
                         currentSelectedProvince = result.getProvince();
                         currentSelectedCity = result.getCity();
                         currentSelectedArea = result.getArea();
                        address_input_edittext.setText(currentSelectedProvince.getName() + currentSelectedCity.getName() + currentSelectedArea.getName());
                        provinceName = currentSelectedProvince.getName();
                        citytext = currentSelectedCity.getName();
                        areatext = currentSelectedArea.getName();
                    }

                    @Override
                    public void onOptionsSelectChange(int optionsSelected1, int optionsSelected2, int optionsSelected3) {
                         // Only logs the wheel positions while scrolling; the stored selection
                         // changes solely in callBack.
                         LogPlus.INSTANCE.e("###选项滚动停止选择,options1->" + optionsSelected1 + ",options2->" + optionsSelected2 + ",options3->" + optionsSelected3);
                    }
                });
                break;
            //保存地址
            case R.id.save_address_btn:

                String name = contact_name_edittext.getText().toString();
                String phone = telephone_num_edittext.getText().toString();
                String address = address_input_edittext.getText().toString();
                String edit_address = detailed_address_edittext.getText().toString();
                String house_address = house_number_edittext.getText().toString();
                // Arguments map by position: the house number field becomes address and the detail
                // field detailed_address. The typed phone becomes mobile and the typed name
                // username. phone and email are sent empty, the region names are the last ones
                // chosen on the wheel or the map (none: the saved region stays), and is_default is
                // "1".
                CommitAddressInfo(house_address, edit_address, phone, name, "", "", provinceName,
                        citytext, areatext, "1");
                break;

            //返回
            case R.id.fill_address_back_relativelayout:
                // This back area and the back image both just close the screen without saving.
                finish();
                break;
            default:
                break;

        }

    }
}
