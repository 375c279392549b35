/*
 * Shows the sweep explanation page in a WebView and turns the user's choice into one
 * account-opening form request. Two buttons lead through consent dialogs to
 * hitProductAllocationnSDL with sweep flag "Y" or "N". When the launching intent already carries
 * sweepFlag "N", the buttons are disabled and the "N" request goes out at once. The request is
 * built from personal and nominee details saved earlier as JSON in private preferences and sent
 * through NsdlMainViewModel. The reply reaches the aofCreationResponse observer registered in
 * onCreate, which saves a "00" reply and opens ActivityFillFormNsdl, and shows any other reply or
 * error to the user.
 */
package spice.mudra.nsdl.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivitySweapNsdlBinding
import spice.mudra.axis.model.form60.NomineeDetailsNsdl
import spice.mudra.axis.model.form60.PersonalDetailsDataNsdl
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.dialog.TermConditionConsentDialog
import spice.mudra.nsdl.dialog.TermConditionConsentRecommendDialog
import spice.mudra.nsdl.model.fetchOtp.aobcreation.Address
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AobCreationResponse
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AofCreationRequest
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.story.CallbackNew
import spice.mudra.story.CallbackType
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.setEvent
import spice.mudra.utils.setEventWithReason
import spice.mudra.utils.setValue
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

/*
*
* Sweep Content Screen from first screen
* */
class ActivitySweapNsdl : AppCompatActivity() {
    /**
     * Null until setContentView runs in onCreate; the observer does nothing while it is null.
     */
    private var mBinding: ActivitySweapNsdlBinding? = null
    /**
     * Activity-scoped view model that both sends the form request and exposes the LiveData this
     * screen observes.
     */
    var mModelPersonal: NsdlMainViewModel? = null
    /**
     * Text for the confirm dialog, taken in onCreate from the savings or current-account variant
     * of the static data; may stay null, which the dialog call turns into an empty string.
     */
    var mTerms: String? = null
    var mTermsRecommend: String? = null
    /**
     * Account type read from preferences; compared case-insensitively with "SA" to pick savings or
     * current-account content, and anything else selects the current-account strings.
     */
    var type: String? = null
    /**
     * Handles each form-creation result: success with a parsed body is logged, then branched on
     * its response code, and an error is logged and passed to the shared NSDL error handler.
     */
    private val aofCreationResponse =
        Observer<Resource<AobCreationResponse>> {
            try {
                // Nothing in this block runs if the binding is gone, so no navigation or alert
                // happens without a laid-out screen.
                mBinding?.also { bind ->
                    run {
                        // Any status other than success or error falls to the else branch and only
                        // updates the bound status below.
                        when (it?.status) {
                            Status.SUCCESS -> {
                                (it.data as? AobCreationResponse)?.let { it1 ->
                                    run {
                                        try {
                                            // Logs the raw reply; a failure here is only printed
                                            // so it cannot stop the navigation below.
                                            userExApiResponse(
                                                it1.toString(),
                                                "S",
                                                "Aof Creation Success",
                                                "Success",
                                                "AOF_CREATION"
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // Only code "00" counts as success; for example "00" opens
                                        // the form screen, while any other code, such as "01",
                                        // shows responseMessage in a toast and the user stays
                                        // here.
                                        if (it1.respCode == "00") {
                                            setEvent(
                                                "NSDL- Product Allocate initiated Success",
                                                it1.javaClass.simpleName
                                            )
                                            // Keeps the whole reply as JSON in private preferences
                                            // so it can be read back after this screen closes;
                                            // skipped if preferences are not ready.
                                            PrivatePrefInstance.prefs?.let { prefs ->
                                                setValue(
                                                    prefs,
                                                    "nsdl_user_data_main",
                                                    Gson().toJson(it1)
                                                )
                                            }
                                            val intent =
                                                Intent(
                                                    this,
                                                    ActivityFillFormNsdl::class.java
                                                )
                                            // With CLEAR_TOP and SINGLE_TOP, an
                                            // ActivityFillFormNsdl already on the back stack is
                                            // brought forward, activities above it are closed, and
                                            // it receives this intent as a new intent instead of a
                                            // second copy being made.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            // Tells the form screen it was reached from the sweep
                                            // step.
                                            intent.putExtra("step", "sweap")
                                            startActivity(intent)
                                        } else {
                                            setEventWithReason(
                                                "NSDL- Product Allocate initiated Fail",
                                                it1.responseMessage,
                                                it1.javaClass.simpleName
                                            )
                                            CommonUtility.showToast(
                                                this@ActivitySweapNsdl,
                                                it1.responseMessage
                                            )
                                        }
                                    }
                                }
                            }
                            Status.ERROR -> {
                                // An error with no message is logged with an empty reason; the
                                // shared handler still gets the possibly null message.
                                setEventWithReason(
                                    "NSDL- Product Allocate initiated Fail",
                                    it?.message ?: "",
                                    ActivitySweapNsdl::class.java.simpleName
                                )
                                CommonUtility.handleNsdlError(
                                    this@ActivitySweapNsdl,
                                    it?.message,
                                    "AOF_CREATION"
                                )

                            }

                            else -> null
                        }
                        // The layout reads mStatus through data binding, so every result,
                        // including any non-final status, updates the view.
                        bind.mStatus = it?.status
                        // A result whose status is null gets a generic alert; the observer
                        // attached below never forwards a null result itself.
                        if (it?.status == null) {
                            somethingWrongAlert(this@ActivitySweapNsdl)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while handling a result is only reported, so the screen is left as
                // it was.
                Crashlytics.logException(e)
            }
        }

    //POST AOF CREATION API
    private fun hitProductAllocationnSDL(isSweap: String) {
        // Builds the form request in stages, each in its own try so that a bad personal or nominee
        // JSON only leaves those fields unset and the request is still sent.
        try {
            // An absent app reference becomes an empty string rather than null.
            val appRef: String = PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "") ?: ""
            val personalDetailsNsdl: String =
                PrivatePrefInstance.prefs?.getString("personal_details_nsdl", "") ?: ""
            val aofCreationRequest = AofCreationRequest()
            // "Y" comes from the confirm dialog, "N" from the recommend dialog or from an intent
            // that already refuses sweep.
            aofCreationRequest.sweepFlag = isSweap
            // Stays false unless personal details parse and ask for a nominee, which gates the
            // whole nominee section.
            var isAdd = false
            try {
                // With no saved personal details none of these fields, not even appRefId, are set
                // on the request.
                if (personalDetailsNsdl != null && !personalDetailsNsdl.equals("")) {
                    val personalDetailsDataNsdl = Gson().fromJson(
                        personalDetailsNsdl,
                        PersonalDetailsDataNsdl::class.java
                    )
                    aofCreationRequest.appRefId = appRef
                    aofCreationRequest.emailId = personalDetailsDataNsdl?.applicantEmailId ?: ""
                    aofCreationRequest.fatherName =
                        personalDetailsDataNsdl.fatherFirstName + " " + personalDetailsDataNsdl.fatherLastName
                    aofCreationRequest.motherName =
                        personalDetailsDataNsdl.motherFirstName + " " + personalDetailsDataNsdl.motherLastName
                    aofCreationRequest.maritalStatus =
                        personalDetailsDataNsdl.maritialStatus ?: ""
                    aofCreationRequest.professionCode = personalDetailsDataNsdl.occupationType ?: ""
                    aofCreationRequest.prefix = personalDetailsDataNsdl.maritialTitle ?: ""
                    aofCreationRequest.incomeCategory = personalDetailsDataNsdl.incomeType ?: ""
                    // A missing political flag or nominee flag is sent as false.
                    aofCreationRequest.isPoliticalCheck =
                        personalDetailsDataNsdl.amNotPoliticial ?: false
                    aofCreationRequest.isNomineeAvailable =
                        personalDetailsDataNsdl.addNomineeToBankAccount ?: false
                    isAdd = personalDetailsDataNsdl.addNomineeToBankAccount ?: false
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            //IF USER WANTS TO ADD NOMINEE DETAILS
            if (isAdd) {
                // Despite its name this ends up true only when the nominee address is not the
                // applicant's.
                var isNomineeAddressSame = false
                try {
                    val nomineeDetails: String =
                        PrivatePrefInstance.prefs?.getString("nominee_details_nsdl", "") ?: ""
                    // If nominee JSON was never saved, the request goes out with
                    // isNomineeAvailable true but no nominee fields.
                    if (nomineeDetails != null && nomineeDetails != "") {
                        val nomineeDetailsNsdl =
                            Gson().fromJson(nomineeDetails, NomineeDetailsNsdl::class.java)
                        aofCreationRequest.nomineeName =
                            nomineeDetailsNsdl.nomineeFirstName + " " + nomineeDetailsNsdl.nomineeLastName
                        aofCreationRequest.nomineeDob = nomineeDetailsNsdl.nomineeDob
                        aofCreationRequest.isNomineeAddressSame =
                            nomineeDetailsNsdl.nomineeAddressSameAsApplicant
                        // Example: nomineeAddressSameAsApplicant false gives true and a separate
                        // address is built; true or null gives false and no nominee address is
                        // sent.
                        isNomineeAddressSame =
                            nomineeDetailsNsdl.nomineeAddressSameAsApplicant == false
                        if (isNomineeAddressSame) {
                            val address = Address()
                            // The state also fills line2, while line3 and country are both fixed
                            // to "IN".
                            address.line1 = nomineeDetailsNsdl.nomineeAddress
                            address.line2 = nomineeDetailsNsdl.nomineeState
                            address.line3 = "IN"
                            address.country = "IN"
                            address.pincode = nomineeDetailsNsdl.nomineePincode
                            address.state = nomineeDetailsNsdl.nomineeState
                            address.city = nomineeDetailsNsdl.nomineeCity
                            aofCreationRequest.nomineeAddress = address
                        }
                        aofCreationRequest.nomineeRealationshipValue =
                            nomineeDetailsNsdl.relationWithApplicant
                        aofCreationRequest.nomineeRealationshipKey =
                            nomineeDetailsNsdl.relationWithApplicantKey
                        aofCreationRequest.gender = nomineeDetailsNsdl.nomineeGender
                        // Only an explicit false for ageMajor adds guardian data; true or null
                        // sends isGuardianAvailable false.
                        if (nomineeDetailsNsdl.ageMajor == false) {
                            aofCreationRequest.isGuardianAvailable = true
                            aofCreationRequest.guardianName =
                                nomineeDetailsNsdl.gaurdianFirstName + " " + nomineeDetailsNsdl.gaurdianLastName
                            aofCreationRequest.isGuardianAddressSame =
                                nomineeDetailsNsdl.gaurdianAddressSameAsApplicant
                            aofCreationRequest.guardianRealationshipValue =
                                nomineeDetailsNsdl.relationWithGuardian
                            aofCreationRequest.guardianRealationshipKey =
                                nomineeDetailsNsdl.relationWithGuardianKey
                            aofCreationRequest.guardianDob = nomineeDetailsNsdl.guardianDob
                            // Same rule as the nominee address: a guardian address is attached
                            // only when the flag is exactly false.
                            if (nomineeDetailsNsdl.gaurdianAddressSameAsApplicant == false) {
                                val gaurdianAddress = Address()
                                gaurdianAddress.line1 = nomineeDetailsNsdl.gaurdianAddress
                                gaurdianAddress.line2 = nomineeDetailsNsdl.gaurdianState
                                gaurdianAddress.line3 = "IN"
                                gaurdianAddress.country = "IN"
                                gaurdianAddress.pincode = nomineeDetailsNsdl.gaurdianPincode
                                gaurdianAddress.state = nomineeDetailsNsdl.gaurdianState
                                gaurdianAddress.city = nomineeDetailsNsdl.gaurdianCity
                                aofCreationRequest.guardianAddress = gaurdianAddress
                            }
                        } else {
                            aofCreationRequest.isGuardianAvailable = false
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                aofCreationRequest.toString()
                try {
                    // Analytics and request logging sit in an inner try so a failure there cannot
                    // block the actual request.
                    setEvent(
                        "NSDL- Product Allocate initiated",
                        ActivitySweapNsdl::class.java.simpleName
                    )
                    // Records the endpoint, method and request text for tracking; the real call is
                    // the view-model call below.
                    userExApiRequest(
                        Constants.CORE_URL_NSDL_CASA.plus("account/aofcreation"),
                        "ActivitySweapNsdl",
                        "AOF Api",
                        "POST",
                        aofCreationRequest.toString(),
                        "AOF_CREATION"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The response does not come back here; it arrives later through the LiveData
                // observed in attachObserver, so the observer must be attached before this runs.
                mModelPersonal?.getAofCreationDataData(aofCreationRequest)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the sweep confirmation text; only a true callback sends the request with sweep "Y", so
     * dismissing or declining sends nothing.
     */
    private fun showDialogConsent() {
        try {
            val termConditionConsentDialog = TermConditionConsentDialog.newInstance(mTerms ?: "")
            termConditionConsentDialog.bindListener(object : CallbackNew {
                override fun onStoryIdListener(callback: Boolean) {
                    if (callback) {
                        hitProductAllocationnSDL("Y")
                    }
                }
            })
            termConditionConsentDialog.show(supportFragmentManager, "fragmentDialog")
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Shows the recommendation text to a user who declined: choice "1" reopens the confirm dialog
     * and so can still end in "Y", "2" sends "N", and any other value does nothing.
     */
    private fun showDialogConsentRecommend() {
        try {
            val termConditionConsentDialog =
                TermConditionConsentRecommendDialog.newInstance(mTermsRecommend ?: "")
            termConditionConsentDialog.bindListener(object : CallbackType {
                override fun onStoryCallBack(type: String) {
                    if (type == "1") {
                        showDialogConsent()
                    } else if (type == "2") {
                        hitProductAllocationnSDL("N")
                    }
                }

            })
            termConditionConsentDialog.show(supportFragmentManager, "fragmentDialog")
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Forwards only non-null results to aofCreationResponse, tied to this activity's lifecycle so
     * results stop arriving once it is destroyed.
     */
    fun attachObserver() {
        mModelPersonal?.getAofResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { aofCreationResponse.onChanged(it) } })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivitySweapNsdlBinding>(
            this,
            R.layout.activity_sweap_nsdl
        )
        // Scoped to this activity, so the same view model and its LiveData are kept across a
        // configuration change.
        mModelPersonal = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
        // Attached before any request can be sent, including the immediate one below.
        attachObserver()
        // A customer without PAN (form 60) is offered no sweep: his form is made without it.
        if (intent.getStringExtra("sweepFlag") == "N") {
            // Both choice buttons are disabled because the sweep choice is already fixed at "N".
            mBinding?.constraintBottom?.isEnabled = false
            mBinding?.constraintDontWant?.isEnabled = false
            // Sending only on a fresh start keeps a recreated activity from sending the same
            // request again.
            if (savedInstanceState == null) hitProductAllocationnSDL("N")
        }
        type = PrivatePrefInstance.prefs?.getString("nsdl_account_type", "") ?: "SA"
        try {
            setEvent(
                "NSDL- Sweap Content Screen Landed",
                ActivitySweapNsdl::class.java.simpleName
            )
            TordaZa.logEvent("Nsdl ActivitySweapNsdl OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            addGA(this, "Nsdl Activate Sweep Start", "Nsdl Activate Sweep Start")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Proceed path: analytics, then the confirm dialog that may send "Y".
        mBinding?.constraintBottom?.setOnClickListener {
            try {
                addGA(this, "Nsdl Activate Sweep Proceed", "Nsdl Activate Sweep Proceed")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            showDialogConsent()
        }
        mBinding?.toolbar?.backArrow?.setOnClickListener(View.OnClickListener {
            finish()
        })
        // Decline path: analytics, then the recommend dialog that may send "N" or lead back to
        // confirmation.
        mBinding?.constraintDontWant?.setOnClickListener {
            try {
                addGA(this, "Nsdl Activate Sweep Dont Want", "Nsdl Activate Sweep Dont Want")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            showDialogConsentRecommend()
        }
        try {
            mBinding?.toolbar?.titleText?.text = "Activate Sweep"
            val staticResponse =
                PrivatePrefInstance.prefs?.getString("nsdl_static_data_main", "") ?: ""
            // Gson returns null for an empty string, so with no saved static data the dialogs get
            // empty text and the WebView an empty URL.
            val fromJson = Gson().fromJson(staticResponse, StaticDataNsdlResponse::class.java)
            // Example: type "sa" or "SA" picks sweepContentConfirm and sweepContentRecommend; any
            // other value picks the CA variants.
            if (type.equals("SA", true)) {
                mTerms = fromJson?.sweepContentConfirm
                mTermsRecommend = fromJson?.sweepContentRecommend ?: ""
            } else {
                mTerms = fromJson?.sweepContentConfirmCA ?: ""
                mTermsRecommend = fromJson?.sweepContentRecommendCA ?: ""
            }
            // The sweep content page is allowed to run JavaScript and use DOM storage.
            mBinding?.webView?.settings?.javaScriptEnabled = true
            mBinding?.webView?.settings?.domStorageEnabled = true
            mBinding?.webView?.settings?.loadsImagesAutomatically = true
            mBinding?.webView?.settings?.loadsImagesAutomatically = true
            mBinding?.webView?.settings?.allowContentAccess = true
            mBinding?.webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // Navigation inside the page keeps the default WebViewClient handling.
            mBinding?.webView?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view?.progress
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            // Loads sweepContent for savings type or sweepContentCA otherwise, falling back to an
            // empty URL when the field is missing.
            mBinding?.webView?.loadUrl(if (type.equals("SA", true)) fromJson?.sweepContent ?: "" else fromJson?.sweepContentCA ?: "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
