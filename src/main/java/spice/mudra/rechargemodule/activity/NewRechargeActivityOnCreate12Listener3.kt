/*
 * Works like the FINO listener, but records and passes "MINI MAGIC" as the selected mini-ATM
 * service. The click event goes through BaseActivity.trackEvent and runs first. Then the choice is
 * stored with a synchronous commit and read back into the MATM_TYPE extra for SpiceATMActivity.
 * Last, the service dialog is dismissed.
 */
package spice.mudra.rechargemodule.activity

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import com.crashlytics.android.Crashlytics
import spice.mudra.activity.BaseActivity
import spice.mudra.matm.activity.SpiceATMActivity
import spice.mudra.utils.Constants

class NewRechargeActivityOnCreate12Listener3(private val activity: NewRechargeActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        try {
            (activity.mContext as BaseActivity).trackEvent(javaClass.simpleName + "- MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", 1)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The value read back for the extra is this string, because commit() finishes before
        // getString runs.
        PreferenceManager.getDefaultSharedPreferences(activity.mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit()
        val finoIntent = Intent(activity.mContext, SpiceATMActivity::class.java)
        finoIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""))
        activity.startActivity(finoIntent)

        try {
            // If the dialog reference is null or dismissing fails, the error is logged and the
            // launched screen stays open.
            activity.alertDialogMatmService!!.dismiss()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
