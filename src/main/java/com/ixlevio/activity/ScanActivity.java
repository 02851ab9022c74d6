/*
 * Scans a QR code with the camera and hands the decoded text back to the activity that started it.
 * The camera and recognition start in onResume once CAMERA permission is held and stop in onPause.
 * The first decoded result is returned under the extra "qrresult" with result code 128, and the
 * page closes and vibrates.
 */
package com.ixlevio.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ixlevio.R;

public class ScanActivity extends Activity implements QRCodeView.Delegate {
    public static final String TAG = ScanActivity.class.getSimpleName();
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.back_relativelayout)
    RelativeLayout back_relativelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_activity_layout);
        ButterKnife.bind(this);
        //获取扫码回传的结果
        zxingview.setDelegate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without permission the camera is not started here; it starts on a later onResume, such
        // as the one that follows the permission dialog closing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            zxingview.startCamera();
            zxingview.startSpotAndShowRect();
        } else    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
    }

    @OnClick({R.id.backIv, R.id.back_relativelayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv:

                finish();
                break;
            case R.id.back_relativelayout:
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recognition and the camera are stopped on pause; onResume starts them again.
        zxingview.stopSpot();
        zxingview.stopCamera();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e(TAG, "扫码获取到的结果：" + result);
        Intent data = new Intent();
        data.putExtra("qrresult", result);
        // Callers must check for result code 128, not RESULT_OK, to read the scanned text.
        setResult(128, data);
        finish();
        // finish does not end this method, so the vibration still runs after the page is marked to
        // close.
        vibrate();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {    }

    @Override
    public void onScanQRCodeOpenCameraError() {    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; recognition is stopped before closing, and super still gets
        // the event afterwards.
        if (keyCode == 4) {// 按下返回键时停止识别并关闭页面
            zxingview.stopSpot();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        // Vibrates once for 200 milliseconds.
        vibrator.vibrate(200);
    }
}
