/*
 * Shows the survey bottom sheet using either question JSON cached in preferences or questions
 * fetched fresh for one touch point. If questionFromApi is true, construction starts a GET request
 * and the response arrives in onResult. Otherwise the constructor reads PROFILING_DATA and goes
 * straight to goForBottomSheet. The activity and callback are held weakly, so if the activity has
 * been collected, the sheet is quietly skipped.
 */
package spice.mudra.csp_profilling.newspicesurvey

import androidx.fragment.app.FragmentActivity
import com.crashlytics.android.Crashlytics
import java.lang.ref.WeakReference
import spice.mudra.csp_profilling.work.PROFILING_DATA
import spice.mudra.dmt2_0.interfaces.OnBtmSurveyCallback
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.setValue

class SMASurveyFeatureClassRevamped(
    clb: OnBtmSurveyCallback?,
    ctx: FragmentActivity?,
    questionFromApi: Boolean = false,
    val touchPoint: SurveyTouchPoints = SurveyTouchPoints.DASHBOARD,
    private val touchPointBypass: Boolean = true
) : VolleyResponse {

    /**
     * Held weakly so this helper does not keep the listener alive; a cleared reference passes null
     * to the sheet.
     */
    private var mCallback: WeakReference<OnBtmSurveyCallback> = WeakReference(clb)
    private var mContext: WeakReference<FragmentActivity> = WeakReference(ctx)

    init {
        if (questionFromApi) {
            // All work starts from the constructor, so creating an instance is enough to trigger
            // the fetch or the display.
            fetchSurveyQuestion(touchPoint)
        } else {
            goForBottomSheet(PrivatePrefInstance.prefsNotNull?.getString(PROFILING_DATA, ""))
        }
    }

    private fun fetchSurveyQuestion(surveyTouchPoint: SurveyTouchPoints) {
        mContext.get()?.let { context ->
            NetworkRequestClass(this, context)
                .makeGetRequestObject(
                    CommonUtility.getCustomHeaderParams(context),
                    Constants.BASE_PROFILING_QUESTIONS + "question?touchPoint=${surveyTouchPoint.id}",
                    false,
                    Constants.HEART_BEAT
                )
        }
    }

    private fun goForBottomSheet(inData: String?) {
        try {
            // Missing or blank data shows nothing, including the "" default read from preferences.
            if (inData.isNullOrBlank()) return
            val con = mContext.get()
            // Showing a fragment after its state is saved throws, so the sheet is skipped in that
            // case.
            if (con == null || con.supportFragmentManager.isStateSaved) return

            SMASurveyBtmSheet
                .newInstance(
                    inData,
                    touchPoint,
                    touchPointBypass,
                    mCallback.get()
                )
                .show(con.supportFragmentManager, "SurveyBottomSheet")
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onResult(result: String?, responseCode: String?) {
        // Only responses tagged HEART_BEAT are handled, which is the tag fetchSurveyQuestion
        // sends.
        if (responseCode.equals(Constants.HEART_BEAT, true)) {
            try {
                // With bypass on, fetched questions overwrite the cached PROFILING_DATA, the same
                // key the non-API path reads.
                if (touchPointBypass) {
                    PrivatePrefInstance.prefsNotNull?.setValue(PROFILING_DATA, result)
                }
                goForBottomSheet(result)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }
}
