/*
 * Shows a user's orders as four swipeable pages (all, to be delivered, to be received and
 * completed) under a row of four tabs. onCreate inflates the layout, binds the views and calls
 * initView, which builds the fragments and hooks up the pager. Tab clicks and swipes both end in
 * one of the showCurrent methods, which move the pager and restyle the tabs. The pager index, the
 * order of the fragment list and those four methods must stay in step. Two back controls close the
 * screen.
 */
package com.ixlevio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlevio.R;
import com.ixlevio.adapter.ViewPagerGoodAdapter;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.main.orderfragment.AllOrderFragment;
import com.ixlevio.main.orderfragment.CompletedFragment;
import com.ixlevio.main.orderfragment.GoodstobeReceivedFragment;
import com.ixlevio.main.orderfragment.TobedeliveredFragment;

import java.util.ArrayList;
import java.util.List;

//个人模块-我的订单
public class MallorderActivity extends BaseSimpleActivity {
    /**
     * Log tag, the simple class name, used by the click logging in onViewClicked.
     */
    public static final String TAG = MallorderActivity.class.getSimpleName();

    /**
     * Pager holding the four order fragments; its page index is the tab index used throughout this
     * class.
     */
    @BindView(R.id.order_pager)
    ViewPager order_pager;
    /**
     * Each tab has a label whose colour marks selection and an underline view that is visible only
     * for the selected tab.
     */
    @BindView(R.id.all_order_textview)
    TextView all_order_textview;
    @BindView(R.id.all_order_view_line)
    View all_order_view_line;
    @BindView(R.id.to_be_delivered_textview)
    TextView to_be_delivered_textview;
    @BindView(R.id.to_be_delivered_view_line)
    View to_be_delivered_view_line;
    @BindView(R.id.goods_to_be_received_textview)
    TextView goods_to_be_received_textview;
    @BindView(R.id.goods_to_be_received_tab_view)
    View goods_to_be_received_tab_view;
    @BindView(R.id.completed_textview)
    TextView completed_textview;
    @BindView(R.id.completed_line_view)
    View completed_line_view;
    /**
     * The four tab containers from here on are the click targets that onViewClicked switches on.
     */
    @BindView(R.id.all_order_linearlayout)
    LinearLayout all_order_linearlayout;
    @BindView(R.id.env_protection_trends_linearlayout)
    LinearLayout env_protection_trends_linearlayout;
    @BindView(R.id.goods_to_be_received_relativelayout)
    LinearLayout goods_to_be_received_relativelayout;
    @BindView(R.id.completed_linearlayout)
    LinearLayout completed_linearlayout;
    /**
     * Back control; clicking it finishes the activity.
     */
    @BindView(R.id.message_center_imageview_relativelayout)
    RelativeLayout message_center_imageview_relativelayout;
    ViewPagerGoodAdapter viewPagerGoodAdapter;
    /**
     * Fragments in pager order: index 0 is all, 1 to be delivered, 2 to be received and 3
     * completed. onPageSelected and the showCurrent methods assume this order.
     */
    List<Fragment> fragmentList;
    //全部订单
    AllOrderFragment allOrderFragment;
    //待配送
    TobedeliveredFragment tobedeliveredFragment;
    //待收货
    GoodstobeReceivedFragment goodstobeReceivedFragment;
    //已完成订单
    CompletedFragment completedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must come before initView,
        // which dereferences order_pager; reversing either step would leave the fields null when
        // they are used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_order_activity_layout);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Routes clicks from the four tabs and from both back controls;
     * message_center_imageview_layout is bound only as a click target and has no field.
     */
    @OnClick({R.id.all_order_linearlayout, R.id.env_protection_trends_linearlayout, R.id.goods_to_be_received_relativelayout, R.id.message_center_imageview_layout, R.id.completed_linearlayout, R.id.message_center_imageview_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab clicks go through the showCurrent methods, so the pager moves and the tabs
            // restyle in one call.
            case R.id.all_order_linearlayout:
                Log.e(TAG, "点击了第一个Fragment");
                showCurrentOne();
                break;
            case R.id.env_protection_trends_linearlayout:
                Log.e(TAG, "点击了第二个Fragment");
                showCurrentTwo();
                break;
            case R.id.goods_to_be_received_relativelayout:
                showCurrentThree();
                break;
            case R.id.completed_linearlayout:
                showCurrentfour();
                break;
            // Both back controls do the same thing: close this screen.
            case R.id.message_center_imageview_layout:
                finish();
                break;
            case R.id.message_center_imageview_relativelayout:
                //返回
                finish();
                break;
        }
    }

    /**
     * Builds the four fragments, hands them to the adapter with the support fragment manager, and
     * listens for page changes so that swipes also restyle the tabs. No tab is styled here, so
     * until the first selection the tab row looks as the layout defines it.
     */
    public void initView() {
        fragmentList = new ArrayList<Fragment>();
        allOrderFragment = new AllOrderFragment();
        tobedeliveredFragment = new TobedeliveredFragment();
        goodstobeReceivedFragment = new GoodstobeReceivedFragment();
        completedFragment = new CompletedFragment();

        fragmentList.add(allOrderFragment);
        fragmentList.add(tobedeliveredFragment);
        fragmentList.add(goodstobeReceivedFragment);
        fragmentList.add(completedFragment);
        viewPagerGoodAdapter = new ViewPagerGoodAdapter(getSupportFragmentManager(), fragmentList);
        order_pager.setAdapter(viewPagerGoodAdapter);

        order_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to page 2 calls showCurrentThree, whose setCurrentItem(2) targets the
                // page that is already current, so the pager does not select it again and there is
                // no loop. A tab click likewise re-enters here once, so the styling runs twice
                // with the same values. Positions outside 0 to 3 change nothing.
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
                        showCurrentfour();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Selects tab 0: moves the pager, gives the all-orders label text_color and the other labels
     * text_color_one, and shows only its own underline. The other underlines are set INVISIBLE
     * rather than GONE, so the tab row keeps its spacing.
     */
    public void showCurrentOne() {
        order_pager.setCurrentItem(0);
        all_order_textview.setTextColor(getResources().getColor(R.color.text_color));
        to_be_delivered_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        goods_to_be_received_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        completed_textview.setTextColor(getResources().getColor(R.color.text_color_one));

        all_order_view_line.setVisibility(View.VISIBLE);
        to_be_delivered_view_line.setVisibility(View.INVISIBLE);
        goods_to_be_received_tab_view.setVisibility(View.INVISIBLE);
        completed_line_view.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern as showCurrentOne, for pager index 1 and the to-be-delivered label and
     * underline.
     */
    public void showCurrentTwo() {
        order_pager.setCurrentItem(1);
        all_order_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        to_be_delivered_textview.setTextColor(getResources().getColor(R.color.text_color));
        goods_to_be_received_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        completed_textview.setTextColor(getResources().getColor(R.color.text_color_one));

        all_order_view_line.setVisibility(View.INVISIBLE);
        to_be_delivered_view_line.setVisibility(View.VISIBLE);
        goods_to_be_received_tab_view.setVisibility(View.INVISIBLE);
        completed_line_view.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern, for pager index 2 and the to-be-received label and underline.
     */
    public void showCurrentThree() {
        order_pager.setCurrentItem(2);
        all_order_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        to_be_delivered_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        goods_to_be_received_textview.setTextColor(getResources().getColor(R.color.text_color));
        completed_textview.setTextColor(getResources().getColor(R.color.text_color_one));

        all_order_view_line.setVisibility(View.INVISIBLE);
        to_be_delivered_view_line.setVisibility(View.INVISIBLE);
        goods_to_be_received_tab_view.setVisibility(View.VISIBLE);
        completed_line_view.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern, for pager index 3 and the completed label and underline.
     */
    public void showCurrentfour() {
        order_pager.setCurrentItem(3);
        all_order_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        to_be_delivered_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        goods_to_be_received_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        completed_textview.setTextColor(getResources().getColor(R.color.text_color));

        all_order_view_line.setVisibility(View.INVISIBLE);
        to_be_delivered_view_line.setVisibility(View.INVISIBLE);
        goods_to_be_received_tab_view.setVisibility(View.INVISIBLE);
        completed_line_view.setVisibility(View.VISIBLE);
    }
}
