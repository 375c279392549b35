/*
 * Records that the FINO mini-ATM service was chosen and opens SpiceATMActivity with that choice.
 * It first logs a click event, then stores the choice in default preferences and passes it on as
 * the MATM_TYPE extra. Last, it closes the service dialog. Each tracking or dismiss failure is
 * logged to Crashlytics and does not stop the launch.
 */
package spice.mudra.rechargemodule.activity

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import com.crashlytics.android.Crashlytics
import spice.mudra.activity.BaseActivity
import spice.mudra.matm.activity.SpiceATMActivity
import spice.mudra.utils.Constants

class NewRechargeActivityOnCreate12Listener2(private val activity: NewRechargeActivity) : View.OnClickListener {

    override fun onClick(v: View) {

        try {
            (activity.mContext as BaseActivity).trackEvent(javaClass.simpleName + "- FINO MATM Service", "clicked", "FINO MATM Service", 1)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // commit() writes synchronously, so the read-back on the next lines returns "FINO" rather
        // than an older value.
        PreferenceManager.getDefaultSharedPreferences(activity.mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit()
        val finoIntent = Intent(activity.mContext, SpiceATMActivity::class.java)
        finoIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(activity.mContext).getString(Constants.MATM_SERVICE_SELECTED, ""))
        activity.startActivity(finoIntent)

        try {
            // A null alertDialogMatmService throws here after the screen has already started; the
            // exception is only logged.
            activity.alertDialogMatmService!!.dismiss()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

}
