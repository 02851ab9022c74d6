/*
 * Hosts the four tabs as fragments that are added once to one frame and switched by hiding all but
 * the chosen one, so each tab keeps its state between switches. onCreate first checks the stored
 * login; only a logged-in user gets the WeChat registration, the tabs and location updates. Each
 * good location fix becomes a PositionChangedEvent, which is kept in a field and posted on
 * EventBus for any subscriber.
 */
package com.ixlevio.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.ixlevio.R;
import com.ixlevio.activity.LoginActivity;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.eventbus.PositionChangedEvent;
import com.ixlevio.main.frament.FirstPageFragment;
import com.ixlevio.main.frament.MyFragment;
import com.ixlevio.main.frament.NewMessageFragment;
import com.ixlevio.main.frament.VIPFriendFragment;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.view.NavFootView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The launcher: the Home, News, VIP and Me tabs in one frame, switched by show/hide from the
 * bottom bar. It sends a user who is not logged in to LoginActivity, registers the app with
 * WeChat for the payment screens, and posts the device's position on EventBus.
 */
public class MainActivity extends BaseActivity {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Static so other classes can reach it as MainActivity.wxApi; it stays null until an onCreate
     * passes the login check.
     */
    public static IWXAPI wxApi;

    /**
     * The last good fix, null until the first one arrives; failed fixes leave it unchanged, so
     * late readers can use it instead of waiting for the next post.
     */
    public PositionChangedEvent mpositionChangedEvent;

    private NavFootView navFootView;
    /**
     * Indexed in the bottom bar's item order: 0 Home, 1 News, 2 VIP, 3 Me.
     */
    private final Fragment[] tabs = new Fragment[4];
    private AMapLocationClient mLocationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A code other than 1 means there is no logged-in user; the return skips WeChat, the tabs
        // and location, so onDestroy must cope with a null client.
        if (DeviceHelper.getUserInfo().getCode() != 1) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
        initTabs();
        startLocation();
    }

    private void initTabs() {
        navFootView = findViewById(R.id.nav_foot_view);
        tabs[0] = new FirstPageFragment();
        tabs[1] = new NewMessageFragment();
        tabs[2] = new VIPFriendFragment();
        tabs[3] = new MyFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != null) {
                // showTab hides the others: Home must not be hidden before its view exists (onHiddenChanged)
                transaction.add(R.id.main_frame, tab);
            }
        }
        // commitNow adds the fragments before showTab starts its own transaction on them.
        transaction.commitNow();
        navFootView.addItem(getString(R.string.tab_home), R.mipmap.ic_line, R.mipmap.ic_line)
                .addItem(getString(R.string.tab_news), R.mipmap.ic_line, R.mipmap.ic_line)
                .addItem(getString(R.string.tab_vip), R.mipmap.ic_line, R.mipmap.ic_line)
                .addItem(getString(R.string.tab_me), R.mipmap.ic_line, R.mipmap.ic_line);
        navFootView.setDefaultIndex(0);
        navFootView.build();
        // The bar reports the index of the tapped item; showTab ignores any index outside 0 to 3.
        navFootView.setOnSelectPage(this::showTab);
        showTab(0);
    }

    private void showTab(int index) {
        // Returns early when the tab is already visible, so tapping the current tab commits
        // nothing.
        if (index < 0 || index >= tabs.length || tabs[index] == null || tabs[index].isVisible()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs) {
            if (tab != null && tab != tabs[index]) {
                transaction.hide(tab);
            }
        }
        // commit is asynchronous, so the switch happens on a later main-thread pass.
        transaction.show(tabs[index]).commit();
    }

    private void startLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(location -> {
            // A non-zero error code is only logged; no event is posted for that fix.
            if (location.getErrorCode() != 0) {
                LogPlus.INSTANCE.e("###定位失败->" + location.getErrorCode() + ": " + location.getErrorInfo());
                return;
            }
            mpositionChangedEvent = new PositionChangedEvent(location.getLatitude(), location.getLongitude(), location.getCity());
            EventBus.getDefault().post(mpositionChangedEvent);
        });
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate left early for the login screen.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
