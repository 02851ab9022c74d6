/*
 * Lists recycling bag items returned for the argument "4", through the same request and
 * AllRecyclingBean parsing as the sibling fragments. Each row shows a cover image loaded by Glide,
 * a title and a number prefixed with 编号:. onCreateView binds the views, sets a vertical layout
 * manager and starts the request. The callback fills mMetalAdapter and attaches it while the view
 * exists. onDestroyView detaches the adapter and releases the binding.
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
 * 金属回收
 */
public class MetalFragment extends Fragment {
    public static final String TAG = MetalFragment.class.getSimpleName();
    @BindView(R.id.metal_recyclerview)
    RecyclerView metal_recyclerview;
    Gson mGson = MySimpleConvert.getGson();
    private Unbinder mUnbinder;
    /**
     * Kept for the fragment's lifetime; it is attached to metal_recyclerview only after a
     * successful response.
     */
    private BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean> mMetalAdapter = new BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {

            AllRecyclingBean.DataBeanX.DataBean dataBean = mMetalAdapter.getItem(position);

            // The metal_ ids must be present in metal_adapter_layout, the row layout returned by
            // getItemLayoutId; the cover image is loaded against the activity's lifecycle.
            ImageView metal_recycling_icon_imageview = (ImageView) holder.getView(R.id.metal_recycling_icon_imageview);
            TextView metal_recycling_name_textview = (TextView) holder.getView(R.id.metal_recycling_name_textview);
            TextView metal_recycling_number_texview = (TextView) holder.getView(R.id.metal_recycling_number_texview);

            //加载图片
            Glide.with(getActivity()).load(dataBean.getCover()).into(metal_recycling_icon_imageview);
            metal_recycling_name_textview.setText(dataBean.getTitle());
            metal_recycling_number_texview.setText("编号:" + dataBean.getTrash_num());

        }

        @Override
        public int getItemLayoutId(int i) {
            return R.layout.metal_adapter_layout;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // metal_fragment_layout must contain metal_recyclerview, or the ButterKnife binding on the
        // next line throws.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.metal_fragment_layout, null);
        mUnbinder = ButterKnife.bind(this, mView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        metal_recyclerview.setLayoutManager(linearLayoutManager);
        // Runs after the layout manager is set; rows show up only after onSuccess.
        getMyRecyclerBag();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter outlives the view, so it is detached here to drop the destroyed
        // RecyclerView's reference to it.
        if (metal_recyclerview != null) {
            metal_recyclerview.setAdapter(null);
        }
        // Nulling mUnbinder after unbind means a second call, which would throw, cannot happen.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * 获取我的回收袋展示的数据
     */
    public void getMyRecyclerBag() {
        // Passes "4" to the same call that AllRecyclingFragment makes with an empty string.
        MainHttp.get().getmyRecyclingbag("4", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到我的回收袋的数据：" + response);
                AllRecyclingBean allRecyclingBean = mGson.fromJson(response, AllRecyclingBean.class);
                // The JSON must contain a data object holding a data list; that inner list
                // replaces the adapter's items.
                mMetalAdapter.setNewData(allRecyclingBean.getData().getData());
                // After onDestroyView the field is null, so the method returns early: the adapter
                // data is updated, but it is not attached to a destroyed view.
                if (metal_recyclerview == null) {
                    return;
                }
                metal_recyclerview.setAdapter(mMetalAdapter);
            }

            @Override
            public void onFailure(String msg, Throwable e) {

                Log.e(TAG, "获取到我的回收袋的数据失败：" + msg);
            }
        });
    }
}
