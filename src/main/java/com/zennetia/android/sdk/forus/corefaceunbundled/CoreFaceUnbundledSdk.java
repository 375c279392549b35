/*
 * Checks whether the ML Kit face detection module is on the device and, when it is not, downloads
 * it through Play services module install, reporting the outcome to a caller-supplied
 * MlKitModuleStatusListener. prepareMlKit starts the flow with an availability query. If the
 * module is present, success is reported at once. Otherwise MODULE_DOWNLOAD_STARTED is reported
 * and an install request is sent. Progress updates reach InstallStatusForwarder, which forwards
 * each install state, unregisters itself when the install completes, fails or is cancelled, and
 * turns those end states into onSuccess or onFailure. Every failure path reports the same code 315
 * and message.
 */
package com.zennetia.android.sdk.forus.corefaceunbundled;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;

@Keep
public class CoreFaceUnbundledSdk {

    public static final int FORUS_RESULT_ERROR_CODE_DEPENDENCY_ERROR = 315;
    public static final String FORUS_RESULT_ERROR_MSG_DEPENDENCY_ERROR
            = "Error downloading MLKit module dependency";
    /**
     * Passed through the same inProgress parameter that later carries raw install states from
     * InstallStatusForwarder, so a listener receives both kinds of value on one channel.
     */
    public static final int MODULE_DOWNLOAD_STARTED = 9;
    private final Context context;
    /**
     * Shared by the availability callback, the install callback and the forwarder, so one listener
     * sees every event of a preparation run.
     */
    private final MlKitModuleStatusListener moduleStatusListener;

    public CoreFaceUnbundledSdk(Context context,
            MlKitModuleStatusListener
                    mlKitModuleStatusListener) {
        this.context = context;
        moduleStatusListener = mlKitModuleStatusListener;
    }

    /**
     * The install request is built before availability is known, so the forwarder is already
     * attached if a download turns out to be needed. When the module is present, the request is
     * never sent.
     */
    private void checkMLKKitFaceModelAvailability() {
        ModuleInstallClient moduleInstallClient = ModuleInstall.getClient(context);
        FaceDetector faceDetectorModule = FaceDetection.getClient();

        InstallStatusForwarder installStatusForwarder = new InstallStatusForwarder(moduleInstallClient,
                moduleStatusListener);

        ModuleInstallRequest moduleInstallRequest = ModuleInstallRequest
                .newBuilder()
                .addApi(faceDetectorModule)
                .setListener(installStatusForwarder)
                .build();

        moduleInstallClient
                .areModulesAvailable(faceDetectorModule)
                .addOnSuccessListener((ModuleAvailabilityResponse response) -> {
                    // An available module ends the flow here; no install request is sent and the
                    // forwarder never receives updates.
                    if (response.areModulesAvailable()) {
                        moduleStatusListener.onSuccess();
                    }
                    else {
                        moduleStatusListener.inProgress(MODULE_DOWNLOAD_STARTED);
                        mlkitModuleInstall(moduleInstallClient, moduleInstallRequest,
                                moduleStatusListener);
                    }
                })
                .addOnFailureListener(e -> {
                    // A failed availability query is reported as the same dependency error as a
                    // failed download.
                    e.printStackTrace();
                    moduleStatusListener.onFailure(FORUS_RESULT_ERROR_CODE_DEPENDENCY_ERROR,
                            FORUS_RESULT_ERROR_MSG_DEPENDENCY_ERROR);
                });
    }

    private void mlkitModuleInstall(ModuleInstallClient moduleInstallClient,
            ModuleInstallRequest moduleInstallRequest,
            MlKitModuleStatusListener statusListener) {
        moduleInstallClient
                .installModules(moduleInstallRequest)
                .addOnSuccessListener((ModuleInstallResponse r) -> {
                    // onSuccess is reported here only when the module was already installed. For a
                    // real download, completion arrives later as STATE_COMPLETED in
                    // InstallStatusForwarder, which keeps onSuccess from firing twice for one
                    // install.
                    if (r.areModulesAlreadyInstalled()) {
                        statusListener.onSuccess();
                    }
                })
                .addOnFailureListener(e ->
                        statusListener.onFailure(FORUS_RESULT_ERROR_CODE_DEPENDENCY_ERROR,
                                FORUS_RESULT_ERROR_MSG_DEPENDENCY_ERROR));
    }

    /**
     * Each call runs a fresh check with a new request and a new forwarder. Calling it twice can
     * therefore send two sets of callbacks to the same listener.
     */
    public void prepareMlKit() {
        checkMLKKitFaceModelAvailability();
    }

    /**
     * Receives install progress updates for the request it is attached to, and holds the client so
     * it can unregister itself once the install ends.
     */
    public static final class InstallStatusForwarder implements InstallStatusListener {
        public ModuleInstallClient moduleClient;
        public MlKitModuleStatusListener statusListener;

        public InstallStatusForwarder(ModuleInstallClient moduleInstallClient,
                MlKitModuleStatusListener globalStatusListener) {
            this.moduleClient = moduleInstallClient;
            statusListener = globalStatusListener;
        }

        @Override
        public void onInstallStatusUpdated(ModuleInstallStatusUpdate update) {
            try {
                // A null listener or update is skipped silently, so no callback fires for that
                // update.
                if (statusListener != null && update != null) {
                    // Every state is forwarded first, end states included. A listener sees the
                    // final state in inProgress before onSuccess or onFailure.
                    statusListener.inProgress(update.getInstallState());

                    boolean isInstallFinishOrFailed = update.getInstallState()
                            == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED
                            || update.getInstallState()
                            == ModuleInstallStatusUpdate.InstallState.STATE_FAILED
                            || update.getInstallState()
                            == ModuleInstallStatusUpdate.InstallState.STATE_CANCELED;

                    // no further updates are expected once the install has ended
                    if (isInstallFinishOrFailed) {
                        moduleClient.unregisterListener(this);
                    }

                    // A cancelled install counts as a failure, so it produces onFailure rather
                    // than onSuccess.
                    boolean isInstallFailed = update.getInstallState()
                            == ModuleInstallStatusUpdate.InstallState.STATE_FAILED
                            || update.getInstallState()
                            == ModuleInstallStatusUpdate.InstallState.STATE_CANCELED;

                    if (isInstallFailed) {
                        statusListener.onFailure(FORUS_RESULT_ERROR_CODE_DEPENDENCY_ERROR,
                                FORUS_RESULT_ERROR_MSG_DEPENDENCY_ERROR);
                    }
                    else if (update.getInstallState()
                            == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED) {
                        statusListener.onSuccess();
                    }
                }
            }
            catch (Exception e) {
                // An exception thrown anywhere in the handling, including inside the listener's
                // own callbacks, is turned into a dependency-error failure.
                e.printStackTrace();

                statusListener.onFailure(FORUS_RESULT_ERROR_CODE_DEPENDENCY_ERROR,
                        FORUS_RESULT_ERROR_MSG_DEPENDENCY_ERROR);
            }
        }
    }
}
