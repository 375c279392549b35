/*
 * Camera callback that writes each captured image to a ".jpeg" file named by the current
 * millisecond time, in a vidusCache folder under the app's files directory, then stores the result
 * of rotating that file by its EXIF data as the activity's resultMessage. Write errors are only
 * printed; shouldTakePicture is set to true and the preview is restarted either way.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.hardware.Camera;

import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PhotoSaveCallback implements Camera.PictureCallback {
    public final VidusWorkflowActivity activity;

    public PhotoSaveCallback(final VidusWorkflowActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPictureTaken(final byte[] data, final Camera camera) {
        final File file = new File(this.activity.getFilesDir() + File.separator + "vidusCache");
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }
        File imageFilePath;
        try {
            imageFilePath = new File(file,  System.currentTimeMillis() + ".jpeg");
            final FileOutputStream fos = new FileOutputStream(imageFilePath);
            try {
                fos.write(data);
            } finally {
                // Closing in finally releases the stream even when the write throws.
                fos.close();
            }
            this.activity.resultMessage = VidusWorkflowActivity.rotateImageByExif(this.activity, imageFilePath.getAbsolutePath());
        } catch (final FileNotFoundException fnfe) {
            fnfe.printStackTrace();
        } catch (final IOException ioe) {
            ioe.printStackTrace();
        }

        this.activity.shouldTakePicture = true;
        // The camera stops its preview after taking a picture, so it is restarted here to allow
        // the next capture.
        camera.stopPreview();
        camera.startPreview();
    }
}
