/*
 * Shows recycle boxes near the user's position on an AMap map, lets the user tap one to see its
 * details, and hands navigation to an external map app or a web map. Each location update
 * (requested every 20 seconds) stores the coordinates and requests nearby devices. The response is
 * cached in nearbyDevicesResponseData and drawn as markers once both the data and the map are
 * ready, whichever comes second. A marker tap looks the cached device up by its coordinates and
 * fills the info panel, whose navigate button opens a picker of map choices. The navigation
 * helpers share the isOpened flag, so a caller can try one app after another, and the MapView must
 * receive the activity's create, resume, pause and destroy calls.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cocosw.bottomsheet.BottomSheet;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.entity.NearbyDevicesResponseData;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.OpenLocalMapUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 附近回收箱查询-地图
 */
public class NearbyRecycleBoxMapActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener {
    public static final String TAG = NearbyRecycleBoxMapActivity.class.getSimpleName();

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_to_back_relativelayout)
    RelativeLayout iv_to_back_relativelayout;
    @BindView(R.id.fl_device_info)
    View flDeviceInfo;
    @BindView(R.id.tv_device_no)
    TextView mTvDeviceNo;
    @BindView(R.id.tv_device_distance)
    TextView mTvDeviceDistance;
    @BindView(R.id.tv_device_address)
    TextView mTvDeviceAddress;
    @BindView(R.id.tv_device_state)
    TextView mTvDeviceState;

    /**
     * Map controller taken from mapView in initMap. All marker, listener and location calls go
     * through it, so nothing may use it before initMap runs.
     */
    private AMap aMap;
    private MyLocationStyle myLocationStyle;

    /**
     * 当前地图是否已经加载完成
     */
    private boolean isMapLoaded;

    /**
     * Last position from onMyLocationChange. Both stay 0.0 until the first fix, and they are the
     * route start for every navigation helper and the position passed to the list screen.
     */
    private double latitude;
    private double longitude;

    /**
     * Latest response, kept so onMapLoaded can draw markers for data that arrived first, and so
     * marker taps can be matched back to a device.
     */
    private NearbyDevicesResponseData nearbyDevicesResponseData;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_devices_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs the saved state forwarded here. mapView is used straight after
        // super.onCreate, so the view must already be bound by then.
        mapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        initMap();
        // The info panel starts hidden and appears only after a marker tap finds its device.
        hideDeviceInfo();
        iv_to_back_relativelayout.setOnClickListener(v -> finish());
    }

    @OnClick({R.id.iv_to_back})
    public void onToBack() {
        finish();
    }

    @OnClick({R.id.iv_to_devices_list})
    public void toDevicesList() {
        // Before the first location fix both coordinates are still 0.0.
        NearbyRecycleBoxListActivity.start(latitude, longitude);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        aMap = mapView.getMap();
        myLocationStyle = new MyLocationStyle();
        //每20秒 自动定位
        myLocationStyle.interval(20 * 1000);
        //定位模式
        myLocationStyle.myLocationType(2);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        //左下角的定位小方块
        UiSettings settings = aMap.getUiSettings();
        //显示左下角的定位小方块
        settings.setMyLocationButtonEnabled(true);
        //设置地图显示我的位置生效
        aMap.setMyLocationEnabled(true);
        //设置定位回调
        aMap.setOnMyLocationChangeListener(NearbyRecycleBoxMapActivity.this);
        //地图加载回调
        aMap.setOnMapLoadedListener(NearbyRecycleBoxMapActivity.this);
        //Marker 点击事件
        aMap.setOnMarkerClickListener(marker -> {
            // Returning false leaves the click unconsumed by this listener; the panel is filled
            // either way.
            showSelectedDeviceInfo(marker);
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    private void getNearbyDevices(String latitude, String longitude) {
        // Runs on an io thread and delivers on the main thread, so onNext may touch views and
        // fields directly. retry(3) resubscribes up to three times after an error, so one call
        // makes at most four attempts before onError.
        MainHttp.get().getNearbyDevices(latitude, longitude, 1, 10)
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NearbyDevicesResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(NearbyDevicesResponseData data) {
                        // A null result only logs, and the previously cached response stays in
                        // place.
                        if (data == null) {
                            LogPlus.INSTANCE.e("###无数据###");
                            return;
                        }

                        nearbyDevicesResponseData = data;

                        // If the map is not loaded yet, drawing is left to onMapLoaded, which
                        // reads the cache; either order ends with the markers drawn.
                        if (isMapLoaded) {
                            addDevicesMarkers(data.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failures left after the retries are only logged. The cache and markers
                        // stay as they were, and the next location update requests again.
                        LogPlus.INSTANCE.e("###异常->" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onMapLoaded() {
        LogPlus.INSTANCE.e("###onMapLoaded###");
        // The flag is set before the cache is read, so a response arriving later draws directly
        // from onNext.
        isMapLoaded = true;

        if (nearbyDevicesResponseData != null) {
            addDevicesMarkers(nearbyDevicesResponseData.getList());
        }
    }

    private void addDevicesMarkers(List<NearbyDevicesResponseData.ListDTO> devices) {
        aMap.clear(true);

        // A null or empty list only logs and adds no markers.
        if (devices == null || devices.size() == 0) {
            LogPlus.INSTANCE.e("###无附近设备数据###");
            return;
        }

        // One options object is reused for every device: the anchor and icon are set once, and the
        // position and title are overwritten before each addMarker call.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(1.3f, 1.5f);

        // The icon bitmap is decoded once per draw, not once per device.
        BitmapDescriptor custom = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_device_marker));
        markerOptions.icon(custom);

        //更新地图设备点
        for (NearbyDevicesResponseData.ListDTO item : devices) {
            // Devices missing either coordinate get no marker. The strings are parsed as doubles,
            // e.g. "30.52" becomes 30.52.
            if (TextUtils.isEmpty(item.getLng()) || TextUtils.isEmpty(item.getLat())) {
                continue;
            }

            double latitude = Double.parseDouble(item.getLat());
            double longitude = Double.parseDouble(item.getLng());

            //设置maker 的目标地址
            markerOptions.position(new LatLng(latitude, longitude));
            //设置marker 的标题
            markerOptions.title(item.getTitle());
            //将maker添加到地图上
            Marker marker = aMap.addMarker(markerOptions);
            marker.setClickable(true);
            startGrowAnimation(marker);

            marker.showInfoWindow();
        }
    }

    private void startGrowAnimation(Marker marker) {
        if (marker != null) {
            //显示动画时长
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            //整个移动所需要的时间
            animation.setDuration(1000);
            animation.setFillMode(1);
            //设置动画
            marker.setAnimation(animation);
            //开启动画
            marker.startAnimation();
            marker.showInfoWindow();
        }
    }

    private void showSelectedDeviceInfo(Marker marker) {
        LogPlus.INSTANCE.e("###xxx->" + marker.getId());

        // Without a cached response no device can be matched, so the tap shows nothing.
        if (nearbyDevicesResponseData == null) {
            return;
        }

        NearbyDevicesResponseData.ListDTO matchItem = null;

        // Finds the device by comparing its stored coordinate strings with the marker position
        // turned to text. A match needs exactly Java's double-to-string form: stored "30.5"
        // matches 30.5, but "30.50" does not. The first match wins.
        for (NearbyDevicesResponseData.ListDTO item : nearbyDevicesResponseData.getList()) {
            LatLng position = marker.getOptions().getPosition();

            if (("" + position.longitude).equals(item.getLng()) && ("" + position.latitude).equals(item.getLat())) {
                matchItem = item;
                break;
            }
        }

        // A marker with no matching device leaves the panel as it was.
        if (matchItem == null) {
            return;
        }

        flDeviceInfo.setVisibility(View.VISIBLE);

        mTvDeviceNo.setText(matchItem.getMacno());
        mTvDeviceAddress.setText(matchItem.getAddress());
        // getJuli is divided by 1000.0 and shown with two decimals, e.g. 1500 becomes 1.5 and is
        // shown as "1.50km".
        double distance = matchItem.getJuli() / 1000.0;
        mTvDeviceDistance.setText(String.format("%.2fkm", distance));
        // An isOffline value of 1 shows 正常投递 in green; any other value shows 设备离线 in red.
        mTvDeviceState.setText(matchItem.getIsOffline() == 1 ? "正常投递" : "设备离线");
        mTvDeviceState.setTextColor(matchItem.getIsOffline() == 1 ? getResources().getColor(R.color.color_32CD32) : getResources().getColor(R.color.color_red));

        // Tapping the panel hides it again.
        flDeviceInfo.setOnClickListener(v -> flDeviceInfo.setVisibility(View.GONE));

        // The lambda needs an effectively final copy, because matchItem is reassigned in the loop.
        NearbyDevicesResponseData.ListDTO finalMatchItem = matchItem;
        // The listener is replaced on every tap, so the navigate button always targets the device
        // shown last.
        flDeviceInfo.findViewById(R.id.iv_map_navi).setOnClickListener(v -> {
            //选择地图进行导航
            showNavi(Double.parseDouble(finalMatchItem.getLng()), Double.parseDouble(finalMatchItem.getLat()));
        });
    }

    private void hideDeviceInfo() {
        flDeviceInfo.setVisibility(View.GONE);
    }

    //显示的APP名称
    private static final String APP_NAME = "绿源回收";

    /**
     * 是否打开地图成功
     */
    private boolean isOpened;

    @Override
    public void onMyLocationChange(Location location) {
        LogPlus.INSTANCE.e("###定位信息->" + location);
        // Each update, including those repeated on the 20-second interval, overwrites the
        // coordinates and fires a new device request.
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        getNearbyDevices(latitude + "", longitude + "");
    }

    /**
     * 显示导航
     */
    private void showNavi(double devicelLongitude, double deviceLatitude) {
        // The first option index picks the action: 0 calls openBaiduMap, 1 calls openGaodeMap and
        // 2 calls openWebBaiduMap. Any other index does nothing, and the selection-changed
        // callback is empty.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            switch (options1) {
                case 0:
                    //点击百度导航
                    openBaiduMap(devicelLongitude, deviceLatitude);
                    break;

                case 1:
                    //点击高德导航
                    openGaodeMap(devicelLongitude, deviceLatitude);
                    break;

                case 2:
                    //使用百度网页地图导航
                    openWebBaiduMap(devicelLongitude, deviceLatitude);
                    break;
            }
        }, (options1, option2, options3) -> {
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // Labels are added in the index order the switch above reads.
        List<String> mapNames = new ArrayList<>();

        mapNames.add("百度地图");

        mapNames.add("高德地图");

        mapNames.add("腾讯地图");
        pickerView.setPicker(mapNames);

        pickerView.show();
    }

    /**
     * 方法描述：判断调用那个地图app接口
     *
     * @param dlongitude: 目的地经度
     * @param dlatitude:  目的地纬度
     */
    public void openLocalMap(double dlongitude, double dlatitude) {
        // The public helpers fill the start point from the last location fix and pass empty names
        // and addresses.
        openLocalMap(this.latitude, this.longitude, "", "", dlongitude, dlatitude);
    }

    /**
     * 方法描述：百度地图导航
     *
     * @param dlongitude: 目的地经度
     * @param dlatitude:  目的地纬度
     */
    public void openBaiduMap(double dlongitude, double dlatitude) {
        openBaiduMap(this.latitude, this.longitude, "", dlatitude, dlongitude, "", "");
    }

    /**
     * 方法描述：使用百度网络地图导航
     *
     * @param dlongitude: 目的地经度
     * @param dlatitude:  目的地纬度
     */
    public void openWebBaiduMap(double dlongitude, double dlatitude) {
        openWebMap(this.latitude, this.longitude, "", dlatitude, dlongitude, "", "");
    }

    /**
     * 方法描述：高德地图导航
     *
     * @param dlongitude: 目的地经度
     * @param dlatitude:  目的地纬度
     */
    public void openGaodeMap(double dlongitude, double dlatitude) {
        openGaoDeMap(this.latitude, this.longitude, "", dlatitude, dlongitude, "");
    }

    /**
     * 方法描述：调用地图app接口所需参数
     *
     * @param sourceLatitude:  原地址的纬度
     * @param sourceLongitude: 原地址的经度
     * @param sourceName:      原地址名称
     * @param sourceAddress:   原地址地址描述
     * @param destinationLongitude:  目的地的经度
     * @param destinationLatitude:   目的地的纬度
     */
    private void openLocalMap(double sourceLatitude, double sourceLongitude, String sourceName, String sourceAddress,
                              double destinationLongitude, double destinationLatitude) {
        // With both apps installed the user picks one. Otherwise the chain tries openBaiduMap,
        // then openGaoDeMap, then the web map, and each later step runs only while isOpened is
        // still false.
        if (OpenLocalMapUtil.isBaiduMapInstalled() && OpenLocalMapUtil.isGdMapInstalled()) {
            chooseOpenMap(sourceLatitude, sourceLongitude, sourceName, sourceAddress,
                    destinationLongitude, destinationLatitude);
        } else {
            openBaiduMap(sourceLatitude, sourceLongitude, sourceName, destinationLatitude, destinationLongitude,
                    "", sourceAddress);
            if (!isOpened) {
                openGaoDeMap(sourceLatitude, sourceLongitude, sourceName, destinationLatitude, destinationLongitude,
                        "");
            }

            if (!isOpened) {
                openWebMap(sourceLatitude, sourceLongitude, sourceName, destinationLatitude, destinationLongitude,
                        "", sourceAddress);
            }
        }
    }

    /**
     * 方法描述：设备上装有两个或两个以上地图app时，让用户选择app打开
     *
     * @param sourceLatitude:  原地址的纬度
     * @param sourceLongitude: 原地址的经度
     * @param sourceName:      原地址名称
     * @param sourceAddress:   原地址地址描述
     * @param destinationLongitude:  目的地的经度
     * @param destinationLatitude:   目的地的纬度
     */
    private void chooseOpenMap(double sourceLatitude, double sourceLongitude, String sourceName, String sourceAddress,
                               double destinationLongitude, double destinationLatitude) {
        // Sheet ids 0 and 1 arrive as which; any other value does nothing.
        new BottomSheet.Builder(NearbyRecycleBoxMapActivity.this, R.style.BottomSheet_Dialog).title("请选择")
                .sheet(0, "百度地图")
                .sheet(1, "高德地图")
                .listener((dialog, which) -> {
                    if (which == 0) {
                        openBaiduMap(sourceLatitude, sourceLongitude, sourceName, destinationLatitude,
                                destinationLongitude, "", sourceAddress);
                    } else if (which == 1) {
                        openGaoDeMap(sourceLatitude, sourceLongitude, sourceName, destinationLatitude,
                                destinationLongitude, "");
                    }
                }).build().show();
    }

    /**
     * 方法描述：打开手机百度地图
     *
     * @param sourceLatitude:  原地址的纬度
     * @param sourceLongitude: 原地址的经度
     * @param sourceName:      原地址名称
     * @param destinationLatitude:   目的地的纬度
     * @param destinationLongitude:  目的地的经度
     * @param destinationName:       目的地的名称
     * @param destinationAddress:    目的地的地址描述
     */
    private void openBaiduMap(double sourceLatitude, double sourceLongitude, String sourceName,
                              double destinationLatitude, double destinationLongitude,
                              String destinationName, String destinationAddress) {
        // A missing app sets isOpened to false and returns, so a caller's fallback chain
        // continues.
        if (!OpenLocalMapUtil.isBaiduMapInstalled()) {
            isOpened = false;
            //未安装
            return;
        }
        try {
            // Builds the intent from the URI text returned by OpenLocalMapUtil. Any parse or start
            // failure is caught and sets isOpened to false.
            Intent intent = Intent.parseUri(OpenLocalMapUtil.getBaiduMapUri(String.valueOf(sourceLatitude),
                    String.valueOf(sourceLongitude), sourceName, String.valueOf(destinationLatitude),
                    String.valueOf(destinationLongitude), destinationName, destinationAddress, "")
                    , 0);
            startActivity(intent); //启动调用
            isOpened = true;
        } catch (Exception e) {
            isOpened = false;
            e.printStackTrace();
        }
    }

    /**
     * 方法描述：打开高德地图
     *
     * @param sourceLatitude:  原地址的纬度
     * @param sourceLongitude: 原地址的经度
     * @param sourceName:      原地址名称
     * @param destinationLatitude:   目的地的纬度
     * @param destinationLongitude:  目的地的经度
     * @param destinationAddress:    目的地的地址描述
     */
    private void openGaoDeMap(double sourceLatitude, double sourceLongitude, String sourceName,
                              double destinationLatitude, double destinationLongitude,
                              String destinationAddress) {
        if (!OpenLocalMapUtil.isGdMapInstalled()) {
            isOpened = false;
            //未安装
            return;
        }
        try {
            //转为高德地图坐标
            CoordinateConverter converter = new CoordinateConverter(this);
            // Both points are converted from the MAPABC coordinate type, which shares this map's
            // system, start first and destination second, reusing one converter by setting coord
            // before each convert.
            converter.from(CoordinateConverter.CoordType.MAPABC);
            DPoint sourceDPoint = null;
            DPoint sourceDPoint1 = null;
            try {
                converter.coord(new DPoint(sourceLatitude, sourceLongitude));
                sourceDPoint = converter.convert();
                converter.coord(new DPoint(destinationLatitude, destinationLongitude));
                sourceDPoint1 = converter.convert();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If either conversion failed, returns without starting anything and without touching
            // isOpened, so the flag keeps its earlier value.
            if (sourceDPoint == null || sourceDPoint1 == null) {
                return;
            }

            String uri = OpenLocalMapUtil.getGdMapUri(APP_NAME, String.valueOf(sourceDPoint.getLatitude()),
                    String.valueOf(sourceDPoint.getLongitude()), sourceName,
                    String.valueOf(sourceDPoint1.getLatitude()), String.valueOf(sourceDPoint1.getLongitude()),
                    destinationAddress);

            Intent intent = new Intent("android.intent.action.VIEW");
            // setPackage limits the VIEW intent to that one package. If nothing there can handle
            // it, startActivity throws and the catch sets isOpened to false.
            intent.setPackage("com.autonavi.minimap"); //指定地图应用
            intent.setData(Uri.parse(uri));
            startActivity(intent);
            isOpened = true;
        } catch (Exception e) {
            isOpened = false;
            e.printStackTrace();
        }
    }

    /**
     * 方法描述：打开百度网页地图
     *
     * @param sourceLatitude:  原地址的纬度
     * @param sourceLongitude: 原地址的经度
     * @param sourceName:      原地址名称
     * @param destinationLatitude:   目的地的纬度
     * @param destinationLongitude:  目的地的经度
     * @param sourceAddress:   原地址地址描述
     * @param destinationAddress:    目的地的地址描述
     */
    private void openWebMap(double sourceLatitude, double sourceLongitude, String sourceName,
                            double destinationLatitude, double destinationLongitude,
                            String sourceAddress, String destinationAddress) {
        // Has no install check and never sets isOpened. It always hands the web URI to whatever
        // handles ACTION_VIEW, so a missing handler throws ActivityNotFoundException out of this
        // method.
        String uri = OpenLocalMapUtil.getWebBaiduMapUri(String.valueOf(sourceLatitude),
                String.valueOf(sourceLongitude), sourceName, String.valueOf(destinationLatitude),
                String.valueOf(destinationLongitude), sourceAddress, destinationAddress, APP_NAME);
        Uri webUri = Uri.parse(uri);

        //调出浏览器
        startActivity(new Intent(Intent.ACTION_VIEW, webUri));
    }
}
