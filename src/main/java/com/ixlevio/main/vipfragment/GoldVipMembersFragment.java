/*
 * Shows the gold membership packages in a three-column grid and lets the user pick a package, a
 * province/city/area and a payment channel. It then submits an order and passes the returned
 * amount and payment log to either WeChat or Alipay. onCreateView starts two loads: the package
 * list and the area data that the region picker reads. The first package is preselected when the
 * list arrives. The adapter, click handlers and submit path share selection state in fields:
 * currentSelectedPackageBean, the three region fields, paystyle, and is_now, which switches every
 * shown price between the new-customer and original price.
 */
package com.ixlevio.main.vipfragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.BindEventBus;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.activity.MemberServiceAgreementActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AliPayDataBean;
import com.ixlevio.bean.PayResult;
import com.ixlevio.bean.VIPGoldBean;
import com.ixlevio.entity.AreaResponseData;
import com.ixlevio.entity.SubmitVIPOrderResponseData;
import com.ixlevio.entity.WechatPayParamsResponseData;
import com.ixlevio.main.MainActivity;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.MyCallBack;
import com.ixlevio.utis.RegionalChooseUtil;
import com.ixlevio.utis.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@BindEventBus
public class GoldVipMembersFragment extends Fragment {
    public static final String TAG = GoldVipMembersFragment.class.getSimpleName();

    @BindView(R.id.show_selected_city)
    TextView show_selected_city;

    @BindView(R.id.choose_area_relativlayout)
    RelativeLayout choose_area_relativlayout;//选择地区

    @BindView(R.id.tv_gold_privilege)
    TextView tv_gold_privilege;

    @BindView(R.id.youhui_textview)
    TextView youhui_textview;//优惠

    @BindView(R.id.gold_vip_member_recyclerview)
    RecyclerView gold_vip_member_recyclerview;


    @BindView(R.id.vip_member_price_textview)
    TextView vip_member_price_textview;


    private Gson mGson=MySimpleConvert.getGson();

    /**
     * The order callback reads this value: 1 starts WeChat payment and 2 starts Alipay; any other
     * value submits the order but starts no payment. The check box listeners and the two row
     * clicks all write it, so they must stay in step.
     */
    int  paystyle=1;//支付选择,默认微信

    //领取优惠试用情况
    int is_now = 1;

    //--- --- 获得的省市区实体类 --- ---
    private RegionalChooseUtil.Regional currentSelectedProvince;
    /**
     * The picker callback sets province, city and area together. doSubmitVipPackageOrder refuses
     * to submit while any of the three is null and sends their ids.
     */
    private RegionalChooseUtil.City currentSelectedCity;
    private RegionalChooseUtil.Area currentSelectedArea;

    /**
     * Holds the package the user tapped, or the first one preselected after loading. The adapter's
     * click handler unchecks the previous bean before replacing it, so only the latest pick keeps
     * its checked flag.
     */
    private VIPGoldBean.DataBean.TypeBean.PackageBean currentSelectedPackageBean;

    @BindView(R.id.wechat_check_box)
    CheckBox  wechat_check_box;

    @BindView(R.id.alipay_check_box)
    CheckBox alipay_check_box;

   @BindView(R.id.gold_member_service_relativelayout)
    RelativeLayout gold_member_service_relativelayout;

   @BindView(R.id. gold_common_problem_relativelayout)
    RelativeLayout gold_common_problem_relativelayout;

   @BindView(R.id.wechat_relativelayout)
    RelativeLayout wechat_relativelayout;

    @BindView(R.id.alipay_relativelayout)
    RelativeLayout  alipay_relativelayout;

    /**
     * Binds each package to one grid cell. The cell's inner layout carries its own click listener,
     * which updates the shared selection and the price summary.
     */
    private BaseRecyclerAdapter<VIPGoldBean.DataBean.TypeBean.PackageBean> mGoldAdapter = new BaseRecyclerAdapter<VIPGoldBean.DataBean.TypeBean.PackageBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.gold_vip_member_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {

            VIPGoldBean.DataBean.TypeBean.PackageBean packageBean = mGoldAdapter.getItem(position);

            View view =  holder.getView(R.id.gold_vip_linealayout);

            LinearLayout  gold_vip_member_sub_linearlayout=(LinearLayout) holder.getView(R.id.gold_vip_member_sub_linearlayout);

            TextView new_costomer_textview=(TextView) holder.getView(R.id.new_costomer_textview);

            TextView  continuous_year_package_textview=(TextView) holder.getView(R.id.continuous_year_package_textview);;

            TextView new_price_textview=(TextView) holder.getView(R.id.new_price_textview);;

            TextView original_price=(TextView) holder.getView(R.id.original_price);;

            TextView original_renew_price=(TextView) holder.getView(R.id.original_renew_price);;
            //原价价格 扣除中画线

            new_costomer_textview.bringToFront() ;


            continuous_year_package_textview.setText(packageBean.getTitle());




            // Positions 0, 1 and 2 get the year, season and month first-period labels
            // respectively. Later positions get no label text from this block.
            if (position==0){
                new_costomer_textview.setText(getResources().getString(R.string.first_year)+packageBean.getNew_price()+getResources().getString(R.string.yuan));
            }else if (position==1){
                new_costomer_textview.setText(getResources().getString(R.string.first_season)+packageBean.getNew_price()+getResources().getString(R.string.yuan));
            }else if (position==2){
                new_costomer_textview.setText(getResources().getString(R.string.first_month)+packageBean.getNew_price()+getResources().getString(R.string.yuan));

            }

             // With is_now equal to 1 the headline shows the new-customer price; otherwise it
             // shows the original price. The struck-through original price and the new-customer
             // tag are shown only in the first case, as the visibility lines below set.
             new_price_textview.setText("￥"+(is_now==1 ? packageBean.getNew_price(): packageBean.getOriginal_price()));//判断是否领优惠
             original_price.setText("￥"+packageBean.getOriginal_price());
             // OR-ing the strike-through flag into the current paint flags adds it without
             // clearing the flags already set.
             original_price.getPaint().setFlags(original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
             original_renew_price.setText(getResources().getString(R.string.annual_renewal_next_year)+(is_now==1 ? packageBean.getNew_renew_price(): packageBean.getOriginal_renew_price())+getResources().getString(R.string.yuan));


            // The selected look comes from the bean's checked flag, so a recycled view shows the
            // model's state rather than the previous item's.
            holder.itemView.setSelected(packageBean.isChecked());
            new_costomer_textview.setVisibility(is_now==1?View.VISIBLE:View.GONE);
            original_price.setVisibility(is_now==1?View.VISIBLE:View.GONE);


            view.setOnClickListener(v -> {
                // Compares by reference, so tapping the already selected package again does not
                // uncheck it.
                if ( currentSelectedPackageBean != null && currentSelectedPackageBean != packageBean ) {
                    currentSelectedPackageBean .setChecked(false);
                }
                packageBean.setChecked(true);
                currentSelectedPackageBean = packageBean;

                vip_member_price_textview.setText(is_now==1? ("￥"+packageBean.getNew_price()):packageBean.getOriginal_price());//价格切换


                String oldPrice = packageBean.getOriginal_price();
                String newPrice = packageBean.getNew_price();
                // Worked example: original "398" and new "298" with is_now 1 give sub(398.0,
                // 298.0) = 100.0, shown as the saved amount. When is_now is not 1, both arguments
                // are the original price, so the saving is 0.0. A price string that is not a
                // number makes parseDouble throw.
                double sub   =  sub(Double.parseDouble(oldPrice), Double.parseDouble( is_now==1?newPrice:packageBean.getOriginal_price()));
                Log.e(TAG,"获取到的优惠金额："+sub);
                youhui_textview.setText(getResources().getString(R.string.already_offered)+sub+getResources().getString(R.string.yuan));//已为你节省的金额
                // Rebinding every cell is what removes the selected look from the previously
                // chosen cell, whose bean was just unchecked.
                notifyDataSetChanged();//更新布局
            });

        }
    };


    //计算金额差
    public static double sub(double v1, double v2) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so sub(0.3, 0.1)
        // returns 0.2. Plain double subtraction would give 0.19999999999999998.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so layout attributes on the root of this layout are not
        // applied against container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.gold_vip_member_fragment_layout, null);

        // Binding must come before initView, because initView and every listener it installs use
        // the bound views.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        // Three columns, matching the three positions that get period labels in the adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        gold_vip_member_recyclerview.setLayoutManager(gridLayoutManager);

        tv_gold_privilege.setText(getString(R.string.gold_privilege_to));//金卡特权

        // Only starts the request; the adapter is attached next and is filled through setNewData
        // when the response arrives.
        getVIPmembers();//获取VIP会员

        initRecycler();//recycler

        getProviceAndCity();//获取省份和城市

    }



    public void initRecycler() {
        gold_vip_member_recyclerview.setAdapter(mGoldAdapter);

        // Unlike the cell's inner listener, this item-level handler only refreshes the price
        // summary. It does not change the checked state or currentSelectedPackageBean.
        mGoldAdapter.setOnItemClickListener((group, holder, position) -> {

            VIPGoldBean.DataBean.TypeBean.PackageBean packageBean = mGoldAdapter.getItem(position);

            String itemprice = packageBean.getNew_price();
            Log.e(TAG, "获取到的价格:" + itemprice);
            vip_member_price_textview.setText(is_now==1? ("￥"+packageBean.getNew_price()):packageBean.getOriginal_price());//价格切换

            String oldPrice = packageBean.getOriginal_price();
            String newPrice = packageBean.getNew_price();
            double sub   =  sub(Double.parseDouble(oldPrice), Double.parseDouble( is_now==1?newPrice:packageBean.getOriginal_price()));
            Log.e(TAG,"获取到的优惠金额："+sub);
            youhui_textview.setText(getResources().getString(R.string.already_offered)+sub+getResources().getString(R.string.yuan));//已为你节省的金额

        });

        // Checking either box unchecks the other and sets paystyle. Unchecking the only checked
        // box leaves paystyle as it was but both boxes unchecked, and doSubmitVipPackageOrder
        // rejects that state.
        wechat_check_box.setOnCheckedChangeListener((buttonView,isChecked)->{
            if (wechat_check_box.isChecked()){
                paystyle=1;
                alipay_check_box.setChecked(false);
            }
        });

        alipay_check_box.setOnCheckedChangeListener((buttonView,isChecked)->{
            if (alipay_check_box.isChecked()){
                wechat_check_box.setChecked(false);
                paystyle=2;
            }
        });

    }

    /**
     * One ButterKnife handler serves all six views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.choose_area_relativlayout,R.id.gold_member_service_relativelayout,R.id.gold_common_problem_relativelayout,R.id.tv_btn_submit_vip_order,R.id.wechat_relativelayout,R.id.alipay_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_area_relativlayout://选择地区
                //回调
                RegionalChooseUtil.showPickerView(getActivity(), new MyCallBack() {
                    @Override
                    public void callBack(RegionalChooseUtil.ResultBean p) {
                        // The picker returns all three levels at once. The displayed text joins
                        // their names with no separator.
                        currentSelectedProvince = p.getProvince();
                        currentSelectedCity = p.getCity();
                        currentSelectedArea = p.getArea();

                        show_selected_city.setText(currentSelectedProvince.getName()+currentSelectedCity.getName() +currentSelectedArea.getName());
                    }

                    @Override
                    public void onOptionsSelectChange(int options1, int options2, int options3) {
                        LogPlus.INSTANCE.e("###选项滚动停止选择,options1->" + options1 + ",options2->" + options2 + ",options3->" + options3);
                    }
                });
                break;
            case R.id.gold_member_service_relativelayout://会员服务协议
                // Both help rows open the same activity and differ only in the value of the
                // memberservice extra.
                Intent intent1=new Intent(getActivity(), MemberServiceAgreementActivity.class);
                intent1.putExtra("memberservice","member_server");
                startActivity(intent1);
                break;
            case R.id.gold_common_problem_relativelayout://常见问题
                Intent intent2=new Intent(getActivity(), MemberServiceAgreementActivity.class);
                intent2.putExtra("memberservice","common_problem");
                startActivity(intent2);
                break;
            case R.id.tv_btn_submit_vip_order:
                ToastUtil.show(getActivity(),"提交会员订单");
                doSubmitVipPackageOrder();
                break;
            case  R.id.wechat_relativelayout://微信
                // The other box is cleared before this one is checked. The check listener also
                // sets paystyle, and the explicit assignment gives the same value.
                alipay_check_box.setChecked(false);
                wechat_check_box.setChecked(true);
                paystyle=1;
                break;
            case  R.id.alipay_relativelayout://支付宝
                wechat_check_box.setChecked(false);
                alipay_check_box.setChecked(true);
                paystyle=2;
                break;

        }
    }

    public void getVIPmembers(){
        // Accepts the response only when code is 1 and data is present, and uses only the first
        // type's package list. is_now is stored before setNewData so the rebinding cells already
        // use the new pricing mode.
        MainHttp.get().getvipMember(new MyStringCallback() {

                    @Override
                    public void onSuccess(String response) {
                        VIPGoldBean bean=mGson.fromJson(response,VIPGoldBean.class);
                        if (bean.getCode()==1&&bean.getData()!=null){
                            is_now = bean.getData().getIs_new();
                            mGoldAdapter.setNewData(bean.getData().getType().get(0).getPackageX());//设置数据，刷新原数据
                            //默认VIP会员选中金卡
                            if (bean.getData().getType().get(0).getId()==1&&mGoldAdapter.getData().size()!=0){
                                currentSelectedPackageBean=mGoldAdapter.getData().get(0);
                                currentSelectedPackageBean.setChecked(true);

                                vip_member_price_textview.setText(is_now==1? ("￥"+currentSelectedPackageBean.getNew_price()):currentSelectedPackageBean.getOriginal_price());//价格切换
                                String oldPrice = currentSelectedPackageBean.getOriginal_price();
                                String newPrice = currentSelectedPackageBean.getNew_price();
                                double sub   =  sub(Double.parseDouble(oldPrice), Double.parseDouble( is_now==1?newPrice:currentSelectedPackageBean.getOriginal_price()));
                                Log.e(TAG,"获取到的优惠金额："+sub);
                                youhui_textview.setText(getResources().getString(R.string.already_offered)+sub+getResources().getString(R.string.yuan));//已为你节省的金额
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage, Throwable e) {
                        Log.e(TAG, "VIP会员接口返回的数据失败：" + errorMessage);
                    }
                });



    }

    public void getProviceAndCity(){
        //获取完整的地区数据
        MainHttp.get().getAreasData()
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AreaResponseData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<AreaResponseData> data) {
                        RegionalChooseUtil.initData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public void doSubmitVipPackageOrder(){
        // Checks run in order: package, then region, then payment method. The first one missing
        // shows a toast and stops the submission before any request is made.
        if (currentSelectedPackageBean == null) {
            LogPlus.INSTANCE.e("###未选择套餐###");
            ToastUtil.show(getContext(), "请选择套餐");
            return;
        }
        if (currentSelectedProvince == null || currentSelectedCity == null || currentSelectedArea == null) {
            LogPlus.INSTANCE.e("###未选择地区###");
            ToastUtil.show(getContext(), "请选择地区");
            return;
        }
        if (!wechat_check_box.isChecked() && !alipay_check_box.isChecked()) {
            ToastUtil.show(getContext(), "请选择支付方式");
            return;
        }
        // The numeric package id is turned into a string by concatenating it with an empty string.
        // The region ids are already strings.
        String packageId = currentSelectedPackageBean.getId()+"";//套餐id
        String province = currentSelectedProvince.getId();//省id
        String city = currentSelectedCity.getId();//市id
        String area = currentSelectedArea.getId();//区/县id
        // The order is submitted once per tap, without resubscribing on error.
        MainHttp.get().submitVIPOrder(packageId, province, city, area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitVIPOrderResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SubmitVIPOrderResponseData data) {
                        LogPlus.INSTANCE.e("###提交订单->" + data);
                        // The amount and payment log from the order response go unchanged into the
                        // channel-specific parameter request chosen by paystyle.
                        String money = data.getMoney();//金额
                        String paylog = data.getPaylog();//支付订单
                        if (paystyle==1){
                            doGetWechatPayParamsThenPay(money, paylog);
                        }else if (paystyle==2){
                            getAlipayCode(money,paylog);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void  doGetWechatPayParamsThenPay( String money, String paylog){

        // retry(3) applies here, so the parameter request can run up to four times.
        MainHttp.get().getWechatPayParams(money, paylog)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatPayParamsResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WechatPayParamsResponseData params) {
                        LogPlus.INSTANCE.e("###调起微信客户端支付### params->" + params);
                        // Each field of the server's WeChat parameters is copied one-to-one into
                        // the SDK request. The request is sent through the api instance held
                        // statically by MainActivity.
                        PayReq request = new PayReq();
                        request.appId = params.getAppid();
                        request.partnerId = params.getPartnerid();
                        request.prepayId = params.getPrepayid();
                        request.packageValue = params.getPackageX();
                        request.nonceStr = params.getNoncestr();
                        request.timeStamp = params.getTimestamp();
                        request.sign = params.getPaySign();
                        MainActivity.wxApi.sendReq(request);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getAlipayCode(String money, String paylog){
        // Uses the callback-style request, unlike the Rx chains above. The parsed order string is
        // stored in alipayinfotext before the background task starts, because the task reads that
        // field rather than its argument.
        MainHttp.get().getAlipayPay(money, paylog,new MyStringCallback() {

                    @Override
                    public void onSuccess(String response) {
                        Log.e(TAG,"获取支付宝参数成功："+response);
                        AliPayDataBean bean=mGson.fromJson(response,AliPayDataBean.class);
                        alipayinfotext= bean.data;
                        // The argument is ignored: doInBackground never reads its varargs.
                        new DoPaymentTask().execute("payInfo");
                    }

                    @Override
                    public void onFailure(String errorMessage, Throwable e) {
                        Log.e(TAG,"获取支付宝参数失败："+errorMessage);
                        ToastUtils.show(errorMessage);

                    }
                });

    }

    /**
     * Passes the order string from the success callback to DoPaymentTask. Each new fetch
     * overwrites it.
     */
    String alipayinfotext;//支付宝接口返回给我们
    /**
     * Runs the Alipay SDK call off the main thread and reports its status with toasts on the main
     * thread.
     */
    private class DoPaymentTask extends AsyncTask<String, Void, Map<String, String>> {


        @Override
        protected Map<String, String> doInBackground(String... strings) {

            // payV2 blocks until the Alipay flow returns, which is why it runs in doInBackground.
            // The task holds the fragment's activity for that time.
            PayTask alipay = new PayTask(getActivity());
            Log.e("lgq", "支付宝支付=====");
            return alipay.payV2(alipayinfotext, true);
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {

            // PayResult wraps the status map returned by payV2. Only resultStatus is used below;
            // resultInfo is read but not used.
            PayResult payResult = new PayResult(result);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            Log.i("lgq支付宝支付响应状态",resultStatus);
            // The "6001" status shows a cancellation toast. This check is separate from the "9000"
            // check below, so a cancelled payment still reaches the else branch, which does
            // nothing.
            if (resultStatus.equals("6001")) {
                Toast.makeText(getActivity(), "支付取消", Toast.LENGTH_SHORT).show();
            }
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {//success
                Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_LONG).show();

            } else {

                // The "8000" branch is empty, so that status produces no message.
                if (TextUtils.equals(resultStatus, "8000")) {
                }
            }

        }
    }

}
