/*
 * Lists the shop orders as a vertical list and opens a detail screen when a row is tapped.
 * onCreateView binds the list and its placeholder frame, starts the order request and sets the
 * click listener on the adapter. Because that listener belongs to the adapter, it is in place
 * before any reply attaches the adapter. The success callback parses the reply with the shared
 * Gson, fills the adapter, attaches it and passes the placeholder to setEmptyView. onDestroyView
 * detaches the adapter and unbinds, and a late reply then stores its data and stops.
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

/**
 * 所有訂單頁面
 */
public class AllOrderFragment extends Fragment {
    public static final String TAG = AllOrderFragment.class.getSimpleName();

    @BindView(R.id.rv_news)
    RecyclerViewEmptySupport all_order_fragment_recyclerview;

    //掛載空佈局
    @BindView(R.id.empty_view)
    FrameLayout empty_view;

    Gson mGson = MySimpleConvert.getGson();
    private Unbinder mUnbinder;

    /**
     * Lives as long as the fragment; each row shows the order number, a status label, the first
     * picture, title, amount, quantity and a total whose decimal part is shrunk.
     */
    private BaseRecyclerAdapter<ShoppingOrderBean.DataBean.ListBean> mAllOrderAdapter = new BaseRecyclerAdapter<ShoppingOrderBean.DataBean.ListBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.all_order_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            ShoppingOrderBean.DataBean.ListBean item = mAllOrderAdapter.getItem(position);
            TextView order_num_textview = (TextView) holder.getView(R.id.order_num_textview);
            TextView pay_status_textview = (TextView) holder.getView(R.id.pay_status_textview);
            ImageView order_pic_imageview = (ImageView) holder.getView(R.id.order_pic_imageview);

            TextView all_order_name_textview = (TextView) holder.getView(R.id.all_order_name_textview);
            TextView order_money_textview = (TextView) holder.getView(R.id.order_money_textview);
            TextView order_pieces_textview = (TextView) holder.getView(R.id.order_pieces_textview);
            TextView total_oder_money_textview = (TextView) holder.getView(R.id.total_oder_money_textview);
            order_num_textview.setText("订单编号：" + item.getNumber());

            // Status codes 0 to 3 each map to one fixed label; any other value sets no text.
            if (item.getStatus() == 0) {
                pay_status_textview.setText("待支付");
            } else if (item.getStatus() == 1) {
                pay_status_textview.setText("待发货");
            } else if (item.getStatus() == 2) {
                pay_status_textview.setText("待收货");
            } else if (item.getStatus() == 3) {
                pay_status_textview.setText("完成");
            }


            // Only the first picture is shown; an empty pic list shows no picture, and a null one
            // throws while binding the row.
            Glide.with(getActivity()).load(item.getPic().isEmpty() ? null : item.getPic().get(0)).into(order_pic_imageview);
            all_order_name_textview.setText(item.getTitle());
            order_money_textview.setText("金额：" + item.getOrder_money());
            order_pieces_textview.setText("x" + item.getNum());
            // TextUtils.concat keeps the size span from changTVsize, so only the price's decimal
            // part is shrunk after the prefix.
            total_oder_money_textview.setText(TextUtils.concat("合计：￥", changTVsize(item.getPrice())));

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LinearLayoutManager manager;
        // A null parent means the container and inflater passed in are ignored.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.all_order_fragment_layout, null);
        // Both bound views are used below and in the callback, so binding has to come first.
        mUnbinder = ButterKnife.bind(this, inflate);

        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        all_order_fragment_recyclerview.setLayoutManager(manager);
        // The request is asynchronous, so initView still runs before any reply can attach the
        // adapter.
        getAllOrderData();
        initView();

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching frees the fragment-lived adapter from the RecyclerView of the destroyed view.
        if (all_order_fragment_recyclerview != null) {
            all_order_fragment_recyclerview.setAdapter(null);
        }
        // unbind nulls both bound fields; mUnbinder is reset so a second pass does not unbind
        // twice, which would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    //各種點擊事件
    public void initView() {
        // The listener is kept on the adapter, so it applies to any data set later by the request.
        mAllOrderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The tapped position is read against the adapter's current list.
                ShoppingOrderBean.DataBean.ListBean item = mAllOrderAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), MallOrderdetailsActivity.class);
                // The id goes to the detail screen as a string under the key "orderid";
                // concatenating with an empty string turns a numeric id into text.
                intent.putExtra("orderid", "" + item.getId());
                startActivity(intent);
                Log.e(TAG, "获取到的订单id:" + item.getId());
            }
        });
    }

    /**
     * Shrinks the part of the text from the first dot to the end to 0.6 of the normal size. For
     * "12.50", indexOf gives 2, so ".50" is shrunk and "12" keeps full size. Text without a dot
     * comes back unstyled.
     */
    public static SpannableString changTVsize(String content) {
        SpannableString spanText = new SpannableString(content);
        if (content.contains(".")) {
            spanText.setSpan(new RelativeSizeSpan(0.6f), content.indexOf("."), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    public void getAllOrderData() {
        // Passes three empty-string arguments before the callback.
        MainHttp.get().getAllOrderData("", "", "", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取商城订单：" + response);
                ShoppingOrderBean allOrderBean = mGson.fromJson(response, ShoppingOrderBean.class);
                // Filled before the view check, so data from a late reply is still kept in the
                // adapter.
                mAllOrderAdapter.setNewData(allOrderBean.getData().getList());
                // Null means the view was destroyed and unbound before the reply arrived.
                if (all_order_fragment_recyclerview == null) {
                    return;
                }
                all_order_fragment_recyclerview.setAdapter(mAllOrderAdapter);
                // The placeholder is passed only after a successful reply; on failure neither the
                // adapter nor the placeholder is attached.
                all_order_fragment_recyclerview.setEmptyView(empty_view);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Failure is logged only, and the screen is left as it was.
                Log.e(TAG, "获取商城订单失败：" + message);
            }
        });

    }
}
