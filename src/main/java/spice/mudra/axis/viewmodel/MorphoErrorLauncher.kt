/*
 * Lists launcher activities and compares each package name, ignoring case, with the Morpho package
 * given by EnumBioDevices. On a match it starts that package's launch intent. Any exception is
 * logged to Crashlytics and not rethrown, and the function always returns null.
 */
package spice.mudra.axis.viewmodel

import android.app.Activity
import android.content.Intent
import com.crashlytics.android.Crashlytics
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices

// Opens the installed Morpho RD service app from the launcher activities.
internal class MorphoErrorLauncher(private val ctxx: Activity) : () -> Void? {
    override fun invoke(): Void? {
        try {
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // A null package manager gives a null list, so nothing is launched.
            val list = ctxx.packageManager?.queryIntentActivities(intent, 0)
            if (list != null) {
                for (resolveInfo in list) {
                    if (resolveInfo.activityInfo.packageName.equals(
                            EnumBioDevices.MORPHO.rdSPackage(),
                            ignoreCase = true
                        )
                    ) {
                        // The loop never breaks, so a package with several launcher activities is
                        // started once per match.
                        ctxx.startActivity(
                            ctxx.packageManager?.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName)
                        )
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            Crashlytics.logException(ex)
        }
        return null
    }
}
