/*
 * Shows a vertical list of orders fetched with the value "2", and opens the order detail screen
 * when a row is tapped. onCreateView binds the views, sets a layout manager, starts the request
 * and registers the click listener. The response callback stores the list in the adapter, then
 * attaches the adapter and the empty view only if the view is still bound. onDestroyView detaches
 * the adapter and clears the bindings so that late responses skip the views. changTVsize shrinks
 * the decimal part of each price.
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
 * 待收货订单
 */
public class GoodstobeReceivedFragment extends Fragment {
    public static final String TAG = GoodstobeReceivedFragment.class.getSimpleName();
    @BindView(R.id.rv_news)
    RecyclerViewEmptySupport all_order_fragment_recyclerview;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Holds the bindings made in onCreateView. It is reset to null after unbinding so the same
     * bindings are never unbound twice, which would throw.
     */
    private Unbinder mUnbinder;
    /**
     * 待收货Adapter
     */
    private BaseRecyclerAdapter<ShoppingOrderBean.DataBean.ListBean> mGoodsReceivedAdapter = new BaseRecyclerAdapter<ShoppingOrderBean.DataBean.ListBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.goods_to_received_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            ShoppingOrderBean.DataBean.ListBean orderBean = mGoodsReceivedAdapter.getItem(position);
            TextView mgoods_num_textview = (TextView) holder.getView(R.id.goods_num_textview);
            TextView mgoods_pay_status_textview = (TextView) holder.getView(R.id.goods_pay_status_textview);
            ImageView mgoods_order_pic_imageview = (ImageView) holder.getView(R.id.goods_order_pic_imageview);
            TextView mgoods_all_order_name_textview = (TextView) holder.getView(R.id.goods_all_order_name_textview);
            TextView mgoods_order_money_textview = (TextView) holder.getView(R.id.goods_order_money_textview);
            TextView mgoods_order_pieces_textview = (TextView) holder.getView(R.id.goods_order_pieces_textview);
            TextView mgoods_total_oder_money_textview = (TextView) holder.getView(R.id.goods_total_oder_money_textview);

            mgoods_num_textview.setText("订单编号：" + orderBean.getNumber());

            //商品状态 0未付款 1已完成支付待发货 2 已发货待收货 3已完成
            if (orderBean.getStatus() == 0) {
                mgoods_pay_status_textview.setText("待支付");
            } else if (orderBean.getStatus() == 1) {
                mgoods_pay_status_textview.setText("待发货");
            } else if (orderBean.getStatus() == 2) {
                mgoods_pay_status_textview.setText("待收货");
            } else if (orderBean.getStatus() == 3) {
                mgoods_pay_status_textview.setText("完成");
            }
            //添加图片
            Glide.with(getActivity()).load(orderBean.getPic().isEmpty() ? null : orderBean.getPic().get(0)).into(mgoods_order_pic_imageview);
            mgoods_all_order_name_textview.setText(orderBean.getTitle());
            mgoods_order_money_textview.setText("金额：" + orderBean.getOrder_money());
            mgoods_order_pieces_textview.setText("x" + orderBean.getNum());
            //起始字体大小不同
            mgoods_total_oder_money_textview.setText(TextUtils.concat("合计：" + "￥", changTVsize(orderBean.getPrice())));


        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root's layout_ attributes are not resolved against the
        // container.
        View review = LayoutInflater.from(getActivity()).inflate(R.layout.all_order_fragment_layout, null);
        // Fills the bound fields, so it has to come before the layout manager is set on the list.
        mUnbinder = ButterKnife.bind(this, review);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        all_order_fragment_recyclerview.setLayoutManager(manager);
        // The adapter is attached later, in the response callback, not here.
        getGoodsReceived();
        initView();
        return review;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter first, because unbind nulls this field.
        if (all_order_fragment_recyclerview != null) {
            all_order_fragment_recyclerview.setAdapter(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void initView() {
        mGoodsReceivedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

                ShoppingOrderBean.DataBean.ListBean orderBean = mGoodsReceivedAdapter.getItem(position);
                //页面跳转，要跳转的订单详情页面
                Intent intent = new Intent(getActivity(), MallOrderdetailsActivity.class);
                // The id becomes a String through concatenation and is sent under the key
                // "orderid" to the detail screen.
                intent.putExtra("orderid", "" + orderBean.getId());
                startActivity(intent);

                Log.e(TAG, "获取到的订单id:" + orderBean.getId());
            }
        });
    }

    /***
     * 获取待收货订单
     */
    public void getGoodsReceived() {
        // The third argument "2" is the same value that onBindViewHolder shows as 待收货. The empty
        // strings are passed unchanged.
        MainHttp.get().getAllOrderData("", "", "2", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取待收货订单：" + response);
                ShoppingOrderBean allOrderBeanBean = mGson.fromJson(response, ShoppingOrderBean.class);
                // The list is stored even after the view is destroyed. The field check below stops
                // the callback from touching views that are no longer bound.
                mGoodsReceivedAdapter.setNewData(allOrderBeanBean.getData().getList());
                if (all_order_fragment_recyclerview == null) {
                    return;
                }
                // Until the first successful response the list has no adapter. Here the adapter is
                // attached and empty_view is handed to the list.
                all_order_fragment_recyclerview.setAdapter(mGoodsReceivedAdapter);
                all_order_fragment_recyclerview.setEmptyView(empty_view);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // On failure the message is only logged, and nothing is shown or retried.
                Log.e(TAG, "获取待收货订单失败：" + message);
            }
        });
    }

    /***
     * 改变字体大小
     */
    public static SpannableString changTVsize(String str) {
        // The string must not be null. From the first "." to the end the text is scaled to 0.6, so
        // "12.50" shrinks ".50". Text with no dot, or an empty string, is returned without a span.
        SpannableString spannableString = new SpannableString(str);
        if (str.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.6f), str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;

    }
}
