/*
 * Collects an order review made of a one-to-five star score, text and at least one picture, and
 * submits it. The star check boxes keep the score field in step with how many stars are checked.
 * The picker grid fills selImageList through onItemClick and onActivityResult. On submit,
 * onViewClicked checks the inputs, then getFile uploads the pictures one at a time, each upload's
 * callback starting the next and gathering the returned URLs. After the last upload,
 * CommitComments posts the review with the comma-joined URLs for the order id taken from the
 * launching intent.
 */
package com.ixlevio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.ixlevio.base.BaseSimpleActivity;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.base.http.SSLSocketFactoryCompat;
import com.ixlevio.bean.EvaluateBean;
import com.ixlevio.uploadimage.GlideImageLoader;
import com.ixlevio.uploadimage.ImagePickerAdapter;
import com.ixlevio.utis.BitmapUtil;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LogPlus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class EvaluateActivity extends BaseSimpleActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    public static final String TAG = EvaluateActivity.class.getSimpleName();
    @BindView(R.id.evaluate_back_iamgview)
    ImageView evaluate_back_iamgview;
    @BindView(R.id.commit_comment_btn)
    Button commit_comment_btn;
    @BindView(R.id.star_one)
    CheckBox star_one;
    @BindView(R.id.star_two)
    CheckBox star_two;
    @BindView(R.id.star_three)
    CheckBox star_three;
    @BindView(R.id.star_four)
    CheckBox star_four;
    @BindView(R.id.star_five)
    CheckBox star_five;
    @BindView(R.id.eva_content_edittext)
    EditText eva_content_edittext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Order id read from the launching intent's "orderid" extra in onCreate and passed unchanged
     * through the upload chain to the review post; it is null if the extra is absent.
     */
    String orderid;
    /**
     * Current star rating from 0 to 5, kept up to date by the star listeners; a value below 1
     * blocks submission, and it is sent as its decimal string.
     */
    int score = 5;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Also caps each picker visit: onItemClick passes only the room left, maxImgCount minus the
     * images already chosen.
     */
    private int maxImgCount = 8;               //允许选择图片最大数
    private ImagePickerAdapter adapter;

    /**
     * Position the adapter reports for the add tile, as opposed to an index into the chosen
     * images.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes that let onActivityResult tell a picker result from a preview result.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.evaluate_back_relativelayout)
    RelativeLayout evaluate_back_relativelayout;
    /**
     * Parses the review post response into EvaluateBean in CommitComments.
     */
    Gson mGson = MySimpleConvert.getGson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_activity_layout);
        ButterKnife.bind(this);

        // This horizontal manager is replaced by the four-column grid set in initWidget, so the
        // grid is what takes effect.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        orderid = getIntent().getStringExtra("orderid");
        initImagePicker();

        initWidget();

        // Each star listener checks all lower stars when its star is checked and unchecks all
        // higher stars when it is cleared. A CheckBox calls its listener only when its state
        // really changes, and each listener assigns score after its cascade, so the outermost
        // listener wins: checking star three fires star one (score 1), then star two (score 2),
        // then sets 3.
        star_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (star_one.isChecked()) {
                    score = 1;
                } else {
                    // Clearing star one unchecks every star, and the resulting score of 0 makes
                    // submit show the satisfaction prompt.
                    star_two.setChecked(false);
                    star_three.setChecked(false);
                    star_four.setChecked(false);
                    star_five.setChecked(false);
                    score = 0;
                }
            }
        });

        star_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (star_two.isChecked()) {
                    star_one.setChecked(true);
                    score = 2;
                } else {
                    // Unchecking star two clears star three, whose own listener sets score to 2
                    // before this listener overrides it with 1.
                    star_three.setChecked(false);
                    star_four.setChecked(false);
                    star_five.setChecked(false);
                    score = 1;
                }
            }
        });

        star_three.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (star_three.isChecked()) {
                    star_one.setChecked(true);
                    star_two.setChecked(true);
                    score = 3;
                } else {
                    star_four.setChecked(false);
                    star_five.setChecked(false);
                    score = 2;
                }
            }
        });

        star_four.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (star_four.isChecked()) {
                    star_one.setChecked(true);
                    star_two.setChecked(true);
                    star_three.setChecked(true);
                    score = 4;
                } else {
                    star_five.setChecked(false);
                    score = 3;
                }
            }
        });

        // Unchecking star five alone drops score to 4.
        star_five.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (star_five.isChecked()) {
                    star_one.setChecked(true);
                    star_two.setChecked(true);
                    star_three.setChecked(true);
                    star_four.setChecked(true);
                    score = 5;
                } else {
                    score = 4;
                }
            }
        });


        // Tapping the surrounding layout closes the screen, the same as the back image handled in
        // onViewClicked.
        evaluate_back_relativelayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Configures the shared ImagePicker singleton for this screen with camera on and cropping off;
     * onItemClick later narrows its select limit before each picker launch.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    /**
     * Creates the list that holds every chosen image and gives the same list to the adapter.
     * onActivityResult edits this list in place and then passes it back through setImages.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Submit checks inputs in a fixed order: a score of at least 1, non-empty text, then at least
     * one image. The first check that fails shows its prompt and stops. Text made only of spaces
     * passes the length check.
     */
    @OnClick({R.id.evaluate_back_iamgview, R.id.commit_comment_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_back_iamgview:
                finish();
                break;
            case R.id.commit_comment_btn:
                if (score < 1) {
                    ToastUtil.show(this, "请选择满意度");
                    return;
                }
                String content = eva_content_edittext.getText().toString();
                if (content.length() < 1) {
                    ToastUtil.show(this, "请输入评价内容");
                    return;
                }
                if (selImageList.size() < 1) {
                    ToastUtil.show(this, "请选择图片");
                    return;
                }
                //用来拼接返回的图片新路径
                StringBuilder stringBuilder = new StringBuilder();
                // Starts the upload chain at image 0 with an empty builder; the score goes as a
                // string, so 4 becomes "4".
                getFile(orderid, score + "", content, 0, stringBuilder);
                break;
        }

    }

    //发布评价信息
    public void CommitComments(String orderId, String level, String content, String pic) {
        // Posts the review through MainHttp, where pic is the comma-separated URL list built by
        // getFile. A response code of 1 counts as success and closes the screen. Any other code
        // shows the server's msg, and a request failure shows a generic toast.
        MainHttp.get().Commitcomments(orderId, level, content, pic, new MyStringCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e(TAG, "提交评价返回的内容：" + response);
                EvaluateBean evaluateBean = mGson.fromJson(response, EvaluateBean.class);
                if (evaluateBean.getCode() == 1) {
                    ToastUtil.show(EvaluateActivity.this, "提交评价成功");
                    finish();
                } else {
                    ToastUtil.show(EvaluateActivity.this, evaluateBean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                Log.e(TAG, "提交评价失败返回的内容：" + msg);
                ToastUtil.show(EvaluateActivity.this, "提交评价失败");
            }
        });
    }

    //图片上传后台，逐张上传，全部完成后提交评价
    private void getFile(String order_id, String score, String content, int pin, StringBuilder newUrlStringBuilder) {
        // Uploads the image at index pin, then from the response callback either calls itself with
        // pin + 1 or, after the last image, calls CommitComments. With three images, uploads 0, 1
        // and 2 run one after another and the builder ends as url0,url1,url2. Any failure stops
        // the chain without posting. The String score parameter hides the int field.
        try {
            String filePath = selImageList.get(pin).path;
            // The compressed copy returned by BitmapUtil is what gets sent, while the original
            // path is used as the form's file name.
            File file = new File(BitmapUtil.compressImage(filePath));
            //上传前压缩
            LogPlus.INSTANCE.e("开始上传文件,path->" + filePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            // The form carries the file under face_file plus the user's token. The token is read
            // through DeviceHelper's stored user info, so an exception there falls to the outer
            // catch.
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)//表单类型
                    //参数分别为， 请求key ，文件名称 ， RequestBody
                    .addFormDataPart("face_file", filePath, requestFile)
                    .addFormDataPart("token", DeviceHelper.getUserInfo().getData().getUserinfo().getToken())
                    .build();

            //2、创建Request
            Request request = new Request.Builder()
                    .url(Urls.getFullUrl("/api/Common/upload"))
                    .post(body)
                    .build();
            //3、创建 OkHttpClient 对象
            final OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .callTimeout(60, TimeUnit.SECONDS)
                    .sslSocketFactory(new SSLSocketFactoryCompat(), SSLSocketFactoryCompat.trustManager())
                    .build();
            // OkHttp runs these callbacks on a background thread, so every toast and dialog call
            // is posted through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogPlus.INSTANCE.e("###上传失败-> e->" + e.getMessage());
                    runOnUiThread(() -> {
                        dismissProgressDialog();
                        ToastUtil.show(EvaluateActivity.this, "上传图片失败");
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    runOnUiThread(() -> dismissProgressDialog());
                    //如果是异步请求，不需要UI操作就不需要加 runOnUiThread
                    try {
                        // The body is read once. A body that is not JSON, or that lacks code, data
                        // or url, throws into the catch below, which shows the failure toast.
                        String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        Log.e(TAG, "上传图片成功：" + jsonObject.toString());
                        if (code != 1) {
                            runOnUiThread(() -> {
                                ToastUtil.show(EvaluateActivity.this, "上传图片失败");
                            });
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Adds a comma only between URLs, so a single image yields one URL with no
                        // separator.
                        if (newUrlStringBuilder.length() > 0) {
                            newUrlStringBuilder.append(",");
                        }
                        //拼接上传成功的url
                        newUrlStringBuilder.append(data.getString("url"));
                        // The list size is read when the callback runs, and it decides between the
                        // next upload and the final post.
                        if (pin < selImageList.size() - 1) {
                            getFile(order_id, score, content, pin + 1, newUrlStringBuilder);
                        } else {
                            CommitComments(order_id, score, content, newUrlStringBuilder.toString());
                        }

                        Log.e(TAG, "上传图片成功：" + data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> ToastUtil.show(EvaluateActivity.this, "上传图片失败"));
                    }
                }

            });
        } catch (Exception e) {
            // Catches failures before the request is queued, such as a compression error or an
            // index past the end of the list.
            e.printStackTrace();
            runOnUiThread(() -> ToastUtil.show(EvaluateActivity.this, "上传图片失败"));
        }
    }

    //-----------------------------------------------------------------图片列表点击回调------------------------------------------------------------------------
    @Override
    public void onItemClick(View view, int position) {
        // The add tile opens the picker limited to the free slots, so 3 chosen of 8 leaves 5. Any
        // other position opens the preview with the whole list at that position, where images can
        // be deleted.
        if (position == IMAGE_ITEM_ADD) {
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results append the new images to the existing list. Preview results replace the
        // list with what the preview returns, which drops any image deleted there. Other result
        // codes, null data or a null list change nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

}
