/*
 * Lists recycling bag items returned for the argument "6", using the same request and bean as
 * AllRecyclingFragment. Each row shows a cover image, a title and a number. The list is inflated
 * from fab_ric_framgent_layout, and rows come from fabric_fragment_layout with fabric_ view ids.
 * The success callback loads the parsed list into mPlasticAdapter and attaches it only while the
 * view exists. onDestroyView detaches the adapter and unbinds.
 */
package com.ixlevio.main.myrecyclingbagfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

/**
 * 布料回收
 */
public class FabricFragment extends Fragment {
    public static final String TAG = FabricFragment.class.getSimpleName();
    @BindView(R.id.fab_ric_recyclerview)
    RecyclerView fab_ric_recyclerview;
    Gson mGson = MySimpleConvert.getGson();
    private Unbinder mUnbinder;
    /**
     * mPlasticAdapter holds the parsed list and is attached only after a successful response.
     */
    private BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean> mPlasticAdapter = new BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {

            AllRecyclingBean.DataBeanX.DataBean dataBean = mPlasticAdapter.getItem(position);

            // These fabric_ ids must exist in the row layout returned by getItemLayoutId. Below,
            // Glide loads the cover against the hosting activity's lifecycle.
            ImageView recycling_icon_imageview = (ImageView) holder.getView(R.id.fabric_recycling_icon_imageview);
            TextView recycling_name_textview = (TextView) holder.getView(R.id.fabric_recycling_name_textview);
            TextView recycling_number_texview = (TextView) holder.getView(R.id.fabric_recycling_number_texview);

            //加载图片
            Glide.with(getActivity()).load(dataBean.getCover()).into(recycling_icon_imageview);
            recycling_name_textview.setText(dataBean.getTitle());
            recycling_number_texview.setText("编号:" + dataBean.getTrash_num());

        }

        @Override
        public int getItemLayoutId(int i) {
            // This layout supplies each row, so it must contain the three fabric_ ids looked up in
            // onBindViewHolder.
            return R.layout.fabric_fragment_layout;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout must contain fab_ric_recyclerview for the binding on the next line to
        // succeed.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.fab_ric_framgent_layout, null);
        mUnbinder = ButterKnife.bind(this, mView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fab_ric_recyclerview.setLayoutManager(linearLayoutManager);
        getMyRecyclerBag();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here drops the destroyed view's reference to the adapter, which outlives it.
        if (fab_ric_recyclerview != null) {
            fab_ric_recyclerview.setAdapter(null);
        }
        // It is reset after unbinding, so a repeated onDestroyView does not call unbind a second
        // time.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * 获取我的回收袋展示的数据
     */
    public void getMyRecyclerBag() {
        // Passes "6" where AllRecyclingFragment passes an empty string; the reply is parsed into
        // the same AllRecyclingBean type.
        MainHttp.get().getmyRecyclingbag("6", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到我的回收袋的数据：" + response);
                AllRecyclingBean allRecyclingBean = mGson.fromJson(response, AllRecyclingBean.class);
                // The JSON must have a data object holding a data list, or this chain of getters
                // cannot reach the items.
                mPlasticAdapter.setNewData(allRecyclingBean.getData().getData());
                // The field is null once the view has been unbound, so a late reply changes only
                // the adapter's data.
                if (fab_ric_recyclerview != null) {
                    fab_ric_recyclerview.setAdapter(mPlasticAdapter);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {

                Log.e(TAG, "获取到我的回收袋的数据失败：" + msg);
            }
        });
    }

}
