package com.ixlevio;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixlevio.utis.LogPlus;

/**
 * Preview of the back camera. The camera opens when the surface appears (or at startPreview,
 * once the permission has been granted) and is released when the surface goes.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void startPreview() {
        if (open()) {
            camera.startPreview();
        }
    }

    /** Stops the preview; the callbacks get the photo (JPEG for the last one). */
    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (open()) {
            camera.takePicture(shutter, raw, jpeg);
        }
    }

    private boolean open() {
        if (camera != null) {
            return true;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(getHolder());
            return true;
        } catch (Exception e) {
            LogPlus.INSTANCE.e("相机打开失败", e);
            release();
            return false;
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }
}
