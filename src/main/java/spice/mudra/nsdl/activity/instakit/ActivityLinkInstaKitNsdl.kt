/*
 * Links an insta kit to an NSDL application in two steps through one submit button. The first
 * press sends the kit number for a mapping check. After that check returns code "00", the next
 * press also needs the last four debit card digits and sends both for mapping. The hitVerify flag
 * chooses which request the button builds, and only the kit-number observer sets it. Both requests
 * go through NsdlMainViewModel, and their LiveData results reach two observers that log the
 * response, update the binding's mStatus, and then show a toast, lock the kit field or open the
 * success screen.
 */
package spice.mudra.nsdl.activity.instakit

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
import `in`.calnoria.databinding.ActivityNsdlKitBinding
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.customer_email.CustomerEmailUpdateResponse
import spice.mudra.nsdl.model.fetchOtp.customer_email.InstaKitMainResponse
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitNoRequest
import spice.mudra.nsdl.model.fetchOtp.instakit.InstaKitRequest
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivityLinkInstaKitNsdl : AppCompatActivity() {
    private var mBinding: ActivityNsdlKitBinding? = null
    private var mModel: NsdlMainViewModel? = null
    /**
     * Copied from the launching intent's "fromStatus" extra in onCreate, false when absent, and
     * passed unchanged to the success screen.
     */
    var fromStatus = false
    /**
     * False until the kit-number check succeeds. Nothing in this activity sets it back, so once
     * true every later press sends the card mapping request.
     */
    var hitVerify = false
    private fun attachObserver() {
        try {
            // The activity is the lifecycle owner, and the let wrappers pass only non-null values
            // on to the two observer fields below.
            mModel?.getInstaKitResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { instaKitResponse.onChanged(it) } })
            mModel?.getInstaKitNoResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { instaKitNumberResponse.onChanged(it) } })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the result of the card mapping request sent from the second step of the submit
     * button.
     */
    private val instaKitResponse =
        Observer<Resource<InstaKitMainResponse>> { resource ->
            try {
                if (mBinding != null) {
                    when (resource!!.status) {
                        Status.SUCCESS -> if ((resource.data as InstaKitMainResponse?) != null) {
                            val mResponse: InstaKitMainResponse? = (resource.data as InstaKitMainResponse)
                            try {
                                userExApiResponse(
                                    mResponse.toString(), "S", "Insta Kit Api Success", "Success", "INSTA_KIT_API"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Only "00" counts as success and opens the success screen. Any other
                            // code shows the server's responseMessage and keeps the user here.
                            if (mResponse!!.respCode == "00") {
                                try {
                                    goToSuccessScreen(mResponse)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                CommonUtility.showToast(this@ActivityLinkInstaKitNsdl, mResponse.responseMessage)
                            }
                        }
                        // Statuses other than success and error fall through to the empty branch
                        // and only reach the mStatus assignment below.
                        Status.ERROR -> CommonUtility.handleNsdlError(this@ActivityLinkInstaKitNsdl, resource.message, "INSTA_KIT_API")
                        else -> {
                        }
                    }
                    // Set for every status after the branch so the layout bound to mStatus
                    // reflects the latest state, including loading.
                    mBinding!!.mStatus = resource.status
                    // A resource without a status gets the generic alert instead of a specific
                    // message.
                    if (resource.status == null)
                        this@ActivityLinkInstaKitNsdl.somethingWrongAlert()
                }
            } catch (e: Exception) {
                e.message
                Crashlytics.logException(e)
            }
        }

    /**
     * Handles the kit-number check sent from the first step of the submit button.
     */
    private val instaKitNumberResponse =
        Observer<Resource<CustomerEmailUpdateResponse>> { resource ->
            try {
                if (mBinding != null) {
                    when (resource!!.status) {
                        Status.SUCCESS -> if ((resource.data as CustomerEmailUpdateResponse?) != null) {
                            val mResponse: CustomerEmailUpdateResponse? =
                                (resource.data as CustomerEmailUpdateResponse)
                            try {
                                userExApiResponse(
                                    mResponse.toString(),
                                    "S",
                                    "Insta Kit Api No Success",
                                    "Success",
                                    "INSTA_KIT_NO_API"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // A "00" reply moves the screen to the second step; any other code
                            // shows the server message and leaves hitVerify false so the check can
                            // be retried.
                            if (mResponse!!.respCode == "00") {
                                try {
                                    // Kit number accepted: lock the kit field and ask for the card digits
                                    hitVerify = true
                                    mBinding?.btnSubmit?.text = "Submit"
                                    mBinding?.editTextInstNoET?.isClickable = true
                                    // Clickable but not focusable, with no cursor, keeps the
                                    // checked kit number from being edited before it is sent again
                                    // with the card digits.
                                    mBinding?.editTextInstNoET?.isFocusable = false
                                    mBinding?.editTextInstNoET?.isCursorVisible = false
                                    mBinding?.editTextInstNoET?.isFocusableInTouchMode = false
                                    // Dims the kit number row to show it is locked.
                                    mBinding?.constraintMobileNo?.alpha=.5f
                                    mBinding?.imgTick?.visibility = View.VISIBLE
                                    mBinding?.textFourDigit?.visibility = View.VISIBLE
                                    mBinding?.textInputDgit?.visibility = View.VISIBLE
                                    mBinding?.textFive?.visibility = View.VISIBLE
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            } else {
                                CommonUtility.showToast(this@ActivityLinkInstaKitNsdl, mResponse.responseMessage)
                            }
                        }
                        Status.ERROR -> CommonUtility.handleNsdlError(this@ActivityLinkInstaKitNsdl, resource.message, "INSTA_KIT_NO_API")
                        else -> {
                        }
                    }
                    // Same as assigning resource.status directly; a null status stays null and
                    // triggers the alert on the next line.
                    mBinding!!.mStatus =
                        if (resource.status == null) null else resource.status
                    if (resource.status == null) this@ActivityLinkInstaKitNsdl.somethingWrongAlert()
                }
            } catch (e: Exception) {
                e.message
                Crashlytics.logException(e)
            }
        }

    private fun setListner() {
        try {
            mBinding?.toolbar?.titleText?.text = "Link Insta Kit"
            mBinding?.toolbar?.backArrow?.setOnClickListener { onBackPressed() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mBinding?.btnSubmit?.setOnClickListener {
                val nsdlKitNoStr = mBinding?.editTextInstNoET?.text.toString()
                val last4DigitDebitCardStr = mBinding?.editTextDigit?.text.toString()
                val nsdlAppRef =
                    PrivatePrefInstance.prefs?.getString(Constants.APP_REF_NSDL, "") ?: ""
                // First step: only the kit number is needed.
                if (!hitVerify) {
                    // Only an empty field is rejected here; the kit number gets no other format
                    // check.
                    if (nsdlKitNoStr.equals("")) {
                        CommonUtility.showToast(this@ActivityLinkInstaKitNsdl, "Please enter Insta Kit Number")
                        return@setOnClickListener
                    } else {
                        try {

                            val request =  InstaKitNoRequest(nsdlAppRef, nsdlKitNoStr)
                            try {
                                // Logs the request with the full endpoint before sending. A
                                // failure in logging is caught separately so it cannot stop the
                                // API call.
                                userExApiRequest(
                                    Constants.CORE_URL_NSDL_CASA+ "iKit/checkIkitMapping",
                                    "ActivityLinkInstaKitNsdl",
                                    "Nsdl Insta Kit No Api",
                                    "POST",
                                    request.toString(),
                                    "INSTA_KIT_NO_API"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The reply arrives later through the view model and is handled by
                            // instaKitNumberResponse.
                            mModel?.hitInstaKitNoApi(
                                request
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } else {
                    // The kit number is checked again because this branch rebuilds the request
                    // from the current field text.
                    if (nsdlKitNoStr.equals("")) {
                        CommonUtility.showToast(this@ActivityLinkInstaKitNsdl, "Please enter Insta Kit Number")
                        return@setOnClickListener
                    } else if (last4DigitDebitCardStr.equals("") || last4DigitDebitCardStr.trim().length<4) {
                        CommonUtility.showToast(this@ActivityLinkInstaKitNsdl, "Please enter the last 4 digit of Debit Card Number")
                        return@setOnClickListener
                    }
                    try {

                        // Argument order is app reference, card digits, then kit number.
                        val request = InstaKitRequest(nsdlAppRef, last4DigitDebitCardStr, nsdlKitNoStr)
                        try {
                            userExApiRequest(
                                Constants.CORE_URL_NSDL_CASA+"iKit/mapDebitCard",
                                "ActivityLinkInstaKitNsdl",
                                "Nsdl Insta Kit Api",
                                "POST",
                                request.toString(),
                                "INSTA_KIT_API"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The reply is handled by instaKitResponse, which opens the success screen
                        // on "00".
                        mModel?.hitInstaKitApi(
                            request
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // The help entry in the toolbar is hidden on this screen.
        mBinding?.toolbar?.linearHelp?.visibility = View.GONE
    }

    /**
     * Passes fromStatus and the whole response as the "data" extra. This activity is not finished,
     * so pressing back from the success screen returns here.
     */
    fun goToSuccessScreen(data: InstaKitMainResponse) {
        val intent = Intent(this, ActivitySuccessScreenInstaKit::class.java)
        intent.putExtra("fromStatus", fromStatus)
        intent.putExtra("data", data)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nsdl_kit)
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes and the observers reattach to the same data.
        mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)
        try {
            // Analytics calls are wrapped so a failure there cannot stop the screen from setting
            // up.
            TordaZa.logEvent("Nsdl ActivityLinkInstaKitNsdl OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            addGA(
                "Nsdl Status Check Start",
                "Nsdl Status Check Start"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // The hasExtra check keeps the default false when the caller did not pass the flag.
            if (intent.hasExtra("fromStatus")) {
                fromStatus = intent.getBooleanExtra("fromStatus", false)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Runs after the binding and view model exist; both methods reach them through null-safe
        // calls and would silently do nothing if called earlier.
        attachObserver()
        setListner()
    }
}
