/*
 * Shows another group of the user's recycling bag as a vertical list with an icon, a title and a
 * number per row. The view is built and bound in onCreateView, which then fires the request. On
 * success the reply is parsed with the shared Gson, the fragment-lived adapter gets the new rows
 * and is attached to the list. onDestroyView detaches the adapter and unbinds, and that null field
 * is what lets a late reply stop before touching a dead view.
 */
package com.ixlevio.main.myrecyclingbagfragment;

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

public class PlasticFragment extends Fragment {

    public static final String TAG = PlasticFragment.class.getSimpleName();

    @BindView(R.id.plastic_recyclerview_layout)
    RecyclerView plastic_recyclerview_layout;

    Gson mGson = MySimpleConvert.getGson();
    private Unbinder mUnbinder;

    /**
     * Field-initialised once, so the adapter and its rows survive view destruction; binding reads
     * the row item, loads its cover through Glide and shows the title plus trash_num after a fixed
     * prefix.
     */
    private BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean> mPlasticAdapter = new BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.pals_tic_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            AllRecyclingBean.DataBeanX.DataBean item = mPlasticAdapter.getItem(position);
            ImageView plastic_recycling_icon_imageview = (ImageView) holder.getView(R.id.plastic_recycling_icon_imageview);
            TextView plastic_recycling_name_textview = (TextView) holder.getView(R.id.plastic_recycling_name_textview);
            TextView plastic_recycling_number_texview = (TextView) holder.getView(R.id.plastic_recycling_number_texview);
            Glide.with(getActivity()).load(item.getCover()).into(plastic_recycling_icon_imageview);
            plastic_recycling_name_textview.setText(item.getTitle());
            plastic_recycling_number_texview.setText("编号:" + item.getTrash_num());
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the container and inflater given to this method play no part in
        // inflation.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.plastic_fragment_layout, null);
        // Must run before plastic_recyclerview_layout is used below; the Unbinder is stored so
        // onDestroyView can release the binding.
        mUnbinder = ButterKnife.bind(this, inflate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        plastic_recyclerview_layout.setLayoutManager(linearLayoutManager);

        // Fires the asynchronous request; until it succeeds the list has no adapter and shows no
        // rows.
        getMyRecyclerBag();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the adapter breaks its link to the old view's RecyclerView, since the adapter
        // outlives that view.
        if (plastic_recyclerview_layout != null) {
            plastic_recyclerview_layout.setAdapter(null);
        }
        // unbind nulls plastic_recyclerview_layout for the callback's check; resetting mUnbinder
        // prevents a second unbind, which throws.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }


    public void getMyRecyclerBag() {
        // Same request as the other group's fragment but with the fixed argument "5".
        MainHttp.get().getmyRecyclingbag("5", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到我的回收袋的数据：" + response);
                AllRecyclingBean allRecyclingBean = mGson.fromJson(response, AllRecyclingBean.class);
                // Stored first, so a reply after the view is gone still updates the adapter's
                // data.
                mPlasticAdapter.setNewData(allRecyclingBean.getData().getData());
                // The field is null once onDestroyView has unbound it.
                if (plastic_recyclerview_layout == null) {
                    return;
                }
                plastic_recyclerview_layout.setAdapter(mPlasticAdapter);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Errors are only logged; nothing on screen changes.
                Log.e(TAG, "获取到我的回收袋的数据失败：" + message);

            }
        });

    }
}
