/*
 * Starts a camera preview only once two conditions hold together: a start has been requested and
 * the drawing surface exists. Each constructor builds an AspectSurfaceView, which Camera2Source
 * draws into, and an AspectTextureView, which Camera1Source draws into, and registers a listener
 * on each. useCamera2 decides which source and view startIfReady and stop use. The surface
 * listeners set surfaceReady and call startIfReady, so a start goes ahead no matter whether the
 * request or the surface comes first. Callers fill the public source fields, useCamera2 and
 * startRequested before a start can succeed.
 */
package com.zennetia.android.sdk.forus.internal.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.zennetia.android.sdk.facesdk.analysis.AspectSurfaceView;
import com.zennetia.android.sdk.facesdk.analysis.AspectTextureView;
import com.zennetia.android.sdk.facesdk.analysis.Camera1Source;
import com.zennetia.android.sdk.facesdk.analysis.Camera2Source;
import com.zennetia.android.sdk.facesdk.analysis.ImageUtils;
import com.google.android.gms.common.images.Size;

import java.io.IOException;

public class CameraSourcePreview extends FrameLayout {
    public boolean started = false;
    public Camera1Source camera1Source;
    public Camera2Source camera2Source;
    /**
     * Chooses the Camera2Source and surfaceView path when true, otherwise the Camera1Source and
     * textureView path, in both startIfReady and stop.
     */
    public boolean useCamera2;
    /**
     * Set and cleared only by the surface listeners below, so it tracks whichever view's surface
     * changed last.
     */
    public boolean surfaceReady;
    public AspectSurfaceView surfaceView;
    public AspectTextureView textureView;
    /**
     * Cleared after a successful start and by stop, so each request starts the camera at most
     * once.
     */
    public boolean startRequested;
    /**
     * Read once from the display here and passed to camera1Source.start; it is not refreshed if
     * the display later rotates.
     */
    public int rotation;
    public final SurfaceHolder.Callback surfaceCallback;
    public final TextureView.SurfaceTextureListener surfaceTextureListener;

    public CameraSourcePreview(Context context) {
        super(context);
        this.surfaceCallback = new SurfaceHolder.Callback() {
            // The callback cannot throw, so a failed start is logged and the request stays pending
            // for the next surface event.
            public void surfaceCreated(SurfaceHolder holder) {
                CameraSourcePreview.this.surfaceReady = true;

                try {
                    CameraSourcePreview.this.startIfReady();
                } catch (IOException e) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                }

            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            // Clearing readiness makes any later startIfReady wait for a new surface.
            public void surfaceDestroyed(SurfaceHolder holder) {
                CameraSourcePreview.this.surfaceReady = false;
            }
        };
        this.surfaceTextureListener = new TextureView.SurfaceTextureListener() {
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                CameraSourcePreview.this.surfaceReady = true;

                try {
                    CameraSourcePreview.this.startIfReady();
                } catch (IOException e) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                }

            }

            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                CameraSourcePreview.this.surfaceReady = false;
                return true;
            }

            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
        ImageUtils.getScreenHeight(context);
        ImageUtils.getScreenWidth(context);
        this.rotation = ImageUtils.getDisplayRotation(context);
        this.startRequested = false;
        this.surfaceReady = false;
        // Both views are prepared here because useCamera2 still holds its default of false at this
        // point and is only set afterwards.
        this.surfaceView = new AspectSurfaceView(context);
        this.surfaceView.getHolder().addCallback(this.surfaceCallback);
        this.textureView = new AspectTextureView(context);
        this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
    }

    /**
     * Same setup as the single-argument constructor, with attributes passed to FrameLayout, for
     * when the view is inflated from a layout.
     */
    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.surfaceCallback = new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                CameraSourcePreview.this.surfaceReady = true;

                try {
                    CameraSourcePreview.this.startIfReady();
                } catch (IOException e) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                }

            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                CameraSourcePreview.this.surfaceReady = false;
            }
        };
        this.surfaceTextureListener = new TextureView.SurfaceTextureListener() {
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                CameraSourcePreview.this.surfaceReady = true;

                try {
                    CameraSourcePreview.this.startIfReady();
                } catch (IOException e) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                }

            }

            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                CameraSourcePreview.this.surfaceReady = false;
                return true;
            }

            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        };
        ImageUtils.getScreenHeight(context);
        ImageUtils.getScreenWidth(context);
        this.rotation = ImageUtils.getDisplayRotation(context);
        this.startRequested = false;
        this.surfaceReady = false;
        this.surfaceView = new AspectSurfaceView(context);
        this.surfaceView.getHolder().addCallback(this.surfaceCallback);
        this.textureView = new AspectTextureView(context);
        this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
    }

    /**
     * Does nothing unless both startRequested and surfaceReady are true, so it is safe to call
     * from each surface event and again after a request is made.
     */
    public final void startIfReady() throws IOException {
        if (this.startRequested && this.surfaceReady) {
            try {
                if (this.useCamera2) {
                    this.camera2Source.start(this.surfaceView.getHolder());
                    Size previewSize = this.camera2Source.previewSize;
                    // Orientation does not matter, because min and max give the landscape size: a
                    // 720x1280 or a 1280x720 preview both give max 1280 and min 720, an aspect
                    // ratio of about 1.78, and a fixed surface size of 1280x720.
                    int min = Math.min(previewSize.getWidth(), previewSize.getHeight());
                    int max = Math.max(previewSize.getWidth(), previewSize.getHeight());
                    AspectSurfaceView view = this.surfaceView;
                    if (max < 0 || min < 0) {
                        throw new IllegalArgumentException("Size cannot be negative.");
                    }
                    // landscape aspect ratio of the preview
                    view.aspectRatio = (float) max / min;
                    // Fixing the buffer size to the preview size and asking for a new layout lets
                    // the view resize to the new aspect ratio.
                    view.getHolder().setFixedSize(max, min);
                    view.requestLayout();
                } else {
                    // The Camera1 path hands over the texture view and the stored rotation and
                    // makes no aspect adjustment here.
                    this.camera1Source.start(this.textureView, this.rotation);
                }

                // Reached only after a successful start; a SecurityException leaves the request
                // pending and is passed on as the IOException this method declares.
                this.startRequested = false;
            } catch (SecurityException e) {
                throw new IOException(e);
            }
        }

    }

    /**
     * Clearing the request first means a surface that shows up after stop will not restart the
     * camera; the null checks let stop run before any source has been set.
     */
    public void stop() {
        this.startRequested = false;
        if (this.useCamera2) {
            if (this.camera2Source != null) {
                this.camera2Source.stop();
            }
        } else if (this.camera1Source != null) {
            this.camera1Source.stop();
        }

    }

}
