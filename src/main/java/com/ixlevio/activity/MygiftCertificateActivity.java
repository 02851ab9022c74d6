/*
 * Shows the user's gift certificates as three swipeable pages (not used, used and expired) under a
 * tab row whose text colour and underline mark the current page. onCreate inflates the layout,
 * binds the views and then builds the pager in initView. A swipe goes through onPageSelected and a
 * tab tap goes through onViewClicked, and both end in the same showCurrentOne/Two/Three method, so
 * the pager position and the tab highlight are always set together. The page indexes 0, 1 and 2
 * must match the order in which the fragments are added to fragmentList.
 */
package com.ixlevio.activity;

import android.os.Bundle;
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

import com.ixlevio.R;
import com.ixlevio.adapter.ViewPagerGoodAdapter;
import com.ixlevio.main.mygiftfragment.ExpiredFragment;
import com.ixlevio.main.mygiftfragment.NotUsedFragment;
import com.ixlevio.main.mygiftfragment.UsedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼品券
 */
public class MygiftCertificateActivity extends FragmentActivity {

    public static final String TAG = MygiftCertificateActivity.class.getSimpleName();
    @BindView(R.id.my_gift_certificate_imageview)
    ImageView my_gift_certificate_imageview;
    @BindView(R.id.not_used_linerlayout)
    LinearLayout not_used_linerlayout;
    @BindView(R.id.not_used_textview)
    TextView not_used_textview;
    @BindView(R.id.not_used_viewline)
    View not_used_viewline;
    @BindView(R.id.userd_linearlayout)
    LinearLayout userd_linearlayout;
    @BindView(R.id.userd_textview)
    TextView userd_textview;
    @BindView(R.id.userd_lineview)
    View userd_lineview;
    @BindView(R.id.expired_linerlayout)
    LinearLayout expired_linerlayout;
    @BindView(R.id.expired_textview)
    TextView expired_textview;
    @BindView(R.id.expired_lineview)
    View expired_lineview;
    @BindView(R.id.my_gift_certificate_viewpager)
    ViewPager my_gift_certificate_viewpager;
    @BindView(R.id.my_gift_certificate_relativelayout)
    RelativeLayout my_gift_certificate_relativelayout;
    /**
     * Holds the three pages in display order; its indexes are the positions used by onPageSelected
     * and the showCurrent methods.
     */
    List<Fragment> fragmentList;
    ViewPagerGoodAdapter viewPagerGoodAdapter;
    NotUsedFragment notUsedFragment;
    UsedFragment usedFragment;
    ExpiredFragment expiredFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife.bind looks up the annotated
        // views in the content view, and initView then uses those views.
        setContentView(R.layout.my_gift_certificate_activity_layout);
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        fragmentList = new ArrayList<>();
        notUsedFragment = new NotUsedFragment();
        usedFragment = new UsedFragment();
        expiredFragment = new ExpiredFragment();

        // The add order fixes the page positions: 0 is not used, 1 is used and 2 is expired.
        fragmentList.add(notUsedFragment);
        fragmentList.add(usedFragment);
        fragmentList.add(expiredFragment);

        viewPagerGoodAdapter = new ViewPagerGoodAdapter(getSupportFragmentManager(), fragmentList);
        my_gift_certificate_viewpager.setAdapter(viewPagerGoodAdapter);
        // setOnPageChangeListener replaces any earlier listener rather than adding another one.
        my_gift_certificate_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 2 exist, and any other value is ignored. Each showCurrent
                // method calls setCurrentItem on the page that is already selected, which
                // ViewPager treats as no change, so this does not loop.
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
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The back image and the outer relative layout both close the screen, while the three tab
     * layouts switch pages.
     */
    @OnClick({R.id.my_gift_certificate_imageview, R.id.not_used_linerlayout, R.id.userd_linearlayout,
            R.id.expired_linerlayout, R.id.my_gift_certificate_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_gift_certificate_imageview:
                //返回键
                finish();
                break;
            case R.id.not_used_linerlayout:
                showCurrentOne();
                break;
            case R.id.userd_linearlayout:
                showCurrentTwo();
                break;
            case R.id.expired_linerlayout:
                showCurrentThree();
                break;
            case R.id.my_gift_certificate_relativelayout:
                finish();
                break;
        }
    }

    /**
     * Selects page 0 and restyles all three tabs: text_color marks the active tab and
     * text_color_one the others. Only the active tab's underline is VISIBLE; the others are
     * INVISIBLE, so they still take up space and the row height stays the same.
     */
    public void showCurrentOne() {
        my_gift_certificate_viewpager.setCurrentItem(0);
        not_used_textview.setTextColor(getResources().getColor(R.color.text_color));
        userd_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        expired_textview.setTextColor(getResources().getColor(R.color.text_color_one));

        not_used_viewline.setVisibility(View.VISIBLE);
        userd_lineview.setVisibility(View.INVISIBLE);
        expired_lineview.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern as showCurrentOne, for page 1, the used tab.
     */
    public void showCurrentTwo() {
        my_gift_certificate_viewpager.setCurrentItem(1);
        not_used_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        userd_textview.setTextColor(getResources().getColor(R.color.text_color));
        expired_textview.setTextColor(getResources().getColor(R.color.text_color_one));

        not_used_viewline.setVisibility(View.INVISIBLE);
        userd_lineview.setVisibility(View.VISIBLE);
        expired_lineview.setVisibility(View.INVISIBLE);
    }

    /**
     * Same pattern, for page 2, the expired tab.
     */
    public void showCurrentThree() {
        my_gift_certificate_viewpager.setCurrentItem(2);
        not_used_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        userd_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        expired_textview.setTextColor(getResources().getColor(R.color.text_color));

        not_used_viewline.setVisibility(View.INVISIBLE);
        userd_lineview.setVisibility(View.INVISIBLE);
        expired_lineview.setVisibility(View.VISIBLE);
    }
}
