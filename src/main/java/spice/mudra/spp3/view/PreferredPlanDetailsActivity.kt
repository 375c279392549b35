/*
 * Shows a plan's payment choices and runs the purchase through a review request, an optional
 * distributor OTP step and a payment confirmation request. In onCreate, init reads the
 * PaymentModeResponse and PlanBannerDetails parcelables from the intent. If the first
 * pipe-separated segment of skipFlexi is "Y", it shows the wallet panel; otherwise it shows the
 * payment-type panel. Pay buttons call callReviewAPI, and the review observer opens
 * Spp3PlanConfirmBottomSheet. That sheet's callback either confirms payment directly for own
 * wallet or requests an OTP and opens DistributorOTPVerification. Values such as dates,
 * paymentType, distId and planUtilDetails are stored in fields between these steps, and the
 * observers are registered in init before any request can be sent.
 */
package spice.mudra.spp3.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityPreferredPlanDetailsBinding
import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.prefferedplan.model.PlanBannerDetails
import spice.mudra.prefferedplan.model.PlanSuccessResponse
import spice.mudra.prefferedplan.model.ReviewAPIResponse
import spice.mudra.prefferedplan.view.DistributorOTPVerification
import spice.mudra.prefferedplan.view.PlanSuccessFragment
import spice.mudra.prefferedplan.viewmodel.PlanListViewModel
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.spp3.model.PayOption
import spice.mudra.spp3.model.PaymentModeResponse
import spice.mudra.spp3.model.PlanUtilDetails
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.markTransactionCampaign
import spice.mudra.utils.setEvent
import spice.mudra.utils.showAlertDialog

/**
 * Acts as the checked-change listener for every radio button, so each check passes through
 * onCheckedChanged into setButtonVisibility, which keeps the choices exclusive by unchecking the
 * other buttons itself.
 */
class PreferredPlanDetailsActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener {
    /**
     * Read from the intent in init. It supplies planId, skipFlexi, amountPaid and
     * planPaymentDetail to both request builders; when it is null, those requests carry none of
     * these fields.
     */
    private var planBannerDetails: PlanBannerDetails? = null
    private var paymentModeResponse: PaymentModeResponse? = null
    /**
     * Taken from the first pay mode of a successful review response. It is used by the skipFlexi
     * branch of paymentConfirmationApi and passed to the OTP screen.
     */
    private var planEndDate: String? = null
    /**
     * Built in the bottom-sheet callback from the values the sheet returns. paymentConfirmationApi
     * reads its mode, autoRenewId, planId and amount, and the OTP screen receives it whole.
     */
    private var planUtilDetails: PlanUtilDetails? = null
    /**
     * Set by the review observer, then set again in openPlanConfirmFragment with an empty-string
     * fallback, before either the confirmation request or the OTP screen reads it.
     */
    private var planStartDate: String? = null
    /**
     * Pay options from the intent's PaymentModeResponse. Index 0 is treated as the one-time option
     * and index 1 as the Flexi EMI option throughout.
     */
    private var payTypeDetails: List<PayOption>? = null
    /**
     * The label passed to callReviewAPI. Only the exact value "Flexi EMI" selects pay option index
     * 1; any other value selects index 0.
     */
    private var paymentType: String? = null
    /**
     * Set from the tapped option's id by the pay buttons, or from skipFlexi segment 1. The
     * skipFlexi branches also write it into the request.
     */
    private var payOptionId: String? = null
    /**
     * Taken from the review response when the distributor wallet is chosen, with 0 when that
     * response has no value. It is sent in the OTP request and passed to the OTP screen.
     */
    private var distId: Int? = null
    /**
     * Set by the wallet radios: 1 for own wallet and 2 for distributor wallet. It stays 0 until
     * one is checked. It is passed to the bottom sheet and decides the wallet flags on the
     * skipFlexi confirmation path.
     */
    var paymentMode: Int = 0
    private lateinit var planListViewModel: PlanListViewModel
    private var _binding: ActivityPreferredPlanDetailsBinding? = null
    /**
     * Throws if accessed before onCreate assigns _binding, so observers and listeners must only
     * run after inflation.
     */
    private val binding get() = _binding!!

    /**
     * Handles the OTP initiation result. When rs matches either success constant, it opens the OTP
     * screen with all purchase state gathered so far. Any other rs goes to failureCaseHandler with
     * rc and rd, or empty strings when they are missing.
     */
    private val initiateOtpDataObserver = Observer<Resource<InitiateDMOtpResponse>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it.data?.let {
                    var response = it
                    if (response != null && (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU)) {
                        val intent = Intent(this, DistributorOTPVerification::class.java)
                        intent.putExtra("fromWhich", "SPP")
                        intent.putExtra("PlanBannerDetails", planBannerDetails)
                        intent.putExtra("PaymentModeResponse", paymentModeResponse)
                        intent.putExtra("planUtilDetails", planUtilDetails)
                        intent.putExtra("otpAuthId", response?.authId)
                        intent.putExtra("distId", distId)
                        // The wait time falls back to 120 when the response omits it, and the
                        // message falls back to an empty string.
                        intent.putExtra("waitTime", response?.waitTime?: 120)
                        intent.putExtra("otpMsg", response?.rd?:"")
                        intent.putExtra("oneTimePlanStartDate", planStartDate?:"")
                        intent.putExtra("planEndDate", planEndDate?:"")
                        startActivity(intent)
                        // This only leaves the let lambda, so binding.resource below is still
                        // updated after the screen is launched.
                        return@let
                    } else {
                        failureCaseHandler(
                            this, response?.rc ?: "", response?.rd ?: ""
                        )
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            else -> {}
        }
        // Runs for every emission, including loading and error, so the layout's bound status
        // always reflects the latest request state.
        binding.resource = it?.status

    }
    /**
     * Handles the review result. On success it keeps the first pay mode's dates, logs an event and
     * opens the confirm sheet. On failure it logs a different event and passes rc and rd to
     * failureCaseHandler.
     */
    private val reviewAPIDataObserver = Observer<Resource<ReviewAPIResponse>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it.data?.let {
                    var response = it
                    if (response != null && (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU)) {
                        if (!it.payModes.isNullOrEmpty()) {
                            // Only index 0 is read. When payModes is null or empty, the earlier
                            // dates are kept unchanged.
                            planStartDate = it.payModes[0].planStartDate
                            planEndDate = it.payModes[0].planEndDate
                        }
                        // Analytics failures are only logged to Crashlytics, so they never stop
                        // the confirm sheet from opening.
                        try {
                            MudraApplication.setGoogleEvent(
                                "${it::class.java.simpleName}- Plan select success in Preferred Plan",
                                "Processed",
                                "Plan select success in Preferred Plan"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // With no banner details, the success event is still logged but no confirm
                        // sheet appears.
                        planBannerDetails?.let {
                            openPlanConfirmFragment(
                                it,
                                payTypeDetails,
                                response
                            )
                        }

                    } else {
                        try {
                            MudraApplication.setGoogleEvent(
                                "${it::class.java.simpleName}- Plan select failed in Preferred Plan",
                                "Processed",
                                "Plan select failed in Preferred Plan"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        failureCaseHandler(this, response?.rc?:"", response?.rd?:"")
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            else -> {}
        }
        binding.resource = it?.status
    }
    /**
     * Handles the payment confirmation result. Both success and failure log an event and call
     * markTransactionCampaign. Only success opens the success dialog; failure goes to
     * failureCaseHandler.
     */
    private val addPlanStatusDataObserver = Observer<Resource<PlanSuccessResponse>> {
        when (it?.status) {
            Status.SUCCESS -> {
                it.data?.let {
                    var response = it
                    if (response != null && (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU)) {
                        try {
                            MudraApplication.setGoogleEvent(
                                "${it::class.java.simpleName}- Plan select success in Preferred Plan",
                                "Processed",
                                "Plan select success in Preferred Plan"
                            )
                            // Sits inside the same try as the event call, so an exception from
                            // setGoogleEvent skips the campaign mark as well.
                            markTransactionCampaign(this, "SPP")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // openSuccessDialog checks rs again with its own rule, where "S" is
                        // compared ignoring case.
                        openSuccessDialog(response)
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(
                                "${it::class.java.simpleName}- Plan select failed in Preferred Plan",
                                "Processed",
                                "Plan select failed in Preferred Plan"
                            )
                            markTransactionCampaign(this, "SPP")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        failureCaseHandler(this, response?.rc?:"", response?.rd?:"")
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, it.message)
            }
            else -> {}
        }
        binding.resource = it?.status
    }

    /**
     * Needs distId, which the bottom-sheet callback sets just before calling this. The result
     * arrives through initiateOtpDataObserver.
     */
    private fun callInitiateOtpAPI() {
        try {
            val headerParamsMap: HashMap<String, String> =
                CommonUtility.getCustomHeaderParams(this)
            val params = JsonObject()
            // The client id comes from default preferences under client_id, with an empty-string
            // default.
            params.addProperty("clientId", defPref()?.getString("client_id", ""))
            params.addProperty("distId", distId)
            params.addProperty("otpFor", "SPP")
            planListViewModel.initiateOtp(headerParamsMap, params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Stores the payment type first, so the confirm sheet and the later confirmation request see
     * the same choice. It then builds the review request body and sends it through the view model.
     */
    private fun callReviewAPI(pyType: String) {
        paymentType = pyType
        try {
            val headerParamsMap: HashMap<String, String> =
                CommonUtility.getCustomHeaderParams(this)
            val params = JsonObject()
            params.addProperty("clientId", defPref()?.getString("client_id", ""))
            planBannerDetails?.let {
                params.addProperty("planId", it.planId)
                params.addProperty("payOptionFor", "SPP")
                // skipFlexi is split on "|". Segment 0 is the flag, segment 1 the pay option id
                // and segment 3 the start date; paymentConfirmationApi also uses segment 4. For
                // example, "Y|P7|a|S" gives payOptionId "P7" and planStartDate "S". A missing
                // segment becomes "", and a null skipFlexi gives an empty list, which takes the
                // else branch.
                var skipFlexiSegment = it.skipFlexi?.split("|")?: emptyList()
                if(skipFlexiSegment.isNotEmpty() && skipFlexiSegment[0] == "Y"){
                    payOptionId = skipFlexiSegment.getOrNull(1) ?: ""
                    params.addProperty("payOptionId", payOptionId)
                    params.addProperty("payInstalmentId", "")
                    params.addProperty("instalmentAmount", "")
                    params.addProperty("instalmentNo", "")
                    params.addProperty("planStartDate", skipFlexiSegment.getOrNull(3) ?: "")
                    params.addProperty("planEndDate", "")
                    params.addProperty("planAmt", it.amountPaid)
                } else{ payTypeDetails?.let {
                        // Flexi EMI reads option index 1 and its first instalment entry: the start
                        // date comes from validTill and the end date from nextExpiry. The one-time
                        // branch takes its start date from the option's own validTill instead.
                        if (paymentType == "Flexi EMI") {
                            params.addProperty("payOptionId", it[1].payOptionId)
                            params.addProperty("payInstalmentId", it[1].data?.get(0)?.instalmentId?: "")
                            params.addProperty("instalmentAmount", it[1].data?.get(0)?.instalmentAmount)
                            params.addProperty("instalmentNo", it[1].data?.get(0)?.instalmentNo)
                            params.addProperty("planStartDate",  it[1].data?.get(0)?.validTill?: "")
                            params.addProperty("planEndDate",  it[1].data?.get(0)?.nextExpiry?: "")
                            params.addProperty("planAmt",  it[1].amount)

                        } else {
                            params.addProperty("payOptionId", it[0].payOptionId)
                            params.addProperty("payInstalmentId", "")
                            params.addProperty("instalmentAmount", "")
                            params.addProperty("instalmentNo", "")
                            params.addProperty("planStartDate", it[0].validTill?: "")
                            params.addProperty("planEndDate",it[0].data?.get(0)?.nextExpiry?: "")
                            params.addProperty("planAmt", it[0].amount)
                        }
                    }
                }

                // These fields are sent on every path whenever banner details exist.
                params.addProperty("planValidity", it.planPaymentDetail.planDuration)
                params.addProperty("udf1", "")
                params.addProperty("udf2", "")
                params.addProperty("udf3", "")
            }

            // The request is sent even when planBannerDetails is null, in which case the body
            // holds only clientId.
            planListViewModel.reviewApi(headerParamsMap, params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Binds the three view model streams to this activity's lifecycle. init calls this last, after
     * the buttons are wired, so an observer is registered before any request can complete.
     */
    private fun initiateObservers() {
        try {
            planListViewModel.reviewApiStatus().observe(this, reviewAPIDataObserver)
            planListViewModel.initiateOtpStatus().observe(this, initiateOtpDataObserver)
            planListViewModel.paymentConfirmationStatus().observe(this, addPlanStatusDataObserver)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the confirm sheet for the reviewed plan. Its callback records the user's final choice
     * in planUtilDetails and then either confirms payment directly or starts the distributor OTP
     * flow.
     */
    private fun openPlanConfirmFragment(
        planBannerDetails: PlanBannerDetails,
        payTypeDetails: List<PayOption>?,
        reviewAPIResponse: ReviewAPIResponse,
    ) {
        try {
            if (!reviewAPIResponse.payModes.isNullOrEmpty()) {
                // Uses an empty-string fallback, unlike the observer's assignment, so
                // planStartDate is non-null here whenever payModes has an entry.
                planStartDate = reviewAPIResponse.payModes[0].planStartDate?:""
            }
            val planConfirmBottomSheet =
                Spp3PlanConfirmBottomSheet.newInstance(
                    planBannerDetails,
                    payTypeDetails,
                    reviewAPIResponse,
                    paymentType?: "",
                    paymentMode
                )
            // The callback's paymentMode parameter shadows the field, so the sheet's returned mode
            // decides the branch. planUtilDetails is built before branching so both paths can read
            // it.
            planConfirmBottomSheet.setCallback { paymentMode, autoId, planId, amount ->
                planUtilDetails = PlanUtilDetails(planId, amount, paymentMode, autoId, paymentType)
                // Mode 1 (own wallet) confirms at once. Any other mode requires an OTP first, and
                // the confirmation then follows from the OTP screen.
                if (paymentMode == 1) {
                    try {
                        setEvent(
                            "${getResources().getString(R.string.advance_rental_tag)} Plan Details with own wallet SPP3",
                            javaClass!!.simpleName
                        )
                        MudraApplication.setGoogleEvent(
                            "${javaClass!!.simpleName}- Plan Details with own wallet  in Preferred Plan SPP3",
                            "clicked",
                            "Plan Details " + "with own wallet  in Preferred Plan SPP3"
                        )
                        paymentConfirmationApi()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        setEvent(
                            "${getResources().getString(R.string.advance_rental_tag)} Plan Details with distributor wallet SPP3",
                            javaClass!!.simpleName
                        )
                        MudraApplication.setGoogleEvent(
                            "${javaClass!!.simpleName}- Plan Details with distributor wallet  in Preferred Plan SPP3",
                            "clicked",
                            "Plan Details " + "with distributor wallet  in Preferred Plan SPP3"
                        )

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Falls back to 0 when the review response has no distId, and that value is
                    // what callInitiateOtpAPI sends.
                    distId = reviewAPIResponse.distId?:0
                    callInitiateOtpAPI()
                }
            }
            planConfirmBottomSheet.show(
                supportFragmentManager,
                "PlanConfirmBottomSheet"
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Accepts "S" ignoring case or the RESPONSE_SU constant. A success without rd shows a generic
     * alert instead of the success fragment, and a non-success shows rd or the generic text.
     */
    private fun openSuccessDialog(it: PlanSuccessResponse) {
        try {
            if (it.rs.equals("S", true) || it.rs == DmtConstants.RESPONSE_SU) {
                it.rd?.let {
                    val planSuccessFragment = PlanSuccessFragment()
                    val fragment = planSuccessFragment.newInstance(it)
                    // Only a true callback value leaves the screen. A false value just leaves the
                    // fragment's own handling in place.
                    fragment.setCallback {
                        if (it) {
                            val intent = Intent(this, DashboardActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK makes the dashboard the only
                            // activity left in the task, so back cannot return to this purchase
                            // flow.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            this.startActivity(intent)
                            this.finish()
                        }
                    }
                    fragment.show(
                        supportFragmentManager,
                        "PlanSuccessFragment"
                    )
                } ?: showAlertDialog(
                    "",
                    getString(R.string.something_wrong)
                )
            } else {
                showAlertDialog(
                    "",
                    it.rd ?: getString(R.string.something_wrong)
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Builds and sends the final purchase request. It reuses the same skipFlexi split as
     * callReviewAPI but takes its dates from the review response fields and adds autoId and wallet
     * flags. The result goes to addPlanStatusDataObserver.
     */
    private fun paymentConfirmationApi() {
        try {
            // The isTxnDone preference only triggers a "Landed" event here; it does not stop the
            // request.
            if (defPref(this).getBoolean("isTxnDone", false)) {
                setEvent(
                    "${getResources().getString(R.string.advance_rental_tag)} Landed",
                    PreferredPlanDetailsActivity::class.java.simpleName
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val headerParamsMap: HashMap<String, String> =
                CommonUtility.getCustomHeaderParams(this)
            val params = JsonObject()
            planBannerDetails?.let {
                params.addProperty("planId", it.planId)
                params.addProperty("payOptionFor", "SPP")
                params.addProperty("clientId", defPref()?.getString("client_id", ""))

                var skipFlexiSegment = it.skipFlexi?.split("|")?: emptyList()
                // On this path, the wallet flags follow the paymentMode field set by the wallet
                // radios, and autoId comes from skipFlexi segment 4. For example, "Y|P7|a|S|A9"
                // gives autoId "A9".
                if(skipFlexiSegment.isNotEmpty() && skipFlexiSegment[0] == "Y") {
                    payOptionId = skipFlexiSegment.getOrNull(1) ?: ""
                    params.addProperty("payOptionId", payOptionId)
                    params.addProperty("payInstalmentId", "")
                    params.addProperty("instalmentAmount", "")
                    params.addProperty("instalmentNo", "")
                    params.addProperty("planStartDate", planStartDate?: "")
                    params.addProperty("planEndDate", planEndDate?: "")
                    params.addProperty("planAmt", it.amountPaid)
                    params.addProperty("autoId", skipFlexiSegment.getOrNull(4) ?: "")
                    // paymentMode 1 sends own wallet "Y"; both 2 and the unset 0 send the
                    // distributor flags.
                    if (paymentMode == 1) {
                        params.addProperty("ownWalletFlag", "Y")
                        params.addProperty("distWalletFlag", "N")
                    } else {
                        params.addProperty("ownWalletFlag", "N")
                        params.addProperty("distWalletFlag", "Y")
                    }
                } else{
                    payTypeDetails?.let {
                        // The one-time option sends its own validTill as the end date. Flexi EMI
                        // sends the first instalment's validTill. The start date on both branches
                        // is the one stored from the review response.
                        if (paymentType != "Flexi EMI") {
                            params.addProperty("payOptionId", it[0].payOptionId)
                            params.addProperty("payInstalmentId", "")
                            params.addProperty("instalmentAmount", "")
                            params.addProperty("instalmentNo", "")
                            params.addProperty("planStartDate", planStartDate?: "")
                            params.addProperty("planEndDate", it[0].validTill?: "")
                            params.addProperty("planAmt", it[0].amount)
                        } else {
                            params.addProperty("payOptionId", it[1].payOptionId)
                            params.addProperty(
                                "payInstalmentId", it[1].data?.get(0)?.instalmentId?: ""
                            )
                            params.addProperty(
                                "instalmentAmount", it[1].data?.get(0)?.instalmentAmount
                            )
                            params.addProperty("instalmentNo", it[1].data?.get(0)?.instalmentNo)
                            params.addProperty("planStartDate", planStartDate?: "")
                            params.addProperty("planEndDate", it[1].data?.get(0)?.validTill?: "")
                            params.addProperty("planAmt", it[1].amount)
                        }
                    }
                    // autoId is only added when the sheet returned one, so the field is absent
                    // rather than empty.
                    planUtilDetails?.autoRenewId?.let { id ->
                        params.addProperty("autoId", id)
                    }
                    // A null planUtilDetails, or any mode other than 1, sends the distributor
                    // wallet flags.
                    if (planUtilDetails?.paymentMode == 1) {
                        params.addProperty("ownWalletFlag", "Y")
                        params.addProperty("distWalletFlag", "N")
                    } else {
                        params.addProperty("ownWalletFlag", "N")
                        params.addProperty("distWalletFlag", "Y")
                    }
                }

                params.addProperty("planValidity", it.planPaymentDetail.planDuration)
                params.addProperty("udf1", "")
                params.addProperty("udf2", "")
                params.addProperty("udf3", "")
                // Gson's JsonObject replaces an existing member with the same name, so this planId
                // replaces the banner's planId written earlier.
                params.addProperty("planId", planUtilDetails?.planId)
                params.addProperty("amt", planUtilDetails?.amountPaid)
            }
            planListViewModel.paymentConfirmation(headerParamsMap, params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles two independent radio groups. The type group is rbOneTime, rbFlexi and rbCashe; the
     * wallet group is rbYourWallet and rbDistributorWallet. Unchecking the other buttons fires
     * onCheckedChanged with false, which is ignored, so these calls do not recurse.
     */
    private fun setButtonVisibility(id: Int) {
        if (id == R.id.rbOneTime) {
            binding.btnOneTime.visibility = View.VISIBLE
            binding.btnFlexiConfirm.visibility = View.GONE
            binding.btnCashe.visibility = View.GONE
            binding.rbFlexi.isChecked = false
            binding.rbCashe.isChecked = false
            setEvent(
                "${getResources().getString(R.string.advance_rental_tag)} Plan Details with One Time SPP3",
                javaClass!!.simpleName
            )
            MudraApplication.setGoogleEvent(
                "${javaClass!!.simpleName}- Plan Details with One Time in Preferred Plan SPP3",
                "clicked",
                "Plan Details " + "with One Time in Preferred Plan SPP3"
            )
        } else if (id == R.id.rbFlexi) {
            binding.btnOneTime.visibility = View.GONE
            binding.btnFlexiConfirm.visibility = View.VISIBLE
            binding.btnCashe.visibility = View.GONE
            binding.rbOneTime.isChecked = false
            binding.rbCashe.isChecked = false
            setEvent(
                "${getResources().getString(R.string.advance_rental_tag)} Plan Details with Flexi EMI SPP3",
                javaClass!!.simpleName
            )
            MudraApplication.setGoogleEvent(
                "${javaClass!!.simpleName}- Plan Details with Flexi EMI Preferred Plan SPP3",
                "clicked",
                "Plan Details with Flexi EMI " + " in Preferred Plan SPP3"
            )
        } else if (id == R.id.rbCashe) {
            // rbCashe only switches the visible button and logs no analytics.
            binding.btnOneTime.visibility = View.GONE
            binding.btnFlexiConfirm.visibility = View.GONE
            binding.btnCashe.visibility = View.VISIBLE
            binding.rbOneTime.isChecked = false
            binding.rbFlexi.isChecked = false
        } else if (id == R.id.rbYourWallet) {
            // paymentMode is set only here and in the distributor branch. Both wallet buttons
            // otherwise send the same review request.
            paymentMode = 1
            binding.btnOWallet.visibility = View.VISIBLE
            binding.btnDWallet.visibility = View.GONE
            binding.rbDistributorWallet.isChecked = false
            setEvent(
                "${getResources().getString(R.string.advance_rental_tag)} Plan Details with One Time SPP3",
                javaClass!!.simpleName
            )
            MudraApplication.setGoogleEvent(
                "${javaClass!!.simpleName}- Plan Details with One Time in Preferred Plan SPP3",
                "clicked",
                "Plan Details " + "with One Time in Preferred Plan SPP3"
            )
        } else if (id == R.id.rbDistributorWallet) {
            paymentMode = 2
            binding.btnOWallet.visibility = View.GONE
            binding.btnDWallet.visibility = View.VISIBLE
            binding.rbYourWallet.isChecked = false
            setEvent(
                "${getResources().getString(R.string.advance_rental_tag)} Plan Details with Flexi EMI SPP3",
                javaClass!!.simpleName
            )
            MudraApplication.setGoogleEvent(
                "${javaClass!!.simpleName}- Plan Details with Flexi EMI Preferred Plan SPP3",
                "clicked",
                "Plan Details with Flexi EMI " + " in Preferred Plan SPP3"
            )
        }
    }

    /**
     * Reads index 0 without a size check, so the caller must pass a non-empty list. The Flexi
     * panel appears only when there are exactly two options and the second is an active "Flexi
     * EMI" option.
     */
    private fun setDataToController(payOption: List<PayOption>) {

        if (payOption[0].payOptionName == "One Time Payment" && payOption[0].status == "ACTIVE") {
            binding.constraintOneTime.visibility = View.VISIBLE
        }
        if (payOption.size == 2 && payOption[1].payOptionName == "Flexi EMI" && payOption[1].status == "ACTIVE") {
            binding.constraintFlexi.visibility = View.VISIBLE
            val dataList = payOption[1].data
            dataList?.let {
                binding.txtTotalAmountValue.text = "${getString(R.string.rupee_symbol)}${
                    planBannerDetails?.amountPaid ?: ""
                }"
                // Instalment details are filled only for exactly two entries: entry 0 is the
                // upfront part and entry 1 the remainder. For amounts 500 and 1500, the upfront
                // text is the rupee symbol followed by 500, and the pay button is formatted with
                // 500.
                if (it.size == 2) {
                    val upfrontAmount = it[0].instalmentAmount
                    val remainingAmount = it[1].instalmentAmount
                    binding.flexiLay.txtPaidUpfrontValue.text =
                        getString(R.string.rupee_symbol) + upfrontAmount
                    binding.flexiLay.txtPaidUpDate.text = it[0].validTill.toString()
                    binding.flexiLay.txtPaidUpForDay.text =
                        String.format(
                            getString(R.string.for_first_n_days), it[0].validityDays
                        )
                    binding.flexiLay.txtPayRemainingValue.text =
                        getString(R.string.rupee_symbol) + remainingAmount
                    // The remaining-payment date is the first instalment's nextExpiry, not a date
                    // from the second entry.
                    binding.flexiLay.txtRemainDate.text = it[0].nextExpiry.toString()
                    binding.flexiLay.txtPayAfter.text =
                        String.format(getString(R.string.after_n_days), it[1].validityDays)

                    // The text is filled, but INVISIBLE hides it while keeping its space in the
                    // layout.
                    binding.flexiLay.txtPayAfter.visibility = View.INVISIBLE
                    binding.btnFlexiConfirm.text = String.format(
                        getString(R.string.pay_now_spp),
                        getString(
                            R.string.rupee_symbol
                        ),
                        upfrontAmount
                    )
                }
            }
        }

    }

    /**
     * Fills both wallet panels with the same amount and duration, so only the visible button
     * differs between own and distributor wallet.
     */
    private fun updatePaymentModeDetails() {
        planBannerDetails?.let {
            binding.toolbarWhite.groupPP.visibility = View.VISIBLE
            binding.toolbarWhite.imgLogo.visibility = View.GONE
            binding.toolbarWhite.txtPlanName.text = it.planName
            binding.toolbarWhite.txtPlanType.text = it.planPaymentDetail.planType

            binding.txtOWPayableAmountValue.text = "${getString(R.string.rupee_symbol)}${
                it.amountPaid
            }"

            binding.txtOWValidityValue.text = it.planPaymentDetail.planDuration
            val payNow1 = String.format(
                getString(R.string.pay_now_spp),
                getString(
                    R.string.rupee_symbol
                ),
                it.amountPaid
            )
            binding.btnOWallet.text = payNow1

            binding.txtDWPayableAmountValue.text = "${getString(R.string.rupee_symbol)}${
                it.amountPaid
            }"

            binding.txtDWValidityValue.text = it.planPaymentDetail.planDuration
            val payNow2 = String.format(
                getString(R.string.pay_now_spp),
                getString(
                    R.string.rupee_symbol
                ),
                it.amountPaid
            )
            binding.btnDWallet.text = payNow2
        }
    }
    /**
     * Fills the one-time panel and toolbar. The Flexi panel is filled separately by
     * setDataToController.
     */
    private fun updatePaymentType() {
        planBannerDetails?.let {
            binding.toolbarWhite.groupPP.visibility = View.VISIBLE
            binding.toolbarWhite.imgLogo.visibility = View.GONE
            binding.toolbarWhite.txtPlanName.text = it.planName
            binding.toolbarWhite.txtPlanType.text = it.planPaymentDetail.planType

            binding.txtPayableAmountValue.text = "${getString(R.string.rupee_symbol)}${
                it.amountPaid
            }"

            binding.txtValidityValue.text = it.planPaymentDetail.planDuration
            val payNow2 = String.format(
                getString(R.string.pay_now_spp),
                getString(
                    R.string.rupee_symbol
                ),
                it.amountPaid
            )
            binding.btnOneTime.text = payNow2

        }
    }
    /**
     * Both wallet buttons send the "One Time Payment" label, so on the wallet panel paymentType is
     * never "Flexi EMI". The wallet's effect comes only from paymentMode.
     */
    fun addListener(){
        binding.rbYourWallet.setOnCheckedChangeListener(this)
        binding.rbDistributorWallet.setOnCheckedChangeListener(this)
        binding.btnOWallet.setOnClickListener {
              callReviewAPI("One Time Payment")
        }
        binding.btnDWallet.setOnClickListener {
            callReviewAPI("One Time Payment")
        }
    }
    /**
     * The order matters. Extras are read first, then one panel is chosen and filled from them,
     * then the buttons and wallet radios are wired, and the observers are registered last.
     */
    fun init(){
        intent?.let {
            // From API 33 onward, the typed getParcelableExtra overload is used; older versions
            // use the untyped form.
            paymentModeResponse = if (Build.VERSION.SDK_INT >= 33)
                it.getParcelableExtra("PaymentModeResponse", PaymentModeResponse::class.java)
            else
                it.getParcelableExtra("PaymentModeResponse")
            planBannerDetails = if (Build.VERSION.SDK_INT >= 33)
                it.getParcelableExtra("PlanBannerDetails", PlanBannerDetails::class.java)
            else
                it.getParcelableExtra("PlanBannerDetails")
            planBannerDetails?.let {
                var skipFlexi = it.skipFlexi?.split("|")?: emptyList()
                // A "Y" in skipFlexi segment 0 hides the payment-type choice and shows only the
                // wallet choice. Any other value shows the type choice.
                if(skipFlexi.isNotEmpty() && skipFlexi[0] == "Y"){
                    binding.llPaymentType.visibility = View.GONE
                    binding.llPaymentMode.visibility = View.VISIBLE
                    updatePaymentModeDetails()
                } else{
                    binding.llPaymentType.visibility = View.VISIBLE
                    binding.llPaymentMode.visibility = View.GONE
                    updatePaymentType()
                }
            }

            paymentModeResponse?.let {
                it.payOption?.let {
                    payTypeDetails = it
                    // Guarded because setDataToController reads index 0 directly.
                    if (payTypeDetails!!.isNotEmpty())
                        setDataToController(payTypeDetails!!)
                }
            }
        }

        binding.toolbarWhite.imgBack.setOnClickListener {
            finish()
        }
        binding.rbOneTime.setOnCheckedChangeListener(this)
        binding.rbFlexi.setOnCheckedChangeListener(this)
        binding.rbCashe.setOnCheckedChangeListener(this)

        // The one-time button needs at least one option and the Flexi button needs two. Otherwise
        // a tap does nothing.
        binding.btnOneTime.setOnClickListener {
            payTypeDetails?.let {
                if (it.isNotEmpty()) {
                    payOptionId = it[0].payOptionId
                    callReviewAPI("One Time Payment")
                }
            }
        }
        binding.btnFlexiConfirm.setOnClickListener {
            payTypeDetails?.let {
                if (it.size >= 2) {
                    payOptionId = it[1].payOptionId
                    callReviewAPI("Flexi EMI")
                }
            }
        }
        addListener()
        initiateObservers()

    }

    /**
     * The view model is created before init, because init registers observers on it. The second
     * setContentView replaces the first layout with the binding's root, so the binding's views are
     * the ones shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferred_plan_details)
        _binding = ActivityPreferredPlanDetailsBinding.inflate(layoutInflater)

        val view = binding.root
        planListViewModel =
            ViewModelProvider(this).get(PlanListViewModel::class.java)
        setContentView(view)
        init()
    }



    /**
     * Only checked events are acted on, so the programmatic unchecking in setButtonVisibility has
     * no further effect.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            buttonView?.let { view ->
                val id = view.id
                setButtonVisibility(id)
            }
        }
    }
}
