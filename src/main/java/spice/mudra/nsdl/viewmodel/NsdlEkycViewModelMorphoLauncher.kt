/*
 * Starts the installed app whose package name matches the Morpho RD service package, ignoring
 * case. It asks the activity's package manager for every activity that answers a MAIN intent in
 * the LAUNCHER category, walks the results, and starts each match through its package's launch
 * intent. Any exception is logged to Crashlytics instead of being thrown, and invoke always
 * returns null.
 */
package spice.mudra.nsdl.viewmodel

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import com.crashlytics.android.Crashlytics
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices

/**
 * Opens the installed Morpho RD service app from the launcher activities.
 */
internal class NsdlEkycViewModelMorphoLauncher(
  private val ctx: Activity
) : kotlin.jvm.functions.Function0<Void?> {
  override fun invoke(): Void? {
    try {
      val activity: Activity
      val discoverMorphoDevice: Intent
      val packageList: List<ResolveInfo>?
      discoverMorphoDevice = Intent(Intent.ACTION_MAIN, null)
      discoverMorphoDevice.addCategory(Intent.CATEGORY_LAUNCHER)
      val packageManager = ctx.packageManager
      // If the activity has no package manager, the list stays null and nothing is launched.
      packageList = if (packageManager != null) {
        packageManager.queryIntentActivities(discoverMorphoDevice, 0)
      } else {
        null
      }
      if (packageList != null) {
        activity = ctx
        for (p: ResolveInfo in packageList) {
          if (p.activityInfo.packageName.equals(EnumBioDevices.MORPHO.rdSPackage(), true)) {
            activity.startActivity(activity.packageManager
                ?.getLaunchIntentForPackage(p.activityInfo.packageName))
          }
        }
      }
    } catch (e: Exception) {
      Crashlytics.logException(e)
    }
    return null
  }
}
