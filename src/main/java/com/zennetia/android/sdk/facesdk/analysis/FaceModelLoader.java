/*
 * Gets face models ready before capture and reports progress, success or failure to a
 * ProgressCallback. startLoading decides whether local model files are needed. If so, it queues
 * checkAssets on the given executor, which decrypts any missing files and then calls downloadMlKit
 * or reports success. Otherwise the same download-or-success choice is made at once on the calling
 * thread. Every outcome goes to the single listener taken from the context, so callbacks can
 * arrive on the executor thread.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.content.Context;

import com.zennetia.android.sdk.forus.corefaceunbundled.CoreFaceUnbundledSdk;
import com.zennetia.android.sdk.forus.corefaceunbundled.MlKitModuleStatusListener;
import com.zennetia.android.sdk.forus.ext.settings.ForusConfig;
import com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine;

import java.util.concurrent.ExecutorService;

public class FaceModelLoader {

    public final Context context;
    /**
     * The context doubles as the listener, so it must implement ProgressCallback or the
     * constructor throws ClassCastException.
     */
    public final ProgressCallback listener;

    public FaceModelLoader(Context context) {
        this.context = context;
        this.listener = (ProgressCallback) context;
    }

    /**
     * Initiates download of MLKit model
     */
    public final void downloadMlKit() {
        try {
            // Relays each module status event unchanged to the listener.
            MlKitModuleStatusListener mlKitModuleStatusListener = new MlKitModuleStatusListener() {
                @Override
                public void inProgress(int progress) {
                    listener.inProgress(progress);
                }

                @Override
                public void onSuccess() {
                    listener.onSuccess();
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    listener.onFailure(errorCode, errorMsg);
                }
            };
            CoreFaceUnbundledSdk coreFaceUnbundledSdk = new CoreFaceUnbundledSdk(context, mlKitModuleStatusListener);
            coreFaceUnbundledSdk.prepareMlKit();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure(315, "Error downloading MLKit module dependency");
        }
    }

    /**
     * Checks the model assets in the background when the config needs them,
     * then prepares MLKit or reports success
     */
    public void startLoading(ForusConfig config, ExecutorService executorService, Boolean waitForDownload){
        // Local model files are needed when the engine is PROTEUS or antispoofing is enabled, and
        // either one sends the work to the executor. waitForDownload must not be null, because
        // both paths unbox it.
        if(config.getForusFaceConfig().getForusFaceEngine().getForusFaceEngineType() == ForusFaceEngine.ForusFaceEngineType.PROTEUS
                || config.getForusFaceConfig().getForusAntispoofEngine().enabled) {
            // Progress is reported on the calling thread before the check is queued.
            listener.inProgress(0x09);
            executorService.execute(() -> {
                checkAssets(config, waitForDownload);
            });
        } else {
            if(waitForDownload){
                downloadMlKit();
            } else {
                listener.onSuccess();
            }
        }
    }

    /**
     * Decrypts the model files that are missing from the files dir,
     * then prepares MLKit or reports success
     */
    private void checkAssets(ForusConfig config, Boolean waitForDownload) {
        long startTime = System.currentTimeMillis();
        boolean cleanup = false;
        boolean failed = false;
        try {
            // Each model is decrypted only when hasModel finds it missing, so a run with all files
            // present writes nothing and leaves cleanup false. PROTEUS needs one model and
            // antispoofing needs two.
            if (config.getForusFaceConfig().getForusFaceEngine().getForusFaceEngineType() == ForusFaceEngine.ForusFaceEngineType.PROTEUS) {
                if (!ModelDecryptor.hasModel(context.getFilesDir(), 1960736332)) {
                    ModelDecryptor.decryptModel(context.getFilesDir(), context.getAssets(), 1960736332);
                    cleanup = true;
                }
            }

            if (config.getForusFaceConfig().getForusAntispoofEngine().enabled) {
                if (!ModelDecryptor.hasModel(context.getFilesDir(), 305434043)) {
                    ModelDecryptor.decryptModel(context.getFilesDir(), context.getAssets(), 305434043);
                    cleanup = true;
                }
                if (!ModelDecryptor.hasModel(context.getFilesDir(), -1238344183)) {
                    ModelDecryptor.decryptModel(context.getFilesDir(), context.getAssets(), -1238344183);
                    cleanup = true;
                }
            }

            // A model was newly written, so clean up the files dir
            if (cleanup) {
                // Runs only after a write, and inside the try, so an exception here is also
                // reported as 314.
                ModelDecryptor.deleteStaleModels(context.getFilesDir());
            }
        } catch (Exception exception) {
            // Reports 314; the finally block then skips the success or MLKit download.
            failed = true;
            listener.onFailure(314, "Error accessing asset files. Refer https://docs.example/face-sdk-android");
            exception.printStackTrace();
        } finally {
            // Always runs, but reports success or downloads MLKit only when no asset error was
            // reported.
            if (failed) {
                // The failure was already reported to the listener.
            } else if (waitForDownload) {
                // Called on the executor thread, so MLKit preparation starts from there rather
                // than from the caller's thread.
                downloadMlKit();
            } else {
                listener.onSuccess();
            }
            long endTime = System.currentTimeMillis();
        }
    }
}
