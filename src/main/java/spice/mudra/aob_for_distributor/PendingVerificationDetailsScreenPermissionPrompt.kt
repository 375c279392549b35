/*
 * Acts on the user's answer to a permission prompt on PendingVerificationDetailsScreen and, if
 * they agreed, starts a location lookup or opens an image source. A title equal to the
 * location-permission string picks location. Any other title, including null, picks an image,
 * where cameraOpen chooses the camera over the file picker. On API 23 and above each path first
 * checks or requests runtime permissions with the screen's request codes. Below 23 it acts
 * directly.
 */
package spice.mudra.aob_for_distributor

import android.Manifest
import android.os.Build
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.utils.CommonUtility

internal class PendingVerificationDetailsScreenPermissionPrompt(
    private val title: String?,
    private val screen: PendingVerificationDetailsScreen,
    private val cameraOpen: Boolean
) : (Boolean) -> Unit {
    override fun invoke(proceed: Boolean) {
        // A refusal (proceed false) does nothing.
        if (proceed) {
            try {
                // Compared by equality with the localized string, so the caller must pass that
                // same resource text to get the location path.
                if (title == this.screen.getString(R.string.location_permission)) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        this.screen.requestAppPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE
                            ), R.string.app_name, 21
                        )
                    } else {
                        this.screen.getLocation()
                    }
                } else if (Build.VERSION.SDK_INT >= 23) {
                    if (this.cameraOpen) {
                        // If the camera and write permissions are already held the camera opens at
                        // once; otherwise they are requested with CAMERA_PERMISSION and nothing
                        // opens yet.
                        if (CommonUtility.hasPermissions(
                                screen,
                                CommonUtility.permissionsCamraWriteValues()
                            )
                        ) {
                            this.screen.openCameraIntent(screen.PIC_CAMERA_REQUEST_HIGEHER)
                        } else {
                            this.screen.requestAppPermissions(
                                CommonUtility.permissionsCamraWriteValues(),
                                R.string.app_name,
                                screen.CAMERA_PERMISSION
                            )
                        }
                    } else if (CommonUtility.hasPermissions(
                            screen,
                            CommonUtility.permissionsReadWriteValues()
                        )
                    ) {
                        screen.sendFileIntent(screen.PICK_IMAGE_REQUEST_SELF)
                    } else {
                        this.screen.requestAppPermissions(
                            CommonUtility.permissionsReadWriteValues(),
                            R.string.app_name,
                            screen.WRITE_STORAGE
                        )
                    }
                } else if (this.cameraOpen) {
                    this.screen.openCameraIntentLower(95)
                } else {
                    this.screen.sendFileIntent(screen.PICK_IMAGE_REQUEST_SELF)
                }
            } catch (e: Exception) {
                // Failures here are only logged.
                Crashlytics.logException(e)
            }
        }
    }
}
