/*
 * Shows a six-page pager of recycling-bag category fragments under a row of tab headers, and keeps
 * the header styling in step with whichever page is visible. onCreate binds the views, builds the
 * fragments and adapter in initView, then requests the bag data from MainHttp. Swiping fires
 * onPageSelected and tapping a header fires onViewClicked, and both route to one of the
 * showCurrent methods. That method sets the pager index and recolours every header so that only
 * the chosen one gets text_color and a visible underline line. Tapping my_reclcling_bag_imageview
 * or my_reclcling_bag_relativelayout closes the activity.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.adapter.ViewPagerGoodAdapter;
import com.ixlevio.main.myrecyclingbagfragment.AllRecyclingFragment;
import com.ixlevio.main.myrecyclingbagfragment.FabricFragment;
import com.ixlevio.main.myrecyclingbagfragment.MetalFragment;
import com.ixlevio.main.myrecyclingbagfragment.PaperFragment;
import com.ixlevio.main.myrecyclingbagfragment.PlasticFragment;
import com.ixlevio.main.orderfragment.RecyclableTabFragment;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclingbagActivity extends FragmentActivity {
    /**
     * Log tag for the data request callbacks in getMyRecyclerBag.
     */
    public static final String TAG=MyRecyclingbagActivity.class.getSimpleName();
    @BindView(R.id.my_reclcling_bag_imageview)
    ImageView my_reclcling_bag_imageview;
    @BindView(R.id.all_order_linearlayout)
    LinearLayout all_order_linearlayout;
    @BindView(R.id.all_reyccling_order_textview)
    TextView all_reyccling_order_textview;
    @BindView(R.id.all_order_view_line)
    View all_order_view_line;
    @BindView(R.id.metal_linearlayout)
    LinearLayout metal_linearlayout;
    @BindView(R.id.metal_textview)
    TextView metal_textview;
    @BindView(R.id.metal_view_line)
    View metal_view_line;
    @BindView(R.id.plastic_relativelayout)
    LinearLayout plastic_relativelayout;
    @BindView(R.id.plastic_textview)
    TextView plastic_textview;
    @BindView(R.id.plastic_tab_view)
    View plastic_tab_view;
    @BindView(R.id.fabric_linearlayout)
    LinearLayout fabric_linearlayout;
    @BindView(R.id.fabric_textview)
    TextView fabric_textview;
    @BindView(R.id.fabric_line_view)
    View fabric_line_view;
    @BindView(R.id.paper_linearlayout)
    LinearLayout paper_linearlayout;
    @BindView(R.id.paper_textview)
    TextView paper_textview;
    @BindView(R.id.paper_line_view)
    View paper_line_view;
    @BindView(R.id.recyclable_linearlayout)
    LinearLayout recyclable_linearlayout;
    @BindView(R.id.recyclable_textview)
    TextView recyclable_textview;
    @BindView(R.id.recyclable_line_view)
    View recyclable_line_view;
    @BindView(R.id.my_recycling_bag_viewpager)
    ViewPager my_recycling_bag_viewpager;
    @BindView(R.id.my_recyclingbag_relativelayout)
    RelativeLayout my_recyclingbag_relativelayout;
    @BindView(R.id.my_reclcling_bag_relativelayout)
    RelativeLayout my_reclcling_bag_relativelayout;
    /**
     * Its order fixes the page index of each fragment: 0 all, 1 metal, 2 plastic, 3 fabric, 4
     * paper, 5 recyclable. The switch cases in onPageSelected and the showCurrent methods rely on
     * this order.
     */
    List<Fragment> fragmentList;
    AllRecyclingFragment allRecyclingFragment;
    MetalFragment metalFragment;
    FabricFragment fabricFragment;
    PlasticFragment plasticFragment;
    RecyclableTabFragment recyclableFragment;
    PaperFragment paperFragment;
    ViewPagerGoodAdapter viewPagerGoodAdapter;

    /**
     * The order matters here: the layout must be set before binding, and binding must come before
     * initView, because initView uses my_recycling_bag_viewpager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_recycling_bag_layout);
        // If any bound id is missing from my_recycling_bag_layout, this call throws, and the
        // activity fails to start.
        ButterKnife.bind(this);
        initView();
        // Starts the network request only after the views exist; its callbacks only write to the
        // log.
        getMyRecyclerBag();
    }

    /**
     * Creates one fresh instance of each category fragment and hands the list to
     * ViewPagerGoodAdapter through the support fragment manager.
     */
    public void initView() {
        fragmentList = new ArrayList<>();
        allRecyclingFragment = new AllRecyclingFragment();
        metalFragment = new MetalFragment();
        plasticFragment = new PlasticFragment();
        fabricFragment = new FabricFragment();
        paperFragment = new PaperFragment();
        recyclableFragment = new RecyclableTabFragment();
        // The add order here is the page order; moving a line shifts which header each page lines
        // up with.
        fragmentList.add(allRecyclingFragment);
        fragmentList.add(metalFragment);
        fragmentList.add(plasticFragment);
        fragmentList.add(fabricFragment);
        fragmentList.add(paperFragment);
        fragmentList.add(recyclableFragment);
        viewPagerGoodAdapter = new ViewPagerGoodAdapter(getSupportFragmentManager(), fragmentList);
        my_recycling_bag_viewpager.setAdapter(viewPagerGoodAdapter);
        // Only onPageSelected does any work; the scroll callbacks are left empty.
        my_recycling_bag_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps a swiped-to page index to the matching header style. For example, a swipe
                // that lands on page 3 calls showCurrentFour, which highlights fabric. An index
                // outside 0 to 5 matches no case and changes nothing.
                switch (position) {
                    case 0:
                        showCurrentOne();
                        break;
                    case 1:
                        showCurrentTwo();
                        break;
                    case 2:
                        showCurrentThree();
                        break;
                    case 3:
                        showCurrentFour();
                        break;
                    case 4:
                        showCurrentFive();
                        break;
                    case 5:
                        showCurrentSix();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * One handler serves all eight ids: two close the screen and six pick a tab.
     */
    @OnClick({R.id.my_reclcling_bag_imageview, R.id.all_order_linearlayout, R.id.metal_linearlayout, R.id.plastic_relativelayout, R.id.fabric_linearlayout, R.id.paper_linearlayout, R.id.recyclable_linearlayout, R.id.my_reclcling_bag_relativelayout})
    public void onViewClicked(View view) {
        // A header tap goes through showCurrent, whose setCurrentItem fires onPageSelected, and
        // that calls the same showCurrent method a second time. For example, a tap on
        // metal_linearlayout runs showCurrentTwo, then onPageSelected(1) runs showCurrentTwo
        // again, re-applying the same colours.
        switch (view.getId()) {
            // This case falls through on purpose, so the image and its surrounding layout both
            // call finish.
            case R.id.my_reclcling_bag_imageview:
            case R.id.my_reclcling_bag_relativelayout:
                finish();
                break;
            case R.id.all_order_linearlayout:
                showCurrentOne();
                break;
            case R.id.metal_linearlayout:
                showCurrentTwo();
                break;
            case R.id.plastic_relativelayout:
                showCurrentThree();
                break;
            case R.id.fabric_linearlayout:
                showCurrentFour();
                break;
            case R.id.paper_linearlayout:
                showCurrentFive();
                break;
            case R.id.recyclable_linearlayout:
                showCurrentSix();
                break;
        }
    }

    /**
     * 点击全部订单的切换状态的方法
     */
    public void showCurrentOne() {
        // Moves the pager to page 0 first; the colour and line updates below then bring the
        // headers in line with that page.
        my_recycling_bag_viewpager.setCurrentItem(0);
        // Every one of the six headers is set explicitly, so the result does not depend on which
        // tab was highlighted before.
        all_reyccling_order_textview.setTextColor(getResources().getColor(R.color.text_color));
        metal_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        plastic_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        fabric_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        paper_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        recyclable_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        // INVISIBLE rather than GONE keeps the hidden underlines taking up their space, so the
        // header row does not shift between tabs.
        all_order_view_line.setVisibility(View.VISIBLE);
        metal_view_line.setVisibility(View.INVISIBLE);
        plastic_tab_view.setVisibility(View.INVISIBLE);
        fabric_line_view.setVisibility(View.INVISIBLE);
        paper_line_view.setVisibility(View.INVISIBLE);
        recyclable_line_view.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击金属的切换状态的方法
     */
    public void showCurrentTwo() {
        // Page 1 is metalFragment, the second entry in fragmentList.
        my_recycling_bag_viewpager.setCurrentItem(1);
        all_reyccling_order_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        // Only metal_textview gets text_color; the other five headers get text_color_one.
        metal_textview.setTextColor(getResources().getColor(R.color.text_color));
        plastic_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        fabric_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        paper_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        recyclable_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        all_order_view_line.setVisibility(View.INVISIBLE);
        metal_view_line.setVisibility(View.VISIBLE);
        plastic_tab_view.setVisibility(View.INVISIBLE);
        fabric_line_view.setVisibility(View.INVISIBLE);
        paper_line_view.setVisibility(View.INVISIBLE);
        recyclable_line_view.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击塑料的切换状态的方法
     */
    public void showCurrentThree() {
        // Page 2 is plasticFragment, the third entry in fragmentList.
        my_recycling_bag_viewpager.setCurrentItem(2);
        all_reyccling_order_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        metal_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        plastic_textview.setTextColor(getResources().getColor(R.color.text_color));
        fabric_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        paper_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        recyclable_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        all_order_view_line.setVisibility(View.INVISIBLE);
        metal_view_line.setVisibility(View.INVISIBLE);
        // plastic_tab_view is the underline for this header, even though its name differs from the
        // other *_line views.
        plastic_tab_view.setVisibility(View.VISIBLE);
        fabric_line_view.setVisibility(View.INVISIBLE);
        paper_line_view.setVisibility(View.INVISIBLE);
        recyclable_line_view.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击织物的切换状态的方法
     */
    public void showCurrentFour() {
        // Page 3 is fabricFragment, the fourth entry in fragmentList.
        my_recycling_bag_viewpager.setCurrentItem(3);
        all_reyccling_order_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        metal_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        plastic_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        // Only fabric_textview gets text_color here; the other five headers are dimmed to
        // text_color_one.
        fabric_textview.setTextColor(getResources().getColor(R.color.text_color));
        paper_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        recyclable_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        all_order_view_line.setVisibility(View.INVISIBLE);
        metal_view_line.setVisibility(View.INVISIBLE);
        plastic_tab_view.setVisibility(View.INVISIBLE);
        fabric_line_view.setVisibility(View.VISIBLE);
        paper_line_view.setVisibility(View.INVISIBLE);
        recyclable_line_view.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击纸张的切换状态的方法
     */
    public void showCurrentFive() {
        // Page 4 is paperFragment, the fifth entry in fragmentList.
        my_recycling_bag_viewpager.setCurrentItem(4);
        all_reyccling_order_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        metal_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        plastic_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        fabric_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        paper_textview.setTextColor(getResources().getColor(R.color.text_color));
        recyclable_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        all_order_view_line.setVisibility(View.INVISIBLE);
        metal_view_line.setVisibility(View.INVISIBLE);
        plastic_tab_view.setVisibility(View.INVISIBLE);
        fabric_line_view.setVisibility(View.INVISIBLE);
        paper_line_view.setVisibility(View.VISIBLE);
        recyclable_line_view.setVisibility(View.INVISIBLE);
    }

    /**
     * 点击可回收物的切换状态的方法
     */
    public void showCurrentSix() {
        // Page 5 is the last page, recyclableFragment, the sixth entry in fragmentList.
        my_recycling_bag_viewpager.setCurrentItem(5);
        all_reyccling_order_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        metal_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        plastic_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        fabric_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        paper_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        // Only recyclable_textview gets text_color here; the other five headers get
        // text_color_one.
        recyclable_textview.setTextColor(getResources().getColor(R.color.text_color));
        all_order_view_line.setVisibility(View.INVISIBLE);
        metal_view_line.setVisibility(View.INVISIBLE);
        plastic_tab_view.setVisibility(View.INVISIBLE);
        fabric_line_view.setVisibility(View.INVISIBLE);
        paper_line_view.setVisibility(View.INVISIBLE);
        recyclable_line_view.setVisibility(View.VISIBLE);
    }

    /**
     * Sends an empty string as the request argument to MainHttp.get().getmyRecyclingbag. The
     * result is passed to a MyStringCallback.
     */
    public void getMyRecyclerBag(){
        MainHttp.get().getmyRecyclingbag("", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                // Writes the raw response body to the error-level log; nothing here parses it or
                // updates a view.
                Log.e(TAG,"获取到我的回收袋的数据："+response);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure only the message is logged; the Throwable e is not passed to Log.e.
                Log.e(TAG,"获取到我的回收袋的数据失败："+msg);
            }
        });
    }
}
