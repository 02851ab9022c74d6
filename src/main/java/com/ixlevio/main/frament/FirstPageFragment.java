/*
 * Drives the app's home screen, a fragment that fills a banner carousel, an autoplaying video
 * strip, four waste-category tiles, a card for the nearest collection device and a paged news
 * feed, each from its own MainHttp request whose callback writes into the bound views.
 * Pull-to-refresh resets the feed to page one and load-more appends the next page, and the shared
 * page counter is rolled back when a request fails. Lifecycle callbacks and EventBus events stop,
 * resume or restart one lazily created VideoPlayer, and position events refresh the city label and
 * the nearby device data. Taps open other screens, and two of them return results: a scanned code
 * that is posted to the server, and a chosen city name.
 */
package com.ixlevio.main.frament;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.BindEventBus;

import com.bumptech.glide.Glide;
import com.ralvefen.commonbiz.base.util.GsonUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.App;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.activity.CitySerchActivity;
import com.ixlevio.activity.HelpCenterActivity;
import com.ixlevio.activity.DoortodoorRecyclingNewActivity;
import com.ixlevio.activity.InformationdetailsActivity;
import com.ixlevio.activity.MessageCenterActivity;
import com.ixlevio.activity.NearbyRecycleBoxMapActivity;
import com.ixlevio.activity.QuickcheckActivity;
import com.ixlevio.activity.RecyclableActivity;
import com.ixlevio.activity.ScanActivity;
import com.ixlevio.activity.SearchActivity;
import com.ixlevio.activity.VideoList2Activity;
import com.ixlevio.base.adapter.ILoadDataListener;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.FirstPageBannerBean;
import com.ixlevio.bean.NearRecyclerBean;
import com.ixlevio.bean.NewMessageBean;
import com.ixlevio.bean.PlayVideoBean;
import com.ixlevio.bean.PlayerVideoBean;
import com.ixlevio.bean.QrCodeLoginBean;
import com.ixlevio.bean.QuickCheckBean;
import com.ixlevio.bean.StopPlyerBean;
import com.ixlevio.bean.VideoBean;
import com.ixlevio.eventbus.PositionChangedEvent;
import com.ixlevio.main.MainActivity;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.ToastUtils;
import com.ixlevio.utis.VideoPlayer;
import com.ixlevio.view.BannerViewPager;
import com.ixlevio.view.CustomVideoView;
import com.ixlevio.view.RadiuImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscribes to EventBus for video and position events; registration happens when the view is
 * created and unregistration happens in onDetach.
 */
@BindEventBus
public class FirstPageFragment extends Fragment {

    /**
     * Page size sent with every news feed request; refresh and load-more both fetch this many
     * items per page.
     */
    private static final int newestArticlesPageSize = 20;   //加载动态数据条数
    @BindView(R.id.first_page_banner)
    BannerViewPager banner_3d;
    /**
     * Banner image URLs shared with the carousel: getBannerData clears and refills this same list,
     * then initData rebuilds the banner from it.
     */
    List<String> image_pagedata = new ArrayList<>();
    public static final String TAG = FirstPageFragment.class.getSimpleName();
    /**
     * Created on first use by the mute helpers and kept for later calls.
     */
    AudioManager audioManager;
    /**
     * One Gson instance parses every JSON response in this fragment.
     */
    Gson mGson = MySimpleConvert.getGson();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;   //刷新控件
    @BindView(R.id.message_imageview)
    ImageView message_imageview;      //消息中心

    /**
     * 布局控件
     **/
    /*****************************************************************************/
    @BindView(R.id.city_name_textview)
    TextView city_name_textview;
    @BindView(R.id.address_textview)
    TextView mTvAddress;
    @BindView(R.id.distance_textview)
    TextView distance_textview;
    @BindView(R.id.door_to_door_reycler_linearlayout)
    LinearLayout door_to_door_reycler_linearlayout;      //上门回收事件
    @BindView(R.id.constom_help_center_imageview)
    ImageView constom_help_center_imageview;             //客服帮助事件
    @BindView(R.id.first_recyclable_linearlayout)
    LinearLayout first_recyclable_linearlayout;          //可回收信息事件
    @BindView(R.id.scan_qr_code_delivery_linearlayout)
    LinearLayout scan_qr_code_delivery_linearlayout;       //扫码投递
    @BindView(R.id.new_message_recyclerview)
    RecyclerView new_message_recyclerview;                //新闻信息流
    @BindView(R.id.recycler_machine)
    RecyclerView recycler_machine;                     //显示附近设备可回收种类
    //垃圾分类快速检索界面。
    /******************************************************/
    @BindView(R.id.recyclable_waste_linearlayout)
    LinearLayout recyclable_waste_linearlayout;         //可回收垃圾LinearLayout
    @BindView(R.id.kitchen_waste_linearlayout)
    LinearLayout kitchen_waste_linearlayout;            //厨余垃圾
    @BindView(R.id.other_waster_linearlayout)
    LinearLayout other_waster_linearlayout;             //其他垃圾
    @BindView(R.id.harmful_waste_linearlayout)
    LinearLayout harmful_waste_linearlayout;            //有害垃圾
    @BindView(R.id.iv_recyclable)
    ImageView iv_recyclable;                            //可回收ImageView图标控件
    @BindView(R.id.iv_kitchen)
    ImageView iv_kitchen;                               //厨余垃圾
    @BindView(R.id.iv_other)
    ImageView iv_other;                                 //其他垃圾
    @BindView(R.id.iv_harmful)
    ImageView iv_harmful;                               //有害垃圾

    /******************************************************/

    public static int SCAN_QR_CODE = 128;                       //扫码投递requestCode

    /**
     * 视频功能模块
     **/
    /******************************************************/
    @BindView(R.id.video_fragmelayout)
    FrameLayout video_fragmelayout;                     //视频frameLayout
    @BindView(R.id.vv_main)
    CustomVideoView mVideoViewMain;
    @BindView(R.id.iv_video_thumb)
    RadiuImageView ivVideoThumb;
    private MediaPlayer mPlayer;
    private VideoPlayer videoPlayer;
    /*****************************************************/
    private int newestArticlesPage = 1;                 //最新动态列表数据页。

    /**
     * ButterKnife binding must happen before anything below touches a bound view, and the adapter
     * fields are already set because field initializers run before this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so layout params from a container are not applied to the
        // root view.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.first_page_fragment_layout, null);
        ButterKnife.bind(this, inflate);
        // The view can be rebuilt while this fragment object stays alive, so the check keeps the
        // fragment from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //1、设置展示方式，在这里设置列数，让你的recyclerview显示为多列Grid 列表滚动调整方向现实
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //绑定适配器
        recycler_machine.setLayoutManager(gridLayoutManager);
        // The nearby device grid starts empty and is filled later by getNearDevice, four items per
        // row.
        recycler_machine.setAdapter(mAdapter);
        mAdapter.setNewData(new ArrayList<>());

        //绑定信息流
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        new_message_recyclerview.setLayoutManager(linearLayoutManager);
        new_message_recyclerview.setAdapter(mMessageAdapter);
        // Passes the tapped item's id to the detail screen as a string, for example id 42 becomes
        // "42".
        mMessageAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            NewMessageBean.DataBean.ListBean messageBean = mMessageAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), InformationdetailsActivity.class);
            intent.putExtra("messageid", messageBean.getId() + "");
            startActivity(intent);
        });
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> doRefresh());
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> doLoadMore());
        // Starting the refresh runs doRefresh, so the first banner and feed page load as soon as
        // the view exists.
        smartRefreshLayout.autoRefresh();
        //获取快速查询数据
        MainHttp.get().getClassificationquickcheck("可回收垃圾", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "搜索到的垃圾回收类型:" + response);
                // The list is read by position: 0 recyclable, 1 kitchen, 2 other, 3 harmful. These
                // are the same indexes the tile clicks pass as currentItem, so the order must
                // match what QuickcheckActivity expects.
                QuickCheckBean quickCheckBean = mGson.fromJson(response, QuickCheckBean.class);
                //设置垃圾分类背景颜色
                //可回收垃圾背景
                recyclable_waste_linearlayout.setBackgroundColor(Color.parseColor(quickCheckBean.getData().getList().get(0).getColor()));
                //厨余垃圾背景
                kitchen_waste_linearlayout.setBackgroundColor(Color.parseColor(quickCheckBean.getData().getList().get(1).getColor()));
                //其他垃圾背景
                other_waster_linearlayout.setBackgroundColor(Color.parseColor(quickCheckBean.getData().getList().get(2).getColor()));
                //有害垃圾背景
                harmful_waste_linearlayout.setBackgroundColor(Color.parseColor(quickCheckBean.getData().getList().get(3).getColor()));
                //设置Image图标


                if (getActivity() == null) {
                    // Glide needs a live activity, so the icons are skipped if the fragment is
                    // detached by the time the response arrives; the background colors above are
                    // already set by then.
                    return;
                }
                Glide.with(getActivity()).load(quickCheckBean.getData().getList().get(3).getIcon()).centerCrop().circleCrop().placeholder(R.mipmap.harmful_waste).into(iv_harmful);
                Glide.with(getActivity()).load(quickCheckBean.getData().getList().get(2).getIcon()).centerCrop().circleCrop().placeholder(R.mipmap.other_waster).into(iv_other);
                Glide.with(getActivity()).load(quickCheckBean.getData().getList().get(1).getIcon()).centerCrop().circleCrop().placeholder(R.mipmap.kitchen_waste_icom).into(iv_kitchen);
                Glide.with(getActivity()).load(quickCheckBean.getData().getList().get(0).getIcon()).centerCrop().circleCrop().placeholder(R.mipmap.recyclable_waste_icon).into(iv_recyclable);
            }

            @Override
            public void onFailure(String response, Throwable throwable) {
                Log.e(TAG, "搜索垃圾回收类型为空:" + response);
            }
        });

        return inflate;
    }

    /**
     * Shows the stored city, or the fallback city saved by onPositionChanged when none is stored,
     * then reloads the banner and the first feed page. The progress dialog and the refresh spinner
     * are closed together once the feed request finishes.
     */
    private void doRefresh() {
        String locationCity = DeviceHelper.getLocationCity();
        city_name_textview.setText(TextUtils.isEmpty(locationCity) ? DeviceHelper.getLocationCityTow() : locationCity);
        //下拉刷新，刷新轮播图
        getBannerData();
        ((MainActivity) getActivity()).showProgressDialog();
        // Resetting to page 1 makes getNewMessage replace the feed data instead of appending to
        // it.
        newestArticlesPage = 1;
        getNewMessage(() -> {
            ((MainActivity) getActivity()).dismissProgressDialog();
            smartRefreshLayout.finishRefresh();
        });
    }

    /**
     * 加载更多
     */
    private void doLoadMore() {
        // The banner is fetched again on every load-more, not only on refresh.
        getBannerData();
        // Increment happens before the request; getNewMessage reads this field and decrements it
        // on failure, so a failed page 3 returns the counter to 2 and the next load-more asks for
        // page 3 again.
        newestArticlesPage++;
        getNewMessage(() -> smartRefreshLayout.finishLoadMore());
    }

    /**
     * A single handler routes every listed view; both the city label and the dropdown arrow open
     * the city picker.
     */
    @OnClick({R.id.kitchen_waste_linearlayout, R.id.recyclable_waste_linearlayout, R.id.other_waster_linearlayout,
            R.id.city_name_textview, R.id.door_to_door_reycler_linearlayout, R.id.scan_qr_code_delivery_linearlayout, R.id.message_imageview,
            R.id.constom_help_center_imageview, R.id.first_recyclable_linearlayout, R.id.tv_to_search,
            R.id.iv_dropdown, R.id.video_fragmelayout, R.id.harmful_waste_linearlayout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.video_fragmelayout://点击播放视频事件
                startActivity(new Intent(getActivity(), VideoList2Activity.class));
                break;
            case R.id.city_name_textview:
            case R.id.iv_dropdown:
                intent = new Intent(getActivity(), CitySerchActivity.class);
                // CITY_RESULT_CODE serves as the request code here, and onActivityResult uses it
                // to recognise the city picker's answer.
                startActivityForResult(intent, CITY_RESULT_CODE);
                break;
            case R.id.message_imageview://消息中心
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.scan_qr_code_delivery_linearlayout:   //扫码投递
                Intent qrintent = new Intent(getActivity(), ScanActivity.class);
                // The scan screen's result is handled in onActivityResult under SCAN_QR_CODE.
                startActivityForResult(qrintent, SCAN_QR_CODE);
                break;
            case R.id.door_to_door_reycler_linearlayout: //上门回收
                Intent toodoorrecycle = new Intent(getActivity(), DoortodoorRecyclingNewActivity.class);
                startActivity(toodoorrecycle);
                break;
            case R.id.tv_to_search:   //搜索
                Intent itsearch = new Intent(getActivity(), SearchActivity.class);
                startActivity(itsearch);
                break;
            case R.id.constom_help_center_imageview: //客服帮助
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.first_recyclable_linearlayout:     //可回收信息条目
                startActivity(new Intent(getActivity(), RecyclableActivity.class));
                break;
            //快速检索四个界面
            case R.id.recyclable_waste_linearlayout:   //可回收垃圾条目
                // currentItem selects the starting category page: 0 recyclable, 1 kitchen, 2
                // other, 3 harmful.
                intent = new Intent(getActivity(), QuickcheckActivity.class);
                intent.putExtra("currentItem", 0);
                startActivity(intent);
                break;
            case R.id.kitchen_waste_linearlayout:   //厨余垃圾条目
                intent = new Intent(getActivity(), QuickcheckActivity.class);
                intent.putExtra("currentItem", 1);
                startActivity(intent);
                break;
            case R.id.other_waster_linearlayout:   //其他垃圾条目
                intent = new Intent(getActivity(), QuickcheckActivity.class);
                intent.putExtra("currentItem", 2);
                startActivity(intent);
                break;
            case R.id.harmful_waste_linearlayout:   //有害垃圾条目
                intent = new Intent(getActivity(), QuickcheckActivity.class);
                intent.putExtra("currentItem", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs each time the fragment returns to the foreground: it refreshes the city label, resumes
     * the existing player or fetches videos if none has been created, and reloads nearby devices
     * from the last position held by MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "执行OnResume方法。。。");
        String mCityName = DeviceHelper.getLocationCity();
        city_name_textview.setText(TextUtils.isEmpty(mCityName) ? DeviceHelper.getLocationCityTow() : mCityName);

        if (videoPlayer != null) {
            videoPlayer.resume();
        } else {
            // getVideoData creates the player on its first success, so later resumes take the
            // branch above.
            getVideoData();
        }
        //获取设备信息数据
        MainActivity activity = (MainActivity) getActivity();
        // The host must be MainActivity; with no position recorded yet, device data waits for
        // onPositionChanged.
        if (activity.mpositionChangedEvent != null) {
            getNearDevice(activity.mpositionChangedEvent.latitude, activity.mpositionChangedEvent.longitude);
        }
    }

    /**
     * Posting a PlayerVideoBean reloads the video list, and playback then restarts from the newly
     * fetched items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlayVideoEvent(PlayerVideoBean stopPlyerBean) {
        Log.e(TAG, "开始播放视频");
        getVideoData();
    }

    /**
     * Rebuilds the carousel from image_pagedata with 15 margins on both sides, indicator dots, a 3
     * timer value and rounded corners of 12. It is called after every successful banner fetch.
     */
    private void initData() {
        banner_3d.initBanner(image_pagedata, true)
                .addPageMargin(15, 15)
                .addPoint(6)
                .addStartTimer(3)
                .addPointBottom(7)
                .addRoundCorners(12)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        Log.i("test", "--------------00x1");
                    }
                });
    }

    /***
     * 获取轮播图
     */
    public void getBannerData() {
        // Nothing is shown until a response arrives, and a failure leaves the current banner as it
        // is.
        MainHttp.get().getImageData(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                FirstPageBannerBean bannerBean = mGson.fromJson(response, FirstPageBannerBean.class);
                // Only code 1 replaces the images; any other code keeps the previous list.
                if (bannerBean.code == 1) {
                    image_pagedata.clear();
                    image_pagedata.addAll(bannerBean.data);
                    initData();
                }
            }

            @Override
            public void onFailure(String response, Throwable throwable) {

            }
        });
    }

    /**
     * 获取视频
     */
    public void getVideoData() {
        // Each video and thumbnail URL goes through the app's cache proxy before playback. The
        // player is created once and then fed a new data source on later calls.
        MainHttp.get().getVideoList("1", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                VideoBean videoBean = mGson.fromJson(response, VideoBean.class);
                // A non-1 code changes nothing, an empty list hides the video area, and a
                // non-empty list shows it and starts playing.
                if (videoBean.code == 1) {
                    if (videoBean.data.size() > 0) {

                        video_fragmelayout.setVisibility(View.VISIBLE);
                        List<VideoPlayer.VideoItem> list = new ArrayList<>();
                        for (VideoBean.VideoData videoData : videoBean.data) {
                            String videoUrl = App.getAppInstance().getCacheProxy().getProxyUrl(videoData.video);
                            String previewUrl = App.getAppInstance().getCacheProxy().getProxyUrl(videoData.thumbnail);
                            VideoPlayer.VideoItem videoItem = new VideoPlayer.VideoItem(videoUrl, previewUrl);
                            list.add(videoItem);
                        }
                        // Keeps one player bound to the same video view and thumbnail, so repeated
                        // calls reuse it rather than stacking players.
                        if (videoPlayer == null) {
                            videoPlayer = new VideoPlayer(mVideoViewMain, ivVideoThumb);
                        }
                        videoPlayer.setDataSource(list).play();
                    } else {
                        video_fragmelayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String response, Throwable throwable) {

            }
        });
    }

    /**
     * 获取信息数据
     */

    public void getNewMessage(ILoadDataListener loadDataListener) {
        // Sends the current page and the page size to the server. Page 1 replaces the adapter data
        // and later pages are appended, and loadDataListener is notified on both success and
        // failure so the caller can close its spinner or dialog.
        MainHttp.get().getnewMsssage(newestArticlesPage, newestArticlesPageSize, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                // The listener fires before parsing, so the spinner stops even if parsing fails
                // below.
                loadDataListener.onComplete();
                NewMessageBean newMessageBean = mGson.fromJson(response, NewMessageBean.class);
                LogPlus.INSTANCE.e("###最新动态数据->" + GsonUtil.getInstance().parseObjToJsonStr(newMessageBean.getData()));
                if (newestArticlesPage == 1) {
                    mMessageAdapter.setNewData(newMessageBean.getData().getList());
                } else {
                    // Appends straight into the adapter's backing list, and the notify call after
                    // this refreshes the whole list.
                    mMessageAdapter.getData().addAll(newMessageBean.getData().getList());
                }
                mMessageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, Throwable throwable) {
                // Page 1 is never decremented, so a failed refresh retries page 1 next time.
                if (newestArticlesPage > 1) {
                    newestArticlesPage--;
                }
                loadDataListener.onComplete();
            }
        });
    }

    /**
     * 获取附近设备的具体信息
     *
     * @param lat 纬度
     * @param lng 经度
     */
    public void getNearDevice(double lat, double lng) {
        // Only the first device in the response is used: its categories fill the grid, and its
        // distance and address fill the card.
        MainHttp.get().getNearDevice(lat, lng, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取附近设备信息：" + response);
                try {
                    NearRecyclerBean nearRecyclerBean = mGson.fromJson(response, NearRecyclerBean.class);
                    // Missing data, a missing list or an empty list leaves the grid and card
                    // showing what they had before.
                    if (nearRecyclerBean.getData() == null || nearRecyclerBean.getData().getList() == null || nearRecyclerBean.getData().getList().size() == 0) {
                        LogPlus.INSTANCE.e("###无附近设备数据###");
                        return;
                    }
                    // A nearest device with no categories also leaves the card unchanged,
                    // including its distance and address.
                    if ((nearRecyclerBean.getData().getList().get(0).getTypeInfo()).size() > 0) {
                        mAdapter.setNewData(nearRecyclerBean.getData().getList().get(0).getTypeInfo());
                        mAdapter.notifyDataSetChanged();
                        DecimalFormat decimalFormat = new DecimalFormat("##.##");//格式化小数
                        // The server distance is divided by 1000 and formatted with up to two
                        // decimals, for example 1234 gives 1.234, shown as "1.23km".
                        double distanceNumber = nearRecyclerBean.getData().getList().get(0).getJuli() / 1000.0;
                        String distance = decimalFormat.format(distanceNumber);//返回的是String类型的
                        distance_textview.setText(distance + "km");
                        mTvAddress.setText(nearRecyclerBean.getData().getList().get(0).getAddress());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, Throwable throwable) {

            }
        });
    }

    /**
     * 定义适配器,填充附近设备种类信息。
     */
    private BaseRecyclerAdapter<NearRecyclerBean.DataBean.ListBean.TypeInfoBean> mAdapter = new BaseRecyclerAdapter<NearRecyclerBean.DataBean.ListBean.TypeInfoBean>() {
        // Each grid cell shows a category's cover image, title and a price line such as "0.8元/kg",
        // built from unit_price and unit.
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.near_recycler_devce_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            // Looks items up through the outer field, which is set by the time any cell is bound.
            NearRecyclerBean.DataBean.ListBean.TypeInfoBean typeInfoBean = mAdapter.getItem(position);
            ImageView mImageView = (ImageView) holder.getView(R.id.near_recycler_imageview);
            TextView mType = (TextView) holder.getView(R.id.recycler_type_texview);
            TextView mPric = (TextView) holder.getView(R.id.single_price_textview);
            Glide.with(getActivity()).load(typeInfoBean.getCover()).into(mImageView);
            mType.setText(typeInfoBean.getTitle());
            mPric.setText(typeInfoBean.getUnit_price() + "元/" + typeInfoBean.getUnit());
        }
    };

    /**
     * 定义信息流动态适配器
     */
    private BaseRecyclerAdapter<NewMessageBean.DataBean.ListBean> mMessageAdapter = new BaseRecyclerAdapter<NewMessageBean.DataBean.ListBean>() {
        // Each feed row shows a title, an image and content rendered from HTML, so markup in the
        // server text is shown as formatted text.
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.new_message_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            NewMessageBean.DataBean.ListBean mListBean = mMessageAdapter.getItem(position);
            TextView mTitle = holder.getText(R.id.new_message_title_tv);
            TextView mContent = holder.getText(R.id.new_message_content_tv);
            ImageView imageView = holder.getImage(R.id.content_imageview);
            mTitle.setText(mListBean.getTitle());
            // Html.fromHtml turns tags in the content into styled spans instead of showing them as
            // raw text.
            mContent.setText(Html.fromHtml(mListBean.getContent()));
            Glide.with(getActivity()).load(mListBean.getPictures()).into(imageView);
        }
    };

    /**
     * A StopPlyerBean event stops playback; it does nothing before the first video fetch has
     * created a player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlaySatus(StopPlyerBean stopPlyerBean) {
        Log.e(TAG, "执行了StopPlyerBean");
        if (videoPlayer != null)
            videoPlayer.stop();
    }

    /**
     * A PlayVideoBean event restarts the existing player without fetching the list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlayVideoSatus(PlayVideoBean playVideoBean) {
        Log.e(TAG, "执行了StopPlyerBean");
        if (videoPlayer != null) {
            videoPlayer.restart();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "执行了onDetach");
        // Pairs with the guarded register in onCreateView, so no events reach the fragment after
        // it leaves its activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "执行了onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "执行了onDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "执行了onPause");
        // Playback stops whenever the fragment leaves the foreground. onResume calls resume() to
        // continue.
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "执行了onDestroy");
        // The player is stopped here as well as in onPause, in case the fragment is destroyed
        // without a pause first.
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
    }

    /**
     * External callers use this to run a full refresh of the city label, banner and first feed
     * page.
     */
    public void videoPlayerplay() {
        doRefresh();
    }

    /**
     * Fires when the host shows or hides this fragment without pausing it, so playback is stopped
     * or restarted here. The city label is also refreshed each time.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "显示还是隐藏：" + hidden);
        if (videoPlayer != null) {
            if (hidden)
                videoPlayer.stop();
            else
                videoPlayer.restart();
        }
        String mCityName = DeviceHelper.getLocationCity();
        city_name_textview.setText(TextUtils.isEmpty(mCityName) ? DeviceHelper.getLocationCityTow() : mCityName);
    }

    /**
     * Downloads an image and decodes it into a Drawable on the calling thread, so it must be
     * called off the main thread, where Android rejects network access. It returns null if the
     * connection or the read throws an IOException.
     */
    public static Drawable getDrawable(String url) {
        Drawable d = null;
        try {
            URL aURL = new URL(url);

            URLConnection conn = aURL.openConnection();

            conn.connect();

            InputStream is = conn.getInputStream();

            try {
                // The stream is closed in finally even if decoding throws. The name argument is
                // only a source label for the decoded drawable.
                d = Drawable.createFromStream(is, "background.jpg");
            } finally {
                is.close();
            }

        } catch (IOException e) {

            e.printStackTrace();

        }
        return d;
    }

    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    public static final int CITY_RESULT_CODE = 108;

    /**
     * Tells the two started screens apart by request code only; resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_QR_CODE) {
            try {
                // A scan screen that returns no data makes this access throw, the catch below
                // handles it, and nothing is sent to the server.
                String extra = data.getStringExtra("qrresult");
                Log.e(TAG, "扫码登陆成功：" + extra);
                //截取等号之后的id。
                int extraindex = extra.indexOf("=");
                // Keeps the text after the first "=", for example "a=b=123" gives "b=123". With no
                // "=", indexOf returns -1, so the substring starts at 0 and the whole string is
                // sent.
                String qrcode = extra.substring(extraindex + 1);
                // Sends the code with type "1" through ScanningCodedelivery, which reports the
                // outcome in a toast.
                ScanningCodedelivery("1", qrcode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CITY_RESULT_CODE) {
            try {
                String cityname = data.getStringExtra("cityname");
                String citycode = data.getStringExtra("citycode");
                Log.e(TAG, "选择的城市：" + cityname);
                Log.e(TAG, "选择的城市code：" + citycode);
                // Only the label changes here; the chosen city code is logged but not stored.
                city_name_textview.setText(cityname);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the video list again, so playback starts from freshly fetched data rather than
     * resuming.
     */
    public void resumeVideoPlayer() {
        getVideoData();
    }

    /**
     * 位置更新，以及获取附近设备。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPositionChanged(PositionChangedEvent event) {
        // Saves the located city as the fallback read by doRefresh, onResume and onHiddenChanged,
        // and shows it only when no stored city exists. Nearby devices are then fetched for the
        // new coordinates.
        LogPlus.INSTANCE.e("###定位更新->" + event);
        String mLocalCity = event.city;
        String mCity = DeviceHelper.getLocationCity();
        DeviceHelper.saveLocationCityTow(mLocalCity);
        city_name_textview.setText(TextUtils.isEmpty(mCity) ? mLocalCity : mCity);
        //获取设备信息数据
        getNearDevice(event.latitude, event.longitude);
    }

    /**
     * 前往最近附件
     */
    @OnClick(R.id.iv_near_recycle_box_director)
    public void toNearbyDevices() {
        // Opens the map of nearby collection boxes; it has its own @OnClick because this view is
        // not in the shared handler's list.
        startActivity(new Intent(getContext(), NearbyRecycleBoxMapActivity.class));
    }


    //扫码投递
    public void ScanningCodedelivery(String type, String qrcode) {
        // Posts the scanned code to the server. Code 1 shows a fixed success toast, any other code
        // shows the server's msg, and a failed request is only logged.
        MainHttp.get().QrcoeLogin(type, qrcode, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "扫码投递成功：" + response);
                QrCodeLoginBean qrCodeLoginBean = mGson.fromJson(response, QrCodeLoginBean.class);

                if (qrCodeLoginBean.code == 1) {
                    ToastUtils.show("扫码登陆成功");
                } else {
                    ToastUtils.show(qrCodeLoginBean.msg);
                }
            }

            @Override
            public void onFailure(String response, Throwable throwable) {
                Log.e(TAG, "扫码投递失败：" + response);
            }
        });
    }

    /**
     * dp转px
     *
     * @param dpVal dp值
     */
    public static int dip2px(Context context, float dpVal) {
        // Multiplies by screen density and adds 0.5 so the cast rounds to nearest, for example
        // 10dp at density 2.75 gives 27.5 plus 0.5, so 28px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * 开启静音模式
     */
    private void silentSwitchOn() {
        // Mutes the notification, alarm, music, ring and system streams. The AudioManager is
        // looked up once and kept in the field, and a missing service skips the muting.
        if (audioManager == null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager != null) {
            //需要处理的包括：
            //AudioManager.STREAM_NOTIFICATION - 通知声音
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
            //AudioManager.STREAM_ALARM - 闹钟
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
            //AudioManager.STREAM_MUSIC - 音乐回放即媒体音量
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            //AudioManager.STREAM_RING - 电话振铃声
            audioManager.setStreamMute(AudioManager.STREAM_RING, true);
            //AudioManager.STREAM_SYSTEM - 系统声音
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
            Log.d("Silent:", "RINGING 已被静音");
        }

    }

    /**
     * 关闭静音模式
     */
    private void silentSwitchOff() {
        // Undoes silentSwitchOn by unmuting the same five streams, and any exception during this
        // is caught and logged.
        if (audioManager == null) {
            audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager != null) {
            try {
                //取消通知、闹钟、音乐、振铃和系统声音的静音
                audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
                audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                audioManager.setStreamMute(AudioManager.STREAM_RING, false);
                audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
                Log.d("SilentListenerService", "RINGING 取消静音");
            } catch (Exception e) {
                Log.d("SilentListenerService", "RINGING 取消静音" + e.toString());
            }
        }
    }
}
