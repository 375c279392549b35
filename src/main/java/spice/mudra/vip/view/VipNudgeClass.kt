/*
 * Shows or hides a VIP nudge strip inside a given parent view, and wires its button to open
 * VipNewPlanActivity. Everything it does is driven by string values read from defPref(). The
 * constructor first sets the button's arrow and click behaviour from the "vipEnded" and
 * "vipStripeEnable" flags. It then calls updateNudge, which picks the preference key for the touch
 * point and passes the list from getNudgesData to manageNudgeVisibility. Each of these steps
 * catches exceptions and only logs them to Crashlytics, so a failure leaves the views in whatever
 * state they had reached.
 */
package spice.mudra.vip.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.utils.defPref
import spice.mudra.utils.getNudgesData

class VipNudgeClass (
     val mContext: Context,
     private val parentView: View,
     touchPoint: SurveyTouchPoints = SurveyTouchPoints.DASHBOARD
 ) {

    /**
     * Resolved from parentView on first use, so parentView must already contain both ids when the
     * constructor runs.
     */
    private val txtVipNudge by lazy { parentView.findViewById<TextView>(R.id.txtVipNudge) }
    private val txtVipBtn by lazy { parentView.findViewById<TextView>(R.id.txtVipBtn) }
    init {


        try {
            // Elvis binds tighter than ==, so this compares the second "|"-separated field with
            // "Y": "x|Y" gives true, while "Y" alone or a missing value gives false.
            val isEnded = defPref()?.getString("vipEnded", "")?.split("|")?.getOrNull(1) ?: "" == "Y"
            // With the stripe flag "Y" (any case), the button is clickable only once VIP has
            // ended; any other value, including an absent one, always makes it open the plan
            // screen.
            if (defPref()?.getString("vipStripeEnable", "")?.equals("Y", true) == true)
            {
                if (isEnded) {
                    txtVipBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_forward_blue_arrow, 0)

                    txtVipBtn.setOnClickListener {
                        mContext.startActivity(Intent(mContext, VipNewPlanActivity::class.java))
                    }
                }else{
                    // No click listener is set on this path, so tapping the button does nothing.
                    txtVipBtn.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                }

            }else{
                txtVipBtn.setOnClickListener {
                    mContext.startActivity(Intent(mContext, VipNewPlanActivity::class.java))
                }
            }

            // Runs after the button wiring, so the visibility chosen there is applied on top of
            // the click setup above.
            updateNudge(touchPoint)


        }catch (ex: Exception)
        {
            Crashlytics.logException(ex)
        }




    }

    private fun manageNudgeVisibility(nudgesList: List<String>) {
        try {

            // An empty list, a list shorter than three entries, or one whose status is not exactly
            // "Y" all hide the whole strip.
            if(nudgesList.isNullOrEmpty()) {
                parentView.visibility = View.GONE
            }
            else if (nudgesList.size >= 3 && (nudgesList.getOrNull(0) ?: "") == "Y")
            {
                parentView.visibility = View.VISIBLE
                txtVipNudge.text =nudgesList.getOrNull(1) ?: ""

                // The size check above guarantees that index 2 exists; an empty button text hides
                // only the button while the message stays visible.
                if(nudgesList.getOrNull(2)!!.isNotEmpty()) {
                    txtVipBtn.visibility = View.VISIBLE
                    txtVipBtn.text =nudgesList.getOrNull(2) ?: ""
                }
               else
                txtVipBtn.visibility = View.GONE
            }
            else
            {
                parentView.visibility = View.GONE
            }
            //Used elements -> 0-status, 1-message, 2-btnText
        } catch (ex: Exception)
        {
            Crashlytics.logException(ex)
        }
    }

    private fun updateNudge(touchPoint: SurveyTouchPoints) {
        try {
            // Each listed branch hides the strip when vipStripeEnable is "N" in any case; a null
            // or missing value does not match, so the nudge preference is used instead. The four
            // AEPS touch points share one key, and touch points not listed are always hidden.
            when (touchPoint) {
                SurveyTouchPoints.CONTACT_US -> {

                    if (defPref()?.getString("vipStripeEnable", "").equals("N", true)) {
                        parentView.visibility = View.GONE
                    }
                    else {

                        manageNudgeVisibility(defPref()?.getString("contactUsNudge", "").getNudgesData())
                    }
                }

                SurveyTouchPoints.SERVICE_PACK -> {

                    if (defPref()?.getString("vipStripeEnable", "").equals("N", true)) {
                        parentView.visibility = View.GONE
                    }
                    else {

                        manageNudgeVisibility(defPref()?.getString("servicePackNudge", "").getNudgesData())
                    }
                }

                SurveyTouchPoints.DMT -> {

                    if (defPref()?.getString("vipStripeEnable", "").equals("N", true)) {
                        parentView.visibility = View.GONE
                    }
                    else {
                        manageNudgeVisibility(defPref()?.getString("dmtNudge", "").getNudgesData())
                    }
                }

                SurveyTouchPoints.DMT_TRANS -> {

                    if (defPref()?.getString("vipStripeEnable", "").equals("N", true)) {
                        parentView.visibility = View.GONE
                    }

                    else {
                        manageNudgeVisibility(defPref()?.getString("dmtTransNudge", "").getNudgesData())
                    }

                }


                SurveyTouchPoints.AEPS_CW, SurveyTouchPoints.AEPS_BE,
                SurveyTouchPoints.AEPS_MS, SurveyTouchPoints.AEPS_CD -> {

                    if (defPref()?.getString("vipStripeEnable", "").equals("N", true)) {
                        parentView.visibility = View.GONE
                    }
                    else {

                        manageNudgeVisibility(defPref()?.getString("aepsNudge", "").getNudgesData())
                    }
                }

                SurveyTouchPoints.WALLET -> {

                    if (defPref()?.getString("vipStripeEnable", "").equals("N", true)) {
                        parentView.visibility = View.GONE
                    }
                    else {

                        manageNudgeVisibility(defPref()?.getString("WalletSummaryNudge", "").getNudgesData())
                    }
                }

                SurveyTouchPoints.MATM -> {

                    if (defPref()?.getString("vipStripeEnable", "").equals("N", true)) {
                        parentView.visibility = View.GONE
                    }
                    else {

                        manageNudgeVisibility(defPref()?.getString("mATMNudge", "").getNudgesData())
                    }
                }

                SurveyTouchPoints.VOICE_ALERT -> {

                    if (defPref()?.getString("vipStripeEnable", "").equals("N", true)) {
                        parentView.visibility = View.GONE
                    }
                    else {

                        manageNudgeVisibility(defPref()?.getString("voiceAlertNudge", "").getNudgesData())
                    }
                }


                else -> {
                    parentView.visibility = View.GONE
                }
            }
        }

        catch (ex: Exception)
        {
            Crashlytics.logException(ex)
        }
    }
}
