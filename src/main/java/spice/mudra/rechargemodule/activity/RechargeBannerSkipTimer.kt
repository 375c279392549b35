/*
 * Drives the banner skip countdown. Each one-second tick shows skipText with the whole seconds
 * left, for example 4999 ms gives "4" through integer division. On finish, the text is hidden and
 * the cross icon is shown. UI failures are logged to Crashlytics.
 */
package spice.mudra.rechargemodule.activity

import android.os.CountDownTimer
import android.view.View
import com.crashlytics.android.Crashlytics

class RechargeBannerSkipTimer(private val activity: NewRechargeActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        try {
            activity.skipText.visibility = View.GONE
            activity.ivBannerCross.visibility = View.VISIBLE
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onTick(millisUntilFinished: Long) {

        try {
            activity.skipText.visibility = View.VISIBLE
            activity.skipText.text = "You can skip in " + millisUntilFinished / 1000 + " seconds"
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }
}
