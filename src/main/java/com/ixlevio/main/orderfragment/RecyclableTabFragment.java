/*
 * Shows a vertical list of items fetched with the value "8", each row with a cover image, a title,
 * and 编号 followed by the item's trash number. onCreateView binds the list, gives it a layout
 * manager and starts the request. The response callback fills the adapter and attaches it only if
 * the view is still bound. onDestroyView detaches the adapter and clears the binding. Rows have no
 * click handling, and the list has no empty view.
 */
package com.ixlevio.main.orderfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AllRecyclingBean;

/***
 * 可回收垃圾回收袋中的垃圾
 */
public class RecyclableTabFragment extends Fragment{
    public static final String TAG = RecyclableTabFragment.class.getSimpleName();
    @BindView(R.id.recyclable_waster_recyclerview)
    RecyclerView recyclable_waster_recyclerview;

    Gson mGson = MySimpleConvert.getGson();
    /**
     * Kept from onCreateView and reset to null after unbinding, so the binding is never released
     * twice.
     */
    private Unbinder mUnbinder;
    /**
     * 塑料
     */
    private BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean> mPlasticAdapter = new BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean>() {
        //获取布局
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.recyclable_tab_item_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            AllRecyclingBean.DataBeanX.DataBean DataBean = mPlasticAdapter.getItem(position);
            ImageView ChildImageview = (ImageView) holder.getView(R.id.recyclable_recycling_icon_imageview);
            TextView mProductTypeFragmentName = (TextView) holder.getView(R.id.recyclable_recycling_name_textview);
            TextView mProductTypeFragmentNumber = (TextView) holder.getView(R.id.recyclable_recycling_number_texview);
            // The cover value is passed to Glide as it is, with no check for an empty value.
            Glide.with(getActivity()).load(DataBean.getCover()).into(ChildImageview);
            mProductTypeFragmentName.setText(DataBean.getTitle());
            mProductTypeFragmentNumber.setText("编号:" + DataBean.getTrash_num());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // container.
        View review = LayoutInflater.from(getActivity()).inflate(R.layout.recyclable_tab_fragment_layout, null);
        mUnbinder = ButterKnife.bind(this, review);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclable_waster_recyclerview.setLayoutManager(manager);
        // Runs after binding and after the layout manager is set. The adapter is attached only
        // once the response arrives.
        getMyRecyclerBag();
        return review;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before unbinding because unbind sets this field to null.
        if (recyclable_waster_recyclerview != null) {
            recyclable_waster_recyclerview.setAdapter(null);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /***
     * 获取我的回收袋
     */
    public void getMyRecyclerBag() {
        MainHttp.get().getmyRecyclingbag("8", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到我的回收袋的数据：" + response);
                AllRecyclingBean mAllRecyclingBean = mGson.fromJson(response, AllRecyclingBean.class);
                // The data is stored even if the view is already gone. The null check that follows
                // keeps a late response away from released views.
                mPlasticAdapter.setNewData(mAllRecyclingBean.getData().getData());
                if (recyclable_waster_recyclerview == null) {
                    return;
                }
                recyclable_waster_recyclerview.setAdapter(mPlasticAdapter);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // A failure only logs the message, and the list stays without an adapter.
                Log.e(TAG, "获取到我的回收袋的数据失败：" + message);
            }
        });
    }

}
