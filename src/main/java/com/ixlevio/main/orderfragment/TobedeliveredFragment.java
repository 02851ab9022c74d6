/*
 * Shows the shopping orders returned by one order-list request in a vertical list and opens an
 * order's detail screen when a row is tapped. onCreateView binds the views, attaches a layout
 * manager, starts the request and registers the click listener. The request callback hands the
 * parsed list to the adapter and only then attaches the adapter and the empty view to the list.
 * The adapter is created with the fragment, so it outlives each view and is shared by row binding,
 * the callback and the click listener. onDestroyView detaches the adapter and unbinds, which nulls
 * the bound views so a late response stops before touching them.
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

/*
 * 待发货
 * */
public class TobedeliveredFragment extends Fragment {

    public static final String TAG = TobedeliveredFragment.class.getSimpleName();

    /**
     * Filled in by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView; the request callback checks it for null.
     */
    @BindView(R.id.rv_news)
    RecyclerViewEmptySupport all_order_fragment_recyclerview;
    @BindView(R.id.empty_view)
    FrameLayout empty_view;
    Gson mGson = MySimpleConvert.getGson();
    private Unbinder mUnbinder;
    /**
     * Holds the current order rows; it is created once per fragment instance, so it keeps its data
     * across view recreation until a later response replaces it through setNewData.
     */
    private BaseRecyclerAdapter<ShoppingOrderBean.DataBean.ListBean> mTobeDeliveryAdapter = new BaseRecyclerAdapter<ShoppingOrderBean.DataBean.ListBean>() {

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.to_be_delivery_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            // Each row is read from the adapter's own list by position, the same list the click
            // listener reads.
            ShoppingOrderBean.DataBean.ListBean listBean = mTobeDeliveryAdapter.getItem(position);
            TextView order_num_textview = holder.getView(R.id.to_be_order_num_textview);
            TextView pay_status_textview = holder.getView(R.id.to_be_pay_status_textview);
            ImageView order_pic_imageview = holder.getView(R.id.to_be_order_pic_imageview);
            TextView oder_name_textview = holder.getView(R.id.to_be_all_order_name_textview);
            TextView order_num_price_textview = holder.getView(R.id.to_be_order_money_textview);
            TextView order_pieces_textview = holder.getView(R.id.to_be_order_pieces_textview);
            TextView total_oder_money_textview = holder.getView(R.id.to_be_total_oder_money_textview);
            order_num_textview.setText("订单编号：" + listBean.getNumber());
            // Status codes 0 to 3 map to unpaid, awaiting shipment, awaiting receipt and complete.
            if (listBean.getStatus() == 0) {
                pay_status_textview.setText("待支付");
            } else if (listBean.getStatus() == 1) {
                pay_status_textview.setText("待发货");
            } else if (listBean.getStatus() == 2) {
                pay_status_textview.setText("待收货");
            } else if (listBean.getStatus() == 3) {
                pay_status_textview.setText("完成");
            }
            // Only the first picture is shown; an order with an empty pic list shows no picture.
            if (!listBean.getPic().isEmpty()) {
                Glide.with(getActivity())
                        .load(listBean.getPic().get(0))
                        .into(order_pic_imageview);
            } else {
                // Holders are reused, so clearing keeps a recycled row from showing the previous
                // order's picture when this order has none.
                Glide.with(getActivity()).clear(order_pic_imageview);
            }
            oder_name_textview.setText(listBean.getTitle());
            order_num_price_textview.setText("金额：" + listBean.getOrder_money());
            order_pieces_textview.setText("x" + listBean.getNum());
            // TextUtils.concat keeps the spans of its parts, so the smaller decimal part from
            // changTVsize survives next to the plain prefix.
            total_oder_money_textview.setText(TextUtils.concat("合计：￥", changTVsize(listBean.getPrice())));

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the layout is inflated without layout params from a parent.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.all_order_fragment_layout, null);
        // Must run before any bound field is used; the returned Unbinder is kept so onDestroyView
        // can release the views.
        mUnbinder = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        all_order_fragment_recyclerview.setLayoutManager(linearLayoutManager);
        //获取待发货的所有数据
        getTobeOrderdata();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter stops the old list view from referencing the long-lived adapter
        // once the view is gone.
        if (all_order_fragment_recyclerview != null) {
            all_order_fragment_recyclerview.setAdapter(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void initView() {
        // The listener sits on the adapter rather than the list, so it applies whenever the
        // request callback attaches the adapter.
        mTobeDeliveryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                //获取到订单id跳转到详情界面
                ShoppingOrderBean.DataBean.ListBean listBean = mTobeDeliveryAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), MallOrderdetailsActivity.class);
                // The id becomes a String by concatenation with an empty string and is passed
                // under the key "orderid".
                intent.putExtra("orderid", "" + listBean.getId());
                startActivity(intent);
                Log.e(TAG, "获取到的订单id:" + listBean.getId());
            }
        });
    }


    //获取待发货的数据
    public void getTobeOrderdata() {
        MainHttp.get().getAllOrderData("", "", "1", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取待发货订单：" + response);
                // The response must contain data with a list, or the getData and getList calls
                // below are reached on missing values.
                ShoppingOrderBean shoppingOrderBean = mGson.fromJson(response, ShoppingOrderBean.class);
                // The adapter takes the new rows even if the view was destroyed meanwhile, because
                // this happens before the null check.
                mTobeDeliveryAdapter.setNewData(shoppingOrderBean.getData().getList());
                // The field is null after unbind, meaning the view was destroyed while the request
                // was in flight, so nothing is attached.
                if (all_order_fragment_recyclerview == null) {
                    return;
                }
                // Until the first successful response the list has no adapter at all.
                all_order_fragment_recyclerview.setAdapter(mTobeDeliveryAdapter);
                all_order_fragment_recyclerview.setEmptyView(empty_view);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // Failure only logs; the list keeps what it showed, or stays without an adapter if
                // no response has succeeded.
                Log.e(TAG, "获取待发货订单失败：" + msg);
            }
        });
    }

    /*
     * 改变字体大小
     * */
    public static SpannableString changTVsize(String originText) {
        // Shrinks everything from the first dot to the end to 60% size: for "12.50" indexOf gives
        // 2, so ".50" is drawn smaller while "12" stays full size; text without a dot comes back
        // unstyled.
        SpannableString spanText = new SpannableString(originText);
        if (originText.contains(".")) {
            // EXCLUSIVE_INCLUSIVE makes the span also cover text later inserted at its end.
            spanText.setSpan(new RelativeSizeSpan(0.6f), originText.indexOf("."), originText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spanText;

    }

}
