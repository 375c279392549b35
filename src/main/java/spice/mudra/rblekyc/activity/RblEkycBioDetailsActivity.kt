/*
 * Shows the biometric details passed in by the previous screen and, when the user proceeds, asks
 * the view model to verify them and then routes on the result. onCreate binds the layout, reads
 * the RblBioPayload extra and hands it to the binding for display. Each proceed tap starts
 * verifyBoiDetailsApi and observes the live data from getverifyBoiDetailsApi. Each response
 * updates the bound status and is then checked in a fixed order: missing, error, logout code,
 * failure status, OTP flag, and otherwise success. Every branch that acts returns, so one response
 * leads to at most one dialog or next screen.
 */
package spice.mudra.rblekyc.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.RblEkycAdhaarScanBinding
import spice.mudra.activity.WebViewActivity
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.rblekyc.RBLekycViewModel
import spice.mudra.rblekyc.response.RBLBiometricDetailsResponse
import spice.mudra.rblekyc.response.RblBioPayload
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertDialogFinish

class RblEkycBioDetailsActivity :AppCompatActivity(){

    lateinit var rblEkycAdhaarScanBinding:RblEkycAdhaarScanBinding
    var responseThere: Boolean = false
    lateinit var rbLekycViewModel: RBLekycViewModel
    lateinit var rblbioPayload: RblBioPayload

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            rblEkycAdhaarScanBinding = DataBindingUtil.setContentView(
                this, R.layout.rbl_ekyc_adhaar_scan
            )
            // Scoped to this activity, so the view model outlives configuration changes and owns
            // the live data observed below.
            rbLekycViewModel = ViewModelProviders.of(this).get(RBLekycViewModel::class.java)
            try {
                responseThere = intent.getBooleanExtra("responseThere",false)
                // A missing extra throws at !!, and a payload of another type fails the cast; both
                // are only logged here.
                rblbioPayload = intent.getParcelableExtra<Parcelable>("result")!! as RblBioPayload
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Hands the payload to the layout's data binding, which fills the displayed details
            // from it.
            rblEkycAdhaarScanBinding.response = rblbioPayload

            // Closing only finishes this screen and never calls the API.
            rblEkycAdhaarScanBinding.ivCloseB.setOnClickListener {
                finish()
            }

            rblEkycAdhaarScanBinding.btnProceed.setOnClickListener {
                try {
                    // The analytics call has its own try, so a failure there does not stop the
                    // verification request below.
                    MudraApplication.setGoogleEvent(javaClass.simpleName + "RBL EKYC Adhar confirm", "Clicked", "RBL EKYC Adhar confirm")
                } catch (e : Exception){
                    Crashlytics.logException(e)
                }
                try {
                    // The result is not returned here; it arrives through the live data observed
                    // below.
                    rbLekycViewModel.verifyBoiDetailsApi()
                    // Observers from earlier proceed taps are removed first, so only one observer
                    // on the live data runs the routing below.
                    rbLekycViewModel.getverifyBoiDetailsApi().removeObservers(this)
                    // With this activity as lifecycle owner, callbacks run only while it is
                    // started, and the observer is dropped when it is destroyed.
                    rbLekycViewModel.getverifyBoiDetailsApi()
                        .observe(this) { response ->
                        try {
                            if(response != null) {
                                // The status is bound before any branch, so the layout shows every
                                // state, including a non-error response with no data, which routes
                                // nowhere.
                                rblEkycAdhaarScanBinding.mStatus = response.status
                            }
                            if (response == null) {
                                // A null response closes the screen through a finishing dialog
                                // with generic error text.
                                showAlertDialogFinish(this,resources
                                    .getString(R.string.error), resources.getString(R.string
                                    .something_wrong))
                                return@observe
                            }
                            // An error status shows the response message under a timeout title and
                            // closes the screen before any data is read.
                            if (response.status == Status.ERROR) {
                                showAlertDialogFinish(this,resources
                                    .getString(R.string.timeout_error_title), response
                                    .message.toString())
                                return@observe
                            }
                            if (response.data != null) {
                                val baseResponse: RBLBiometricDetailsResponse =
                                    response.data as RBLBiometricDetailsResponse
                                // The comparison ignores case, and a logout code signs the user
                                // out and clears the task ahead of every other check.
                                if (baseResponse.responseCode.equals(Constants
                                        .LOGOUT_RESPONSE_CODE, true)) {
                                    logoutWithClearTask()
                                    return@observe
                                }
                                // "FL" or "F" in any case counts as failure: the description is
                                // shown and the screen stays open, so proceed can be tapped again.
                                if (baseResponse.responseStatus.equals("FL",true) ||
                                    baseResponse.responseStatus.equals("F",true)) {
                                    try {
                                        showAlertDialog("", baseResponse
                                            .responseDesc)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    return@observe
                                }
                                // Only "Y" in any case, such as "y", opens OTP verification; a
                                // null or any other flag falls through to the success screen.
                                if (baseResponse.otpPageFlag != null && baseResponse.otpPageFlag.equals("Y",true)) {
                                    val intent = Intent(this,
                                        WebViewActivity::class.java)
                                    intent.putExtra("url", baseResponse.otpUrl)
                                    intent.putExtra("title", "OTP verification")
                                    intent.putExtra("statusCheck", true)
                                    startActivity(intent)
                                    // This screen is finished, so going back from the OTP page
                                    // does not return here.
                                    finish()
                                    return@observe

                                }else{
                                    // onBoardingMsg may be null, and RblEkycSuccessActivity reads
                                    // this extra with !!, so an empty message is passed instead.
                                    val bioMetricPayload : String? = baseResponse.payload.onBoardingMsg ?: ""
                                    val messageSuccess =
                                        Intent(this, RblEkycSuccessActivity::class.java)
                                    // RblEkycSuccessActivity reads this "result" string and splits
                                    // it on "|" into a heading and a description.
                                    messageSuccess.putExtra("result", bioMetricPayload)
                                    startActivity(messageSuccess)
                                    finish()
                                }
                            }
                        } catch (e: Exception) {
                            // Failures inside the callback are only logged, and the screen stays
                            // as it was.
                            Crashlytics.logException(e)
                        }
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
