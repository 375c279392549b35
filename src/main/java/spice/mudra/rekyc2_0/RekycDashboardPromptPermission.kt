/*
 * Handles the answer to a prompt shown on the re-KYC dashboard, then opens either the camera or a
 * file picker on that dashboard. On Android 6.0 and later it checks runtime permissions first and
 * asks for any that are missing. Below 6.0 it opens the chosen source directly. Any exception is
 * logged to Crashlytics and swallowed.
 */
package spice.mudra.rekyc2_0

import android.os.Build

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.utils.CommonUtility

/**
 * cameraOpen is fixed at construction and picks the camera branch when true, or the file picker
 * when false.
 */
class RekycDashboardPromptPermission(private val cameraOpen: Boolean, private val dashboard: RekycDashboard): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // A false answer does nothing.
        if (p1) {
            try {
                // Runtime permissions only exist from API 23, so older devices skip the check
                // entirely.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (cameraOpen) {
                        if (CommonUtility.hasPermissions(
                                dashboard,
                                CommonUtility.permissionsCamraWriteValues()
                            )
                        ) {
                            dashboard.openCameraIntent(dashboard.PIC_CAMERA_REQUEST_HIGEHER)

                        } else {
                            // The request code CAMERA_PERMISSION is what the dashboard receives
                            // with the permission result.
                            dashboard.requestAppPermissions(
                                CommonUtility.permissionsCamraWriteValues(),
                                R.string.app_name,
                                dashboard.CAMERA_PERMISSION
                            )
                        }
                    } else {
                        if (CommonUtility.hasPermissions(
                                dashboard,
                                CommonUtility.permissionsReadWriteValues()
                            )
                        ) {
                            dashboard.sendFileIntent(dashboard.PICK_IMAGE_REQUEST_SELF)
                        } else {
                            // Storage permissions are requested under WRITE_STORAGE, kept apart
                            // from the camera request code.
                            dashboard.requestAppPermissions(
                                CommonUtility.permissionsReadWriteValues(),
                                R.string.app_name,
                                dashboard.WRITE_STORAGE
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
            } catch (e: Exception) {
                // After a failure no intent is launched and the user gets no feedback.
                Crashlytics.logException(e)
            }

        }
    }
}
