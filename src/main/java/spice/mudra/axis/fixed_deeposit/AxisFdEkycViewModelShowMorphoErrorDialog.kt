/*
 * Looks through the launcher activities installed on the device and starts the app whose package
 * matches the MORPHO RD service package, ignoring case.
 */
package spice.mudra.axis.fixed_deeposit

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.crashlytics.android.Crashlytics
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices

internal class AxisFdEkycViewModelShowMorphoErrorDialog(private val ctxx: Activity) :
    () -> Unit? {
    override fun invoke(): Unit? {
        return try {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val pm: PackageManager? = ctxx.packageManager
            val apps: List<ResolveInfo>? = pm?.queryIntentActivities(intent, 0)

            // Returns null only when the package manager or its query gives no list; an empty list
            // still yields Unit.
            if (apps != null) {
                for (ri in apps) {
                    if (ri.activityInfo.packageName.equals(EnumBioDevices.MORPHO.rdSPackage(), true)) {
                        ctxx.startActivity(ctxx.packageManager?.getLaunchIntentForPackage(ri.activityInfo.packageName))
                    }
                }
                Unit
            } else {
                null
            }
        } catch (e: java.lang.Exception) {
            // Any exception is reported to Crashlytics, and the call still returns Unit rather
            // than null.
            Crashlytics.logException(e)
            Unit
        }
    }
}
