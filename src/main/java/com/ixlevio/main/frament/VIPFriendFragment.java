/*
 * Shows a member-center screen with two tab headers over a ViewPager of two child fragments,
 * together with a profile header and action links. Header state follows the pager in both
 * directions. Tapping a header calls showCurrentOne or showCurrentTwo, which set the page. Swiping
 * fires onPageSelected, which calls the same two methods, so the colours and underline match the
 * visible page. Profile views are filled from DeviceHelper.getUserInfo only when it is non-null.
 * Changing account logs out, opens LoginActivity and finishes the host activity.
 */
package com.ixlevio.main.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixlevio.R;
import com.ixlevio.activity.LoginActivity;
import com.ixlevio.activity.VIPservicefutureActivity;
import com.ixlevio.adapter.ViewPagerGoodAdapter;
import com.ixlevio.main.vipfragment.DiamondVipFragment;
import com.ixlevio.main.vipfragment.GoldVipMembersFragment;
import com.ixlevio.utis.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心福利待遇
 */

public class VIPFriendFragment extends Fragment{
    @BindView(R.id.gold_vip_members_linearlayout)
    LinearLayout gold_vip_members_linearlayout;
    @BindView(R.id.gold_vip_members_textview)
    TextView gold_vip_members_textview;
    @BindView(R.id.gold_vip_members_view)
    View gold_vip_members_view;
    @BindView(R.id.brick_vip_members_linearlayout)
    LinearLayout brick_vip_members_linearlayout;
    @BindView(R.id.brick_vip_members_textview)
    TextView brick_vip_members_textview;
    @BindView(R.id.brick_vip_members_view)
    View brick_vip_members_view;
    @BindView(R.id.vip_viewpager)
    ViewPager vip_viewpager;
    @BindView(R.id.vip_service_textview)
    TextView vip_service_textview;


    GoldVipMembersFragment goldVipMembersFragment;
    DiamondVipFragment diamondVipFragment;
    /**
     * The order of this list fixes the page indexes: 0 is GoldVipMembersFragment and 1 is
     * DiamondVipFragment. These indexes match the cases in onPageSelected and the two show
     * methods.
     */
    List<Fragment> fragmentList;
    ViewPagerGoodAdapter viewPagerGoodAdapter;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.nick_name_textview)
    TextView nick_name_textview;
    @BindView(R.id.tele_num_textview)
    TextView tele_num_textview;
    @BindView(R.id.change_account_textview)
    TextView change_account_textview;
    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = LayoutInflater.from ( getActivity() ).inflate ( R.layout.vip_friends_fragment_layout, null );
        ButterKnife.bind ( this,view );
        // initView runs first so the pager has its adapter before showCurrentOne sets page 0 and
        // highlights the gold header.
        initView();
        showCurrentOne();
        // With no stored user info, the profile views keep their layout defaults. The same
        // getData().getUserinfo() chain is read again for each field.
        if(DeviceHelper.getUserInfo()!=null) {
            // circleCrop crops the avatar to a circle before it is shown.
            Glide.with(getActivity()).load((DeviceHelper.getUserInfo().getData().getUserinfo().getAvatar())).circleCrop().into(head_image);
            nick_name_textview.setText(DeviceHelper.getUserInfo().getData().getUserinfo().getNickname());
            tele_num_textview.setText(DeviceHelper.getUserInfo().getData().getUserinfo().getMobile());
        }
        return view;
    }

    public void initView(){
        fragmentList=new ArrayList<Fragment> ();
        goldVipMembersFragment=new GoldVipMembersFragment ();
        diamondVipFragment=new DiamondVipFragment ();

        fragmentList.add ( goldVipMembersFragment );
        fragmentList.add ( diamondVipFragment );

        // The child fragment manager ties both pages to this fragment's lifecycle instead of the
        // activity's.
        viewPagerGoodAdapter=new ViewPagerGoodAdapter ( getChildFragmentManager(),fragmentList );
        vip_viewpager.setAdapter ( viewPagerGoodAdapter );
        vip_viewpager.setOnPageChangeListener( new ViewPager.OnPageChangeListener () {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only indexes 0 and 1 exist; any other value changes nothing.
                switch (i){
                    case 0:
                        showCurrentOne();
                        break;
                    case 1:
                        showCurrentTwo();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        } );
    }

    /**
     * One handler serves four clickable views and tells them apart by id.
     */
    @OnClick({R.id.gold_vip_members_linearlayout, R.id.brick_vip_members_linearlayout,R.id.vip_service_textview,R.id.change_account_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gold_vip_members_linearlayout:
                showCurrentOne();
                break;
            case R.id.brick_vip_members_linearlayout:
                showCurrentTwo();
                break;
            case R.id.vip_service_textview:
                startActivity ( new Intent(getActivity(), VIPservicefutureActivity.class) );
                break;
            case R.id.change_account_textview:
                // The logout runs before LoginActivity starts. Finishing the host activity takes
                // it off the back stack, so Back does not return to this screen.
                DeviceHelper.logout();
                startActivity(new Intent ( getActivity(), LoginActivity.class ));
                getActivity().finish ();
                break;
        }
    }

    /**
     * The active header gets text_color and the inactive one text_color_one. The underline is
     * shown only under the active header; INVISIBLE keeps its space so the headers do not shift.
     */
    public void showCurrentOne(){

        vip_viewpager.setCurrentItem ( 0 );
        gold_vip_members_textview.setTextColor( getResources().getColor ( R.color.text_color ) );
        brick_vip_members_textview.setTextColor( getResources().getColor ( R.color.text_color_one ) );
        gold_vip_members_view.setVisibility( View.VISIBLE );
        brick_vip_members_view.setVisibility( View.INVISIBLE );
    }
    /**
     * Mirrors showCurrentOne for index 1, swapping which header is coloured and underlined.
     */
    public void showCurrentTwo(){

        vip_viewpager.setCurrentItem ( 1 );
        gold_vip_members_textview.setTextColor( getResources().getColor ( R.color.text_color_one ) );
        brick_vip_members_textview.setTextColor( getResources().getColor ( R.color.text_color ) );
        gold_vip_members_view.setVisibility( View.INVISIBLE );
        brick_vip_members_view.setVisibility( View.VISIBLE );
    }

}
