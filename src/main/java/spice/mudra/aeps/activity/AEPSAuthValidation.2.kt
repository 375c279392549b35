package spice.mudra.aeps.activity

import android.content.Intent
import android.os.Build
import android.text.InputType
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.aeps.models.auth.AEPSAuthResponse
import spice.mudra.aeps.models.auth.otp.AEPSAuthOtpInitResponse
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.setLandEvent
import spice.mudra.utils.showAlertDialog

class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener{

    //Bio Auth

    private var aepsAuthBio : AepsAutBioResponseModel? = null
    private var authModel : AEPSAuthResponse? = null

    //-----ModelData-----

    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle

    private var isNoteVisible : Boolean = false

    private var moduleSelected = 0

    private var evoluteData : String = ""

    private lateinit var aggre : String
    private lateinit var serviceId : String
    private lateinit var type : String
    private lateinit var powerBy: String

    private fun changeIcons(isFaceScan: String = "") {
        aepsRevampFragmentBinding?.btnStartCapture?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isFaceScan.equals(Constants.MANTRA_L1_IRIS, true)) R.drawable.facescan_ic_btn else R.drawable.fingerprint_aeps,
            0,
            0,
            0
        )
        // The comparison ignores case. Any value other than MANTRA_L1_IRIS, including an empty
        // one, shows the fingerprint icon and label.
        if(isFaceScan.equals(Constants.MANTRA_L1_IRIS, true)){
            aepsRevampFragmentBinding?.btnStartCapture?.text = "Scan Eye"
        }else{
            aepsRevampFragmentBinding?.btnStartCapture?.text = getString(R.string.scan_finger)
        }
    }

    /**
     * aggre and serviceId are lateinit, so reading them before they are assigned throws. The outer
     * catch only logs that, and no request is sent.
     */
    private fun createAuthXMLRegistered() {
        try {
            val params = CommonUtility.commonParam()
            params.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
            params.addProperty("consent","Y")
            params.addProperty("aggregator", aggre)
            params.addProperty("serviceId", serviceId)
            params.addProperty("token",
                CommonUtility.getAuth()
            )
            params.addProperty("transType",
                transType
            )
            // consent is always "Y" and transAuthCheck is always "N" for this request.
            params.addProperty("transAuthCheck","N")
            //------ Aadhaar number is sent encrypted ----

            val adharNumber = CommonUtility.encryptData(
                aepsRevampFragmentBinding?.edAadhaarNumber?.text.toString(),
                CommonUtility.getEncKey()
            )

            params.addProperty("uid",adharNumber)



            val aepsMainData = CommonUtility.createAuthXMLRegistered(mContext,evoluteData,moduleSelected,pref,params)
            // If createAuthXMLRegistered returns null, the !! throws, the failure is only logged,
            // and no bio-auth call is made.
            fetchDeviceListViewModle.fetchAepsBioAuthData(aepsMainData!!)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * CW- CASH WITHDRAWAL
         * MS- MINISTATEMENT
         * BE- BALANCE ENQUIRY
         * CD- Cash Deposit
         */

        var transType: String = "CW"
    }

    private fun fetchTransType(): String {
        // Any moduleSelected value other than 0, 2, 4 or 6 falls back to "CW".
        return when (moduleSelected) {
            0 -> "CW"
            6 -> "CD"
            2 -> "BE"
            4 -> "MS"
            else -> {
                "CW"
            }
        }
    }

    private var isNeedToShowPassWord: Boolean = false

    /**
     * Each call switches between masked and visible digits. The first call reveals the number,
     * because isNeedToShowPassWord starts out false.
     */
    private fun enablePassWordField() {

        try {
            val editText = aepsRevampFragmentBinding.edAadhaarNumber
            if (isNeedToShowPassWord) {
                isNeedToShowPassWord = false

                // Autofill is turned off in both states so the Aadhaar number is never offered for
                // saving.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    editText?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                }

                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_hidden, 0);
                editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

                // Changing inputType moves the cursor back to the start, so it is put at the end
                // again.
                editText?.setSelection(editText.length())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    editText?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                }
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_view, 0);
                editText?.inputType = InputType.TYPE_CLASS_NUMBER
                editText?.setSelection(editText.length())
                isNeedToShowPassWord = true
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun errorMessageDialog(desc: String) {
        try {
            showAlertDialog("", desc)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The activity is passed in as viewModel, so every field touched here belongs to that
     * instance. A null resource is treated as failure.
     */
    private fun onBioAuthResponse(viewModel: AEPSAuthValidation,it: Resource<AepsAutBioResponseModel>?){
        try{

            it?.let {
                // mStatus is updated before any branching, so the binding reflects loading,
                // success and error alike.
                viewModel.aepsRevampFragmentBinding.mStatus = it.status
            }

            when (it) {
                null -> {
                    viewModel.resetUserDetails()
                    viewModel.showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                }
                else -> {
                    // On ERROR the captured details are cleared so a failed scan cannot be resent.
                    // A null resource is handled the same way but with the generic error text.
                    if (it.status == Status.ERROR) {
                        viewModel.resetUserDetails()
                        viewModel.showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it?.message.toString()
                        )
                    } else {
                        try {
                            // The balance-refresh flag is set on every non-error response,
                            // whatever responseStatus says.
                            if (viewModel.isNoteVisible)
                                viewModel.pref.edit()
                                    .putBoolean("refresh_balance", true).apply()
                        }catch (ex: java.lang.Exception){
                            Crashlytics.logException(ex)
                        }
                        if (it.data != null) {
                            viewModel.aepsAuthBio = it.data
                            if (viewModel.aepsAuthBio?.responseStatus.equals(
                                    "S",
                                    true
                                )
                            ) {
                                // Only "BIO" and "BOTH" lead anywhere; any other authType with a
                                // success status leaves the screen as it is. authModel must be set
                                // before a bio response arrives, or the !! throws and the outer
                                // catch only logs it.
                                if (viewModel.authModel!!.authType.equals("BIO",true)) {
                                    try {
                                        // The type comparison ignores case, so "aadhaar_pay" also
                                        // counts as Aadhaar Pay. Every other type is reported as
                                        // AEPS.
                                        if(viewModel.type.equals("AADHAAR_PAY",true)) {
                                            setLandEvent("Aadhaar Pay- 2FA Success","AEPSAuthValidation", "")
                                            MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Success",
                                                "Clicked","Aadhaar Pay- 2FA Success")
                                        }
                                        else {
                                            setLandEvent("AEPS- 2FA Success","AEPSAuthValidation", "")
                                            MudraApplication.setGoogleEvent("AEPS- 2FA Success",
                                                "Clicked","AEPS- 2FA Success")
                                        }
                                    } catch (ex: java.lang.Exception) {
                                        Crashlytics.logException(ex)
                                    }
                                    val intent = Intent(viewModel, AepsAuthSuccess::class.java)
                                    intent.putExtra("DESC", viewModel.aepsAuthBio?.responseDescription)
                                    viewModel.startActivity(intent)
                                    // finish() removes this screen from the back stack, so Back
                                    // from the success screen cannot resubmit authentication.
                                    viewModel.finish()
                                }else if(viewModel.authModel!!.authType.equals("BOTH",true)){
                                    // "BOTH" means biometric success is the first factor only. The
                                    // OTP step that follows needs aepsAuthBio.requestId, so
                                    // aepsAuthBio must stay set until onAuthOtpInitResponse runs.
                                    viewModel.sendOtp()
                                }
                            } else {
                                // Any status other than "S", including a null status, counts as
                                // failure. The details are cleared before choosing between logout
                                // and an alert.
                                try {
                                    viewModel.resetUserDetails()
                                    // The logout response code ends the session and does not show
                                    // the description dialog.
                                    if (viewModel.aepsAuthBio?.responseCode.equals(
                                            Constants.LOGOUT_RESPONSE_CODE,
                                            true
                                        )
                                    ) {
                                        viewModel.logoutWithClearTask()
                                    } else {
                                        // Aadhaar Pay and AEPS failures go to separate analytics
                                        // events. The land event is sent only when a description
                                        // exists, but the Google event is always sent.
                                        if(viewModel.type.equals("AADHAAR_PAY", true)) {
                                            viewModel.aepsAuthBio?.let { bioAuth ->
                                                bioAuth.responseDescription?.let { description ->
                                                    setLandEvent(
                                                        "Aadhaar Pay- 2FA Failure",
                                                        "AEPSAuthValidation", description)
                                                }
                                            }
                                            MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Failure",
                                                "Clicked","Aadhaar Pay- 2FA Failure")
                                        }
                                        else {
                                            viewModel.aepsAuthBio?.let { bioAuth ->
                                                bioAuth.responseDescription?.let { description ->
                                                    setLandEvent("AEPS- 2FA Failure",
                                                        "AEPSAuthValidation", description)
                                                }
                                            }
                                            MudraApplication.setGoogleEvent("AEPS- 2FA Failure",
                                                "Clicked","AEPS- 2FA Failure")
                                        }

                                        viewModel.showAlertDialog(
                                            "",
                                            viewModel.aepsAuthBio?.responseDescription ?: ""
                                        )
                                    }

                                } catch (ex: java.lang.Exception) {
                                    Crashlytics.logException(ex)
                                }
                            }
                        }
                    }
                }
            }
        }catch(ex : java.lang.Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * This mirrors onBioAuthResponse: null gives a generic error and ERROR gives the message text.
     * On success it opens OTP verification.
     */
    private fun onAuthOtpInitResponse(viewModel: AEPSAuthValidation,it: Resource<AEPSAuthOtpInitResponse>?){
        try {
            it?.let {
                viewModel.aepsRevampFragmentBinding.mStatus = it.status
            }
            when (it) {
                null -> {
                    viewModel.showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                }
                else -> {
                    if (it.status == Status.ERROR) {
                        viewModel.showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it?.message.toString()
                        )
                    } else {
                        if (it.data != null) {
                            if (it.data.responseStatus.equals("S", true)) {
                                val intent = Intent(viewModel, AEPSAuthOtpVerificationActivity::class.java)
                                intent.putExtra("auth_otp", it.data)
                                intent.putExtra("service_id",viewModel.serviceId)
                                intent.putExtra("aggre",viewModel.aggre)
                                intent.putExtra("TYPE",viewModel.type)
                                // aepsAuthBio is filled only by a successful bio response, which
                                // is the only path that calls sendOtp. A null here throws, is
                                // logged, and leaves the user on this screen with no message.
                                intent.putExtra("request_id",viewModel.aepsAuthBio!!.requestId)
                                intent.putExtra("powerBy", viewModel.powerBy)
                                intent.putExtra("auth_model",viewModel.authModel)

                                viewModel.startActivity(intent)
                                // This screen is closed once the OTP screen is opened. Everything
                                // the OTP step needs is passed in the extras, not read back from
                                // here.
                                viewModel.finish()
                            } else {
                                // Unlike a failed bio response, a failed OTP init keeps the
                                // entered details, so the user can retry without scanning again.
                                viewModel.showAlertDialog(
                                    "",
                                    it.data.responseDescription
                                )
                            }
                        }
                    }
                }
            }
        }catch(ex : java.lang.Exception){
            Crashlytics.logException(ex)
        }
    }
}
