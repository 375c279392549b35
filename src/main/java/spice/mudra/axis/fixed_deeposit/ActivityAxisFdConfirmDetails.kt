/*
 * Shows a fixed deposit confirmation screen and starts the OTP step for it. onCreate fills the
 * read-only fields from a JSON response stored in private prefs. It registers otpGenerateResponse
 * on the view model before any request can be made. The submit button sends an OTP "SEND" request
 * through AxisMainViewModel. The reply comes back through the observer, which either opens
 * ActivityFdOtpValidate or shows the error. The activity's mModel and binding fields are the only
 * state the click handlers and the observer share.
 */
package spice.mudra.axis.fixed_deeposit

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityFdConfirmDetailsBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import spice.mudra.application.MudraApplication
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateResponse
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivityAxisFdConfirmDetails : AppCompatActivity() {
    private var mModel: AxisMainViewModel? = null
    private lateinit var binding: ActivityFdConfirmDetailsBinding

    /**
     * Registers otpGenerateResponse with this activity as lifecycle owner, so replies arrive only
     * while the screen is active. If the view model's live data is null at this point, nothing is
     * observed.
     */
    private fun attachObserver() {
        try {
            mModel?.let { model ->
                model.fdOtpGenerateRespopnse?.observe(this, otpGenerateResponse)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fd_confirm_details)
        // Must run before attachObserver, which reads mModel; the model is scoped to this
        // activity.
        mModel = ViewModelProviders.of(this).get(AxisMainViewModel::class.java)
        try {
            attachObserver()
            TordaZa.logEvent("Axis ActivityAxisFdConfirmDetails oncreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            val prefs = PrivatePrefInstance.prefs
            // The stored value is a JSON InitiateKycFdResponse. If the key is absent, the empty
            // default gives Gson nothing to parse and response is null, so every field below falls
            // back to an empty string.
            val response = Gson().fromJson(
                prefs?.let { it.getString("axis_app_ref_id_fd_ekyc", "") as String },
                InitiateKycFdResponse::class.java
            )
            binding.customerNameValue?.setText(response?.customerName ?: "")
            binding.accountNumberValue?.setText(response?.accountNumber ?: "")
            binding.depositAmountValue?.setText(response?.detailedStageData?.tdDetails?.investmentAmount?.toString() ?: "")
            try {
                // The start date is the device's current date, not a value from the response. It
                // is shown as a two-digit day, two-digit month and four-digit year, separated by
                // slashes.
                val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val date = Date()
                val formattedDate: String = dateFormat.format(date)
                binding.startDateValue.setText(formattedDate)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The maturity date is shown exactly as the response gives it; nothing here computes
            // it from the tenure.
            binding.maturityDateValue.setText(response?.detailedStageData?.tdDetails?.expectedMaturityDate ?: "")
            try {
                // Builds the tenure label from string parts, skipping any part that is blank or
                // exactly "0". Example: year "1", month "6", days "0" gives "1 year,6 months".
                // Only "1" gets the singular word.
                val sb = StringBuffer()
                val years = response?.detailedStageData?.tdDetails?.tenure?.year ?: ""
                val months = response?.detailedStageData?.tdDetails?.tenure?.month ?: ""
                val days = response?.detailedStageData?.tdDetails?.tenure?.days ?: ""
                if (!years.isBlank() && years != "0") {
                    if (years == "1") {
                        sb.append("$years year")
                    } else {
                        sb.append("$years years")
                    }
                }
                if (!months.isBlank() && months != "0") {
                    // A comma, with no space, is added only when a year part was already appended,
                    // so the label never starts with a comma.
                    if (!years.isBlank() && years != "0") {
                        sb.append(",")
                    }
                    if (months == "1") {
                        sb.append("$months month")
                    } else {
                        sb.append("$months months")
                    }
                }
                if (!days.isBlank() && days != "0") {
                    // Days need a separator if either earlier part was written. Example: year "",
                    // month "2", days "10" gives "2 months,10 days".
                    if ((!years.isBlank() && years != "0") || (!months.isBlank() && months != "0")) {
                        sb.append(",")
                    }
                    if (days == "1") {
                        sb.append("$days day")
                    } else {
                        sb.append("$days days")
                    }
                }
                binding.periodDepositValue.setText(sb.toString())
            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.imgBack?.setOnClickListener {
            try {
                try {
                    TordaZa.logEvent("Axis ActivityAxisFdConfirmDetails Back Clicked")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                MudraApplication.setGoogleEvent(
                    ActivityAxisFdConfirmDetails::class.java.simpleName + "Axis ActivityAxisFdConfirmDetails Back",
                    "Clicked",
                    "Axis ActivityAxisFdConfirmDetails Back"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Runs even if analytics logging throws, because each logging step catches its own
            // exception.
            finish()

        }

        binding.btnSubmit.setOnClickListener {
            try {
                val prefs = PrivatePrefInstance.prefs
                val reportApiRequest = FdOtpGenerateApi()
                // The request uses the "axis_app_ref_id_fd" key, which differs from the eKYC key
                // read for display. A missing key sends an empty appRefId.
                reportApiRequest.appRefId = prefs?.let { it.getString("axis_app_ref_id_fd", "") as String }
                reportApiRequest.requestType = "SEND"
                try {
                    // Records the outgoing request before the call. A failure here only prints a
                    // stack trace and does not stop the API request.
                    userExApiRequest(
                        Constants.AXIS_MASTER_DATA_API_FD+"v1/consent/otpGenerate",
                        "ActivityAxisFdConfirmDetails",
                        "FD OTP GENERATE API",
                        "POST", "" ,
                        "FD_OTP_GENERATE_API")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // No value is returned; the result arrives later through otpGenerateResponse. If
                // mModel is null, no request is sent.
                mModel?.hitFdOtpGenerateApi(reportApiRequest)
                try {
                    TordaZa.logEvent("Axis ActivityAxisFdConfirmDetails BottomButton Clicked")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                MudraApplication.setGoogleEvent(
                    ActivityAxisFdConfirmDetails::class.java.simpleName + "Axis ActivityAxisFdConfirmDetails BottomButton",
                    "Clicked",
                    "Axis ActivityAxisFdConfirmDetails BottomButton"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Handles each Resource update from the OTP generate call: it logs and routes success, reports
     * errors, and then pushes the status into the binding.
     */
    private val otpGenerateResponse: Observer<Resource<FdOtpGenerateResponse>> = Observer {
        try {
            when (it.status) {
                Status.LOADING -> {

                }
                // Nothing happens when the data is null or not an FdOtpGenerateResponse.
                Status.SUCCESS -> (it?.data as? FdOtpGenerateResponse)?.let { response ->

                    try {
                        userExApiResponse(
                            response.toString(),
                            "S",
                            "FD OTP GENERATE SUCCESS",
                            "Success",
                            "FD_OTP_GENERATE_API")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Only the response code "00" moves on to OTP validation, carrying the whole
                    // response as the "data" extra. Any other code shows responseMessage and keeps
                    // the user on this screen.
                    if (response.responseCode == "00") {
                        val intent = Intent(this@ActivityAxisFdConfirmDetails, ActivityFdOtpValidate::class.java)
                        intent.putExtra("data", response as FdOtpGenerateResponse)
                        startActivity(intent)
                    } else {
                        CommonUtility.showToast(this, response.responseMessage)
                    }
                }

                Status.ERROR -> {
                    CommonUtility.handleAxisError(this, it.message, "FD_OTP_GENERATE_API")
                }

                else -> {

                }
            }
            // A missing status falls through the when without a match, so this generic alert is
            // the only feedback the user gets.
            if (it?.status == null) {
                this@ActivityAxisFdConfirmDetails.somethingWrongAlert()
            }

            // Set for every update, LOADING included, so the layout's bound expressions always see
            // the latest call status.
            binding.mStatus = it.status
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


}
