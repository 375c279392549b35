/*
 * Shows the confirmation screen for a newly opened account and lets the user print a receipt,
 * return to the dashboard or open a gold loan offer. The screen is first filled from stored
 * preferences and the launching intent. A fetch through IncomeDetailsViewModel then overwrites
 * those values when its LiveData reports success. Printing goes through the same view model, and
 * its observer opens the OTP screen. The loan offer posts a redirection request through
 * CustomDialogNetworkRequest, whose reply comes back to onResult keyed by
 * "banner_redirect_constant". onResult then opens a web view, using the service name held in
 * serviceSelectedMain.
 */
package spice.mudra.axis.activity

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAccountCreatedBinding
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.activity.DashboardActivity
import spice.mudra.activity.WebViewActivity
import spice.mudra.application.MudraApplication
import spice.mudra.axis.model.account_details.AccountDetailsResponse
import spice.mudra.axis.model.customer_details.CustomerDetailsRequest
import spice.mudra.axis.model.form60.AddressDetails
import spice.mudra.axis.model.initiate_print.PrintInitiateRequest
import spice.mudra.axis.model.initiate_print.PrintInitiateResponse
import spice.mudra.axis.viewmodel.IncomeDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.trackEvent
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements VolleyResponse so that it can pass itself as the callback to
 * CustomDialogNetworkRequest; onResult is where that reply arrives.
 */
class ActivityAccountCreated : AppCompatActivity(), VolleyResponse {

    /**
     * Written by triggerBannerRedirectionApi and read later by onResult, so that the web view
     * learns which service the redirection was for.
     */
    var serviceSelectedMain: String = ""
    /**
     * Set once in onCreate; every later use goes through a safe call, so a failed setup leaves all
     * handlers as no-ops instead of crashing.
     */
    private var mModel: IncomeDetailsViewModel? = null
    private var mBinding: ActivityAccountCreatedBinding? = null
    /**
     * Observers are attached and setData runs before getAccountDetails starts the fetch, so the
     * fetched values land on top of the locally built ones. A failure anywhere in this sequence is
     * logged to Crashlytics and the remaining steps are skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_account_created
            )

            mModel = ViewModelProviders.of(this).get(
                IncomeDetailsViewModel::class.java
            )

            // Kept in its own try so that a failure of the event logger cannot stop the screen
            // from being set up.
            try {
                TordaZa.logEvent("STEP_INITIATE_ACCOUNT_FUNDING_COMPLETED")
                TordaZa.logEvent("ACTIVITY_ACCOUNT_CREATE_ONCREATE")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            accountCreateGA()
            setListener()
            observers()
            setData()
            getAccountDetails()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the print request from the stored reference id and hands it to the view model. If no
     * id is stored, the reference sent is the empty default. The reply arrives asynchronously in
     * the initiatePrint observer.
     */
    private fun initiatePrintReceipt() {
        try {
            val appRef =
                PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AXIS_APP_REF_ID, "")
            val request = PrintInitiateRequest(appRef)
            try {
                // The tag passed here is the same one passed to userExApiResponse and
                // handleAxisError in the observer, which pairs the outgoing request with its
                // outcome.
                userExApiRequest(
                    Constants.AXIS_MASTER_DATA_API.plus(
                        "axisbank/initiatePrint"
                    ), "ActivityAccountCreate", "InitiatePrint", "POST", request.toString(),
                    "ACCOUNT_CREATE_INITIATEPRINT_API"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModel?.initiateOtpReceiptPrint(request)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles each state of the print-initiation LiveData. On ERROR the message goes to the shared
     * error handler. On SUCCESS the OTP validation screen may be opened. For every non-null state,
     * including ones not matched here, the binding's mStatus is updated.
     */
    private val initiatePrint = Observer<Resource<PrintInitiateResponse>>
    {
        try {
            mBinding?.let { binding ->
                when (it.status) {
                    Status.ERROR -> {
                        CommonUtility.handleAxisError(
                            this,
                            it?.message,
                            "ACCOUNT_CREATE_INITIATEPRINT_API"
                        )
                    }

                    Status.SUCCESS -> {
                        (it.data as? PrintInitiateResponse)?.let {
                            try {
                                userExApiResponse(
                                    it.toString(), "S",
                                    "PrintInitiateResponse Success", "Success",
                                    "ACCOUNT_CREATE_INITIATEPRINT_API"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // The OTP screen opens only when the token is present and
                                // non-empty and the response status reads "true" in any case, such
                                // as "TRUE". Otherwise the success is logged and nothing visible
                                // happens.
                                it.tokenReference?.let { token ->
                                    if ((token != "") && (it.status.equals("true", true))) {
                                        // The reference id is read again from preferences and not
                                        // taken from the response, so the OTP screen gets the same
                                        // id that the request was built from.
                                        val refID = PreferenceManager.getDefaultSharedPreferences(
                                            this
                                        )
                                            .getString(Constants.AXIS_APP_REF_ID, "")
                                        val intent =
                                            Intent(this, ActivityOtpValidatePrint::class.java)
                                        intent.putExtra("refId", refID)
                                        intent.putExtra("tokenRef", token)
                                        startActivity(intent)
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    else -> {}
                }
                // A resource without a status falls through the when without a match, so this
                // alert is the only feedback the user gets in that case.
                if (it.status == null) {
                    somethingWrongAlert()
                }
                // The layout reacts to mStatus through data binding, so this line runs after the
                // when, for success and error alike.
                binding.mStatus = it.status
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Both LiveData sources are observed with this activity as the lifecycle owner, so updates
     * stop when it is destroyed. Each value is cast to the expected Resource type before it is
     * forwarded to the matching observer field.
     */
    private fun observers() {
        try {
            mModel?.getOtpInitatePrintReceipt()?.observe(this, androidx.lifecycle.Observer { r -> @Suppress("UNCHECKED_CAST") initiatePrint.onChanged(r as Resource<PrintInitiateResponse>) })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            mModel?.accountDetails?.observe(this, androidx.lifecycle.Observer { r -> @Suppress("UNCHECKED_CAST") accountDetails.onChanged(r as Resource<AccountDetailsResponse>) })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Mirrors initiatePrint for the account-details fetch. On SUCCESS it replaces the placeholder
     * values that setData wrote with the values from the server response.
     */
    val accountDetails = Observer<Resource<AccountDetailsResponse>>
    {
        mBinding?.let { binding ->
            try {
                when (it.status) {
                    Status.ERROR -> {
                        CommonUtility.handleAxisError(
                            this,
                            it?.message,
                            "ACCOUNT_CREATE_ACCOUNTDETAILS_API"
                        )
                    }

                    Status.SUCCESS -> {
                        (it.data as? AccountDetailsResponse)?.let {
                            try {
                                userExApiResponse(
                                    it.toString(), "S",
                                    "AccountDetailsResponse Success", "Success",
                                    "ACCOUNT_CREATE_ACCOUNTDETAILS_API"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // Null fields become empty text, so a partial response clears a
                                // field instead of keeping the value shown by setData.
                                mBinding?.accountHolderNameValue?.text = it.accHolderName ?: ""
                                mBinding?.cardUserName?.text = it.accHolderName ?: ""
                                mBinding?.textUserLoan?.text = HtmlCompat.fromHtml("${it.accHolderName ?: ""} is <b>eligible for a Gold loan </b> from Axis bank", HtmlCompat.FROM_HTML_MODE_LEGACY)
                                mBinding?.accountNumberValue?.text = it.accNo ?: ""
                                mBinding?.accountTypeValue?.text = it.accType ?: ""
                                mBinding?.customerIdValue?.text = it.customerId ?: ""
                                mBinding?.branchNameValue?.text = it.branchName ?: ""
                                mBinding?.branchCodeValue?.text = it.branchIfscCode ?: ""
                                mBinding?.applicationDate?.text = it.appDate ?: ""
                                mBinding?.applicationId?.text =
                                    getString(R.string.application_id_refund) + " " + it.appId
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                    else -> {}
                }

                if (it.status == null) {
                    somethingWrongAlert()
                }

                binding.mStatus = it.status
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Builds the first version of the screen without a network call. It uses stored preferences
     * for the note, amount, name, reference id, address JSON and account type, and the intent
     * extra for the account number.
     */
    private fun setData() {
        try {
            mBinding?.knowMore?.text = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.AXISCASA_ACCOUNTCREATE_NOTE, "") ?: ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        var amount = ""
        var userName: String? = ""
        var appID: String? = ""
        var accountDetailsJSON: String? = ""
        var ACCOUNTTYPE = ""
        try {
            amount = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.AXISCASA_APP_REG_WALLET_AMOUNT, "") ?: ""
            userName = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.AXIS_APP_USER_NAME, "")
            appID =
                PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AXIS_APP_REF_ID, "")
            accountDetailsJSON = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("axis_address_details", "")
            ACCOUNTTYPE = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("axis_account_type", "") ?: "SA"
        } catch (e: Exception) {
            Crashlytics.logException(e)
            // If reading preferences fails, the method returns here. Only the note may have been
            // set, and every other field stays empty until the fetch succeeds.
            return
        }

        try {
            MudraApplication.setGoogleEvent(
                javaClass.simpleName + " " + ACCOUNTTYPE + " Account Created Successfully",
                "AxisAccountCreate",
                ACCOUNTTYPE + " Axis Account Created Successfully"
            )
        } catch (e: Exception) {

        }

        try {
            var accountNo = ""
            // Only "accNo" affects the screen; when the extra is missing, the account number field
            // is left as an empty string.
            intent?.let {
                if (it.hasExtra("conId")) {
                    intent.getStringExtra("conId")
                }
                if (it.hasExtra("accNo")) {
                    accountNo = intent.getStringExtra("accNo") ?: ""
                }
            }
            // The branch fields are filled only when the stored address JSON parses and contains a
            // nearest branch. A parse failure is logged and the branch fields stay blank.
            accountDetailsJSON?.let {
                if (it != "") {
                    try {
                        val addressDetails = Gson().fromJson(it, AddressDetails::class.java)
                        if (addressDetails?.nearestBranchItem != null) {
                            addressDetails.nearestBranchItem?.let { nearestBranch ->
                                mBinding?.branchNameValue?.text = nearestBranch.branchName ?: ""
                                mBinding?.branchCodeValue?.text = nearestBranch.ifscCode ?: ""
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

            try {
                val htmlAsSpanned = HtmlCompat.fromHtml(
                    "$userName is <b>eligible for a Gold loan </b> from Axis bank",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                mBinding?.textUserLoan?.text = htmlAsSpanned
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            mBinding?.accountHolderNameValue?.text = userName ?: ""
            mBinding?.accountNumberValue?.text = accountNo
            // The comparison ignores case, so "sa" and "SA" show savings. Any other value,
            // including an empty one, shows current.
            if (ACCOUNTTYPE.equals("SA", true)) {
                mBinding?.accountTypeValue?.text = getString(R.string.savings)
            } else {
                mBinding?.accountTypeValue?.text = getString(R.string.current)
            }

            mBinding?.customerIdValue?.text = getString(R.string.rupee_symbol) + amount
            mBinding?.applicationId?.text = getString(R.string.application_id_refund) + " " + appID

            try {
                // The format gives a two-digit day, a three-letter month, the year and a 12-hour
                // time with AM/PM. Locale.ENGLISH keeps the month and AM/PM in English whatever
                // the device language. This is the time the screen was built, until the fetched
                // application date replaces it.
                val currentDate = SimpleDateFormat("dd MMM yyyy | hh:mm a", Locale.ENGLISH).format(
                    Date()
                )
                val content = SpannableString(currentDate)
                mBinding?.applicationDate?.text = content
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Wires the three tap targets: the loan banner, the done button and the print-receipt layout.
     * It must run after mBinding is set, or every click listener is silently skipped.
     */
    fun setListener()
    {
        try {
            mBinding?.constaintApply?.setOnClickListener {
                onAxisGoldLoanClick()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        mBinding?.btnDone?.setOnClickListener {
            try {
                TordaZa.logEvent("Axis Account Created Done Clicked")
            } catch (e: Exception) {
                // The done listener stops early only if reporting the first failure throws as
                // well; otherwise it always goes on to the analytics event and the dashboard.
                try {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    return@setOnClickListener
                }
            }
            try {
                try {
                    MudraApplication.setGoogleEvent(
                        javaClass.simpleName + "Axis Account Created Done",
                        "Clicked",
                        "Axis Account Created Done"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                goToDashboard()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Follows the same logging pattern as the done button, then starts the print request whose
        // result arrives in the initiatePrint observer.
        mBinding?.layoutPrintReceipt?.setOnClickListener {
            try {
                TordaZa.logEvent("Axis Account Initiate Print Receipt Clicked")
            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    return@setOnClickListener
                }
            }
            try {
                try {
                    MudraApplication.setGoogleEvent(
                        javaClass.simpleName + "Axis Account Print Receipt",
                        "Clicked",
                        "Axis Account Print Receipt"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                initiatePrintReceipt()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Fills the shared base parameters with the auth token, agent id, client id, request type and
     * the three service fields, then posts them. The reply is delivered to onResult under the code
     * "banner_redirect_constant".
     */
    private fun triggerBannerRedirectionApi(
        serviceName: String,
        subServiceName: String,
        serviceActionName: String,
        serviceSelectedCheck: String
    ) {
        serviceSelectedMain = serviceName
        try {
            // If the base parameters come back null, the non-null assertion throws. The outer
            // catch logs it, and no request is sent.
            @Suppress("UNCHECKED_CAST") val basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>?
            basicUrlParamsJson!!["token"] = CommonUtility.getAuth()
            basicUrlParamsJson["bcAgentId"] =
                PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "")
            basicUrlParamsJson["clientId"] =
                PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")
            basicUrlParamsJson["requestType"] = "APP"
            basicUrlParamsJson["service"] = serviceName
            basicUrlParamsJson["subService"] = subServiceName
            basicUrlParamsJson["serviceAction"] = serviceActionName
            try {
                userExApiRequest(
                    Constants.QUADALIN_CORE_URL + "utilredirect/v1",
                    "DASHBOARD_FRAGMENT", "REDIRECTION_API_CALLED",
                    "POST", basicUrlParamsJson.toString(), "REDIRECTION_API"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // The activity is passed both as the context and as the VolleyResponse callback, which
            // routes the reply to this class's onResult.
            CustomDialogNetworkRequest(
                this, this
            ).makePostRequestObjetMap(
                Constants.QUADALIN_CORE_URL + "utilredirect/v1",
                java.lang.Boolean.TRUE, basicUrlParamsJson, "banner_redirect_constant", ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends a single analytics event that includes the stored account type. When no type is
     * stored, the label is built with an empty type.
     */
    fun accountCreateGA() {
        var AC_TYPE = ""
        try {
            AC_TYPE =
                PreferenceManager.getDefaultSharedPreferences(this).getString("axis_account_type", "") ?: ""
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        try {
            PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AXIS_APP_REF_ID, "")
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        try {
            PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            MudraApplication.setGoogleEvent(
                javaClass.simpleName + " Axis " + AC_TYPE + " Account Created Successfully",
                "AxisAccountCreate",
                "Axis " + AC_TYPE + " Account Created Successfully"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Requests account details for the stored reference id. The response reaches the
     * accountDetails observer, which overwrites the fields written by setData.
     */
    fun getAccountDetails() {
        try {
            val refID =
                PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AXIS_APP_REF_ID, "")
            val requestType = CustomerDetailsRequest(refID)
            try {
                userExApiRequest(
                    Constants.AXIS_MASTER_DATA_API.plus("axisbank/fetchAccountDetails"),
                    "ActivityAccountCreate", "FetchAccountDetails", "POST",
                    requestType.toString(), "ACCOUNT_CREATE_ACCOUNTDETAILS_API"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mModel?.accountDetails(requestType)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * If a dashboard instance already sits lower in the task, CLEAR_TOP closes every activity
     * above it, this one included. SINGLE_TOP then lets that instance receive the intent instead
     * of a new one being created.
     */
    fun goToDashboard() {
        try {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Records the click, then decides between a "not activated" toast and a redirection request,
     * based on two preference values that are read at tap time.
     */
    fun onAxisGoldLoanClick() {
        try {
            trackEvent("ActivityAccountCreated Axis Gold Loan Service", "clicked", "ActivityAccountCreated Axis Gold Loan Service")

            val screenName = javaClass.simpleName
            MudraApplication.setEventView(PubsubReqestModel("ActivityAccountCreated- Axis Gold Loan Service", "clicked", screenName, ""))

        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }
        }

        try {
            val GOLDLOAN_ENABLED =
                PreferenceManager.getDefaultSharedPreferences(this).getString("GOLDLOAN_SERVICE_ENABLED", "")
            // Only a null value or "N" in any case counts as disabled. For example, an unset
            // preference returns the empty default, passes this check and goes on to the link
            // check below.
            if ((GOLDLOAN_ENABLED == null) || (GOLDLOAN_ENABLED.equals("N", true))) {
                try {
                    trackEvent("ActivityAccountCreated Gold Loan not available", "clicked", "ActivityAccountCreated Gold Loan Dashboard")
                    Toast.makeText(
                        this,
                        "This service is not Activated, Please contact Customer Support for further assistance",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                    return
                }
            } else {
                try {
                    val GOLDLOAN_LINK =
                        PreferenceManager.getDefaultSharedPreferences(this).getString("GOLDLOAN_SERVICE_REDIRECTION", "")
                    // The redirection setting holds service|subService|action
                    if (GOLDLOAN_LINK != null && GOLDLOAN_LINK.contains("|")) {
                        // For a value "a|b|c" this gives service "a", subService "b" and action
                        // "c". With fewer than three segments the indexing throws and the catch
                        // below logs it, so no request is sent.
                        val array = GOLDLOAN_LINK.split(Regex("\\|")).toTypedArray()
                        triggerBannerRedirectionApi(array[0], array[1], array[2], "")
                        // This flag is written as soon as the request is sent, before any reply
                        // arrives, so it is set even when the redirection later fails.
                        PreferenceManager.getDefaultSharedPreferences(this)
                            .edit().putBoolean("GOLDLOAN_SERVICE_NEW", true).apply()
                    } else {
                        Toast.makeText(
                            this,
                            "This service is not Activated, Please contact Customer Support for further assistance",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Replaces the default back behaviour: back always leads to the dashboard through
     * goToDashboard instead of only finishing this screen.
     */
    override fun onBackPressed() {
        try {
            TordaZa.logEvent("Axis ActivityOtpValidatePrint onBackPressed")
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                goToDashboard()
                return
            }
        }
        try {
            MudraApplication.setGoogleEvent(
                javaClass.simpleName + "Axis Account Created BackPress",
                "Clicked",
                "Axis Account Created BackPress"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        goToDashboard()
    }

    /**
     * Handles only replies tagged "banner_redirect_constant" that are non-null and non-empty; any
     * other reply is ignored.
     */
    override fun onResult(result: String?, responseCode: String?) {
        try {
            if ((responseCode.equals("banner_redirect_constant", true)) && (result != null) && (result.isNotEmpty())) {
                val jsonObject = JSONObject(result)
                var status = jsonObject.optString("responseStatus")
                var responseDesc = jsonObject.optString("responseDesc")
                // This local shadows the callback parameter of the same name. From here on,
                // responseCode means the code inside the JSON body, and the logout check below
                // uses that value.
                val responseCode = jsonObject.optString("responseCode")

                try {
                    userExApiResponse(
                        result, responseCode,
                        responseDesc, status,
                        "REDIRECTION_API"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Both "S" and "SU" count as success, in any case. The payload must itself be a
                // JSON string; if it is missing, parsing throws and the outer catch logs it
                // without opening anything.
                if ((status.equals("S", true)) || (status.equals("SU", true))) {
                    val payload = jsonObject.optString("payload")
                    val jsonPayLoad = JSONObject(payload)
                    jsonPayLoad.optString("redirectAction")
                    val redirectUrl = jsonPayLoad.optString("redirectUrl")
                    val dwdFileName = jsonPayLoad.optString("dwdFileName")
                    val intent = Intent(this, WebViewActivity::class.java)
                    // The web view receives the redirect URL, the download file name as its title,
                    // and the service remembered in serviceSelectedMain.
                    intent.putExtra("url", redirectUrl)
                    intent.putExtra("title", dwdFileName)
                    intent.putExtra("hideWebToolbar", true)
                    intent.putExtra("isIffcoSelected", false)
                    intent.putExtra("serviceSelected", serviceSelectedMain)

                    startActivity(intent)
                } else if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutWithClearTask()
                } else {
                    Toast.makeText(this, responseDesc, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
