/*
 * Saves one screen-capture frame per request. While the activity's screenCaptureStarted flag is
 * set, it takes the latest image, copies it into a bitmap and crops away row padding. It writes
 * the bitmap as a JPEG into a vidusCache folder under the app files directory and passes the path
 * to the activity.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;

public final class ImageSaver implements ImageReader.OnImageAvailableListener {

    public final VidusWorkflowActivity activity;

    public ImageSaver(VidusWorkflowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageAvailable(final ImageReader reader) {
        if (activity.screenCaptureStarted) {
            Image image = null;
            FileOutputStream fos = null;
            Bitmap bitmap = null;

            try {
                image = reader.acquireLatestImage();

                if (image != null) {
                    Image.Plane[] planes = image.getPlanes();
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    // Extra bytes at the end of each row. For example, width 1080, pixel stride 4
                    // and row stride 4352 give 32 bytes, so the bitmap is made 1088 pixels wide
                    // and then cropped to 1080.
                    int rowPadding = rowStride - pixelStride * activity.screenWidth;

                    // create bitmap
                    bitmap = Bitmap.createBitmap(activity.screenWidth + rowPadding / pixelStride,
                            activity.screenHeight, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    if (rowPadding != 0) {
                        Bitmap padded = bitmap;
                        bitmap = Bitmap.createBitmap(padded, 0, 0, activity.screenWidth,
                                activity.screenHeight);
                        // The wide bitmap is no longer needed once the cropped copy exists.
                        padded.recycle();
                    }
                    Date now = new Date();
                    android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

                    File filesDirCache = new File(activity.getFilesDir() + File.separator + "vidusCache");
                    if(!filesDirCache.exists()) {
                        filesDirCache.mkdirs();
                    }
                    // The name comes from the Date's default string form; the bytes written are
                    // JPEG at quality 50.
                    File image1 = new File(filesDirCache + "/" + now + ".png");
                    fos = new FileOutputStream(image1);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    activity.sendTextToNode(image1.getAbsolutePath());
                    // The flag is cleared only after a file is written, so a failed or empty frame
                    // leaves it set and the next frame tries again.
                    activity.screenCaptureStarted = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }

                if (bitmap != null) {
                    bitmap.recycle();
                }

                if (image != null) {
                    image.close();
                }
            }
        }
    }
}
