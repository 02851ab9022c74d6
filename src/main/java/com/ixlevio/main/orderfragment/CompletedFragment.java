/*
 * Shows a vertical list of orders fetched with the value "3", and opens the order detail screen
 * when a row is tapped. onCreateView binds the views, sets a layout manager, starts the request
 * and registers the click listener. The response callback fills the adapter, and only after that
 * attaches the adapter and the empty view to the list. onDestroyView detaches the adapter and
 * clears the bindings, so a response that arrives later still stores its data but returns before
 * touching any view. changTVsize shrinks the part of a price from the decimal point onward.
 */
package com.ixlevio.main.orderfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.activity.MallOrderdetailsActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.ShoppingOrderBean;
import com.ixlevio.view.RecyclerViewEmptySupport;

/***
 * 已完成的订单
 */
public class CompletedFragment extends Fragment {
    public static final String TAG = CompletedFragment.class.getSimpleName();
    @BindView(R.id.rv_news)
    RecyclerViewEmptySupport compeleted_fragment_recyclerview;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;

    Gson mGson = MySimpleConvert.getGson();
    /**
     * Holds the bindings made in onCreateView. It is set back to null after unbinding, so
     * onDestroyView never unbinds the same object twice, which would throw.
     */
    private Unbinder mUnbinder;

    /**
     * 已完成Adapter
     */

    private BaseRecyclerAdapter<ShoppingOrderBean.DataBean.ListBean> mCompletedAdapter = new BaseRecyclerAdapter<ShoppingOrderBean.DataBean.ListBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.completed_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            ShoppingOrderBean.DataBean.ListBean orderBean = mCompletedAdapter.getItem(position);
            TextView mCompleted_num_textview = (TextView) holder.getView(R.id.completed_num_textview);
            TextView mCompleted_pay_status_textview = (TextView) holder.getView(R.id.completed_pay_status_textview);
            ImageView mCompleted_order_pic_imageview = (ImageView) holder.getView(R.id.completed_order_pic_imageview);
            TextView mCompleted_all_order_name_textview = (TextView) holder.getView(R.id.completed_all_order_name_textview);
            TextView mCompleted_order_money_textview = (TextView) holder.getView(R.id.completed_order_money_textview);
            TextView mCompleted_order_pieces_textview = (TextView) holder.getView(R.id.completed_order_pieces_textview);
            TextView mCompleted_total_oder_money_textview = (TextView) holder.getView(R.id.completed_total_oder_money_textview);

            mCompleted_num_textview.setText("订单编号：" + orderBean.getNumber());

            //商品状态 0未付款 1已完成支付待发货 2 已发货待收货 3已完成
            if (orderBean.getStatus() == 0) {
                mCompleted_pay_status_textview.setText("待支付");
            } else if (orderBean.getStatus() == 1) {
                mCompleted_pay_status_textview.setText("待发货");
            } else if (orderBean.getStatus() == 2) {
                mCompleted_pay_status_textview.setText("待收货");
            } else if (orderBean.getStatus() == 3) {
                mCompleted_pay_status_textview.setText("完成");
            }
            //添加图片
            Glide.with(getActivity()).load(orderBean.getPic().isEmpty() ? null : orderBean.getPic().get(0)).into(mCompleted_order_pic_imageview);
            mCompleted_all_order_name_textview.setText(orderBean.getTitle());
            mCompleted_order_money_textview.setText("金额：" + orderBean.getOrder_money());
            mCompleted_order_pieces_textview.setText("x" + orderBean.getNum());
            //起始字体大小不同
            mCompleted_total_oder_money_textview.setText(TextUtils.concat("合计："+"￥", changTVsize(orderBean.getPrice())));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root view's layout_ attributes are not resolved
        // against the container.
        View completedView = LayoutInflater.from(getActivity()).inflate(R.layout.all_order_fragment_layout, null);
        // Must run before the list is touched, because it fills the bound fields. The returned
        // Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, completedView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        compeleted_fragment_recyclerview.setLayoutManager(manager);
        // The request starts before the listener is set. The listener belongs to the adapter
        // object, so rows tapped later reach it no matter which of these two runs first.
        getGoodsReceived();
        initView();
        return completedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before unbinding because unbind sets this field to null. The
        // null check covers the case where binding never happened.
        if (compeleted_fragment_recyclerview != null) {
            compeleted_fragment_recyclerview.setAdapter(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void initView() {
        mCompletedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                ShoppingOrderBean.DataBean.ListBean orderBean = mCompletedAdapter.getItem(position);
                //页面跳转，要跳转的订单详情页面
                Intent intent = new Intent(getActivity(), MallOrderdetailsActivity.class);
                // Concatenating with an empty string turns the id into a String, so the detail
                // screen always receives "orderid" as text, whatever type getId returns.
                intent.putExtra("orderid", "" + orderBean.getId());
                startActivity(intent);

                Log.e(TAG, "获取到的订单id:" + orderBean.getId());
            }
        });
    }

    /***
     * 获取已完成订单
     */
    public void getGoodsReceived() {
        // The third argument "3" is the same value that onBindViewHolder shows as 完成. The two
        // empty strings are passed as they stand.
        MainHttp.get().getAllOrderData("", "", "3", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取待收货订单：" + response);
                ShoppingOrderBean allOrderBeanBean = mGson.fromJson(response,ShoppingOrderBean.class);
                // The data goes into the adapter even if the view is gone, so it is still there if
                // the adapter is attached later. The null check below is what stops a late
                // response from touching released views.
                mCompletedAdapter.setNewData(allOrderBeanBean.getData().getList());
                if (compeleted_fragment_recyclerview == null) {
                    return;
                }
                // Because the adapter is attached only here, the list has no adapter until the
                // first successful response arrives.
                compeleted_fragment_recyclerview.setAdapter(mCompletedAdapter);
                compeleted_fragment_recyclerview.setEmptyView(empty_view);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // A failure only logs the message, and the list stays without an adapter.
                Log.e(TAG, "获取待收货订单失败：" + message);
            }
        });
    }

    /***
     * 改变字体大小
     */
    public static SpannableString changTVsize(String str) {
        // Expects a non-null string. Everything from the first dot to the end is drawn at 0.6
        // size, so "3.5.0" shrinks ".5.0". A string with no dot, or an empty string, comes back
        // with no span.
        SpannableString spannableString = new SpannableString(str);
        if (str.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.6f), str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;

    }
}
