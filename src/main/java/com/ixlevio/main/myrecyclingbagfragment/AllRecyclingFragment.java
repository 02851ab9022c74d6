/*
 * Lists the user's recycling bag items, each row showing a cover image, a title and a number.
 * onCreateView binds the RecyclerView, sets a vertical layout manager and calls getmyRecyclingbag
 * with an empty string. The success callback parses AllRecyclingBean, loads the inner data list
 * into the adapter and attaches it if the view still exists. onDestroyView detaches the adapter
 * and unbinds, which leaves the field null for any late callback.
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
 * 全部回收的fragment
 */
public class AllRecyclingFragment extends Fragment {
    public static final String TAG = AllRecyclingFragment.class.getSimpleName();
    @BindView(R.id.recycling_fragment_recyclerview)
    RecyclerView recycling_fragment_recyclerview;
    private Unbinder mUnbinder;
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Kept for the fragment's whole lifetime; it is attached to the RecyclerView only after a
     * successful response.
     */
    private BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean> mAllRecyclingAdapter = new BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {

            AllRecyclingBean.DataBeanX.DataBean dataBean = mAllRecyclingAdapter.getItem(position);

            // Row views are looked up by id in all_recycling_adapter_layout. The cover is loaded
            // by Glide tied to the hosting activity, so image requests follow the activity's
            // lifecycle rather than this fragment's.
            ImageView recycling_icon_imageview = (ImageView) holder.getView(R.id.recycling_icon_imageview);
            TextView recycling_name_textview = (TextView) holder.getView(R.id.recycling_name_textview);
            TextView recycling_number_texview = (TextView) holder.getView(R.id.recycling_number_texview);

            //加载图片
            Glide.with(getActivity()).load(dataBean.getCover()).into(recycling_icon_imageview);
            recycling_name_textview.setText(dataBean.getTitle());
            // The number is shown after the label 编号:, for example "编号:123" when getTrash_num
            // gives 123.
            recycling_number_texview.setText("编号:" + dataBean.getTrash_num());
        }

        @Override
        public int getItemLayoutId(int i) {
            return R.layout.all_recycling_adapter_layout;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.all_recycling_fragment_layout, null);
        // The Unbinder is stored so that onDestroyView can release this binding.
        mUnbinder = ButterKnife.bind(this, mView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycling_fragment_recyclerview.setLayoutManager(linearLayoutManager);
        // Called after the layout manager is set; rows appear only once the response has been
        // handled.
        getMyRecyclerBag();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter keeps the surviving adapter from holding on to the destroyed
        // RecyclerView.
        if (recycling_fragment_recyclerview != null) {
            recycling_fragment_recyclerview.setAdapter(null);
        }
        // The null check and the reset below make sure unbind, which throws on a second call, runs
        // only once.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * 获取我的回收袋展示的数据
     */
    public void getMyRecyclerBag() {
        // Passes an empty string, while FabricFragment and MetalFragment pass "6" and "4" to the
        // same call.
        MainHttp.get().getmyRecyclingbag("", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到我的回收袋的数据：" + response);
                AllRecyclingBean allRecyclingBean = mGson.fromJson(response, AllRecyclingBean.class);
                // The response must hold a data object that contains a data list;
                // getData().getData() reaches that inner list.
                mAllRecyclingAdapter.setNewData(allRecyclingBean.getData().getData());
                // The field is null after onDestroyView has unbound, so a late response updates
                // only the adapter's data.
                if (recycling_fragment_recyclerview != null) {
                    recycling_fragment_recyclerview.setAdapter(mAllRecyclingAdapter);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {

                Log.e(TAG, "获取到我的回收袋的数据失败：" + msg);
            }
        });
    }

}
