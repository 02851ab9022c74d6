/*
 * Shows a door-to-door recycling screen: a banner carousel, a vertical list of recycling
 * categories with a four-column grid of sub-categories in each, and buttons to book a pickup, open
 * orders or go back. onCreate binds the views, sets up the empty category list, then starts two
 * independent loads. The banner load fills image_pagedata and configures the carousel. The
 * category load fills recycleCategoryList, then sends one sub-category request per category and
 * redraws the list as each answer arrives. All RxJava subscriptions go into mDisposables, which
 * onDestroy disposes.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseActivity;
import com.ixlevio.base.adapter.CommonAdapter;
import com.ixlevio.base.adapter.base.ViewHolder;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.FirstPageBannerBean;
import com.ixlevio.bean.ThreeCDigitsProductBean;
import com.ixlevio.entity.RecycleCategoryResponseData;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.view.BannerViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DoortodoorRecyclingNewActivity extends BaseActivity {
    @BindView(R.id.rv_cates)
    RecyclerView mRvCates;
    @BindView(R.id.door_to_door_banner)
    BannerViewPager door_to_door_banner;
    @BindView(R.id.make_appointment_now_btn)
    Button make_appointment_now_btn;
    @BindView(R.id.my_order_btn)
    Button my_order_btn;
    @BindView(R.id.door_back_recycling_iamgeview)
    ImageView door_back_recycling_iamgeview;
    @BindView(R.id.door_back_recycling_relativelayout)
    RelativeLayout door_back_recycling_relativelayout;

    /**
     * Log tag used by the banner callback.
     */
    public static final String TAG = DoortodoorRecyclingNewActivity.class.getSimpleName();
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Banner image entries; each successful banner response appends to this list, so a second call
     * to getBannerData would add the entries again.
     */
    List<String> image_pagedata = new ArrayList<>();
    /**
     * Shared by the category request and every per-category sub-category request, so one dispose
     * in onDestroy cancels all of them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.door_to_door_recycling_activity_layout_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initCatesRecyclerView touches mRvCates.
        ButterKnife.bind(this);
        initCatesRecyclerView();
        getBannerData();
        getDoortoDoorList();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so pending category callbacks do not update views after
        // the screen is gone.
        mDisposables.dispose();
        super.onDestroy();
    }

    /**
     * The outer adapter is given this list when it is built; getDoortoDoorList appends to it and
     * then calls notifyDataSetChanged so new rows appear.
     */
    private List<RecycleCategoryResponseData> recycleCategoryList;
    private void initCatesRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCates.setLayoutManager(linearLayoutManager);
        recycleCategoryList = new ArrayList<>();

        // Each category row shows its title and builds its own grid adapter on every bind, so a
        // later notifyDataSetChanged rebuilds the grid with whatever sub-categories the category
        // holds then.
        mRvCates.setAdapter(new CommonAdapter<RecycleCategoryResponseData>(this, R.layout.layout_recycle_item, recycleCategoryList) {
            @Override
            protected void convert(ViewHolder holder, final RecycleCategoryResponseData item, int position) {
                holder.setText(R.id.tv_category_title, item.getTitle());
                RecyclerView rvSubCates = (RecyclerView) holder.getView(R.id.rv_sub_cates);
                // Four columns: ten sub-categories lay out as rows of 4, 4 and 2.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(DoortodoorRecyclingNewActivity.this, 4);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rvSubCates.setLayoutManager(gridLayoutManager);
                CommonAdapter<RecycleCategoryResponseData.SubCategory> stringCommonAdapter = new CommonAdapter<RecycleCategoryResponseData.SubCategory>(DoortodoorRecyclingNewActivity.this, R.layout.door_to_door_three_c_layout, new ArrayList<>()) {
                    @Override
                    protected void convert(ViewHolder holder, RecycleCategoryResponseData.SubCategory item, int position) {
                        ImageView imageview = (ImageView) holder.getView(R.id.door_to_door_3c_imageview);
                        TextView goods_name = (TextView) holder.getView(R.id.goods_3c_name_textview);
                        TextView goods_en_name = (TextView) holder.getView(R.id.goods_en_name_textview);
                        TextView single_price_textview = (TextView) holder.getView(R.id.single_price_textview);

                        // Caches both original and transformed images on disk, and crops to a
                        // centred circle.
                        RequestOptions imgOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transforms(new CenterCrop(), new CircleCrop());

                        Glide.with(DoortodoorRecyclingNewActivity.this).load(item.getPic()).apply(imgOptions).into(imageview);

                        // Keeps the image drawn above overlapping siblings in the item layout.
                        imageview.bringToFront();
                        goods_name.setText(item.getTitle());
                        goods_en_name.setText(item.getTag());
                        // Price and unit joined with a slash, for example price 2.5 and unit kg
                        // give "2.5/kg".
                        single_price_textview.setText(item.getPrice() + "/" + item.getUnit());
                        // The tag is set but the view is hidden, so it never shows.
                        goods_en_name.setVisibility(View.GONE);
                    }
                };
                rvSubCates.setAdapter(stringCommonAdapter);
                // Sub-categories are null until their own request succeeds; in that case the grid
                // stays empty.
                stringCommonAdapter.getDatas().clear();
                if (item.getSubCategories() != null) {
                    stringCommonAdapter.getDatas().addAll(item.getSubCategories());
                }
            }
        });
    }

    /**
     * One handler for all four clickable views; the two back views both just close the screen.
     */
    @OnClick({R.id.make_appointment_now_btn, R.id.my_order_btn, R.id.door_back_recycling_iamgeview, R.id.door_back_recycling_relativelayout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.make_appointment_now_btn:
                intent = new Intent(this, FillTheAppointmentActivity.class);
                // Tells the appointment screen to show prices.
                intent.putExtra("isShowPrice", true);
                startActivity(intent);
                break;
            case R.id.my_order_btn:
                intent = new Intent(this, DoorTodoorOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.door_back_recycling_iamgeview:
                finish();
                break;
            case R.id.door_back_recycling_relativelayout:
                finish();
                break;
        }
    }

    /**
     * Configures the carousel from image_pagedata; called only after banner data has arrived, and
     * finishConfig comes before the click listener is attached.
     */
    private void initData() {
        door_to_door_banner
                .initBanner(image_pagedata, true)
                .addPageMargin(15, 15)
                .addPoint(6)
                .addStartTimer(3)
                .addPointBottom(7)
                .addRoundCorners(12)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int p) {
                        // Banner clicks are only logged.
                        Log.i("test", "--------------00x1");
                    }
                });

    }

    //获取首页banner图
    public void getBannerData() {
        // Banner data comes through a string callback and is parsed with Gson here.
        MainHttp.get().getImageData(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取到的轮播数据：" + response);
                FirstPageBannerBean firstPageBannerBean = mGson.fromJson(response, FirstPageBannerBean.class);
                // Only code 1 counts as success; any other code leaves the carousel unconfigured.
                if (firstPageBannerBean.code == 1) {
                    image_pagedata.addAll(firstPageBannerBean.data);
                    initData();
                }
            }

            @Override
            public void onFailure(String call, Throwable throwable) {

            }
        });
    }

    public void getDoortoDoorList() {
        // On error the request is resubscribed up to 3 more times, 4 attempts in all, before
        // onError runs; work runs on an io thread and results are delivered on the main thread.
        MainHttp.get().getRecycleCategories()
                .retry(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<RecycleCategoryResponseData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(List<RecycleCategoryResponseData> recycleCategoryResponseDataList) {
                        // A null list shows a "no data" toast and leaves the list empty.
                        if (recycleCategoryResponseDataList == null) {
                            showOneToast("暂无数据");
                            return;
                        }
                        // Top-level rows are shown at once, before any sub-category data exists.
                        recycleCategoryList.addAll(recycleCategoryResponseDataList);
                        mRvCates.getAdapter().notifyDataSetChanged();
                        for (RecycleCategoryResponseData category : recycleCategoryResponseDataList) {
                            // One sub-category request per category, keyed by the id as a string;
                            // with 5 categories, 5 requests run at the same time and may finish in
                            // any order.
                            MainHttp.get().getRecycleSubCategories(category.getId() + "")
                                    .retry(3)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<List<RecycleCategoryResponseData.SubCategory>>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mDisposables.add(d);
                                        }

                                        @Override
                                        public void onNext(List<RecycleCategoryResponseData.SubCategory> subCategories) {
                                            // Stores the result on the same category object held
                                            // in recycleCategoryList, then redraws the whole list
                                            // so that row's grid is rebuilt.
                                            category.setSubCategories(subCategories);
                                            mRvCates.getAdapter().notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissWaitingDialog();
                        t.printStackTrace();
                        LogPlus.INSTANCE.e("###异常->" + t.getMessage());
                        showOneToast(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds a product item: image, name, tag and "price/unit" text, with the image container
     * brought to the front.
     */
    private BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean> HouseholdElectricAdapter = new BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            ThreeCDigitsProductBean.DataBean dataBean = HouseholdElectricAdapter.getItem(position);
            RelativeLayout jydq_imageview_relativelayout = holder.getView(R.id.jydq_imageview_relativelayout);
            ImageView imageview = holder.getView(R.id.jydq_door_to_door_3c_imageview);
            TextView goods_name = holder.getView(R.id.jydq_goods_3c_name_textview);
            TextView goods_en_name = holder.getView(R.id.jydq_goods_en_name_textview);
            TextView single_price_textview = holder.getView(R.id.jydq_single_price_textview);
            Glide.with(DoortodoorRecyclingNewActivity.this).load(dataBean.getPic())
                    .into(imageview);

            jydq_imageview_relativelayout.bringToFront();
            goods_name.setText(dataBean.getTitle());
            goods_en_name.setText(dataBean.getTag());
            single_price_textview.setText(dataBean.getPrice() + "/" + dataBean.getUnit());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.jqdq_house_hold_electric_adapter_layout;
        }
    };

    /**
     * Binds a bulk-waste item with a circular image cached on disk and its title.
     */
    private BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean> BulkWasteAdapter = new BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean>() {
        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            ThreeCDigitsProductBean.DataBean dataBean = BulkWasteAdapter.getItem(position);
            ImageView bulk_recycler_imageview = holder.getView(R.id.bulk_recycler_imageview);
            TextView bulk_recycler_type_textview = holder.getView(R.id.bulk_recycler_type_textview);
            RequestOptions imgOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CenterCrop(), new CircleCrop());
            Glide.with(DoortodoorRecyclingNewActivity.this).load(dataBean.getPic())
                    .apply(imgOptions)
                    .into(bulk_recycler_imageview);
            bulk_recycler_type_textview.setText(dataBean.getTitle());
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.bulk_waster_adapter_layout;
        }
    };
}
