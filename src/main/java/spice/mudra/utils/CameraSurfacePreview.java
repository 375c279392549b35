package spice.mudra.utils;

import android.content.Context;
import android.hardware.Camera;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.crashlytics.android.Crashlytics;

/**
 * Shows the camera's preview (for the face match before a transfer): the preview starts when the
 * surface is ready and stops when it goes; the orientation listener runs while it is shown.
 */
public class CameraSurfacePreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;
    private final OrientationEventListener orientationListener;

    public CameraSurfacePreview(Context context, Camera camera, OrientationEventListener orientationListener, int displayOrientationSteps) {
        super(context);
        this.camera = camera;
        this.orientationListener = orientationListener;
        try {
            camera.setDisplayOrientation((90 * displayOrientationSteps) % 360);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            if (orientationListener != null && orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        try {
            camera.stopPreview();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
