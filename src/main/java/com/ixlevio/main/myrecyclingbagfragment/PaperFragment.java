/*
 * Shows one group of the user's recycling bag as a vertical list of rows, each with an icon, a
 * title and a number. onCreateView inflates the layout, binds the RecyclerView through
 * ButterKnife, gives it a vertical layout manager and starts the request. The success callback
 * parses the reply with the shared Gson, fills the adapter and only then attaches it to the list.
 * The adapter lives as long as the fragment, not the view; onDestroyView detaches it and unbinds,
 * so a late reply finds the field null and only stores its data.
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

public class PaperFragment extends Fragment {
    public static final String TAG = PaperFragment.class.getSimpleName();

    @BindView(R.id.paper_recyclerview)
    RecyclerView paper_recyclerview;

    Gson mGson = MySimpleConvert.getGson();
    private Unbinder mUnbinder;

    /**
     * Created once per fragment and reused across view recreations; each row loads the item's
     * cover with Glide into the icon and shows the title and trash_num after a fixed prefix.
     */
    private BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean> mPaperAdapter = new BaseRecyclerAdapter<AllRecyclingBean.DataBeanX.DataBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.paper_fragment_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            AllRecyclingBean.DataBeanX.DataBean item = mPaperAdapter.getItem(position);
            ImageView glass_recycling_icon_imageview = (ImageView) holder.getView(R.id.glass_recycling_icon_imageview);
            TextView glass_recycling_name_textview = (TextView) holder.getView(R.id.glass_recycling_name_textview);
            TextView glass_recycling_number_texview = (TextView) holder.getView(R.id.glass_recycling_number_texview);
            Glide.with(getActivity()).load(item.getCover()).into(glass_recycling_icon_imageview);
            glass_recycling_name_textview.setText(item.getTitle());
            glass_recycling_number_texview.setText("编号:" + item.getTrash_num());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container and the inflater passed in are not used
        // and the root's layout parameters are not resolved against a parent.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.paper_fragment_layout, null);
        // Binding has to come before the next lines, which dereference paper_recyclerview; the
        // returned Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, inflate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        paper_recyclerview.setLayoutManager(linearLayoutManager);

        // The request is asynchronous, so the list has no adapter and shows nothing until a
        // successful reply, and stays that way on failure.
        getMyRecyclerBag();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the fragment-lived adapter drop its link to the RecyclerView of the
        // destroyed view.
        if (paper_recyclerview != null) {
            paper_recyclerview.setAdapter(null);
        }
        // Unbinding nulls paper_recyclerview, which the network callback checks; clearing
        // mUnbinder keeps a second pass from unbinding again, which would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void getMyRecyclerBag() {
        // Uses the fixed argument "3"; the callback runs later, when the reply or the error
        // arrives.
        MainHttp.get().getmyRecyclingbag("3", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到我的回收袋的数据：" + response);
                AllRecyclingBean allRecyclingBean = mGson.fromJson(response, AllRecyclingBean.class);
                // Data goes into the adapter before the view check, so it is kept even when the
                // reply lands after the view is gone.
                mPaperAdapter.setNewData(allRecyclingBean.getData().getData());
                // Null here means onDestroyView already ran and unbound the field.
                if (paper_recyclerview == null) {
                    return;
                }
                paper_recyclerview.setAdapter(mPaperAdapter);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Failure is only logged; the list keeps whatever it already showed.
                Log.e(TAG, "获取到我的回收袋的数据失败：" + message);

            }
        });

    }
}
