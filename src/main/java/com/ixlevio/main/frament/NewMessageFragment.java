/*
 * Shows a four-page tabbed feed: a ViewPager holds four child fragments below a header row in
 * which each tab has a label and an indicator view. Tapping a header (onViewClicked) and swiping a
 * page (onPageSelected) both end in one of the showCurrent methods. Those methods move the pager
 * and restyle the headers so that exactly one label has text_color and exactly one indicator is
 * visible. onCreateView binds the views, builds the pages and then selects page 0. That order
 * matters because every later step uses the bound pager.
 */
package com.ixlevio.main.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.utils.BindEventBus;

import com.ixlevio.R;
import com.ixlevio.adapter.ViewPagerGoodAdapter;
import com.ixlevio.main.zixunfragment.EnvironmentalprotectionEncyclopediaFragment;
import com.ixlevio.main.zixunfragment.EnvironmentalprotectionTrendsFragment;
import com.ixlevio.main.zixunfragment.EnvironmentalprotectioncasesFragment;
import com.ixlevio.main.zixunfragment.NewestFragment;

import java.util.ArrayList;
import java.util.List;

@BindEventBus
public class NewMessageFragment extends Fragment {
//生态案例
    @BindView(R.id.env_protection_cases_linearlayout)
    LinearLayout env_protection_cases_linearlayout;
    /**
     * Label whose color marks the cases tab as selected (text_color) or not selected
     * (text_color_one).
     */
    @BindView(R.id.env_protection_cases_textview)
    TextView env_protection_cases_textview;
    /**
     * Indicator under the cases tab; it is VISIBLE only while page 1 is current.
     */
    @BindView(R.id.env_protection_cases_tab_view)
    View env_protection_cases_tab_view;
    //分类排行
    @BindView(R.id.env_protection_trends_linearlayout)
    LinearLayout env_protection_trends_linearlayout;
    @BindView(R.id.env_protection_trends_textview)
    TextView env_protection_trends_textview;
    /**
     * Indicator under the trends tab; it is VISIBLE only while page 2 is current.
     */
    @BindView(R.id.env_protection_trends_view)
    View env_protection_trends_view;
    //宣教文章
    @BindView(R.id.env_protection_encyclopedia)
    LinearLayout env_protection_encyclopedia;
    @BindView(R.id.env_protection_encyclopedia_textview)
    TextView env_protection_encyclopedia_textview;
    /**
     * Indicator under the encyclopedia tab; it is VISIBLE only while page 3 is current.
     */
    @BindView(R.id.env_protection_encyclopedia_tab_view)
    View env_protection_encyclopedia_tab_view;
    //选项卡界面
    @BindView(R.id.new_message_viewpager)
    ViewPager new_message_viewpager;
    /**
     * A page's position in this list is the index used by onPageSelected and the showCurrent
     * methods: 0 newest, 1 cases, 2 trends, 3 encyclopedia. Reordering the adds in initView breaks
     * that mapping.
     */
    List<Fragment> fragmentList;
    ViewPagerGoodAdapter viewPagerGoodAdapter;
    EnvironmentalprotectioncasesFragment environmentalprotectioncasesFragment;
    EnvironmentalprotectionTrendsFragment environmentalprotectionTrendsFragment;
    EnvironmentalprotectionEncyclopediaFragment environmentalprotectionEncyclopediaFragment;

    /**
     * Page 0, the page selected when the view is first created.
     */
    NewestFragment newestFragment;

    /**
     * Label of the page 0 header. Its clickable container, ll_newest, has no field here and
     * reaches onViewClicked only through the click binding.
     */
    @BindView(R.id.tv_newest)
    TextView mTvNewest;


    /**
     * Indicator under the page 0 header; it is bound to id tv_newest_cursor.
     */
    @BindView(R.id.tv_newest_cursor)
    View mBottomCursor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_message_fragment_layout, null);
        // Binding must come before initView: until it runs, new_message_viewpager and the header
        // views are null, and initView would throw a NullPointerException.
        ButterKnife.bind(this, view);
        initView();
        // Applies the page 0 header styling directly, because nothing in initView styles any
        // header.
        showCurrent4();
        return view;
    }

    /**
     * Each call builds new page fragments, a new list and a new adapter, and installs them on the
     * bound pager.
     */
    public void initView() {
        fragmentList = new ArrayList<>();
        //生态案例
        environmentalprotectioncasesFragment = new EnvironmentalprotectioncasesFragment();
        //分类排行
        environmentalprotectionTrendsFragment = new EnvironmentalprotectionTrendsFragment();
        //宣教文章
        environmentalprotectionEncyclopediaFragment = new EnvironmentalprotectionEncyclopediaFragment();


        //资讯最新
        newestFragment = new NewestFragment();

        fragmentList.add(newestFragment);
        fragmentList.add(environmentalprotectioncasesFragment);
        fragmentList.add(environmentalprotectionTrendsFragment);
        fragmentList.add(environmentalprotectionEncyclopediaFragment);

        //设置切换加表
        viewPagerGoodAdapter = new ViewPagerGoodAdapter(getChildFragmentManager(), fragmentList);

        new_message_viewpager.setAdapter(viewPagerGoodAdapter);
        // Keeps the headers in step with swipes; only onPageSelected does any work.
        new_message_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The position follows the order in which pages were added in initView; any
                // position outside 0 to 3 changes nothing.
                switch (position) {
                    case 0:
                        //资讯最新

                        showCurrent4();

                        break;
                    case 1:
                        //生态案例
                        showCurrentOne();
                        break;
                    case 2:
                        //分类排行
                        showCurrentTwo();
                        break;
                    case 3:
                        //宣教文章
                        showCurrentThree();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.env_protection_cases_linearlayout, R.id.env_protection_trends_linearlayout, R.id.env_protection_encyclopedia, R.id.ll_newest})
    public void onViewClicked(View view) {
        // Maps each header container to its page, with ll_newest going to page 0. An id listed in
        // @OnClick but missing from this switch would fall through without effect.
        switch (view.getId()) {
            case R.id.env_protection_cases_linearlayout:
                //生态案例
                showCurrentOne();
                break;
            case R.id.env_protection_trends_linearlayout:
                //分类排行
                showCurrentTwo();
                break;
            case R.id.env_protection_encyclopedia:
                //宣教文章
                showCurrentThree();
                break;
            case R.id.ll_newest:
                //资讯最新
                showCurrent4();
                break;
        }
    }

    //生态案例fragment
    public void showCurrentOne() {
        // Selects page 1 and highlights only the cases header. The other labels get
        // text_color_one, and the other indicators become INVISIBLE rather than GONE, so they keep
        // their space and the header row does not shift.
        new_message_viewpager.setCurrentItem(1);
        env_protection_cases_textview.setTextColor(getResources().getColor(R.color.text_color));
        env_protection_trends_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_encyclopedia_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        mTvNewest.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_cases_tab_view.setVisibility(View.VISIBLE);

        env_protection_trends_view.setVisibility(View.INVISIBLE);
        env_protection_encyclopedia_tab_view.setVisibility(View.INVISIBLE);
        mBottomCursor.setVisibility(View.INVISIBLE);
    }

    //分类排行fragment
    public void showCurrentTwo() {
        // Same pattern for page 2: only the trends label and its indicator are highlighted.
        new_message_viewpager.setCurrentItem(2);
        env_protection_cases_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_trends_textview.setTextColor(getResources().getColor(R.color.text_color));
        env_protection_encyclopedia_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        mTvNewest.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_cases_tab_view.setVisibility(View.INVISIBLE);

        env_protection_trends_view.setVisibility(View.VISIBLE);
        env_protection_encyclopedia_tab_view.setVisibility(View.INVISIBLE);
        mBottomCursor.setVisibility(View.INVISIBLE);
    }

    //宣教文章fragment
    public void showCurrentThree() {
        // Same pattern for page 3: only the encyclopedia label and its indicator are highlighted.
        new_message_viewpager.setCurrentItem(3);
        env_protection_cases_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_trends_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_encyclopedia_textview.setTextColor(getResources().getColor(R.color.text_color));
        mTvNewest.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_cases_tab_view.setVisibility(View.INVISIBLE);

        env_protection_trends_view.setVisibility(View.INVISIBLE);
        env_protection_encyclopedia_tab_view.setVisibility(View.VISIBLE);
        mBottomCursor.setVisibility(View.INVISIBLE);
    }

    //资讯最新fragment
    public void showCurrent4() {
        // Page 0 differs from the others: the highlight goes to mTvNewest and mBottomCursor, while
        // all three of the other headers are dimmed.
        new_message_viewpager.setCurrentItem(0);
        env_protection_cases_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_trends_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        env_protection_encyclopedia_textview.setTextColor(getResources().getColor(R.color.text_color_one));
        mTvNewest.setTextColor(getResources().getColor(R.color.text_color));
        env_protection_cases_tab_view.setVisibility(View.INVISIBLE);
        env_protection_trends_view.setVisibility(View.INVISIBLE);
        env_protection_encyclopedia_tab_view.setVisibility(View.INVISIBLE);
        mBottomCursor.setVisibility(View.VISIBLE);
    }

}
