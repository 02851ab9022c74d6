/*
 * Builds the door-to-door recycling screen: a banner carousel, three horizontal product rows, and
 * buttons to book, open orders or go back. onCreate binds the views and gives each row its own
 * horizontal LinearLayoutManager. It then starts the banner request, a goods list request and
 * three sub-goods requests. Each callback parses its JSON string with the shared mGson. Only when
 * the code field is 1 does it either fill image_pagedata and set up the banner, or hand the parsed
 * list to one of the three adapter fields and attach that adapter to its RecyclerView. Rows
 * therefore stay empty until their own response arrives.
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
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.FirstPageBannerBean;
import com.ixlevio.bean.ThreeCDigitsProductBean;
import com.ixlevio.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：上门回收的界面
 */
public class DoortodoorRecyclingActivity extends BaseSimpleActivity {
	@BindView(R.id.door_to_door_banner)
	BannerViewPager door_to_door_banner;//上门输了轮播图
	@BindView(R.id.digital_data_recyclerview)
	RecyclerView digital_data_recyclerview;//数码产品显示栏
	@BindView(R.id.household_electricrecyclerview)
	RecyclerView household_electricrecyclerview;//家用电器显示栏
	@BindView(R.id.bulk_wasterecyclerview)
	RecyclerView bulk_wasterecyclerview;//大宗废品回收数据
	@BindView(R.id.make_appointment_now_btn)
	Button make_appointment_now_btn;//立即预约
	@BindView(R.id.my_order_btn)
	Button my_order_btn;//我的订单
	@BindView(R.id.door_back_recycling_iamgeview)
	ImageView door_back_recycling_iamgeview;//返回
	@BindView(R.id.door_back_recycling_relativelayout)
	RelativeLayout door_back_recycling_relativelayout;//返回layout布局
	public static final String TAG = DoortodoorRecyclingActivity.class.getSimpleName();//设置TAG
	/**
	 * All four parse paths use this one instance, so changes to its configuration affect every
	 * response below.
	 */
	Gson mGson = MySimpleConvert.getGson();//获取到mGson

	/**
	 * Filled only on a successful banner response and then handed to the banner in initData;
	 * entries are appended, so a second successful call would add to the earlier ones.
	 */
	List<String> image_pagedata = new ArrayList<>();//图片的轮播

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.door_to_door_recycling_activity_layout);
		// Must run after setContentView and before any view field is touched, since it assigns
		// those fields from the inflated layout.
		ButterKnife.bind(this);
		// Each RecyclerView gets its own LayoutManager instance because one manager cannot be
		// attached to two lists.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		digital_data_recyclerview.setLayoutManager(linearLayoutManager);

		LinearLayoutManager vurLinearLayoutManager = new LinearLayoutManager(this);
		vurLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		household_electricrecyclerview.setLayoutManager(vurLinearLayoutManager);

		LinearLayoutManager wasteLinearLayoutManager = new LinearLayoutManager(this);
		wasteLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		bulk_wasterecyclerview.setLayoutManager(wasteLinearLayoutManager);

		// The loaders run asynchronously and may finish in any order; each success path touches
		// only the banner or its own row.
		getBannerData();//调取BannerData数据接口

		getDoortoDoorList();

		getsubDoortoDoorList();
	}

	/**
	 * The four ids are wired to this method by the binding class; the back image and the layout
	 * around it both close the screen.
	 */
	@OnClick({R.id.make_appointment_now_btn, R.id.my_order_btn, R.id.door_back_recycling_iamgeview, R.id.door_back_recycling_relativelayout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.make_appointment_now_btn:
				Intent intent = new Intent(this, FillTheAppointmentActivity.class);
				// The extra is stored as a String, not an int, so the receiving screen has to read
				// it as a string.
				intent.putExtra("type","1");
				startActivity(intent);
				break;
			case R.id.my_order_btn:
				startActivity(new Intent(DoortodoorRecyclingActivity.this, DoorTodoorOrderActivity.class));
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
	 * 图片的轮播
	 */
	private void initData() {
		// Runs only after banner data has been appended, so the banner is configured with a
		// populated list; finishConfig ends the setup chain before the click listener is added.
		door_to_door_banner.initBanner(image_pagedata, true)
				.addPageMargin(15, 15)
				.addPoint(6)
				.addStartTimer(3)
				.addPointBottom(7)
				.addRoundCorners(12)
				.finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
			@Override
			public void onBannerClick(int position) {
				// A banner click is only logged; the position is not used.
				Log.i("test", "--------------00x1");
			}
		});
	}

	/**
	 * 获取到首页轮播的数据
	 */
	public void getBannerData() {
		MainHttp.get().getImageData(new MyStringCallback() {
			@Override
			public void onSuccess(String s) {
				Log.e(TAG, "获取到的轮播数据：" + s);
				// Parses the whole response; when code is not 1, nothing is appended and initData
				// is never called, so the banner stays unconfigured.
				FirstPageBannerBean bean = mGson.fromJson(s, FirstPageBannerBean.class);
				if (bean.code == 1) {
					// The entries in bean.data are appended to image_pagedata before initData
					// reads it.
					image_pagedata.addAll(bean.data);
					for (int i = 0; i < bean.data.size(); i++) {
						Log.e(TAG, "获取到的视频地址：" + bean.data.get(i));
					}
					initData();
				}
			}

			@Override
			public void onFailure(String s, Throwable e) {

			}
		});
	}

	/**
	 * 获取上门回收的列表
	 */
	public void getDoortoDoorList() {
		// Requests goods type "1"; the response is only logged, and no row is filled from it.
		MainHttp.get().getGoodsList("1", new MyStringCallback() {
			@Override
			public void onSuccess(String s) {
				Log.e(TAG, "获取到上门回收列表数据：" + s);
			}

			@Override
			public void onFailure(String s, Throwable e) {
				Log.e(TAG, "获取到上门回收列表失败：" + s);
			}
		});
	}

	/**
	 * 获取子页面列表
	 */
	public void getsubDoortoDoorList() {
		//获取到大宗废品回收的数据
		MainHttp.get().getSubGoodsList("2", new MyStringCallback() {
			@Override
			public void onSuccess(String s) {
				Log.e(TAG, "获取到大宗废品的数据" + s);
				// Type "2" feeds the bulk-waste row, "3" the household appliance row and "4" the
				// 3C digital row, and all three responses are parsed into ThreeCDigitsProductBean.
				ThreeCDigitsProductBean threeCDigitsProductBean = mGson.fromJson(s, ThreeCDigitsProductBean.class);
				if (threeCDigitsProductBean.getCode() == 1) {
					// The adapter receives its list before it is attached, so the row already
					// holds the items when it is first laid out.
					BulkWasteAdapter.setNewData(threeCDigitsProductBean.getData());
					bulk_wasterecyclerview.setAdapter(BulkWasteAdapter);
				}
			}

			@Override
			public void onFailure(String s, Throwable e) {
				Log.e(TAG, "获取到大宗废品的数据失败：" + s);
			}
		});

		//获取到家用电器的数据
		MainHttp.get().getSubGoodsList("3", new MyStringCallback() {
			@Override
			public void onSuccess(String s) {
				Log.e(TAG, "获取到家用电器的数据" + s);
				ThreeCDigitsProductBean threeCDigitsProductBean = mGson.fromJson(s, ThreeCDigitsProductBean.class);
				if (threeCDigitsProductBean.getCode() == 1) {
					HouseholdElectricAdapter.setNewData(threeCDigitsProductBean.getData());
					household_electricrecyclerview.setAdapter(HouseholdElectricAdapter);
				}
			}

			@Override
			public void onFailure(String s, Throwable e) {
				Log.e(TAG, "获取到家用电器的数据失败：" + s);
			}
		});

		//获取到3C数码的数据
		MainHttp.get().getSubGoodsList("4", new MyStringCallback() {
			@Override
			public void onSuccess(String s) {
				Log.e(TAG, "获取到3C数码的数据" + s);
				ThreeCDigitsProductBean threeCDigitsProductBean = mGson.fromJson(s, ThreeCDigitsProductBean.class);
				if (threeCDigitsProductBean.getCode() == 1) {
					// Same pattern as the other two rows: the 3C list goes to mDoorToDoorAdapter,
					// which the horizontal digital_data_recyclerview then shows.
					mDoorToDoorAdapter.setNewData(threeCDigitsProductBean.getData());
					digital_data_recyclerview.setAdapter(mDoorToDoorAdapter);
				}
			}

			@Override
			public void onFailure(String s, Throwable e) {
				Log.e(TAG, "获取到3C数码的数据失败：" + s);
			}
		});
	}

	/**
	 * 获取到3C数码的adapter适配器
	 */
	private BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean> mDoorToDoorAdapter = new BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean>() {

		@Override
		public void onBindViewHolder(BaseRecyclerAdapter.CommonHolder holder, int position) {
			// Reads the item through the adapter field itself; this works because binding only
			// happens after the field initializer has assigned it.
			ThreeCDigitsProductBean.DataBean item = mDoorToDoorAdapter.getItem(position);
			ImageView PictureImageView = (ImageView) holder.getView(R.id.door_to_door_3c_imageview);
			TextView TitleTextView = (TextView) holder.getView(R.id.goods_3c_name_textview);
			TextView TagTextView = (TextView) holder.getView(R.id.goods_en_name_textview);
			TextView PriceTextView = (TextView) holder.getView(R.id.single_price_textview);
			// The image is cached on disk, cropped to fill the view, then masked to a circle; the
			// transforms apply in that order.
			Glide.with(DoortodoorRecyclingActivity.this)
					.load(item.getPic())
					.apply(new RequestOptions()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.transforms(new CenterCrop(), new CircleCrop()))
					.into(PictureImageView);
			// Raises the image above its siblings in the item layout so overlapping views do not
			// hide it.
			PictureImageView.bringToFront();
			TitleTextView.setText(item.getTitle());
			TagTextView.setText(item.getTag());
			// Price and unit are joined with a slash, so a price of 2.5 and a unit of kg show as
			// "2.5/kg".
			PriceTextView.setText(item.getPrice() + "/" + item.getUnit());
		}

		@Override
		public int getItemLayoutId(int viewType) {
			return R.layout.door_to_door_three_c_layout;
		}
	};

	/**
	 * 功能：获取到家用电器的adapter适配器
	 */
	private BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean> HouseholdElectricAdapter = new BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean>() {
		@Override
		public void onBindViewHolder(CommonHolder holder, int position) {
			ThreeCDigitsProductBean.DataBean item = HouseholdElectricAdapter.getItem(position);
			RelativeLayout imageview_relativelayout = (RelativeLayout) holder.getView(R.id.jydq_imageview_relativelayout);
			ImageView jydq_door_to_door_3c_imageview = (ImageView) holder.getView(R.id.jydq_door_to_door_3c_imageview);
			TextView jydq_goods_3c_name_textview = (TextView) holder.getView(R.id.jydq_goods_3c_name_textview);
			TextView jydq_goods_en_name_textview = (TextView) holder.getView(R.id.jydq_goods_en_name_textview);
			TextView jydq_single_price_textview = (TextView) holder.getView(R.id.jydq_single_price_textview);
			// Unlike the other two rows, this image is loaded without crop transforms or an
			// explicit cache strategy, so Glide's defaults apply.
			Glide.with(DoortodoorRecyclingActivity.this).load(item.getPic())
					.into(jydq_door_to_door_3c_imageview);
			// Raises the layout that holds the image, not the image itself, above its sibling
			// views.
			imageview_relativelayout.bringToFront();
			jydq_goods_3c_name_textview.setText(item.getTitle());
			jydq_goods_en_name_textview.setText(item.getTag());
			jydq_single_price_textview.setText(item.getPrice() + "/" + item.getUnit());
		}

		@Override
		public int getItemLayoutId(int viewType) {
			return R.layout.jqdq_house_hold_electric_adapter_layout;
		}
	};

	/**
	 * 功能：大宗废品回收的adapter适配器
	 */
	private BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean> BulkWasteAdapter = new BaseRecyclerAdapter<ThreeCDigitsProductBean.DataBean>() {
		@Override
		public void onBindViewHolder(CommonHolder holder, int position) {
			ThreeCDigitsProductBean.DataBean item = BulkWasteAdapter.getItem(position);
			ImageView bulk_recycler_imageview = (ImageView) holder.getView(R.id.bulk_recycler_imageview);
			TextView bulk_recycler_type_textview = (TextView) holder.getView(R.id.bulk_recycler_type_textview);
			Glide.with(DoortodoorRecyclingActivity.this).load(item.getPic())
					.apply(new RequestOptions()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.transforms(new CenterCrop(),new CircleCrop()))
					.into(bulk_recycler_imageview);
			// Bulk-waste cards show only the picture and the title; tag, price and unit are not
			// bound.
			bulk_recycler_type_textview.setText(item.getTitle());
		}

		@Override
		public int getItemLayoutId(int viewType) {
			return R.layout.bulk_waster_adapter_layout;
		}
	};
}
