/*
 * Lists every launcher activity through the package manager. For each entry whose package matches
 * EnumBioDevices.MORPHO.rdSPackage() while ignoring case, it starts that package's launch intent.
 * Any exception is caught and logged to Crashlytics.
 */
package spice.mudra.dmt2_0.viewmodels

import android.app.Activity
import android.content.Intent
import com.crashlytics.android.Crashlytics

// Launches the installed Morpho RD service app, if any.
val DMTCustomerEkycViewModelShowMorphoErrorDialog = fun(ctxx: Activity) {
        try {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val manager = ctxx.packageManager
            // If the package manager or the query result is null, the loop is skipped and nothing
            // launches.
            val list = manager?.queryIntentActivities(intent, 0)
            if (list != null) {
                for (i in list) {
                    if (i.activityInfo.packageName.equals(EnumBioDevices.MORPHO.rdSPackage(), true)) {
                        ctxx.startActivity(ctxx.packageManager?.getLaunchIntentForPackage(i.activityInfo.packageName))
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
