package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * Stand-in for BGAQRCode's scanner view (not served by any registry; needs a camera). The camera
 * is a setting: the system property qrcode.camera, the path of the image that it sees.
 * startCamera opens it (onScanQRCodeOpenCameraError when the setting is missing or names no
 * readable image); each start of spotting decodes that frame on the main thread and reports the
 * text of a QR code found in it to onScanQRCodeSuccess. A frame without one reports nothing: the
 * view keeps waiting. The view shows the frame, and the scan box once asked to.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable spot = this::spot;
    private Delegate delegate;
    private Bitmap frame;
    private boolean showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        String path = System.getProperty("qrcode.camera", "");
        frame = new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
        invalidate();
        if (frame == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void startSpotAndShowRect() {
        showRect = true;
        invalidate();
        handler.removeCallbacks(spot);
        handler.post(spot);
    }

    public void stopSpot() {
        handler.removeCallbacks(spot);
    }

    public void stopCamera() {
        stopSpot();
        frame = null;
        invalidate();
    }

    /** The text of the code found in the frame, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    private void spot() {
        if (frame == null) {
            return;
        }
        String result = processBitmapData(frame);
        if (result != null && delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        if (showRect) {
            int side = Math.min(getWidth(), getHeight()) * 3 / 5;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(BGAQRCodeUtil.dp2px(getContext(), 2));
            paint.setColor(0xFF2BA84A);
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
