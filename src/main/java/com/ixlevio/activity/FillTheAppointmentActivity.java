/*
 * Screen for booking a doorstep recycling pickup. It loads the user's current address from the
 * server and builds a list of chosen items through a bottom dialog with three linked horizontal
 * lists: category, subcategory and size. It then takes a time from a picker, two checkbox flags
 * and a required memo, and submits everything as one request. The three dialog lists share index
 * fields (chooseitem, selectedSubPosition, selectedCategoryPosition), and each adapter's bind code
 * reads them. So rebinding one list refreshes the next one down: the highlighted category pushes
 * its cached subcategories, and the highlighted subcategory pushes itself into the size list.
 */
package com.ixlevio.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.ralvefen.commonbiz.base.util.GsonUtil;
import com.google.gson.Gson;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.AddressBean;
import com.ixlevio.bean.AppointListBean;
import com.ixlevio.bean.AppointcommitDataBean;
import com.ixlevio.bean.FillAppiontBean;
import com.ixlevio.bean.FillSubAppointBean;
import com.ixlevio.bean.TimeBean;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FillTheAppointmentActivity extends BaseSimpleActivity {
    public static final String TAG = FillTheAppointmentActivity.class.getSimpleName();

    @BindView(R.id.fill_appoint_back_relativelayout)
    RelativeLayout fill_appoint_back_relativelayout;
    @BindView(R.id.fill_appoint_back_imageview)
    ImageView fill_appoint_back_imageview;
    @BindView(R.id.address_relativelayout)
    RelativeLayout address_relativelayout;
    @BindView(R.id.appoint_name_textview)
    TextView appoint_name_textview;

    @BindView(R.id.contact_telephone_texview)
    TextView contact_telephone_texview;
    @BindView(R.id.contact_dital_address_texview)
    TextView contact_dital_address_texview;
    @BindView(R.id.add_recycler_goods_linearlayout)
    LinearLayout add_recycler_goods_linearlayout;
    @BindView(R.id.add_goods_tips_textview)
    TextView add_goods_tips_textview;
    //添加的选择的物品
    @BindView(R.id.items_recovered_at_home_recyclerview)
    RecyclerView items_recovered_at_home_recyclerview;
    @BindView(R.id.add_goods_layout)
    LinearLayout add_goods_layout;

    @BindView(R.id.is_it_a_large_item_checkbox)
    CheckBox is_it_a_large_item_checkbox;
    @BindView(R.id.is_it_a_large_item_relativelayout)
    RelativeLayout is_it_a_large_item_relativelayout;
    @BindView(R.id.is_it_necessary_to_remove_the_equipment_relativelyout)
    RelativeLayout is_it_necessary_to_remove_the_equipment_relativelyout;
    //拆卸设备
    @BindView(R.id.remove_the_equipment_check_box)
    CheckBox remove_the_equipment_check_box;

    @BindView(R.id.appoinment_time_textview)
    TextView appoinment_time_textview;
    @BindView(R.id.appoint_time_relativelayout)
    RelativeLayout appoint_time_relativelayout;


    @BindView(R.id.comments_edittet)
    EditText comments_edittet;
    @BindView(R.id.fill_make_appointment_now_btn)
    Button fill_make_appointment_now_btn;
    /**
     * None of these dialog views are bound by ButterKnife. showChooseRecycovery looks them up
     * again each time the dialog opens, so they stay null until the first opening. The category
     * click handler writes to mTvCategoryMemo, which is safe only because the category rows exist
     * only inside that dialog.
     */
    RecyclerView choose_type_parent_recyclerview;   // 回收物 主分类
    TextView mTvCategoryMemo;   // 分类的备注
    RecyclerView choose_sub_type_recyclerview;  // 回收物 子分类
    RecyclerView choose_time_recyclerview;
    RecyclerView sizeRv;    // 规格
    Gson mGson = MySimpleConvert.getGson();
    /**
     * Filled by getAddress from the server response and sent as a decimal string on submit. It
     * stays 0 until the first address response arrives.
     */
    int addressId;
    //地址的字段
    String username;
    String province;
    String city;
    String area;
    String mobile;
    String addressdetials;
    String DetailAddress;
    /**
     * Both flags are set to 1 in the submit branch when their checkbox is ticked, then sent as the
     * strings "1" or "0".
     */
    int isLarge = 0;//1是超大件 0不是
    int dismantle = 0;//1是 0否
    /**
     * Index of the highlighted row in sizeAdapter, and the row the dialog's confirm button reads.
     * The initial -5 matches no row; opening the dialog resets it to 0.
     */
    int selectedCategoryPosition = -5;
    //appoinmnetType
    String type;
    String chooseTime;
    /**
     * Read from the "isShowPrice" extra. It decides whether item prices are visible and which path
     * a successful submission takes.
     */
    private boolean isShowPrice;
    /**
     * Set only by the time picker. While it is null, the submit button shows a toast and returns.
     */
    private AppointmentDateTime selectedAppointmentDateTime;

    /**
     * Request code for the address chooser. Any result carrying it triggers an address reload,
     * whatever the result code.
     */
    public static final int DISTRICT = 101;

    /**
     * Adapter for the top-level categories. The row whose position equals chooseitem is drawn
     * black with its marker visible; all other rows are grey with the marker hidden.
     */
    BaseRecyclerAdapter<FillAppiontBean.DataBean> fillappointAdapter = new BaseRecyclerAdapter<FillAppiontBean.DataBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.fill_the_appiont_adapter_layout;
        }

        @Override
        public void onBindViewHolder(final CommonHolder holder, final int position) {
            final FillAppiontBean.DataBean dataBean = fillappointAdapter.getItem(position);
            final TextView show_categray_textviews = (TextView) holder.getView(R.id.show_categray_textview);
            View choose_true_views = holder.getView(R.id.choose_true_view);
            show_categray_textviews.setText(dataBean.getTitle());

            // Binding the highlighted row also pushes that category's cached subcategory list into
            // fillsubAdapter. So any notifyDataSetChanged on this adapter refreshes the middle
            // list as well, once a response has been cached.
            if (chooseitem == position) {
                choose_true_views.setVisibility(View.VISIBLE);
                show_categray_textviews.setTextColor(getResources().getColor(R.color.black));
                if (dataBean.getFillSubAppointBean() != null) {
                    fillsubAdapter.setNewData(dataBean.getFillSubAppointBean().getData());
                }

            } else {
                choose_true_views.setVisibility(View.INVISIBLE);
                show_categray_textviews.setTextColor(getResources().getColor(R.color.gray_8));

            }

            show_categray_textviews.setOnClickListener(v -> {

                LogPlus.INSTANCE.e("###选择父分类->" + position);
                chooseitem = position;
                selectedAppointBean = dataBean;
                // Resetting to 0 makes the first subcategory of the new category the highlighted
                // one. getSubCategoryList reads this index when its response arrives, to choose
                // which subcategory goes into the size list.
                selectedSubPosition = 0;
                dataBean.setChecked(!dataBean.isChecked());
                show_categray_textviews.setTextColor(getResources().getColor(R.color.black));
                notifyDataSetChanged();
                // 更新 分类备注
                mTvCategoryMemo.setText(dataBean.getMemo());

                // Cached subcategories from an earlier visit appear immediately. The request below
                // then replaces them with a fresh list.
                if (dataBean.getFillSubAppointBean() != null) {
                    fillsubAdapter.setNewData(dataBean.getFillSubAppointBean().getData());
                }

                // 请求后台获取 子类
                getSubCategoryList(dataBean);
            });

        }
    };
    /**
     * Adapter for the size row. It is labelled with each bean's tag and highlighted at
     * selectedCategoryPosition. The code here only ever fills it with zero or one bean: the
     * subcategory currently selected. For example, tapping the third subcategory leaves the list
     * as [that bean], with selectedCategoryPosition 0 highlighting it.
     */
    BaseRecyclerAdapter<FillSubAppointBean.DataBean> sizeAdapter = new BaseRecyclerAdapter<FillSubAppointBean.DataBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.fill_sub_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int i) {
            final FillSubAppointBean.DataBean dataBean = sizeAdapter.getItem(i);

            TextView show_sub_name_textview = (TextView) holder.getView(R.id.show_sub_name_textview);
            show_sub_name_textview.setText(dataBean.getTag());

            if (selectedCategoryPosition == i) {
                show_sub_name_textview.setTextColor(getResources().getColor(R.color.white));
                show_sub_name_textview.setBackground(getResources().getDrawable(R.drawable.sub_textview_bg));
            } else {
                show_sub_name_textview.setTextColor(getResources().getColor(R.color.gray_8));
                show_sub_name_textview.setBackground(getResources().getDrawable(R.drawable.sub_normal_textview_bg));
            }

            // The bound position is stored on the view, and the click handler reads it back from
            // the tag to update the shared index before rebinding.
            show_sub_name_textview.setTag(i);
            show_sub_name_textview.setOnClickListener(v -> {
                // 重要控件点击事件
                int position = (int) v.getTag();
                selectedCategoryPosition = position;
                notifyDataSetChanged();
            });
        }
    };
    /**
     * Index of the highlighted category. It starts at -1, and showChooseRecycovery sets it to 0 so
     * the first category is highlighted. The confirm button adds an item only while it is 0 or
     * more.
     */
    int chooseitem = -1;

    /**
     * Adapter for the subcategories of the highlighted category. It is labelled by title and
     * highlighted at selectedSubPosition.
     */
    BaseRecyclerAdapter<FillSubAppointBean.DataBean> fillsubAdapter = new BaseRecyclerAdapter<FillSubAppointBean.DataBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.fill_sub_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int i) {
            final FillSubAppointBean.DataBean dataBean = fillsubAdapter.getItem(i);

            TextView show_sub_name_textview = (TextView) holder.getView(R.id.show_sub_name_textview);
            show_sub_name_textview.setText(dataBean.getTitle());

            // 选中项高亮，并用它刷新规格列表
            if (selectedSubPosition == i) {
                show_sub_name_textview.setTextColor(getResources().getColor(R.color.white));
                show_sub_name_textview.setBackground(getResources().getDrawable(R.drawable.sub_textview_bg));
                selectedSubDataBean = getData().get(i);
                sizeAdapter.getData().clear();
                sizeAdapter.getData().add(selectedSubDataBean);
                sizeAdapter.notifyDataSetChanged();

            } else {
                show_sub_name_textview.setTextColor(getResources().getColor(R.color.gray_8));
                show_sub_name_textview.setBackground(getResources().getDrawable(R.drawable.sub_normal_textview_bg));
            }

            show_sub_name_textview.setTag(i);
            show_sub_name_textview.setOnClickListener(v -> {
                // 重要控件点击事件
                int pos = (int) v.getTag();
                selectedSubPosition = pos;
                //载重量还原
                selectedCategoryPosition = 0;
                selectedSubDataBean = getData().get(pos);
                LogPlus.INSTANCE.e("###已选择 selectedSubDataBean -> " + GsonUtil.getInstance().parseObjToJsonStr(selectedSubDataBean));
                dataBean.setChecked(!dataBean.isChecked());
                show_sub_name_textview.setTextColor(getResources().getColor(R.color.black));

                // The size list is refilled straight away. The rebind of this list below then
                // passes through the highlighted row and performs the same one-bean refill.
                sizeAdapter.getData().clear();
                sizeAdapter.getData().add(selectedSubDataBean);
                sizeAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            });

        }
    };
    //预约的数据
    String appointrecyclertype;
    /**
     * Adapter for the items already added on the main screen. Each row shows title, tag and price,
     * with the price hidden unless isShowPrice is set. The delete icon removes that row.
     */
    BaseRecyclerAdapter<AppointListBean> adddataAdapter = new BaseRecyclerAdapter<AppointListBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.add_data_adapter_layout;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int i) {
            AppointListBean dataBean = adddataAdapter.getItem(i);
            TextView add_data_name_textview = (TextView) holder.getView(R.id.add_data_name_textview);
            TextView show_tag_textview = (TextView) holder.getView(R.id.show_tag_textview);
            TextView show_price_textview = (TextView) holder.getView(R.id.show_price_textview);
            ImageView delete_item_imageview = (ImageView) holder.getView(R.id.delete_item_imageview);

            add_data_name_textview.setText(dataBean.title);
            show_tag_textview.setText(dataBean.tag);
            show_price_textview.setText(dataBean.price);
            show_price_textview.setVisibility(isShowPrice ? View.VISIBLE : View.GONE);
            delete_item_imageview.setOnClickListener(v -> {
                //点击删除已经添加的

                ToastUtil.show(FillTheAppointmentActivity.this, "删除");
                // Removes the row by the position captured when it was bound. The full rebind that
                // follows gives every remaining row a fresh listener with its new position; for
                // example, deleting position 1 of three rows leaves two rows rebound as 0 and 1.
                adddataAdapter.getData().remove(i);
                adddataAdapter.notifyDataSetChanged();
                // Once the last item is gone, the empty-state prompt returns and the add-more
                // layout is hidden.
                if (adddataAdapter.getData().size() <= 0) {
                    add_recycler_goods_linearlayout.setVisibility(View.VISIBLE);
                    add_goods_tips_textview.setVisibility(View.VISIBLE);
                    add_goods_layout.setVisibility(View.INVISIBLE);
                }

            });
        }
    };


    /**
     * Sets up the chosen-item list and requests the address. onResume requests the address again,
     * so on first start it is fetched twice. In the priced type-"3" case, the large-item and
     * dismantle rows are hidden, so both flags stay unchecked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fill_the_appointment_activity_layout);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            type = "1";
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        items_recovered_at_home_recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list rather than none, because the dialog's confirm
        // button and the submit button read and append to getData() directly.
        adddataAdapter.setNewData(new ArrayList<>());
        items_recovered_at_home_recyclerview.setAdapter(adddataAdapter);
        items_recovered_at_home_recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        getAddress();
        isShowPrice = getIntent().getBooleanExtra("isShowPrice", false);
        if (isShowPrice) {
            if (type.equalsIgnoreCase("3")) {
                is_it_a_large_item_relativelayout.setVisibility(View.GONE);
                is_it_necessary_to_remove_the_equipment_relativelyout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Click dispatch for the bound views. The empty-state prompt and the add-more layout both open
     * the goods dialog, and both back views close the screen.
     */
    @OnClick({R.id.fill_appoint_back_relativelayout, R.id.address_relativelayout, R.id.is_it_a_large_item_relativelayout, R.id.add_recycler_goods_linearlayout, R.id.add_goods_layout, R.id.appoint_time_relativelayout, R.id.is_it_necessary_to_remove_the_equipment_relativelyout, R.id.fill_appoint_back_imageview, R.id.fill_make_appointment_now_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fill_appoint_back_relativelayout:
                this.finish();
                break;
            case R.id.fill_appoint_back_imageview:
                this.finish();
                break;
            case R.id.address_relativelayout:
                Intent intent = new Intent(FillTheAppointmentActivity.this, AddressChooseActivity.class);
                // The result is not read here. onActivityResult and onResume both refetch the
                // address from the server instead.
                startActivityForResult(intent, DISTRICT);
                break;
            case R.id.add_recycler_goods_linearlayout:
                showChooseRecycovery();
                break;
            case R.id.add_goods_layout:
                showChooseRecycovery();
                break;
            case R.id.is_it_a_large_item_relativelayout:
                // Tapping anywhere on the row flips the checkbox, so the whole row acts as the
                // touch target.
                if (is_it_a_large_item_checkbox.isChecked()) {
                    is_it_a_large_item_checkbox.setChecked(false);
                } else if (!is_it_a_large_item_checkbox.isChecked()) {
                    is_it_a_large_item_checkbox.setChecked(true);
                }
                break;
            case R.id.is_it_necessary_to_remove_the_equipment_relativelyout:
                if (remove_the_equipment_check_box.isChecked()) {
                    remove_the_equipment_check_box.setChecked(false);
                } else if (!remove_the_equipment_check_box.isChecked()) {
                    remove_the_equipment_check_box.setChecked(true);
                }
                break;
            case R.id.appoint_time_relativelayout:
                showMakeappointment();

                break;


            // Submission checks run in order: first a chosen time, then a non-empty memo. The memo
            // is required. Each added item becomes a commit bean in which the item's id is sent as
            // type_id.
            case R.id.fill_make_appointment_now_btn:
                //点击立即预约按钮
                if (selectedAppointmentDateTime == null) {
                    LogPlus.INSTANCE.e("###未选择预约时间###");
                    ToastUtils.show("请选择预约时间");
                    return;
                }

                String comments = comments_edittet.getText().toString();
                if (TextUtils.isEmpty(comments)) {
                    ToastUtils.show("请输入留言备注");
                } else {
                    List<AppointcommitDataBean> appointcommitDataBeanList = new ArrayList<>();
                    for (int j = 0; j < adddataAdapter.getData().size(); j++) {
                        AppointcommitDataBean appointcommitDataBean = new AppointcommitDataBean();
                        appointcommitDataBean.tag = adddataAdapter.getData().get(j).tag;
                        appointcommitDataBean.type_id = adddataAdapter.getData().get(j).id;
                        //garbage_type
                        appointcommitDataBean.garbage_type = adddataAdapter.getData().get(j).garbage_type;
                        appointcommitDataBeanList.add(appointcommitDataBean);
                    }

                    appointrecyclertype = GsonUtil.getInstance().parseObjToJsonStr(appointcommitDataBeanList);
                    LogPlus.INSTANCE.e("获取到的预约数据appointcommitDataBeanList：" + GsonUtil.getInstance().parseObjToJsonStr(appointcommitDataBeanList));

                    isLarge = 0;
                    dismantle = 0;
                    if (is_it_a_large_item_checkbox.isChecked()) {
                        isLarge = 1;
                    }
                    if (remove_the_equipment_check_box.isChecked()) {
                        dismantle = 1;
                    }
                    // The machine-format time string is sent, not the display text. For example,
                    // choosing the second picker entry sends tomorrow's formatted date followed by
                    // " 11:00-13:00".
                    Makeappointmentnow(appointrecyclertype, selectedAppointmentDateTime.dateTime, comments, addressId + "", isLarge + "", dismantle + "");
                }

                break;
        }
    }

    /**
     * Set by a category click and cleared each time the dialog opens.
     */
    private FillAppiontBean.DataBean selectedAppointBean;
    private FillSubAppointBean.DataBean selectedSubDataBean;
    /**
     * Index into fillsubAdapter. It starts at -1, and the dialog and each category click set it to
     * 0.
     */
    private int selectedSubPosition = -1;

    /**
     * Opens the goods dialog. It first resets every selection index to the first row and clears
     * the selected beans, then requests the categories. The three lists reuse the adapter fields,
     * so their old data stays visible until the responses replace it.
     */
    private void showChooseRecycovery() {
        chooseitem = 0;
        selectedCategoryPosition = 0;
        selectedSubPosition = 0;
        selectedAppointBean = null;
        selectedSubDataBean = null;
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.choose_type_dialog_layout, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The window is as wide as the screen, so the bottom sheet spans edge to edge.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        // The request is sent before the lists are attached. Its callback writes to the adapter
        // fields, so it makes no difference whether the response arrives before or after the lists
        // are wired up.
        getDoortodoorrecycergoods();

        final TextView cancle_choose_type_dialog_textview = contentView.findViewById(R.id.cancle_choose_type_dialog_textview);
        final TextView sure_choose_type_dialog_textview = contentView.findViewById(R.id.sure_choose_type_dialog_textview);
        final CheckBox is_it_a_large_item_checkboxs = contentView.findViewById(R.id.is_it_a_large_item_checkboxs);

        LinearLayout is_it_a_large_item_relativelayout = contentView.findViewById(R.id.is_it_a_large_item_relativelayout);
        // This local row shadows the activity field of the same name. It is the dialog's own
        // large-item row, hidden in the same priced type-"3" case as in onCreate.
        if (type.equalsIgnoreCase("3")) {
            if (isShowPrice) {
                is_it_a_large_item_relativelayout.setVisibility(View.GONE);
            }
        }
        // 填充主数据
        choose_type_parent_recyclerview = contentView.findViewById(R.id.choose_type_parent_recyclerview);
        mTvCategoryMemo = contentView.findViewById(R.id.tv_category_memo);
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        choose_type_parent_recyclerview.setLayoutManager(typeLayoutManager);
        choose_type_parent_recyclerview.setAdapter(fillappointAdapter);

        // 填充子 分类
        choose_sub_type_recyclerview = contentView.findViewById(R.id.choose_sub_type_recyclerview);
        LinearLayoutManager subTypeLayoutManager = new LinearLayoutManager(this);
        subTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        choose_sub_type_recyclerview.setLayoutManager(subTypeLayoutManager);
        choose_sub_type_recyclerview.setAdapter(fillsubAdapter);

        //规格  sizeRv
        sizeRv = contentView.findViewById(R.id.choose_size_recyclerview);
        LinearLayoutManager sizeLayoutManager = new LinearLayoutManager(this);
        sizeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sizeRv.setLayoutManager(sizeLayoutManager);
        sizeRv.setAdapter(sizeAdapter);


        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        cancle_choose_type_dialog_textview.setOnClickListener(v -> {
            //点击取消
            dialog.dismiss();
            if (adddataAdapter.getData().size() == 0) {
                add_recycler_goods_linearlayout.setVisibility(View.VISIBLE);
                add_goods_tips_textview.setVisibility(View.VISIBLE);
                add_goods_layout.setVisibility(View.INVISIBLE);
            }
        });
        // Confirming builds one item from the size row at selectedCategoryPosition and appends it.
        // garbage_type is "2" when the dialog's large-item box is ticked, otherwise "1". Nothing
        // stops duplicates: confirming the same size twice adds two rows.
        sure_choose_type_dialog_textview.setOnClickListener(v -> {
            //点击确定
            dialog.dismiss();
            LogPlus.INSTANCE.e("###已选择 selectedSubDataBean -> " + GsonUtil.getInstance().parseObjToJsonStr(selectedSubDataBean));

            if (chooseitem >= 0) {
                //判断Size有数据才会添加
                if (sizeAdapter.getData().size() > 0) {

                    final AppointListBean appointListBean = new AppointListBean();
                    appointListBean.id = sizeAdapter.getData().get(selectedCategoryPosition).getId();
                    appointListBean.price = sizeAdapter.getData().get(selectedCategoryPosition).getPrice();
                    appointListBean.tag = sizeAdapter.getData().get(selectedCategoryPosition).getTag();
                    appointListBean.title = sizeAdapter.getData().get(selectedCategoryPosition).getTitle();
                    appointListBean.garbage_type = is_it_a_large_item_checkboxs.isChecked() ? "2" : "1";
                    adddataAdapter.getData().add(appointListBean);
                    adddataAdapter.notifyDataSetChanged();
                    // After an append the list is never empty, so the add-more layout replaces the
                    // empty-state prompt.
                    if (adddataAdapter.getData().size() > 0) {
                        add_recycler_goods_linearlayout.setVisibility(View.INVISIBLE);
                        add_goods_tips_textview.setVisibility(View.INVISIBLE);
                        add_goods_layout.setVisibility(View.VISIBLE);
                    } else {
                        add_recycler_goods_linearlayout.setVisibility(View.VISIBLE);
                        add_goods_tips_textview.setVisibility(View.VISIBLE);
                        add_goods_layout.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    // type 为 3 时请求分类类型 2，否则请求 1
    public void getDoortodoorrecycergoods() {
        // On success it replaces the category list and at once fetches the subcategories of the
        // first category, the one chooseitem 0 highlights. A failure is only logged, leaving the
        // old list in place.
        String requestType = "1";
        if (type.equalsIgnoreCase("3")) {
            requestType = "2";
        }
        MainHttp.get().getGoodsList(requestType, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                FillAppiontBean fillAppiontBean = mGson.fromJson(response, FillAppiontBean.class);
                fillappointAdapter.setNewData(fillAppiontBean.getData());
                // 默认加载第一个分类的子类
                if (fillAppiontBean.getData() != null && fillAppiontBean.getData().size() > 0) {
                    getSubCategoryList(fillAppiontBean.getData().get(0));
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获取到上门回收物父分类失败" + msg);
            }
        });
    }

    /**
     * 获取回收物 子类 filter
     */
    public void getSubCategoryList(FillAppiontBean.DataBean bean) {
        // The parsed response is cached on the category bean, so later rebinds of the category
        // list can show it without a request. The size list becomes the subcategory at
        // selectedSubPosition, or empty when there are no subcategories. For example, after a
        // category click (index 0) and a response with four subcategories, the size list holds
        // subcategory 0.
        MainHttp.get().getSubGoodsList(bean.getId() + "", new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                final FillSubAppointBean fillSubAppointBean = mGson.fromJson(response, FillSubAppointBean.class);
                bean.setFillSubAppointBean(fillSubAppointBean);
                fillsubAdapter.setNewData(fillSubAppointBean.getData());

                // 显示选中子类的 Size
                List<FillSubAppointBean.DataBean> beanList = new ArrayList<>();
                if (fillSubAppointBean.getData() != null && fillSubAppointBean.getData().size() != 0) {
                    beanList.add(fillsubAdapter.getData().get(selectedSubPosition));
                }
                LogPlus.INSTANCE.e("###规格更新...");
                sizeAdapter.setNewData(beanList);
                sizeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                LogPlus.INSTANCE.e("获取到上门回收子分类的数据失败" + msg);
            }
        });

    }


    /**
     * Builds six entries: one for any time today between 09:00 and 21:00, plus one per slot in
     * timetext for tomorrow. Tomorrow is found by adding 24 * 3600 * 1000 = 86,400,000
     * milliseconds to the current time. The single picker column indexes dateTimes directly, so
     * entry 2 is "明天 13:00-15:00". Its display text goes on screen and its dateTime is stored for
     * submission.
     */
    private void showMakeappointment() {
        // 获取当前时间并且格式化
        final List<AppointmentDateTime> dateTimes = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String displayTodayDate = dateFormat.format(new Date());
        String displayTomorrowDate = dateFormat.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000));

        dateTimes.add(new AppointmentDateTime("今天 随时可以(09:00-21:00)", displayTodayDate + " 09:00-21:00"));
        for (String s : timetext) {
            dateTimes.add(new AppointmentDateTime("明天 " + s, displayTomorrowDate + " " + s));
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            selectedAppointmentDateTime = dateTimes.get(options1);
            //显示数据
            appoinment_time_textview.setText(selectedAppointmentDateTime.displayDateText);
        }, (option1, option2, option3) -> {
        }).setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(18).build();

        pvOptions.setPicker(dateTimes);
        pvOptions.show();
    }

    int scrollY = 0;
    /**
     * Tomorrow's time slots, in picker order after the single "today" entry. Adding or removing a
     * string adds or removes one picker option.
     */
    String[] timetext = new String[]{
            "11:00-13:00", "13:00-15:00", "15:00-17:00", "17:00-19:00", "19:00-21:00"
    };
    BaseRecyclerAdapter<TimeBean> timebeanAdapter = new BaseRecyclerAdapter<TimeBean>() {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.time_bean_adapter;
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int i) {
            TimeBean timetimetime = timebeanAdapter.getItem(i);
            TextView show_item_time_textview = (TextView) holder.getView(R.id.show_item_time_textview);
            show_item_time_textview.setText(timetimetime.time);
        }
    };

    /**
     * Refetches the address after the address chooser returns, even if it was cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DISTRICT) {
            getAddress();
        }
    }

    /**
     * 提交预约
     */
    public void Makeappointmentnow(String
                                           recyclerTypes, String dateTime, String memo, String addressId, String large, String dismantle) {
        // The backend "type" is always the activity field this.type. A response with code 1 on the
        // priced type-"3" path forwards to VIPjiazhengFillAppointActiivty with the amount and
        // paylog, and this screen stays open behind it. A code-1 response on any other path shows
        // the server message and closes the screen. Any other code, or a request failure, only
        // shows a toast.
        MainHttp.get().Commitrecyclingsubmission(recyclerTypes, dateTime, memo, addressId, large, dismantle, this.type,
                new MyStringCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Adfr adfr = mGson.fromJson(response, Adfr.class);
                        if (adfr.getCode() == 1) {
                            if (isShowPrice && FillTheAppointmentActivity.this.type.equalsIgnoreCase("3")) {
                                LogPlus.INSTANCE.e("预约成功=" + adfr.toString());
                                Intent intent = new Intent(FillTheAppointmentActivity.this, VIPjiazhengFillAppointActiivty.class);
                                intent.putExtra("booketimes", appoinment_time_textview.getText().toString());
                                intent.putExtra("booketime", selectedAppointmentDateTime.dateTime);
                                intent.putExtra("money", adfr.data.getMoney() + "");
                                intent.putExtra("paylog", adfr.data.getPaylog());
                                intent.putExtra("memo", memo);
                                // The parameter addressId shadows the field, so the field is named
                                // explicitly. Both hold the same number.
                                intent.putExtra("addressId", FillTheAppointmentActivity.this.addressId + "");
                                intent.putExtra("type", FillTheAppointmentActivity.this.type);
                                // The same list object the item adapter holds is passed as the
                                // extra, cast to Serializable.
                                intent.putExtra("list", (Serializable) adddataAdapter.getData());
                                startActivity(intent);
                            } else {
                                ToastUtil.show(FillTheAppointmentActivity.this, adfr.getMsg());
                                finish();
                            }
                        } else {
                            ToastUtil.show(FillTheAppointmentActivity.this, adfr.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        ToastUtil.show(FillTheAppointmentActivity.this, msg);
                    }
                });
    }

    /**
     * The address is refreshed every time the screen becomes visible, which also covers returning
     * from the address chooser.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddress();
    }

    /**
     * 获取到当前的地址
     */
    public void getAddress() {
        // On success the response fills the address fields and the three header texts. The shown
        // address is province, city, area, detail address and address joined with no separators. A
        // failure is only logged, and the previous values stay on screen.
        MainHttp.get().getUserAddress(new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "获取地址电话等信息成功：" + response);
                dismissProgressDialog();
                AddressBean addressBean = mGson.fromJson(response, AddressBean.class);
                username = addressBean.getData().getUsername();
                addressId = addressBean.getData().getId();
                province = addressBean.getData().getProvince();
                city = addressBean.getData().getCity();
                area = addressBean.getData().getArea();
                DetailAddress = addressBean.getData().getDetail_address();
                addressdetials = addressBean.getData().getAddress();
                mobile = addressBean.getData().getMobile();
                appoint_name_textview.setText(username);
                contact_telephone_texview.setText(mobile);
                contact_dital_address_texview.setText(province + city + area + DetailAddress + addressdetials);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "获取地址电话等信息失败：" + msg);
            }
        });
    }

    /**
     * Shape of the submission response, parsed with the shared Gson. A code of 1 means success,
     * and the money and paylog in data are forwarded to the next screen on the priced path.
     */
    public class Adfr {

        private int code;
        private DataBean data;
        private String msg;
        private String time;

        @Override
        public String toString() {
            return "Adfr{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", time='" + time + '\'' +
                    ", data=" + data +
                    '}';
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public class DataBean {

            private int money;
            private String paylog;

            @Override
            public String toString() {
                return "DataBean{" +
                        "money=" + money +
                        ", paylog='" + paylog + '\'' +
                        '}';
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public String getPaylog() {
                return paylog;
            }

            public void setPaylog(String paylog) {
                this.paylog = paylog;
            }
        }
    }

    /**
     * Pairs what the picker shows (displayDateText, returned by getPickerViewText) with the string
     * sent to the server (dateTime). This lets "今天"/"明天" labels be displayed while the full
     * formatted date is submitted.
     */
    public static class AppointmentDateTime implements IPickerViewData {
        private String displayDateText;
        private String dateTime;

        public AppointmentDateTime(String displayDateText, String dateTime) {
            this.displayDateText = displayDateText;
            this.dateTime = dateTime;
        }

        public String getDisplayDateText() {
            return displayDateText;
        }

        public void setDisplayDateText(String displayDateText) {
            this.displayDateText = displayDateText;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        @Override
        public String getPickerViewText() {
            return displayDateText;
        }
    }


}
