/*
 * Collects a feedback report: a type chosen from three tabs, free text, a phone number and up to
 * eight images. Images picked through ImagePicker are shown in a four-column grid by
 * ImageFeedbackPickerAdapter, and each one is uploaded straight away as a multipart form to
 * /api/Common/upload. The response's data.url is turned into a full URL and appended to imagelist.
 * Tapping submit joins imagelist with commas and sends it, with the other fields, through
 * MainHttp's CommitFeedback; a response code of 1 closes the screen. Uploads finish
 * asynchronously, so imagelist holds only the URLs of uploads that have completed when submit is
 * tapped.
 */
package com.ixlevio.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import cn.dlc.commonlibrary.utils.ToastUtil;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.Urls;
import com.ixlevio.adapter.ImageFeedbackPickerAdapter;
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.FeedBackBean;
import com.ixlevio.uploadimage.GlideImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class FeedBackActivity extends BaseSimpleActivity implements ImageFeedbackPickerAdapter.OnRecyclerViewItemClickListener {

    private static final int authBaseRequestCode = 1;
    @BindView(R.id.my_feedback_back_imageview)
    ImageView my_feedback_back_imageview;//意见反馈界面的返回按钮
    @BindView(R.id.input_feed_back_edittext)
    EditText input_feed_back_edittext;//输入意见反馈的内容
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//添加图片的列表
    @BindView(R.id.telephone_input_edittext)
    EditText telephone_input_edittext;//添加相关的电话号码
    @BindView(R.id.commot_feedback_btn)
    Button commot_feedback_btn;//提交意见反馈的按钮
    @BindView(R.id.my_feedback_back_relativelayout)
    RelativeLayout my_feedback_back_relativelayout;
    @BindView(R.id.advertise_textview)
    TextView advertiseTextview;//广告垃圾的类型
    @BindView(R.id.advertise_view_line)
    View advertiseViewLine;//广告垃圾底部的线条
    @BindView(R.id.vomit_grains_textview)
    TextView vomitGrainsTextview;//呕吐颗粒的类型
    @BindView(R.id.vomit_grains_view_line)
    View vomitGrainsViewLine;//呕吐颗粒下的线条
    @BindView(R.id.other_textview)
    TextView otherTextview;//其他类型的反馈
    @BindView(R.id.plastic_tab_view)
    View plasticTabView;

    /**
     * Feedback type code sent on submit: "1", "2" or "3", set by whichever tab was clicked last,
     * and "1" from onCreate until a tab is clicked.
     */
    private String Type;
    private static final String[] authBaseArr = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String TAG = FeedBackActivity.class.getSimpleName();
    ImageFeedbackPickerAdapter imageFeedbackPickerAdapter;
    /**
     * onItemClick treats position -1 as the add-image cell and any other position as an index into
     * the shown images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * REQUEST_CODE_SELECT and REQUEST_CODE_PREVIEW are passed to startActivityForResult in
     * onItemClick and checked again in onActivityResult to tell picker results from preview
     * results.
     */
    public static final int REQUEST_CODE_SELECT = 108;
    public static final int REQUEST_CODE_PREVIEW = 109;
    /**
     * The same list is handed to the adapter; picker results are appended to it, preview results
     * replace its contents, and its size lowers the picker's limit in onItemClick.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int IMAGE_PICKER = 0;
    /**
     * Total image limit: with 3 images already chosen, onItemClick lets the picker select only 8 -
     * 3 = 5 more.
     */
    private int maxImgCount = 8;               //允许选择图片最大数
    /**
     * Full server URLs of completed uploads, appended from the OkHttp callback thread and joined
     * with commas on submit.
     */
    List<String> imagelist = new ArrayList<>();
    Gson mGson = MySimpleConvert.getGson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back_activity_layout);
        ButterKnife.bind(this);
        Type = "1";
        // initWidget later sets a 4-column GridLayoutManager on the same RecyclerView, and that
        // grid is the layout that stays.
        LinearLayoutManager layoutManager = new LinearLayoutManager(FeedBackActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Initial tab styling matches the advertise_linearlayout case, so the highlighted tab
        // agrees with the default Type "1".
        advertiseTextview.setTextColor(getResources().getColor(R.color.text_color));
        vomitGrainsTextview.setTextColor(getResources().getColor(R.color.text_color_one));
        otherTextview.setTextColor(getResources().getColor(R.color.text_color_one));
        advertiseViewLine.setVisibility(View.VISIBLE);
        vomitGrainsViewLine.setVisibility(View.INVISIBLE);
        plasticTabView.setVisibility(View.INVISIBLE);
        initImagePicker();
        initWidget();
    }

    /**
     * 初始化图片选择器的配置
     */
    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings stay in place for later picker
        // launches; the select limit set here is only a start value and onItemClick overwrites it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // The crop box is 800 by 800 pixels and the saved image is scaled to 1000 by 1000 pixels.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素

    }

    /**
     * 初始化图片列表
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        imageFeedbackPickerAdapter = new ImageFeedbackPickerAdapter(FeedBackActivity.this, selImageList, maxImgCount);
        imageFeedbackPickerAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageFeedbackPickerAdapter);
    }

    /**
     * Each of the six ids is routed here by the ButterKnife binding, and the switch picks the
     * action by view id.
     */
    @OnClick({R.id.my_feedback_back_relativelayout, R.id.other_relativelayout,R.id.metal_linearlayout,
            R.id.commot_feedback_btn, R.id.advertise_linearlayout, R.id.my_feedback_back_imageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_feedback_back_imageview:
                finish();
                break;
            // Each tab case sets Type, colours its own label with text_color and the other two
            // with text_color_one, and shows only its own underline; plasticTabView serves as the
            // underline of the third tab.
            case R.id.advertise_linearlayout:
                Type="1";
                advertiseTextview.setTextColor(getResources().getColor(R.color.text_color));
                vomitGrainsTextview.setTextColor(getResources().getColor(R.color.text_color_one));
                otherTextview.setTextColor(getResources().getColor(R.color.text_color_one));
                advertiseViewLine.setVisibility(View.VISIBLE);
                vomitGrainsViewLine.setVisibility(View.INVISIBLE);
                plasticTabView.setVisibility(View.INVISIBLE);
                break;
            case R.id.metal_linearlayout:
                Type="2";
                advertiseTextview.setTextColor(getResources().getColor(R.color.text_color_one));
                vomitGrainsTextview.setTextColor(getResources().getColor(R.color.text_color));
                otherTextview.setTextColor(getResources().getColor(R.color.text_color_one));
                advertiseViewLine.setVisibility(View.INVISIBLE);
                vomitGrainsViewLine.setVisibility(View.VISIBLE);
                plasticTabView.setVisibility(View.INVISIBLE);
                break;
            case R.id.other_relativelayout:
                Type="3";
                advertiseTextview.setTextColor(getResources().getColor(R.color.text_color_one));
                vomitGrainsTextview.setTextColor(getResources().getColor(R.color.text_color_one));
                otherTextview.setTextColor(getResources().getColor(R.color.text_color));
                advertiseViewLine.setVisibility(View.INVISIBLE);
                vomitGrainsViewLine.setVisibility(View.INVISIBLE);
                plasticTabView.setVisibility(View.VISIBLE);
                break;
            case R.id.my_feedback_back_relativelayout:
                finish();
                break;
            case R.id.commot_feedback_btn:
                // The toast appears as soon as submit is tapped, before the request is sent and
                // whatever its outcome.
                ToastUtil.show(this, "提交意见反馈");


                // Joins the uploaded URLs, for example ["a", "b"] becomes "a,b", while an empty
                // list gives an empty string and the feedback is sent without images.
                StringBuilder filebuilder = new StringBuilder();
                for (String item : imagelist) {
                    if (filebuilder.length() > 0) {
                        filebuilder.append(",");
                    }
                    filebuilder.append(item);
                }
                // The phone number and content are sent exactly as typed, with no checks made
                // here.
                String mobile = telephone_input_edittext.getText().toString();//电话号码
                String mContent = input_feed_back_edittext.getText().toString();//内容
                String mtype = Type;
                CommitFeedback(filebuilder.toString(), mobile, mContent,mtype);

                break;
        }
    }

    /**
     * 提交反馈的信息
     * @param mImg 已上传图片的地址，逗号分隔
     * @param mMobile 电话号码
     * @param mContent 反馈内容
     * @param type 反馈类型
     */
    public void CommitFeedback(String mImg, String mMobile, String mContent, String type) {
        // onSuccess parses the reply into FeedBackBean, and only a code of 1 shows the success
        // toast and closes the screen. Any other code leaves the screen open with no message, and
        // onFailure only logs.
        MainHttp.get().CommitFeedback(mImg, mMobile, mContent, type,new MyStringCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "提交意见反馈的内容成功：" + result);
                FeedBackBean feedBackBean = mGson.fromJson(result, FeedBackBean.class);
                if (feedBackBean.getCode() == 1) {
                   ToastUtil.show(FeedBackActivity.this,"提交反馈内容成功");
                    FeedBackActivity.this.finish();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "提交意见反馈的内容失败：" + msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns RESULT_CODE_ITEMS and the preview returns RESULT_CODE_BACK, and the
        // request code is checked as well before the extras are read.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {     //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {

                    // New picks are added to the existing selection, and only the newly picked
                    // images are uploaded, so earlier uploads stay in imagelist.
                    selImageList.addAll(images);
                    imageFeedbackPickerAdapter.setImages(selImageList);
                    for (int i = 0; i < images.size(); i++) {
                        UploadPhoto(images.get(i).path);

                    }

                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {       //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {

                    // The preview returns the images that remain: they replace the selection,
                    // and their uploads replace the earlier ones, so a deleted image is not sent.
                    selImageList.clear();
                    selImageList.addAll(images);
                    imageFeedbackPickerAdapter.setImages(selImageList);
                    imagelist.clear();
                    for (int i = 0; i < images.size(); i++) {
                        UploadPhoto(images.get(i).path);
                    }
                }
            }
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case IMAGE_ITEM_ADD:
                // Narrows the shared picker's limit to the free slots before it opens, so the
                // total cannot go past maxImgCount.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);

                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(FeedBackActivity.this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current image list together with the tapped
                // index; on return, onActivityResult rebuilds the selection from what the preview
                // sends back.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imageFeedbackPickerAdapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }
    }

    /**
     * 上传文件
     *
     * @param mFile 本地图片路径
     */
    public void UploadPhoto(String mFile) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            File file = new File(mFile);
            Log.e(TAG, "上传文件：" + mFile);
            // The file is sent as form field "img" with type image/png, and the full local path is
            // used as the part's filename.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);

            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("img", mFile, fileBody)
                    .build();

            Request request = new Request.Builder()
                    .url(Urls.getFullUrl("/api/Common/upload"))
                    .post(requestBody)
                    .build();
            // The request is queued, so this method returns before the upload ends, and the catch
            // above sees only errors from building the request.
            executeRequest(request);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void executeRequest(Request request) {
        OkHttpClient httpClient = new OkHttpClient();
        // enqueue runs the call on OkHttp's worker threads, so both callbacks run off the main
        // thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = null;
                try {
                    // The body can be read only once. It is expected to be JSON with data.url,
                    // which Urls.getFullUrl turns into a full URL.
                    string = response.body().string();
                    JSONObject jsonObject = new JSONObject(string);
                    //保存服务器返回的图片地址，提交反馈时使用
                    String data = Urls.getFullUrl(jsonObject.getJSONObject("data").getString("url"));
                    // URLs are appended in the order uploads complete, which can differ from the
                    // order the images were picked.
                    imagelist.add(data);
                    Log.e(TAG, "上传图片成功：" + string);
                } catch (Exception e) {
                    Log.e(TAG, "图片加载视频：" + string);
                }
            }
        });
    }


}
