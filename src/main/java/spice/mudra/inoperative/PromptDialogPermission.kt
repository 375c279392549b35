/*
 * Runs after a prompt dialog answers. On a true result it opens the camera or the file picker on
 * InoperativeKYCActivity, and on API 23 and above it first asks for any permissions that are
 * missing. A false result does nothing. Any exception is sent to Crashlytics and swallowed.
 */
package spice.mudra.inoperative

import android.os.Build
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.utils.CommonUtility

internal class PromptDialogPermission(private val cameraOpen: Boolean, private val activity: InoperativeKYCActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            try {
                // From API 23 dangerous permissions are granted at runtime, so they are checked
                // here. Below that they were granted at install, and the intents open directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // The camera path checks camera plus write permissions, while the picker path
                    // checks read and write storage.
                    if (cameraOpen) {
                        if (CommonUtility.hasPermissions(activity, CommonUtility.permissionsCamraWriteValues())) {
                            activity.openCameraIntent(activity.PIC_CAMERA_REQUEST_HIGEHER)
                        } else {
                            activity.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, activity.getCAMERA_PERMISSION())
                        }
                    } else {
                        if (CommonUtility.hasPermissions(activity, CommonUtility.permissionsReadWriteValues())) {
                            activity.sendFileIntent(activity.PICK_IMAGE_REQUEST_SELF)
                        } else {
                            activity.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, activity.getWRITE_STORAGE())
                        }
                    }
                } else {
                    if (cameraOpen) activity.openCameraIntentLower(95)
                    else activity.sendFileIntent(activity.PICK_IMAGE_REQUEST_SELF)
                }
            } catch (ae: Exception) {
                Crashlytics.logException(ae)
            }
        }
    }
}
