/*
 * Fetching the survey questions starts as soon as this object is built. The network layer then
 * calls back onResult, which keeps only the response tagged with the profiling-survey code and
 * checks that the parsed JSON has at least one result. It then passes the raw JSON to a bottom
 * sheet. The activity and callback are held weakly, so if the activity is gone, nothing is
 * requested or shown.
 */
package spice.mudra.csp_profilling.grahakappsurvey

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import java.lang.ref.WeakReference
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.dmt2_0.interfaces.OnBtmSurveyCallback
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.VolleyResponse

class GrahakAppSurveyClass(clb: OnBtmSurveyCallback?, ctx: FragmentActivity?, mobNumber: String?, lastAadhaarNo: String?) : VolleyResponse {

    /**
     * Weak references keep the pending request from holding the activity or callback alive, so
     * either may be null when the response arrives.
     */
    private val mCallback = WeakReference(clb)
    private val mContext = WeakReference(ctx)
    private val mobileNumber = mobNumber
    private val aadhaar = lastAadhaarNo

    init {
        fetchSurveyQuestion()
    }

    private fun fetchSurveyQuestion() {
        mContext.get()?.let {
            NetworkRequestClass(
                this, it
            ).makeGetRequestObject(
                CommonUtility.getCustomHeaderParams(it),
                Constants.BASE_PROFILING_QUESTIONS + "questions?touchPoint=${SurveyTouchPoints.GRAHAK_SURVEY.id}",
                false,
                Constants.NEED_TO_CALL_PROFILING_SURVEY
            )
        }
    }

    private fun goForBottomSheet(data: String?) {

        try {
            if (!data.isNullOrBlank()) {
                mContext.get()?.run {
                    // A dialog shown after the state is saved throws IllegalStateException, so in
                    // that case the survey is skipped. The catch below covers the remaining
                    // throws.
                    if (!supportFragmentManager.isStateSaved) {
                        // The sheet gets the raw JSON text, not the parsed model.
                        GrahakSurveyBtmSheet.newInstance(
                            data,
                            mCallback.get(),
                            mobileNumber,
                            aadhaar
                        ).show(
                            supportFragmentManager, "SurveyBottomSheet"
                        )
                    }
                }
            }
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onResult(result: String?, responseCode: String?) {

        // The match ignores case. Responses with any other code are ignored.
        if (responseCode.equals(Constants.NEED_TO_CALL_PROFILING_SURVEY, true)) {
            try {
                Log.wtf("SMA-SURVEY", "GRAHAK: $result");
                if (!result.isNullOrBlank()) {
                    // The model is parsed only to check for results. A malformed body throws, is
                    // logged to Crashlytics, and no sheet is shown.
                    val mResponse = Gson().fromJson(result, ModelGrahakSurveyQuestion::class.java)
                    if (!mResponse.results.isNullOrEmpty()) {
                        goForBottomSheet(result)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }
}
