/*
 * Reads a mobile number and runs one of three checks, chosen by button: status (0), insta kit (1)
 * or Adhar seeding (2). Types 0 and 2 send a GetCustDataRequest through
 * NsdlMainViewModel.getCustData, and type 1 sends a FetchOtpNsdlRequest through
 * getFetchOtpInstaKit. Replies come back as LiveData that attachObserver routes into the two
 * Observer fields. On respCode "00" these open ActivityAccountCreatedNsdl or
 * ActivityOtpValidateInsta, and on any other code they show the response message as a toast.
 * typeMain carries the chosen check from hitApi to the allocation observer, and onCreate must set
 * up the binding and view model before the observers and listeners.
 */
package spice.mudra.nsdl.activity.check_status

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityCheckStatusBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.activity.ActivityAccountCreatedNsdl
import spice.mudra.nsdl.activity.instakit.ActivityOtpValidateInsta
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlRequest
import spice.mudra.nsdl.model.fetchOtp.FetchOtpNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.accountallocation.AccountAllocationNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.getCustData.GetCustDataRequest
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.setValue
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivityStatusCheckNsdl : AppCompatActivity() {

    /**
     * Written by hitApi only for types 0 and 2; type 1 leaves it as it was. Read by
     * accountAllocateResponse: 0 sends "fromStatus", and any other value sends "fromStatusSeed".
     */
    var typeMain = 0

    private var mBinding: ActivityCheckStatusBinding? = null
    private var mModel: NsdlMainViewModel? = null
    /**
     * Handles the insta kit fetch-OTP reply. ERROR goes to handleNsdlError with the tag
     * "FETCH_OTP_API_INSTA". SUCCESS checks respCode, and every other status only updates mStatus
     * below.
     */
    private val fetchOtpData: Observer<Resource<FetchOtpNsdlResponse>> = Observer {
        try {
            if (mBinding == null)
                return@Observer
            when (it.status) {
                Status.ERROR -> CommonUtility.handleNsdlError(this@ActivityStatusCheckNsdl, it.message, "FETCH_OTP_API_INSTA")
                Status.SUCCESS -> {
                    (it.data as? FetchOtpNsdlResponse)?.let {
                        try {
                            // Kept in its own try, so a failure in this log call does not stop the
                            // navigation that follows.
                            userExApiResponse(
                                it.toString(),
                                "S",
                                "ActivityOtpValidateNsdlInsta Success",
                                "Success",
                                "FETCH_OTP_API_INSTA"
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        when (it.respCode) {
                            "00" -> {
                                // Saves the typed number, trimmed of leading and trailing
                                // characters up to ' ', which is the same text that built the
                                // request.
                                PrivatePrefInstance.prefs?.let { prefs ->
                                    setValue(prefs, Constants.MOBILE_NSDL, mBinding?.editTextMobileNoET?.text.toString().trim { it <= ' ' })
                                }
                                val intent = Intent(this, ActivityOtpValidateInsta::class.java)
                                // The whole response is passed on, so putExtra only compiles if
                                // the model is Parcelable or Serializable.
                                intent.putExtra("fetchData", it)
                                startActivity(intent)
                            }
                            else -> CommonUtility.showToast(this, it.responseMessage)
                        }
                    }
                }
                else -> {}
            }

            // Runs after the when for every status. A null status shows somethingWrongAlert and
            // leaves mStatus null.
            mBinding!!.mStatus =
                if (it.status == null) {
                    somethingWrongAlert(this)
                    null
                } else
                    it.status
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Handles the getCustData reply for types 0 and 2. On SUCCESS it saves appRefId, acountType
     * (under "nsdl_account_type") and the trimmed mobile number before it checks respCode, so
     * these are stored even when the code is not "00".
     */
    private val accountAllocateResponse: Observer<Resource<AccountAllocationNsdlResponse>> = Observer {
        try {

            if (mBinding == null)
                return@Observer

            // mStatus gets the value of this if/else. In the else branch that is the final
            // `it.status ?: run` expression, and the when above is run only for its side effects.
            mBinding!!.mStatus =
                if (it == null) {
                    somethingWrongAlert(this)
                    null
                } else {
                    when (it.status) {
                        Status.ERROR -> CommonUtility.handleNsdlError(this@ActivityStatusCheckNsdl, it.message, "CHECK_STATUS_API")
                        Status.SUCCESS -> {
                            (it.data as? AccountAllocationNsdlResponse)?.let {
                                try {
                                    userExApiResponse(
                                        it.toString(),
                                        "S",
                                        "Check Status Api Success",
                                        "Success",
                                        "CHECK_STATUS_API"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                PrivatePrefInstance.prefs?.let { prefs ->
                                    setValue(prefs, Constants.APP_REF_NSDL, it.appRefId)
                                }
                                PrivatePrefInstance.prefs?.let { prefs ->
                                    setValue(prefs, "nsdl_account_type", it.acountType)
                                }
                                PrivatePrefInstance.prefs?.let { prefs ->
                                    setValue(prefs, Constants.MOBILE_NSDL, mBinding?.editTextMobileNoET?.text.toString().trim { it <= ' ' })
                                }
                                when (it.respCode) {
                                    "00" -> {
                                        try {
                                            val intent = Intent(this, ActivityAccountCreatedNsdl::class.java)
                                            intent.putExtra("data", it)
                                            // For example, Status Check leaves typeMain at 0 and
                                            // sends fromStatus=true, while Adhar Seeding sets it
                                            // to 2 and sends fromStatusSeed=true.
                                            if (typeMain == 0)
                                                intent.putExtra("fromStatus", true)
                                            else
                                                intent.putExtra("fromStatusSeed", true)
                                            startActivity(intent)
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                    else -> CommonUtility.showToast(this, it.responseMessage)
                                }
                            }
                        }
                        else -> {}
                    }
                    // This is the branch's result: the status itself, or null after the alert when
                    // the status is missing.
                    it.status ?: run {
                        somethingWrongAlert(this)
                        null
                    }
                }
        } catch (e: Exception) {
            e.message
            Crashlytics.logException(e)
        }

    }

    private fun attachObserver() {
        try {
            // Both wrappers skip null emissions and pass each non-null Resource to the matching
            // field. Observing with this activity as owner ties delivery to its lifecycle.
            mModel?.getAccountAllocationResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { accountAllocateResponse.onChanged(it) } })
            mModel?.getFetchOtpInstaResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { fetchOtpData.onChanged(it) } })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Prefixes "91" to the number, for example "9876543210" becomes "919876543210". It then logs
     * the request and an event and asks the view model for the OTP, and the reply arrives in
     * fetchOtpData.
     */
    private fun fetchOtpStatus(phn: String) {
        try {
            val request = FetchOtpNsdlRequest("91" + phn)
            try {
                userExApiRequest(
                    Constants.CORE_URL_NSDL_CASA + "iKit/fetchOtp",
                    "ActivityOtpValidateNsdlInsta",
                    "Fetch Otp Insta Api",
                    "POST",
                    request.toString(),
                    "FETCH_OTP_API_INSTA"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                MudraApplication.setGoogleEvent(this@ActivityStatusCheckNsdl.javaClass.simpleName + "Nsdl Mobile Otp Resend Insta Api Hit", "Clicked", "Nsdl Mobile Otp Resend Insta Api Hit")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // If mModel is null, nothing is sent and no reply will reach fetchOtpData.
            mModel?.getFetchOtpInstaKit(request)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sets typeMain and logs an analytics event for the chosen type, validates the typed number,
     * then sends the request for that type. Any type other than 0 or 1 is handled as seeding.
     */
    private fun hitApi(type: Int) {
        try {
            when (type) {
                0 -> {
                    typeMain = 0
                    addGA(this, "Nsdl Status Check Submit", "Nsdl Status Check Submit")
                }
                1 -> {
                    addGA(this, "Nsdl Insta Kit Submit", "Nsdl Insta Kit Submit")
                }
                else -> {
                    typeMain = 2
                    addGA(this, "Nsdl Adhar Seeding Submit Status", "Nsdl Adhar Seeding Submit Status")
                }
            }
        } catch (e1: Exception) {
            // A failure while logging the first error ends the method, and no request is sent.
            try {
                Crashlytics.logException(e1)
            } catch (e2: Exception) {
                Crashlytics.logException(e2)
                return
            }
        }
        try {
            // toString() on a null text chain gives the string "null", which fails the length
            // check below (4 < 10).
            val phn = mBinding?.editTextMobileNoET?.text.toString()
            // Compares the untrimmed text with "", so whitespace-only input passes here and is
            // caught by the length check after trimming.
            if (phn == "") {
                CommonUtility.showToast(this@ActivityStatusCheckNsdl, getString(R.string.plz_enter_mobile_number_axis))
                return
            }
            // Only a minimum is checked, so trimmed input of 10 or more characters passes. For
            // example, "  12345" trims to length 5 and is rejected.
            if (phn.trim { it <= ' ' }.length < 10) {
                CommonUtility.showToast(this@ActivityStatusCheckNsdl, getString(R.string.please_enter_valid_number_axis))
                return

            }
            // validatePhoneStart returns true when the first character is not 6–9, so true means
            // reject. For example, "5123456789" shows the toast.
            if (validatePhoneStart(phn.trim { it <= ' ' })) {
                CommonUtility.showToast(this@ActivityStatusCheckNsdl, getString(R.string.please_enter_valid_number_axis))
                return
            }
            // Status and seeding use the same customer-data request and share
            // accountAllocateResponse. typeMain tells them apart later.
            if (type == 0 || type == 2) {
                // The country code 91 goes on the trimmed text, the same text that passed
                // validation.
                val request = GetCustDataRequest("91" + phn.trim { it <= ' ' })
                try {
                    userExApiRequest(
                        Constants.CORE_URL_NSDL_CASA + "account/getCustData",
                        "ActivityStatusCheckNsdl",
                        "Nsdl Check Status Api",
                        "POST",
                        request.toString(),
                        "CHECK_STATUS_API"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The reply arrives through getAccountAllocationResponse, which attachObserver
                // links to accountAllocateResponse.
                mModel?.getCustData(request)

            } else {

                // The insta kit path, where the number still gets its "91" prefix inside
                // fetchOtpStatus.
                fetchOtpStatus(phn.trim { it <= ' ' })
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sets the toolbar and heading text, shows the insta kit and seeding buttons, and links the
     * three buttons to hitApi with types 0, 1 and 2.
     */
    private fun setListner() {
        try {
            mBinding?.toolbar?.titleText?.text = "View Status & Insta Kit"
            mBinding?.textGetStarted?.text = "View Status & Insta Kit"
            mBinding?.imgFirst?.visibility = View.GONE
            mBinding?.btnInstaKit?.visibility = View.VISIBLE
            mBinding?.btnAdharSeeding?.visibility = View.VISIBLE
            mBinding?.toolbar?.backArrow?.setOnClickListener { view -> onBackPressed() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mBinding?.btnSubmit?.setOnClickListener { view ->
                hitApi(0)
            }
            mBinding?.btnInstaKit?.setOnClickListener { view ->
                hitApi(1)
            }
            mBinding?.btnAdharSeeding?.setOnClickListener { view ->
                hitApi(2)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Sits outside both try blocks, so a null binding is simply skipped through the safe call.
        mBinding?.toolbar?.linearHelp?.visibility = View.GONE

    }

    /**
     * The order matters: the binding and view model are created before attachObserver uses mModel,
     * and the observers are attached before setListner enables any click that sends a request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_status)
        mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
        try {
            TordaZa.logEvent("Nsdl ActivityStatusCheckNsdl OnCreate")
        } catch (e1: Exception) {
            Crashlytics.logException(e1)
        }
        try {
            // Clears the stored app reference each time the screen is created.
            // accountAllocateResponse writes the new value from a successful reply.
            PrivatePrefInstance.prefs?.let { prefs ->
                setValue(prefs, Constants.APP_REF_NSDL, "")
            }
            addGA(this, "Nsdl Status Check Start", "Nsdl Status Check Start")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mBinding?.imgTop?.setImageResource(R.drawable.spice_nsdl_logo)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        attachObserver()

        setListner()

    }

    /**
     * Returns true when the number does not start with 6, 7, 8 or 9. For example, "7012345678"
     * gives false and is accepted.
     */
    private fun validatePhoneStart(trim: String): Boolean {
        return !(trim.startsWith("6") || trim.startsWith("7") || trim.startsWith("8") || trim.startsWith("9"))
    }

    /**
     * An intent delivered to this existing instance hides the insta kit button only when its
     * "status" extra is "true". "true".equals(status) returns false rather than throwing when the
     * extra is null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("status")) {
            val status = intent.getStringExtra("status")
            if ("true".equals(status))
                mBinding?.btnInstaKit?.visibility = View.GONE
        }
    }

}
