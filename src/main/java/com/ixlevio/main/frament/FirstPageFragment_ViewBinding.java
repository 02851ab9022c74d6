/*
 * Binds a FirstPageFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id in the source view and casts it into the matching
 * fragment field. Clickable views also get a debouncing listener that forwards to the fragment's
 * onViewClicked or toNearbyDevices, and each of those views is kept in a private field here.
 * unbind undoes this by nulling the fragment fields and removing every kept listener, and it works
 * once per instance. The fragment's fields must not be private, since they are assigned directly
 * from this class.
 */
package com.ixlevio.main.frament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixlevio.R;
import com.ixlevio.view.BannerViewPager;
import com.ixlevio.view.CustomVideoView;
import com.ixlevio.view.RadiuImageView;

public class FirstPageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private FirstPageFragment target;

    /**
     * Each of these fields keeps a view that was given a click listener so unbind can detach it
     * later. Three of them (dropdown, search, nearby devices) have no fragment field, so these are
     * their only references.
     */
    private View viewCityName;
    private View viewHelpCenter;
    private View viewVideoFrame;
    private View viewScanQrCode;
    private View viewDoorToDoor;
    private View viewFirstRecyclable;
    private View viewRecyclableWaste;
    private View viewKitchenWaste;
    private View viewOtherWaste;
    private View viewHarmfulWaste;
    private View viewMessage;
    private View viewDropdown;
    private View viewToSearch;
    private View viewToNearbyDevices;

    public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
        this.target = target;

        View view;
        // Lookup fails with an exception if the id is absent from the layout. The description
        // string only serves to name the field and method in that error.
        view = Utils.findRequiredView(source, R.id.city_name_textview, "field 'city_name_textview' and method 'onViewClicked'");
        // The cast fails the same way if the found view is not a TextView, so a layout change of
        // widget type shows up here at bind time, not later in the fragment.
        target.city_name_textview = Utils.castView(view, R.id.city_name_textview, "field 'city_name_textview'", TextView.class);
        viewCityName = view;
        // The debouncing listener suppresses rapid repeat taps, so one tap reaches the fragment
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor except the last passes the clicked view to
                // the same onViewClicked. The fragment must tell sources apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.constom_help_center_imageview, "field 'constom_help_center_imageview' and method 'onViewClicked'");
        target.constom_help_center_imageview = Utils.castView(view, R.id.constom_help_center_imageview, "field 'constom_help_center_imageview'", ImageView.class);
        viewHelpCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Combined lookup and cast for a view that takes no click here, so no listener or private
        // field is kept for it.
        target.banner_3d = Utils.findRequiredViewAsType(source, R.id.first_page_banner, "field 'banner_3d'", BannerViewPager.class);
        view = Utils.findRequiredView(source, R.id.video_fragmelayout, "field 'video_fragmelayout' and method 'onViewClicked'");
        target.video_fragmelayout = Utils.castView(view, R.id.video_fragmelayout, "field 'video_fragmelayout'", FrameLayout.class);
        viewVideoFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The address, two recycler lists, and later the distance text and refresh layout are
        // display-only bindings. They are released in unbind only through the fragment fields.
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.address_textview, "field 'mTvAddress'", TextView.class);
        target.recycler_machine = Utils.findRequiredViewAsType(source, R.id.recycler_machine, "field 'recycler_machine'", RecyclerView.class);
        target.new_message_recyclerview = Utils.findRequiredViewAsType(source, R.id.new_message_recyclerview, "field 'new_message_recyclerview'", RecyclerView.class);
        // Stored both in the fragment and in viewScanQrCode, because unbind nulls the fragment
        // field before it removes listeners.
        view = Utils.findRequiredView(source, R.id.scan_qr_code_delivery_linearlayout, "field 'scan_qr_code_delivery_linearlayout' and method 'onViewClicked'");
        target.scan_qr_code_delivery_linearlayout = Utils.castView(view, R.id.scan_qr_code_delivery_linearlayout, "field 'scan_qr_code_delivery_linearlayout'", LinearLayout.class);
        viewScanQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.door_to_door_reycler_linearlayout, "field 'door_to_door_reycler_linearlayout' and method 'onViewClicked'");
        target.door_to_door_reycler_linearlayout = Utils.castView(view, R.id.door_to_door_reycler_linearlayout, "field 'door_to_door_reycler_linearlayout'", LinearLayout.class);
        viewDoorToDoor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.first_recyclable_linearlayout, "field 'first_recyclable_linearlayout' and method 'onViewClicked'");
        target.first_recyclable_linearlayout = Utils.castView(view, R.id.first_recyclable_linearlayout, "field 'first_recyclable_linearlayout'", LinearLayout.class);
        viewFirstRecyclable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The video view and its thumbnail get no listener. Taps on the video area are handled
        // through video_fragmelayout bound above.
        target.mVideoViewMain = Utils.findRequiredViewAsType(source, R.id.vv_main, "field 'mVideoViewMain'", CustomVideoView.class);
        target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb, "field 'ivVideoThumb'", RadiuImageView.class);
        view = Utils.findRequiredView(source, R.id.recyclable_waste_linearlayout, "field 'recyclable_waste_linearlayout' and method 'onViewClicked'");
        target.recyclable_waste_linearlayout = Utils.castView(view, R.id.recyclable_waste_linearlayout, "field 'recyclable_waste_linearlayout'", LinearLayout.class);
        viewRecyclableWaste = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.kitchen_waste_linearlayout, "field 'kitchen_waste_linearlayout' and method 'onViewClicked'");
        target.kitchen_waste_linearlayout = Utils.castView(view, R.id.kitchen_waste_linearlayout, "field 'kitchen_waste_linearlayout'", LinearLayout.class);
        viewKitchenWaste = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_waster_linearlayout, "field 'other_waster_linearlayout' and method 'onViewClicked'");
        target.other_waster_linearlayout = Utils.castView(view, R.id.other_waster_linearlayout, "field 'other_waster_linearlayout'", LinearLayout.class);
        viewOtherWaste = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.harmful_waste_linearlayout, "field 'harmful_waste_linearlayout' and method 'onViewClicked'");
        target.harmful_waste_linearlayout = Utils.castView(view, R.id.harmful_waste_linearlayout, "field 'harmful_waste_linearlayout'", LinearLayout.class);
        viewHarmfulWaste = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four icon images are bound only for the fragment to change. Clicks on each waste
        // type go through the linear layouts bound just before them.
        target.iv_harmful = Utils.findRequiredViewAsType(source, R.id.iv_harmful, "field 'iv_harmful'", ImageView.class);
        target.iv_other = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'iv_other'", ImageView.class);
        target.iv_kitchen = Utils.findRequiredViewAsType(source, R.id.iv_kitchen, "field 'iv_kitchen'", ImageView.class);
        target.iv_recyclable = Utils.findRequiredViewAsType(source, R.id.iv_recyclable, "field 'iv_recyclable'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.message_imageview, "field 'message_imageview' and method 'onViewClicked'");
        target.message_imageview = Utils.castView(view, R.id.message_imageview, "field 'message_imageview'", ImageView.class);
        viewMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.distance_textview = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distance_textview'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The description names only the method because this view is stored in no fragment field.
        // viewDropdown alone keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.iv_dropdown, "method 'onViewClicked'");
        viewDropdown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_search, "method 'onViewClicked'");
        viewToSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the others, this listener calls toNearbyDevices with no argument, so the fragment
        // never sees which view was tapped.
        view = Utils.findRequiredView(source, R.id.rl_to_nearby_devices, "method 'toNearbyDevices'");
        viewToNearbyDevices = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toNearbyDevices();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be nulled first while the fragment is still
        // reachable for the clearing below.
        FirstPageFragment target = this.target;
        // A second call finds target already null and throws. Callers must call unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment fields stops the fragment from holding the old view tree after
        // unbind, for example while it lives on without a view.
        target.city_name_textview = null;
        target.constom_help_center_imageview = null;
        target.banner_3d = null;
        target.video_fragmelayout = null;
        target.mTvAddress = null;
        target.recycler_machine = null;
        target.new_message_recyclerview = null;
        target.scan_qr_code_delivery_linearlayout = null;
        target.door_to_door_reycler_linearlayout = null;
        target.first_recyclable_linearlayout = null;
        target.mVideoViewMain = null;
        target.ivVideoThumb = null;
        target.recyclable_waste_linearlayout = null;
        target.kitchen_waste_linearlayout = null;
        target.other_waster_linearlayout = null;
        target.harmful_waste_linearlayout = null;
        target.iv_harmful = null;
        target.iv_other = null;
        target.iv_kitchen = null;
        target.iv_recyclable = null;
        target.message_imageview = null;
        target.distance_textview = null;
        target.smartRefreshLayout = null;

        // Each anonymous listener captures the final target parameter. Leaving a listener set
        // would keep the fragment reachable from its view, and a click after unbind would still
        // reach it.
        viewCityName.setOnClickListener(null);
        viewCityName = null;
        viewHelpCenter.setOnClickListener(null);
        viewHelpCenter = null;
        viewVideoFrame.setOnClickListener(null);
        viewVideoFrame = null;
        viewScanQrCode.setOnClickListener(null);
        viewScanQrCode = null;
        viewDoorToDoor.setOnClickListener(null);
        viewDoorToDoor = null;
        viewFirstRecyclable.setOnClickListener(null);
        viewFirstRecyclable = null;
        viewRecyclableWaste.setOnClickListener(null);
        viewRecyclableWaste = null;
        viewKitchenWaste.setOnClickListener(null);
        viewKitchenWaste = null;
        viewOtherWaste.setOnClickListener(null);
        viewOtherWaste = null;
        viewHarmfulWaste.setOnClickListener(null);
        viewHarmfulWaste = null;
        viewMessage.setOnClickListener(null);
        viewMessage = null;
        // These three views have no fragment field. Clearing their listeners relies only on the
        // private fields set in the constructor.
        viewDropdown.setOnClickListener(null);
        viewDropdown = null;
        viewToSearch.setOnClickListener(null);
        viewToSearch = null;
        viewToNearbyDevices.setOnClickListener(null);
        viewToNearbyDevices = null;
    }
}
