/*
 * Captures downscaled screenshots of an activity window and hands them to the recording host as
 * ScreenshotFrame messages. captureActivity allocates a bitmap a third of the window size,
 * captureWindow waits for the decor view's next pre-draw, and PixelCopy fills the bitmap and
 * reports back on the render thread. onPixelCopyResult then pastes a DisplayElement bitmap or
 * blacks out masked regions, optionally dims and pastes an overlay view, and sendFrame delivers
 * the result. View rendering is handed to execute, whose handler is mainHandler, while compositing
 * runs on the render thread. Failures are logged and usually recycle the capture bitmap.
 */
package com.tordaza.services.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.tordaza.ExceptionFormatter;
import com.tordaza.external.displaycrawler.internal.model.DisplayElement;
import com.tordaza.models.recording.UEWindowCallback;
import com.tordaza.services.recording.RecordingClient;
import com.tordaza.services.recording.RecordingSession;
import com.tordaza.services.specification.CaptureLayers;
import com.tordaza.services.specification.CaptureSpecification;
import com.tordaza.services.specification.MaskedRegion;
import com.tordaza.utilities.BitmapUtils;
import com.tordaza.utilities.HandlerExecutor;
import com.tordaza.utilities.HandlerExecutors;
import com.tordaza.utilities.UELog;
import com.tordaza.utilities.WindowUtils;

import java.util.List;
import java.util.logging.Level;

public final class ScreenshotCapturer implements HandlerExecutor {
    /**
     * One-pixel black bitmap that is stretched over each masked rect to hide its content; all
     * captures share it until release recycles it.
     */
    public final Bitmap blankBitmap;
    public final CaptureContext host;
    /**
     * Background-priority thread that receives PixelCopy callbacks and runs the compositing steps
     * posted through runOnRenderThread.
     */
    public final HandlerThread renderThread = new HandlerThread("com.tordaza.sdk.queue.render", android.os.Process.THREAD_PRIORITY_BACKGROUND);
    public final Handler renderHandler;
    public final Handler mainHandler;

    public ScreenshotCapturer(CaptureContext webService) {
        // The thread must be started before getLooper, which returns null for a thread that isn't
        // running.
        renderThread.start();
        this.renderHandler = new Handler(renderThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.blankBitmap = createBlankBitmap();
        this.host = webService;
    }

    /**
     * Makes the 1x1 RGB_565 mask bitmap and fills it with opaque black (0xFF000000); drawBitmap
     * with a null source rect scales this single pixel to cover each masked rect.
     */
    public static Bitmap createBlankBitmap() {
        Bitmap blank = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        blank.eraseColor(-16777216);
        return blank;
    }

    /**
     * Call this only when no more captures are wanted: it cancels pending work on both handlers,
     * stops the render thread and recycles the mask bitmap. Posts to a quit looper are dropped,
     * and masking needs blankBitmap.
     */
    public final void release() {
        mainHandler.removeCallbacksAndMessages(null);
        renderHandler.removeCallbacksAndMessages(null);
        HandlerThread handlerThread = renderThread;
        if (handlerThread != null) {
            handlerThread.quit();
        }
        Bitmap bitmap = blankBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            blankBitmap.recycle();
        }
    }

    /**
     * Entry point for one frame. It returns silently when WindowUtils reports the window unusable;
     * otherwise it allocates the capture bitmap and starts the asynchronous copy, which owns that
     * bitmap from here on.
     */
    public final void captureActivity(CaptureSpecification specification, Activity activity) {
        Window window = activity.getWindow();
        if (!WindowUtils.isUsable(window)) {
            return;
        }
        Bitmap bitmap = null;
        try {
            // For bounds of 1080x2340 the bitmap is 360x780. Integer division drops remainders,
            // and a side below 3 pixels becomes 0, which createBitmap rejects with an exception
            // caught below.
            Rect bounds = specification.bounds;
            // frames are captured at a third of the window size
            bitmap = Bitmap.createBitmap(bounds.width() / 3, bounds.height() / 3, Bitmap.Config.ARGB_8888);
            captureWindow(window, bitmap, specification);
        } catch (Exception ex) {
            Log.println(4, "b",
                    ExceptionFormatter.appendMessage(ex, new StringBuilder("UE : SC -> ")) + "\n" + Log.getStackTraceString(ex));
            // bitmap is still null when createBitmap itself threw, and recycleBitmap ignores null.
            recycleBitmap(bitmap);
        }
    }

    /**
     * Defers the copy to the decor view's next pre-draw callback, which the invalidate in
     * runAfterNextDraw forces. Scheduling failures, including the API check, log the error and
     * recycle the bitmap.
     */
    public final void captureWindow(final Window window, final Bitmap bitmap, final CaptureSpecification specification) {
        try {
            // PixelCopy.request for a Window exists only from API 26, so older devices drop the
            // frame through the catch below.
            if (Build.VERSION.SDK_INT >= 26) {
                OneShotPreDrawListener.runAfterNextDraw(window.getDecorView(), new Runnable() {
                    @Override 
                    public final void run() {
                        ScreenshotCapturer.this.requestPixelCopy(window, bitmap, specification);
                    }
                });
            } else {
                throw new ScreenshotException("PixelCopy not supported on this API version");
            }
        } catch (Exception ex) {
            Log.println(4, "b",
                    ExceptionFormatter.appendMessage(ex, new StringBuilder("UE : SC -> ")) + "\n" + Log.getStackTraceString(ex));
            recycleBitmap(bitmap);
        }
    }

    /**
     * Runs on the UI thread from the pre-draw callback. It checks the host type and privacy state
     * right before copying, so no frame is taken while privacy blocking is on.
     */
    private void requestPixelCopy(Window window, final Bitmap bitmap, final CaptureSpecification specification) {
        try {
            // throws when the host is missing or not a recording client
            ((RecordingClient) this.host).getClass();
            if (!UEWindowCallback.isPrivacyBlocked()) {
                // PixelCopy scales the window content into the smaller destination bitmap and
                // calls the listener on renderHandler, so handleCopyResult starts on the render
                // thread.
                PixelCopy.request(window, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override 
                    public final void onPixelCopyFinished(int result) {
                        ScreenshotCapturer.this.handleCopyResult(bitmap, specification, result);
                    }
                }, renderHandler);
            } else {
                throw new ScreenshotException("Can't make a screenshot because of privacy issues, SKIPPING FRAME");
            }
        } catch (Exception ex) {
            Log.println(4, "b",
                    ExceptionFormatter.appendMessage(ex, new StringBuilder("UE : SC -> ")) + "\n" + Log.getStackTraceString(ex));
            recycleBitmap(bitmap);
        }
    }

    /**
     * Catches anything thrown by onPixelCopyResult, including its ScreenshotExceptions, and
     * recycles the capture bitmap so a failed frame doesn't keep it allocated.
     */
    private void handleCopyResult(Bitmap bitmap, CaptureSpecification specification, int result) {
        try {
            onPixelCopyResult(bitmap, specification, result);
        } catch (Exception ex) {
            Log.println(4, "b",
                    ExceptionFormatter.appendMessage(ex, new StringBuilder("UE : SC -> ")) + "\n" + Log.getStackTraceString(ex));
            recycleBitmap(bitmap);
        }
    }

    /**
     * Turns a PixelCopy result into a finished frame. It throws ScreenshotException for any result
     * other than success or for an unusable bitmap, and the caller's catch recycles the bitmap.
     */
    public final void onPixelCopyResult(final Bitmap bitmap, final CaptureSpecification specification, int result) {
        // 0 is PixelCopy.SUCCESS; other codes, such as a timeout or a source error, fall through
        // to the throw at the end.
        if (result == 0) {
            if (!bitmap.isMutable() || bitmap.isRecycled()) {
                throw new ScreenshotException("Can't make a screenshot because of a bad bitmap");
            }
            // A base layer backed by a DisplayElement takes the asynchronous path, which pastes
            // its bitmap before masking, so the masking below is skipped here.
            if (specification.layers.base.getDisplayElement() != null) {
                drawDisplayFrame(bitmap, specification);
                return;
            }
            CaptureLayers captureInfo = specification.layers;
            CaptureTarget captureTarget = captureInfo.base;
            CaptureTarget captureTarget2 = captureInfo.overlay;
            Canvas canvas = new Canvas(bitmap);
            List<MaskedRegion> regions = captureTarget.getMaskedRegions();
            canvas.save();
            // Each masked rect is filled with the stretched black pixel, in the capture bitmap's
            // own pixel coordinates.
            for (MaskedRegion region : regions) {
                canvas.drawBitmap(blankBitmap, (Rect) null, region.rect, (Paint) null);
            }
            canvas.restore();
            Rect bounds = captureTarget2.getBounds();
            boolean hasOverlay = true;
            // Rect.isEmpty is true when left >= right or top >= bottom, so the overlay is used
            // only when its bounds have positive width and height. For example, Rect(0, 0, 0, 0)
            // means no overlay, and the frame is sent as it is.
            if (!(bounds.left <= bounds.right && bounds.top <= bounds.bottom) || bounds.isEmpty()) {
                hasOverlay = false;
            }
            if (hasOverlay) {
                drawOverlay(bitmap, specification);
                return;
            } else {
                sendFrame(bitmap, specification);
                return;
            }
        }
        throw new ScreenshotException("PixelCopy failed, result code = ".concat(String.valueOf(result)));
    }

    /**
     * Reads the base layer's DisplayElement and hands its rendering to execute, whose handler is
     * mainHandler; compositing continues in captureDisplayView.
     */
    public final void drawDisplayFrame(final Bitmap bitmap, final CaptureSpecification specification) {
        final DisplayElement displayModel = specification.layers.base.getDisplayElement();
        execute(new Runnable() {
            @Override 
            public final void run() {
                ScreenshotCapturer.this.captureDisplayView(displayModel, bitmap, specification);
            }
        });
    }

    /**
     * Renders the DisplayElement's bitmap, passing mainHandler to generateViewBitmap, and then
     * moves compositing back to the render thread. The capture bitmap stays untouched until
     * composeDisplayView.
     */
    private void captureDisplayView(final DisplayElement displayModel, final Bitmap bitmap, final CaptureSpecification specification) {
        try {
            final Bitmap bitmap2 = displayModel.generateViewBitmap(mainHandler);
            runOnRenderThread(new Runnable() {
                @Override 
                public final void run() {
                    ScreenshotCapturer.this.composeDisplayView(bitmap, bitmap2, displayModel, specification);
                }
            });
        } catch (Exception | Error ex) {
            Log.println(4, "b", "UE : oASC-rouit: -> " + ex.getMessage());
            recycleBitmap(bitmap);
        }
    }

    /**
     * Pastes the DisplayElement bitmap at a third of its original rect, then masks the base
     * regions on top of it and routes the frame to drawOverlay or sendFrame by the same bounds
     * test as onPixelCopyResult. Exceptions thrown here are only logged, by runSafely.
     */
    private void composeDisplayView(Bitmap bitmap, final Bitmap bitmap2, DisplayElement displayModel, CaptureSpecification specification) {
        drawScaledBitmap(bitmap, bitmap2, displayModel.getOriginalRect());
        CaptureLayers captureInfo = specification.layers;
        CaptureTarget base = captureInfo.base;
        Canvas canvas = new Canvas(bitmap);
        List<MaskedRegion> regions = base.getMaskedRegions();
        canvas.save();
        for (MaskedRegion region : regions) {
            canvas.drawBitmap(blankBitmap, (Rect) null, region.rect, (Paint) null);
        }
        canvas.restore();
        Rect bounds = captureInfo.overlay.getBounds();
        boolean hasOverlay = true;
        if (!(bounds.left <= bounds.right && bounds.top <= bounds.bottom) || bounds.isEmpty()) {
            hasOverlay = false;
        }
        if (hasOverlay) {
            drawOverlay(bitmap, specification);
        } else {
            sendFrame(bitmap, specification);
        }
        // The rendered element bitmap is freed afterwards through execute, because
        // drawScaledBitmap has already drawn what it needs from it.
        execute(new Runnable() {
            @Override 
            public final void run() {
                bitmap2.recycle();
            }
        });
    }

    /**
     * Darkens the whole capture with black at the overlay's dim amount, then has execute render
     * the overlay view so that composeView can paste it in.
     */
    public final void drawOverlay(final Bitmap bitmap, final CaptureSpecification specification) {
        final CaptureTarget captureTarget = specification.layers.overlay;
        boolean shouldDim = captureTarget.getDimAmount() > 0.0f;
        Canvas canvas = new Canvas(bitmap);
        float e = captureTarget.getDimAmount();
        if (shouldDim) {
            canvas.save();
            // Alpha is dimAmount times 255, truncated, so 0.6 gives 153. Amounts of zero or less
            // skip the dimming entirely.
            canvas.drawARGB((int) (e * 255.0f), 0, 0, 0);
            canvas.restore();
        }
        execute(new Runnable() {
            @Override 
            public final void run() {
                ScreenshotCapturer.this.captureSpecView(captureTarget, bitmap, specification);
            }
        });
    }

    /**
     * Draws the overlay view into its own bitmap, then composes on the render thread. As on the
     * DisplayElement path, Errors are caught and recycle the capture bitmap.
     */
    private void captureSpecView(final CaptureTarget captureTarget, final Bitmap bitmap, final CaptureSpecification specification) {
        try {
            final Bitmap renderView = renderView(captureTarget);
            runOnRenderThread(new Runnable() {
                @Override 
                public final void run() {
                    ScreenshotCapturer.this.composeView(bitmap, renderView, captureTarget, specification);
                }
            });
        } catch (Exception | Error ex) {
            Log.println(4, "b", "UE : oASC-rouit: -> " + ex.getMessage());
            recycleBitmap(bitmap);
        }
    }

    /**
     * Draws the target's view at full size into a new bitmap sized by the target's bounds. It
     * returns null when there is no target or when the view has zero width or height. drawOverlay
     * runs only for bounds with positive size, so the allocation gets valid dimensions on that
     * path.
     */
    public static Bitmap renderView(CaptureTarget captureTarget) {
        if (captureTarget == null) {
            return null;
        }
        View view = captureTarget.getView();
        if (!(view != null && view.getWidth() != 0 && view.getHeight() != 0)) {
            return null;
        }
        Rect bounds = captureTarget.getBounds();
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() / 1, bounds.height() / 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        // view.draw paints from the bitmap's origin, so the view's content fills the bitmap
        // wherever the bounds place it on screen.
        view.draw(canvas);
        canvas.restore();
        return bitmap;
    }

    /**
     * Pastes the rendered overlay at a third of its bounds, masks the overlay's own regions on
     * top, and sends the frame. A null rendering still sends the frame, dimmed but without overlay
     * content.
     */
    private void composeView(Bitmap bitmap, Bitmap bitmap2, CaptureTarget captureTarget, CaptureSpecification specification) {
        Rect bounds = captureTarget.getBounds();
        if (bitmap2 != null) {
            drawScaledBitmap(bitmap, bitmap2, bounds);
            recycleBitmap(bitmap2);
        }
        if (!bitmap.isMutable() || bitmap.isRecycled()) {
            throw new ScreenshotException("Can't make a screenshot because of a bad bitmap");
        }
        CaptureTarget captureTarget2 = specification.layers.overlay;
        Canvas canvas = new Canvas(bitmap);
        List<MaskedRegion> regions = captureTarget2.getMaskedRegions();
        canvas.save();
        for (MaskedRegion region : regions) {
            canvas.drawBitmap(blankBitmap, (Rect) null, region.rect, (Paint) null);
        }
        canvas.restore();
        sendFrame(bitmap, specification);
    }

    /**
     * Shrinks source to a third of its size with createScaledBitmap, without filtering, and draws
     * it into dest at rect divided by three. It throws ScreenshotException when source is null,
     * recycled or immutable.
     */
    public static void drawScaledBitmap(Bitmap bitmap, Bitmap bitmap2, Rect rect) {
        // For example, rect (90, 300, 990, 1200) becomes (30, 100, 330, 400), which matches the
        // one-third capture bitmap.
        Rect rect2 = new Rect(rect.left / 3, rect.top / 3, rect.right / 3, rect.bottom / 3);
        if (bitmap2 == null || bitmap2.isRecycled() || !bitmap2.isMutable()) {
            throw new ScreenshotException("Can't make a screenshot because of a bad bitmap");
        } else {
            Bitmap bitmap3 = Bitmap.createScaledBitmap(bitmap2, bitmap2.getWidth() / 3, bitmap2.getHeight() / 3, false);
            new Canvas(bitmap).drawBitmap(bitmap3, (Rect) null, rect2, (Paint) null);
            // createScaledBitmap can return the source itself when the size doesn't change, and
            // that bitmap belongs to the caller, so only a distinct copy is recycled here.
            if (bitmap3 != bitmap2) {
                bitmap3.recycle();
            }
        }
    }

    /**
     * Final step of each successful path. It rechecks the host type and privacy state, then sends
     * the frame through the host's Messenger unless it matches the last frame sent. All exceptions
     * end here in logging, and this method does not recycle the capture bitmap.
     */
    public final void sendFrame(final Bitmap bitmap, final CaptureSpecification specification) {
        try {
            // throws when the host is missing or not a recording client
            ((RecordingClient) this.host).getClass();
            if (!UEWindowCallback.isPrivacyBlocked()) {
                CaptureContext captureContext = this.host;
                ScreenshotFrame frame = new ScreenshotFrame(specification.frameIndex, specification.fullScreen, bitmap);
                // The host is expected to be a RecordingSession; a different RecordingClient makes
                // this cast throw ClassCastException, which the outer catch handles.
                RecordingClient client = (RecordingSession) captureContext;
                try {
                    Messenger messenger = client.messenger;
                    // With no Messenger, the frame is dropped silently.
                    if (messenger != null) {
                        try {
                            // skip frames identical to the last one sent
                            Bitmap lastBitmap = client.lastBitmap;
                            // BitmapUtils.isSame compares the frame against the previous copy; the
                            // first frame, when lastBitmap is null, is always sent.
                            if (lastBitmap == null || !BitmapUtils.isSame(lastBitmap, bitmap)) {
                                messenger.send(RecordingClient.toMessage(frame));
                                // Keeps a separate mutable copy for the next comparison and
                                // recycles the previous copy once it is replaced. The copy is made
                                // only after send succeeds, so a failed send keeps the old
                                // reference.
                                client.lastBitmap = bitmap.copy(bitmap.getConfig(), true);
                                recycleBitmap(lastBitmap);
                            }
                        } catch (DeadObjectException ex) {
                            Level level = Level.SEVERE;
                            String message = "Error CST - saveBMP() -DeadObject- : " + ex.getMessage();
                            UELog.logger.log(level, message);
                        }
                    }
                } catch (RemoteException ex) {
                    Level level = Level.SEVERE;
                    String message = "Error CST - saveBMP() -RemoteException- : " + ex.getMessage();
                    UELog.logger.log(level, message);
                    ex.printStackTrace();
                } catch (Exception ex) {
                    Level level = Level.SEVERE;
                    String message = "Ex: CST - sBMP " + ex.getMessage();
                    UELog.logger.log(level, message);
                    ex.printStackTrace();
                }
            } else {
                throw new ScreenshotException("Can't make a screenshot because of privacy issues, SKIPPING FRAME");
            }
        } catch (Exception ex) {
            Log.println(4, "b", "UE : SC -> " + ex.getMessage());
        }
    }

    /**
     * Supplies mainHandler to HandlerExecutors for this executor; view rendering in
     * drawDisplayFrame and drawOverlay goes through it.
     */
    @Override 
    public final Handler getHandler() {
        return this.mainHandler;
    }

    @Override
    public void execute(Runnable runnable) {
        HandlerExecutors.execute(this, runnable);
    }

    /**
     * Null-safe and idempotent: it skips null or already recycled bitmaps, and any exception from
     * recycle is only logged.
     */
    public static void recycleBitmap(final Bitmap bitmap) {
        runSafely(new Runnable() {
            @Override 
            public final void run() {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        });
    }

    /**
     * Runs the task and logs any Exception instead of propagating it; Errors still propagate.
     */
    public static void runSafely(Runnable task) {
        try {
            task.run();
        } catch (Exception ex) {
            Log.println(4, "b", ex.getMessage() + "\n" + Log.getStackTraceString(ex));
        }
    }

    /**
     * Runs the task inline when already on the render thread and otherwise posts it to
     * renderHandler. Either way, runSafely swallows exceptions, and posts made after release are
     * dropped.
     */
    public final void runOnRenderThread(final Runnable task) {
        if (Thread.currentThread() == renderHandler.getLooper().getThread()) {
            runSafely(task);
        } else {
            renderHandler.post(new Runnable() {
                @Override 
                public final void run() {
                    ScreenshotCapturer.runSafely(task);
                }
            });
        }
    }
}
