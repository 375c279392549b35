/*
 * When millisInFuture runs out, hides the image banner and shows the recharge button and scroll
 * view; the one-second ticks do nothing.
 */
package spice.mudra.rechargemodule.activity

import android.os.CountDownTimer
import android.view.View

class RechargeBannerDisplayTimer(private val activity: NewRechargeActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {

        activity.relImageBanner.visibility = View.GONE
        activity.rechargeButton.visibility = View.VISIBLE
        activity.scrollview.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
