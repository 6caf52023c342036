/*
 * Shows the camera preview on this view's own surface, following the surface's life: the camera is
 * opened and bound to the holder when the surface appears, the preview starts once the surface has
 * a size, and StopCam stops and releases it when the surface goes. A failure at any step also ends
 * in StopCam.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera preview under the AR items. Where no camera opens, the view stays empty.
 */
@SuppressWarnings("deprecation")
public class ArDisplayView extends SurfaceView implements SurfaceHolder.Callback {

    Camera mCamera;
    SurfaceHolder mHolder;

    public ArDisplayView(Context context) {
        super(context);
        mHolder = getHolder();
        mHolder.addCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            if (mCamera != null) mCamera.setPreviewDisplay(holder);
        } catch (Exception e) {
            StopCam();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            if (mCamera != null) mCamera.startPreview();
        } catch (Exception e) {
            StopCam();
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        StopCam();
    }

    public void StopCam() {
        // Returns at once when no camera is held, so a second call, or a call after a failed open,
        // does nothing.
        if (mCamera == null) return;
        try {
            mCamera.stopPreview();
            mCamera.release();
        } catch (Exception e) {
        }
        mCamera = null;
    }
}
