/*
 * Lists recycle devices near a location in a pull-to-refresh list, 20 at a time. It first loads
 * with the coordinates passed in the start Intent, then starts an AMap location request. Each
 * successful fix overwrites latitude and longitude and reloads from page 1. doRefresh and
 * doLoadMore set page before each request, and getNearbyDevices' response handler reads it to
 * decide whether to replace dataList or append to it; the adapter displays that list. Each request
 * ends by calling a listener that stops the matching refresh or load-more animation.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.App;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.entity.NearbyDevicesResponseData;
import com.ixlevio.utis.LogPlus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Started by an Intent with lat/lng extras,
 * Put longitude/latitude data
 */
public class NearbyRecycleBoxListActivity extends BaseActivity {

    /**
     * Extra keys shared by start, which writes them, and onCreate, which reads them.
     */
    private static final String INTENT_LOCATION_LATITUDE_KEY = "latitude";
    private static final String INTENT_LOCATION_LONGITUDE_KEY = "longitude";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.iv_to_back_relativelayout)
    RelativeLayout iv_to_back_relativelayout;

    /**
     * 1-based page number sent to the server; doRefresh resets it to 1 and doLoadMore increments
     * it.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified,
     * and the list is never replaced.
     */
    private List<NearbyDevicesResponseData.ListDTO> dataList = new ArrayList<>();

    /**
     * These start from the Intent extras and are overwritten by each successful location fix; both
     * are sent as strings in the request.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get latitude/longitude passed in via intent
        latitude = getIntent().getDoubleExtra(INTENT_LOCATION_LATITUDE_KEY, 0);
        longitude = getIntent().getDoubleExtra(INTENT_LOCATION_LONGITUDE_KEY, 0);
        // The coordinates are read before initView because initView sends the first request with
        // them.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_devices_list;
    }

    /**
     * Create and start and activity
     */
    public static void start(double latitude, double longitude) {
        // The Intent is built from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required to launch the activity.
        Intent intent = new Intent(App.getAppContext(), NearbyRecycleBoxListActivity.class);
        intent.putExtra(INTENT_LOCATION_LATITUDE_KEY, latitude);
        intent.putExtra(INTENT_LOCATION_LONGITUDE_KEY, longitude);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppInstance().startActivity(intent);
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());//创建布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);//设置布局管理器
        // Pulling down reloads page 1; pulling up fetches the next page.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> doRefresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> doLoadMore());

        CommonAdapter<NearbyDevicesResponseData.ListDTO> adapter = new CommonAdapter<NearbyDevicesResponseData.ListDTO>(this, R.layout.item_nearby_device, dataList) {
            @Override
            protected void convert(ViewHolder holder, final NearbyDevicesResponseData.ListDTO listDTO, int position) {
                holder.setText(R.id.tv_address, listDTO.getAddress());
                // The raw distance is divided by 1000 and printed with at most two decimals, so
                // 1234 becomes 1.23km.
                holder.setText(R.id.tv_distance, new DecimalFormat("##.##").format(Double.valueOf(listDTO.getJuli()/1000.0)) + "km");
                // A value of 1 shows the first status text; any other value shows the second.
                holder.setText(R.id.tv_device_state, listDTO.getIsOffline() == 1 ? "正常投递" : "设备离线");
                holder.setText(R.id.device_num_textview, "设备编号：" + listDTO.getMacno());
            }
        };

        mRv.setAdapter(adapter);

        iv_to_back_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads at once with the Intent coordinates. getLocation later triggers another refresh
        // when a fix arrives, so the list can load twice.
        doRefresh();
        //Get latitude/longitude
        getLocation();
    }

    private void doRefresh() {
        this.page = 1;
        // The lambda is passed as the ILoadDataListener. It runs when the request finishes,
        // whether it succeeds or fails, and ends the pull-down animation.
        getNearbyDevices(() -> smartRefreshLayout.finishRefresh());
    }

    private void doLoadMore() {
        // The page is advanced before the request, so the response is appended instead of
        // replacing the list.
        this.page++;
        getNearbyDevices(() -> smartRefreshLayout.finishLoadMore());
    }

    private void getNearbyDevices(ILoadDataListener loadDataListener) {
        // retry(3) resubscribes up to three more times on error before onError is reached. The
        // request runs on the io scheduler and results arrive on the main thread, where the
        // adapter is updated.
        final int requestPage = page;
        MainHttp.get().getNearbyDevices(latitude + "", longitude + "", page, pageSize).retry(3).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NearbyDevicesResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NearbyDevicesResponseData nearbyDevicesResponseData) {
                loadDataListener.onComplete();
                // The page this request was sent with decides, so page 1 replaces the list and later
                // pages append to it. For example, a refresh gives 20 items and one load-more then
                // gives 40.
                if (requestPage == 1) {
                    NearbyRecycleBoxListActivity.this.dataList.clear();
                }
                NearbyRecycleBoxListActivity.this.dataList.addAll(nearbyDevicesResponseData.getList());
                NearbyRecycleBoxListActivity.this.mRv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                loadDataListener.onComplete();
                if (requestPage > 1 && NearbyRecycleBoxListActivity.this.page == requestPage) {
                    NearbyRecycleBoxListActivity.this.page--;
                }
                dismissWaitingDialog();
                e.printStackTrace();
                LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                // The error message is also shown to the user as a toast.
                showOneToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @OnClick({R.id.iv_to_back})
    public void onToBack() {
        finish();
    }

    /*========================================
     *  location stuff
     *=====================================*/
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Creates a new AMap client on each call and registers updateLocation as its callback, so
     * every fix reloads the list.
     */
    private void getLocation() {
        //声明定位回调监听器
        AMapLocationListener mLocationListener = amapLocation -> {
            updateLocation(amapLocation);
        };

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位场景
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后调用一次stop，再调用start
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回逆地理地址信息
        mLocationOption.setNeedAddress(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Null results are ignored and failures are logged with their error code. Only an error code
     * of 0 updates the coordinates and calls doRefresh, which goes back to page 1.
     */
    public void updateLocation(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            //解析定位结果
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                LogPlus.INSTANCE.e("###定位信息->" + aMapLocation);
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                doRefresh();
            } else {
                //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                LogPlus.INSTANCE.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

}
