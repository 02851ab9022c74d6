/*
 * Takes a photo from a camera preview and saves the JPEG to external storage. It then uploads the
 * file to the server and sends the returned image URL for recognition, listing the keywords it
 * gets back. A click disables the button and calls takePhoto, which shoots after a delay. The JPEG
 * callback calls saveFile, which calls UploadPhoto; executeRequest sends the upload asynchronously
 * and its response leads to UploadImgRecognition. Success shows the keywords and re-enables the
 * button. Every failure step goes through onRecognitionFailed, so the button can be pressed again.
 * isClick guards against starting a shot while one is being taken.
 */
package com.ixlevio.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;

import com.google.gson.Gson;
import com.ixlevio.CameraSurfaceView;
import com.ixlevio.MainHttp;
import com.ixlevio.R;
import com.ixlevio.Urls;
import com.ixlevio.bean.UploadPhotoBean;
import com.ixlevio.utis.RxTimer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 拍摄的照片存到本地，并通过接口获取到识别结果
 */

public class RecognizeCategoryByTakePhotoActivity extends AppCompatActivity {


    public static final String TAG = RecognizeCategoryByTakePhotoActivity.class.getSimpleName();
    @BindView(R.id.sv_camera)
    CameraSurfaceView mCameraSurfaceView;
    @BindView(R.id.take_photo_btn)
    Button take_photo_btn;
    @BindView(R.id.auto_title_relativelayout)
    RelativeLayout auto_title_relativelayout;
    @BindView(R.id.aotu_serch_back_relativelayout)
    RelativeLayout aotu_serch_back_relativelayout;
    //识别结果
    @BindView(R.id.speekresult_textview)
    TextView speekresult_textview;
    //用于正在上传图片加载条
    @BindView(R.id.upload_progress_bar)
    ProgressBar upload_progress_bar;
    @BindView(R.id.camera)
    ImageView camera;

    float previewRate = -1f;
    Gson mGson = new Gson();

    private static final int REQUEST_CODE_PHOTO = 10001;

    /**
     * Resolved once when the class loads; photos are written to this folder of external storage.
     */
    private static final String PATH_IMAGES = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "easy_check";


    /**
     * 是否允许点击
     */
    private boolean isClick = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognize_by_photo);
        ButterKnife.bind(this);

        //获取摄像头的权限
        int permissionCheck = ContextCompat.checkSelfPermission(RecognizeCategoryByTakePhotoActivity.this,
                Manifest.permission.CAMERA);
        // Asks for camera permission only when it is not yet granted; request code 1 tags that
        // request.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(RecognizeCategoryByTakePhotoActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        }

        take_photo_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button stays disabled until the recognition ends; a failed save, upload or
                // recognition enables it again.
                take_photo_btn.setEnabled(false);

                takePhoto();//调用拍照方法
            }
        });

        aotu_serch_back_relativelayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                RecognizeCategoryByTakePhotoActivity.this.finish();//返回按键，结束本界面
            }
        });
    }

    public void takePhoto() {
        // While isClick is false, which spans from the timer firing until the JPEG is handled,
        // this call does nothing.
        if (isClick) {
            mCameraSurfaceView.startPreview();//在拍摄前重新开启预览

            // Waits 2000 ms after restarting the preview. It then marks a shot in progress, swaps
            // the camera icon for the progress bar and takes the picture.
            new RxTimer().timer(2000, new RxTimer.RxAction() {

                @Override
                public void action(long number) {
                    isClick = false;
                    camera.setVisibility(View.GONE);//等待拍摄图片上传时，隐藏摄像头图标
                    upload_progress_bar.bringToFront();
                    upload_progress_bar.setVisibility(View.VISIBLE);
                    mCameraSurfaceView.takePicture(mShutterCallback, rawPictureCallback, jpegPictureCallback);
                }
            });
        }
    }

    /**
     * The shutter and raw callbacks do no work; only the JPEG callback handles the photo.
     */
    private Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {

        @Override
        public void onShutter() {

        }
    };
    private Camera.PictureCallback rawPictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

        }
    };

    private Camera.PictureCallback jpegPictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {


            // saveFile writes the file and hands the upload to executeRequest before returning, so
            // the toast and the isClick reset come after the upload is queued.
            saveFile(data);
            Toast.makeText(RecognizeCategoryByTakePhotoActivity.this, "拍照成功", Toast.LENGTH_SHORT).show();


            isClick = true;


        }
    };

    /**
     * Writes the JPEG bytes under a new UUID name and then starts the upload from that path. A
     * failed write skips the upload and ends the attempt.
     */
    public void saveFile(byte[] data) {
        FileOutputStream outputStream = null;
        // A random UUID name keeps each photo from replacing an earlier one in the folder.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        try {
            File file = new File(PATH_IMAGES);
            if (!file.exists()) {
                // The folder is created first because opening a FileOutputStream fails when its
                // parent folders are missing.
                file.mkdirs();//创建父类文件夹路径为文件路径一层层的父类目录如果上层的目录不存在，则创建之

            }

            outputStream = new FileOutputStream(PATH_IMAGES + File.separator + fileName);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
            bufferedOutputStream.write(data, 0, data.length);
            // Flushing before the upload makes sure the buffered bytes are in the file that
            // UploadPhoto reads. The stream is closed only afterwards, in the finally block.
            bufferedOutputStream.flush();
            UploadPhoto(PATH_IMAGES + File.separator + fileName);
        } catch (Exception e) {

            e.printStackTrace();
            onRecognitionFailed("照片保存失败");
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void UploadPhoto(String filepath) {
        upload_progress_bar.bringToFront();
        upload_progress_bar.setVisibility(View.VISIBLE);


        try {

            OkHttpClient client = new OkHttpClient();
            File file = new File(filepath);//路径为本地定义地址
            Log.e(TAG, "上传文件：" + filepath);
            // The file is sent as the form part img, with the full local path as its file name.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            RequestBody RequestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("img", filepath, body)
                    .build();

            Request request = new Request.Builder()
                    .url(Urls.getFullUrl("/api/Common/upload"))//地址
                    .post(RequestBody)//添加请求体
                    .build();
            // Any exception while building the request ends the attempt through
            // onRecognitionFailed; the network call itself runs asynchronously in executeRequest.
            executeRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
            onRecognitionFailed("上传失败");
        }


    }

    public void executeRequest(Request request) {
        OkHttpClient client = new OkHttpClient();
        // Callbacks run on an OkHttp worker thread, not the main thread, so a failure ends the
        // attempt on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> onRecognitionFailed("上传失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = null;
                try {
                    json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    // Expects an object whose data value holds an object with a url. For example,
                    // data {"url":"/img/a.jpg"} sends Urls.getFullUrl("/img/a.jpg") to
                    // recognition. A missing key throws and ends the attempt.
                    String msgdata = jsonObject.getString("data");
                    Log.e(TAG, "上传图片成功：" + msgdata);
                    //得到返回值后再执行其他操作
                    String msgurl = new JSONObject(msgdata).getString("url");
                    Log.e(TAG, "获取到的图片地址：" + Urls.getFullUrl(msgurl));
                    String fullurl = Urls.getFullUrl(msgurl);
                    // Called on the OkHttp worker thread rather than the main thread.
                    UploadImgRecognition(fullurl);
                } catch (Exception e) {
                    // The body can be read only once, so the text read above is logged.
                    Log.e(TAG, "图片加载视频：" + json);
                    runOnUiThread(() -> onRecognitionFailed("上传失败"));
                }
            }
        });
    }

    public void UploadImgRecognition(String imageurl) {
        MainHttp.get().getImageRecogise(imageurl, new MyStringCallback() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "获取到图像识别返回结果:" + result);
                upload_progress_bar.setVisibility(View.INVISIBLE);

                // Each result keyword goes on its own line, so keywords "bottle" and "cup" give
                // "bottle\ncup\n".
                UploadPhotoBean recognise_result = mGson.fromJson(result, UploadPhotoBean.class);
                StringBuffer recognise_result_buffer = new StringBuffer();
                for (int i = 0; i < recognise_result.result.size(); i++) {
                    recognise_result_buffer.append(recognise_result.result.get(i).keyword + "\n");
                }

                speekresult_textview.setText(recognise_result_buffer.toString());
                speekresult_textview.setTextColor(RecognizeCategoryByTakePhotoActivity.this.getResources().getColor(R.color.text_color));
                // Re-enabling the button here ends a successful attempt so another photo can be
                // taken.
                take_photo_btn.setEnabled(true);
            }

            @Override
            public void onFailure(String result, Throwable e) {
                Log.e(TAG, "获取到图像识别返回结果失败:" + imageurl);
                onRecognitionFailed("识别失败");
            }
        });

    }

    /** Ends a failed attempt: the progress bar goes and the button takes another photo. */
    private void onRecognitionFailed(String msg) {
        upload_progress_bar.setVisibility(View.INVISIBLE);
        take_photo_btn.setEnabled(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
