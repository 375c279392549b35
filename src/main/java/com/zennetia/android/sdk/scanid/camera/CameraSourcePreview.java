/*
 * Hosts a camera preview and starts it only when the public flag startPending and surfaceAvailable
 * are both true. With useAltSource set, primarySource draws into a SurfaceView; otherwise
 * secondarySource draws into a CameraTextureView using the screen rotation. Surface-created
 * callbacks and every layout pass call startCamera, which passes the preview size and aspect ratio
 * to the GraphicOverlay and reports the view's size to previewSizeListener. Surface destruction
 * stops the active source, and onLayout scales all children to the preview's proportions.
 */
package com.zennetia.android.sdk.scanid.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.zennetia.android.sdk.octus.decode.Camera2Source;
import com.zennetia.android.sdk.octus.decode.CameraSource;
import com.zennetia.android.sdk.octus.decode.CameraTextureView;
import com.zennetia.android.sdk.octus.decode.LocaleHelper;
import com.zennetia.android.sdk.scanid.R;
import com.google.android.gms.common.images.Size;

import java.io.IOException;

public class CameraSourcePreview extends FrameLayout {
    public Context context;

    /**
     * Screen metrics are read once at construction; the texture path uses width and height in
     * onLayout and passes rotation to secondarySource.start.
     */
    public int screenWidth;
    public int screenHeight;
    public int screenRotation;

    public SurfaceView surfaceView;
    public CameraTextureView textureView;

    /**
     * startCamera acts only while both flags are true; startPending is cleared after a successful
     * start and by stopCamera.
     */
    public boolean startPending;
    public boolean surfaceAvailable;
    /**
     * Selects the pipeline: true means primarySource on surfaceView, false means secondarySource
     * on textureView. startCamera, stopCamera and onLayout all branch on it.
     */
    public boolean useAltSource;
    public CameraSource primarySource;
    public Camera2Source secondarySource;
    /**
     * Assigned only in onFinishInflate by id lookup; the surface callbacks call it directly, so it
     * must be in place before a surface appears.
     */
    public GraphicOverlay graphicOverlay;
    /**
     * Called after each start attempt that passes the guard, even one that throws, so it must be
     * set before then.
     */
    public PreviewSizeListener previewSizeListener;

    public boolean isRunning = false;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        screenWidth = LocaleHelper.getScreenWidth(context);
        screenHeight = LocaleHelper.getScreenHeight(context);
        screenRotation = LocaleHelper.getScreenRotation(context);
        startPending = false;
        surfaceAvailable = false;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(surfaceCallback);

        textureView = new CameraTextureView(context);
        textureView.setSurfaceTextureListener(textureListener);
    }

    /**
     * Programmatic constructor; sets up the same state as the inflation constructor.
     */
    public CameraSourcePreview(Context context) {
        // onFinishInflate runs only for inflated views, so a view built here gets a graphicOverlay
        // only if the public field is assigned.
        super(context);
        this.context = context;
        screenWidth = LocaleHelper.getScreenWidth(context);
        screenHeight = LocaleHelper.getScreenHeight(context);
        screenRotation = LocaleHelper.getScreenRotation(context);
        startPending = false;
        surfaceAvailable = false;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(surfaceCallback);

        textureView = new CameraTextureView(context);
        textureView.setSurfaceTextureListener(textureListener);
    }

    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // Set before startCamera because its guard reads this flag; without it this start
            // attempt would be skipped.
            surfaceAvailable = true;
            // Moves the overlay to the end of its parent's child order so it draws above the
            // preview.
            graphicOverlay.bringToFront();
            try {
                startCamera();
            } catch (IOException ex) {
                Log.e("CameraSourcePreview", "Could not start camera source.", ex);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Stops the source before the surface goes away, then marks the surface unusable so
            // later layout passes cannot start it.
            stopCamera();
            surfaceAvailable = false;
        }
    };

    public final TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture arg0, int arg1, int arg2) {
            surfaceAvailable = true;
            graphicOverlay.bringToFront();
            try {
                startCamera();
            } catch (IOException ex) {
                Log.e("CameraSourcePreview", "Could not start camera source.", ex);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            surfaceAvailable = false;
            stopCamera();
            // Returning true lets the TextureView release the SurfaceTexture after this call.
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int arg1, int arg2) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture arg0) {
        }
    };

    /**
     * Does nothing unless both flags are true. Only SecurityException is caught; other exceptions
     * such as IOException reach the caller after the finally block has reported the size.
     */
    public final void startCamera() throws IOException {
        if (startPending && surfaceAvailable) {
            try {
                if (useAltSource) {
                    primarySource.start(surfaceView.getHolder());

                    // Cleared only after start returns, so a start that throws leaves the request
                    // pending for the next surface event or layout pass.
                    startPending = false;
                    Size size = primarySource.previewSize;

                    // For example, a 1920x1080 preview gives min 1080, max 1920 and a ratio of
                    // about 1.78; portrait sends 1080x1920 to the overlay and landscape sends
                    // 1920x1080.
                    int min = Math.min(size.getWidth(), size.getHeight());
                    int max = Math.max(size.getWidth(), size.getHeight());

                    // Long side over short side, so the ratio is at least 1;
                    // GraphicOverlay.onMeasure inverts it when the view is not wider than tall.
                    float aspectRatio = ((float) max / min);
                    graphicOverlay.setAspectRatio(aspectRatio);
                    if (graphicOverlay != null) {
                        if (isPortrait()) {
                            graphicOverlay.setPreviewSize(min, max, primarySource.rotation);
                        } else {
                            graphicOverlay.setPreviewSize(max, min, primarySource.rotation);
                        }
                        graphicOverlay.clear();
                    }
                } else {
                    // Same steps for the texture path; this source also takes the screen rotation
                    // read at construction.
                    secondarySource.start(textureView, screenRotation);
                    startPending = false;
                    Size size = secondarySource.previewSize;
                    int min = Math.min(size.getWidth(), size.getHeight());
                    int max = Math.max(size.getWidth(), size.getHeight());

                    float aspectRatio = ((float) max / min);
                    graphicOverlay.setAspectRatio(aspectRatio);
                    if (graphicOverlay != null) {
                        if (isPortrait()) {
                            graphicOverlay.setPreviewSize(min, max, secondarySource.rotation);
                        } else {
                            graphicOverlay.setPreviewSize(max, min, secondarySource.rotation);
                        }
                        graphicOverlay.clear();
                    }
                }
            } catch (SecurityException se) {
                se.toString();
            } finally {
                // Runs after success or any exception and reports the view's current size, not the
                // camera preview size.
                final int width = getWidth();
                final int height = getHeight();
                previewSizeListener.onPreviewSize(width, height);
            }
        }
    }

    /**
     * Any orientation other than portrait, including undefined, counts as landscape.
     */
    public final boolean isPortrait() {
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return false;
            case Configuration.ORIENTATION_PORTRAIT:
                return true;
        }
        return false;
    }

    /**
     * Clearing startPending keeps later surface or layout callbacks from restarting the camera
     * until the flag is set again. Only the source chosen by useAltSource is stopped, and a null
     * one is skipped.
     */
    public void stopCamera() {
        startPending = false;
        if (useAltSource) {
            if (primarySource != null) {
                primarySource.stop();
            }
        } else {
            if (secondarySource != null) {
                secondarySource.stop();
            }
        }
    }

    /**
     * Children exist only once inflation finishes, so the overlay is looked up here instead of in
     * the constructor.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        graphicOverlay = (GraphicOverlay) findViewById(R.id.graphicOverlay);
    }

    /**
     * resolveSize gives the spec size for EXACTLY, the smaller of spec and minimum for AT_MOST,
     * and the suggested minimum for UNSPECIFIED.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        requestLayout();
        int encControlWidth = right - left;
        int encControlHeight = bottom - top;
        int videoWidth = encControlWidth;
        int videoHeight = encControlHeight;
        int childLeft = 0;
        int childTop = 0;

        // These portrait 1080x1920 defaults apply until the active source reports a non-null
        // previewSize.
        int cameraPreviewWidth = 1080;
        int cameraPreviewHeight = 1920;

        if (useAltSource) {
            if (primarySource != null) {
                Size size = primarySource.previewSize;
                if (size != null) {
                    cameraPreviewWidth = size.getWidth();
                    cameraPreviewHeight = size.getHeight();
                }
            }
        } else {
            if (secondarySource != null) {
                Size size = secondarySource.previewSize;
                if (size != null) {
                    cameraPreviewWidth = size.getWidth();
                    cameraPreviewHeight = size.getHeight();
                }
            }
        }

        if (useAltSource) {
            // The preview is shown rotated, so its width and height are swapped
            float scaleX = (float) encControlWidth / cameraPreviewHeight;
            float scaleY = (float) encControlHeight / cameraPreviewWidth;

            // This is a center crop: the larger scale sets both sides and the overflow is split
            // evenly. For example, a 1080x2400 view with a 1920x1080 preview gives scaleX 1.0 and
            // scaleY 1.25, so videoWidth is 1350 and childLeft is -135.
            if (scaleX > scaleY) {
                videoHeight = (int) (scaleX * cameraPreviewWidth);
                childTop = (videoHeight - encControlHeight) / 2;
                childTop = childTop * -1;
            } else {
                videoWidth = (int) (scaleY * cameraPreviewHeight);
                childLeft = (videoWidth - encControlWidth) / 2;
                childLeft = childLeft * -1;
            }

            for (int index = 0; index < getChildCount(); index++) {
                getChildAt(index).layout(childLeft, childTop, videoWidth + childLeft, videoHeight + childTop);
            }
        } else {
            // Int arithmetic multiplies first, then truncates. For example, a 1080x2160 screen and
            // view with the default preview width of 1080 give scaledPreviewWidth 2160 and
            // fittedHeight 540, which fits, so children are laid out at 1080x540.
            int scaledPreviewWidth = screenHeight * cameraPreviewWidth / screenWidth;
            int fittedHeight = (int) (((float) encControlWidth / scaledPreviewWidth) * cameraPreviewWidth);

            // When the fitted height would overflow the view, the width shrinks instead; children
            // stay at the top-left with no centering offset.
            if (fittedHeight > encControlHeight) {
                videoWidth = (int) (((float) encControlHeight / cameraPreviewWidth) * scaledPreviewWidth);
            } else {
                videoHeight = fittedHeight;
            }

            for (int index = 0; index < getChildCount(); index++) {
                getChildAt(index).layout(childLeft, childTop, videoWidth + childLeft, videoHeight + childTop);
            }
        }
        // Layout is another trigger for a start once sizes are known; IOException is logged.
        try {
            startCamera();
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    /**
     * Receives the view's own width and height from startCamera's finally block.
     */
    public interface PreviewSizeListener {
        void onPreviewSize(int width, int height);
    }
}
