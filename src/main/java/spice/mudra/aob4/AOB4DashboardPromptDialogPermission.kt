/*
 * Dialog button callback that dismisses the dialog and then starts either camera capture or image
 * picking on the given AOB4Dashboard, with cameraOpen choosing which. On API 23 and above it first
 * checks the runtime permissions for that path through CommonUtility. If they are missing, it asks
 * the dashboard to request them under the dashboard's own request code instead of launching. Below
 * API 23 it launches at once.
 */
package spice.mudra.aob4

import android.os.Build
import com.afollestad.materialdialogs.MaterialDialog
import `in`.calnoria.R
import spice.mudra.utils.CommonUtility

class AOB4DashboardPromptDialogPermission(
    private val cameraOpen: Boolean,
    private val dashboard: AOB4Dashboard
) : (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        // The dialog is dismissed first, so it closes on both the launch path and the
        // permission-request path.
        p1.dismiss()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (cameraOpen) {
                if (CommonUtility.hasPermissions(dashboard, CommonUtility.permissionsCamraWriteValues())) {
                    dashboard.openCameraIntent(dashboard.PIC_CAMERA_REQUEST_HIGEHER)
                } else {
                    dashboard.requestAppPermissions(
                        CommonUtility.permissionsCamraWriteValues(),R.string.app_name,
                        dashboard.CAMERA_PERMISSION
                    )
                }
            } else {
                if (CommonUtility.hasPermissions(dashboard, CommonUtility.permissionsReadWriteValues())) {
                    dashboard.sendFileIntent(dashboard.PICK_IMAGE_REQUEST_SELF)
                } else {
                    dashboard.requestAppPermissions(
                        CommonUtility.permissionsReadWriteValues(),
                        R.string.app_name, dashboard.WRITE_STORAGE
                    )
                }
            }
        } else {
            if (cameraOpen) {
                dashboard.openCameraIntentLower(95)
            } else {
                dashboard.sendFileIntent(dashboard.PICK_IMAGE_REQUEST_SELF)
            }
        }
    }
}
