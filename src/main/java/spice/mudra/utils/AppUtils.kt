package spice.mudra.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.crashlytics.android.Crashlytics

/**
 * Permission helpers of the image pickers: the app's settings page, where a permission refused
 * for good can be allowed again, and a two-button prompt.
 */
object AppUtils {

    // Opens this app's page in the system settings so the user can allow the camera there.
    @JvmStatic
    fun allowCameraPermission(activity: Activity) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    @JvmStatic
    fun showMessageOKCancel(
        activity: Activity,
        message: String,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener,
        okText: String,
        cancelText: String
    ) {
        try {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .create()
                .show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
