/*
 * Runs the purchase screen for a VIP plan. It reads the plan's id, name, amounts, validity and
 * category from the launching intent, asks the view model for the plan's payment options, and
 * shows a One Time card and a Flexi EMI card for each option whose name the response contains.
 * Tapping a card's button stores that option's id, may first collect a delivery address, then
 * requests payment modes, which feed a confirmation dialog and a yes/no prompt. Confirming sends
 * the purchase request, whose reply either starts an OTP request that leads to the OTP screen, or
 * opens the success screen and closes this one. Every reply arrives through LiveData observers
 * registered in init, and later requests read the fields that earlier steps filled (option id,
 * mode id, address, renewal flag), so the steps must run in that order.
 */
package spice.mudra.vip.view

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityVipPaymentModeBinding
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.gmspice.stagestepper.setVipGradientBg
import spice.mudra.gmspice.stagestepper.underLine
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.prefferedplan.model.PlanSuccessResponse
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.spp3.view.PlanDoubleConfFragment
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.failureCaseHandlerWithFinish
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.pubsub.model.PubsubReqestModel
import spice.mudra.vip.model.DeliveryAddress
import spice.mudra.vip.model.DeliveryAddressResponse
import spice.mudra.vip.model.DeviceAddress
import spice.mudra.vip.model.PaymentDetails
import spice.mudra.vip.model.VipPaymentMethods
import spice.mudra.vip.model.VipPayModeOption
import spice.mudra.vip.model.VipPaymentOptionResponse
import spice.mudra.vip.model.VipPaymentOptionsList
import spice.mudra.vip.model.VipProductDetails
import spice.mudra.vip.view.dialogs.ConfirmAddressFragment
import spice.mudra.vip.view.dialogs.UpdateAddressDialog
import spice.mudra.vip.view.dialogs.VipConfirmationDialog
import spice.mudra.vip.viewmodel.VipPlansViewModel

class VipPaymentModeActivity : AppCompatActivity() {

    /**
     * Read from the launching intent in onCreate and sent with every request. Most requests turn
     * null into an empty string, but paymentConfirmation passes it as it is.
     */
    private var planId: String? = null
    /**
     * Set only in showMsgConfirmationDialog from the confirmation dialog's choice. It therefore
     * stays null until payment modes have loaded and a wallet is picked, and requests send null as
     * an empty string.
     */
    private var paymentModeId: String? = null
    /**
     * Set when btnOneTime or btnFlexiConfirm is tapped, from the first option whose name contains
     * that card's label. It stays null if no option matches and is then sent as an empty string.
     */
    private var paymentOptionId: String? = null
    private var planName: String? = null
    /**
     * Shown on the title, both pay buttons and the card amount texts, put into the confirm prompt,
     * and passed to the OTP screen as planAmount.
     */
    private var discountedAmount: String? = null
    private var actualAmount: String? = null
    private var planValidity: String? = null
    private var planCategory: String? = null
    /**
     * Starts from the intent extra. Whenever the options response has a non-empty list, it is
     * overwritten by that response's showAddress, or by an empty string if absent. Only the exact
     * value Y routes a button tap through the address dialog.
     */
    private var showAddressFlag: String? = null
    /**
     * Filled only by the address dialogs' callbacks when the user consents. When it is null,
     * paymentConfirmation sends empty city, state, pincode and address.
     */
    private var deliveryAddress: DeliveryAddress? = null
    /**
     * Comes from the confirmation dialog's callback, not from the intent, and is forwarded to both
     * the purchase request and the OTP screen.
     */
    private var autoRenewalFlag: String? = null
    /**
     * Replaced only when the options response holds a non-empty address list.
     * ConfirmAddressFragment receives only its first entry, or null when the list was never set.
     */
    private var userAddress: ArrayList<DeviceAddress>? = null
    /**
     * Follows the same rule as userAddress: it is set only from a non-empty response list, and
     * only element 0 reaches ConfirmAddressFragment.
     */
    private var productDetails: ArrayList<VipProductDetails>? = null
    var paymentMode: Int = 0

    private var _binding: ActivityVipPaymentModeBinding? = null
    /**
     * Throws NullPointerException if read before onCreate assigns _binding, so every view access
     * must come after the inflate call.
     */
    private val binding get() = _binding!!
    private lateinit var vipPlansViewModel: VipPlansViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityVipPaymentModeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Scoped to this activity, so the streams observed in initiateObservers belong to the same
        // view model instance that the request methods below call.
        vipPlansViewModel = ViewModelProvider(this).get(VipPlansViewModel::class.java)

        // Any missing extra stays null. init runs after these reads because the pay button labels
        // built during init, and the later requests, use these values.
        planId = intent.getStringExtra("planId")
        showAddressFlag = intent.getStringExtra("showAddressFlag")
        planName = intent.getStringExtra("planName")
        discountedAmount = intent.getStringExtra("discountedAmount")
        actualAmount = intent.getStringExtra("actualAmount")
        planValidity = intent.getStringExtra("planValidity")
        planCategory = intent.getStringExtra("planCategory")
        init()
    }

    /**
     * Wires the back arrow and the change-address link, prepares both payment cards, registers the
     * observers, and only then sends the first request, so its reply already has a listener. Any
     * exception is logged to Crashlytics, and every step after the failing one is skipped.
     */
    fun init() {
        try {
            binding.vipToolBar.backArrow.setOnClickListener {
                finish()
            }
            // Replaces the link's own text with an underlined copy of it. Tapping the link opens
            // UpdateAddressDialog, which can set deliveryAddress without sending any request.
            binding.txtChange.text = underLine(binding.txtChange.text.toString())
            binding.txtChange.setOnClickListener {
                showUpdateAddressDialog()
            }
            setPaymentOptionListener()
            initiateObservers()
            callPaymentOptionsAPI()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Each stream is observed with this activity as the lifecycle owner, so replies are delivered
     * only while the screen is started and observation ends when it is destroyed.
     */
    private fun initiateObservers() {
        try {
            vipPlansViewModel.fetchPaymentOptionsStatus().observe(
                this,
                vipPaymentOptionDataObserver
            )
            vipPlansViewModel.fetchPaymentModesDetailsStatus().observe(
                this,
                vipPayModeOptionDataObserver
            )
            vipPlansViewModel.fetchDeliveryAddressStatus().observe(
                this,
                fetchDeliveryAddressDataObserver
            )
            vipPlansViewModel.initiateVipOtpStatus().observe(
                this,
                vipInitiateOtpDataObserver
            )
            vipPlansViewModel.paymentConfirmationStatus().observe(
                this,
                paymentConfirmationDataObserver
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the payment options reply. A success status whose rs matches either success code,
     * with a non-empty list, draws the cards and refreshes showAddressFlag, userAddress and
     * productDetails; a null or empty list changes nothing. Any other rs goes to
     * failureCaseHandlerWithFinish with rc and rd, using empty strings when they are absent.
     */
    private val vipPaymentOptionDataObserver =
        Observer<Resource<VipPaymentOptionResponse>> {
            when (it.status) {
                Status.ERROR -> handleHttpCodes(this, it?.message)
                Status.SUCCESS -> {
                    it?.data?.let { response ->
                        val responseObj = (response as? VipPaymentOptionResponse)
                        if (responseObj != null && (responseObj.rs == DmtConstants.RESPONSE_S || responseObj.rs == DmtConstants.RESPONSE_SU)) {
                            try {
                                TordaZa.logEvent("VipPaymentModeActivity PaymentOptions transaction success")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            responseObj.paymentOptionsList?.let {
                                if (it.isNotEmpty()) {
                                    updatePaymentOptions(it)
                                    // Runs only on this non-empty branch, so an empty options list
                                    // leaves the intent's showAddressFlag in place.
                                    showAddressFlag = responseObj.showAddress ?: ""
                                    if (responseObj.address.isNotEmpty()) {
                                        userAddress = responseObj.address
                                    }

                                    if (responseObj.productDetails.isNotEmpty()) {
                                        productDetails = responseObj.productDetails
                                    }
                                }
                            }
                        } else {
                            failureCaseHandlerWithFinish(
                                this,
                                responseObj?.rc ?: "",
                                responseObj?.rd ?: ""
                            )
                            try {
                                TordaZa.logEvent("VipPaymentModeActivity PaymentOptions transaction failed")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
                else -> {}
            }
            // Runs for every emission, whichever branch was taken, so the binding's resource
            // variable always holds the latest status, including statuses the when ignores.
            binding.resource = it?.status
        }

    /**
     * Handles the payment modes reply. On success it opens the confirmation dialog with the
     * reply's details and methods, which is where a wallet is chosen. A failing rs goes to
     * failureCaseHandlerWithFinish, and the failure event is logged after that call.
     */
    private val vipPayModeOptionDataObserver =
        Observer<Resource<VipPayModeOption>> {
            when (it.status) {
                Status.ERROR -> handleHttpCodes(this, it?.message)
                Status.SUCCESS -> {
                    it?.data?.let { response ->
                        val responseObj = (response as? VipPayModeOption)
                        if (responseObj != null && (responseObj.rs == DmtConstants.RESPONSE_S || responseObj.rs == DmtConstants.RESPONSE_SU)) {
                            showPlanConfirmFragment(responseObj.paymentDetails, responseObj.paymentMethods)
                            try {
                                TordaZa.logEvent("VipPaymentModeActivity PaymentModes transaction success")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else {
                            failureCaseHandlerWithFinish(
                                this,
                                responseObj?.rc ?: "",
                                responseObj?.rd ?: ""
                            )
                            try {
                                TordaZa.logEvent("VipPaymentModeActivity PaymentModes transaction failed")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
                else -> {}
            }
            binding.resource = it?.status
        }

    /**
     * Fills txtAddress from a successful reply. A successful reply with a null address leaves the
     * old text, while a failing rs clears it; unlike the other observers, a failing rs here calls
     * no failure handler.
     */
    private val fetchDeliveryAddressDataObserver =
        Observer<Resource<DeliveryAddressResponse>?> {
            when (it?.status) {
                Status.ERROR -> handleHttpCodes(this, it?.message)
                Status.SUCCESS -> {
                    it?.data?.let { response ->
                        val responseObj = (response as? DeliveryAddressResponse)
                        if (responseObj != null && (responseObj.rs == DmtConstants.RESPONSE_S || responseObj.rs == DmtConstants.RESPONSE_SU)) {
                            responseObj.address?.let {
                                binding.txtAddress.text = it
                            }
                        } else {
                           binding.txtAddress.text = ""
                        }
                    }
                }
                else -> {}
            }
            binding.resource = it?.status
        }

    /**
     * On a successful OTP request it opens VipOTPVerification with everything the purchase still
     * needs: plan, option, mode, renewal flag, amount, address, the reply's authId, waitTime, and
     * rd as the message. This screen stays open. A failing rs uses failureCaseHandler rather than
     * the WithFinish variant the other observers use.
     */
    private val vipInitiateOtpDataObserver =
        Observer<Resource<InitiateDMOtpResponse>?> {
            when (it?.status) {
                Status.ERROR -> handleHttpCodes(this, it?.message)
                Status.SUCCESS -> {
                    it?.data?.let { response ->
                        val responseObj = (response as? InitiateDMOtpResponse)
                        if (responseObj != null && (responseObj.rs == DmtConstants.RESPONSE_S || responseObj.rs == DmtConstants.RESPONSE_SU)) {
                            val intent = Intent(this, VipOTPVerification::class.java)
                            intent.putExtra("planCategory", planCategory)
                            intent.putExtra("deliveryAddress", deliveryAddress)
                            intent.putExtra("otpMsg", responseObj.rd ?: "")
                            // waitTime is passed with no default, unlike the strings around it, so
                            // this extra may hold null.
                            intent.putExtra("waitTime", responseObj?.waitTime)
                            intent.putExtra("otpAuthId", responseObj?.authId ?: "")
                            intent.putExtra("planAmount", discountedAmount ?: "")
                            intent.putExtra("planId", planId ?: "")
                            intent.putExtra("paymentOptionId", paymentOptionId ?: "")
                            intent.putExtra("paymentModeId", paymentModeId ?: "")
                            intent.putExtra("autoRenewalFlag", autoRenewalFlag ?: "")
                            startActivity(intent)
                        } else {
                            failureCaseHandler(
                                this,
                                responseObj?.rc ?: "",
                                responseObj?.rd ?: ""
                            )
                        }
                    }
                }
                else -> {}
            }
            binding.resource = it?.status
        }

    /**
     * Handles the purchase reply. A success logs an event and then picks between the OTP path and
     * the success screen. A failing rs logs a failure event and goes to
     * failureCaseHandlerWithFinish with rc and rd.
     */
    private val paymentConfirmationDataObserver =
        Observer<Resource<PlanSuccessResponse>?> {
            when (it?.status) {
                Status.ERROR -> handleHttpCodes(this, it?.message)
                Status.SUCCESS -> {
                    it?.data?.let { response ->
                        val responseObj = (response as? PlanSuccessResponse)
                        if (responseObj != null && (responseObj.rs == DmtConstants.RESPONSE_S || responseObj.rs == DmtConstants.RESPONSE_SU)) {
                            try {
                                MudraApplication.setGoogleEvent(
                                    response.javaClass.simpleName + "- Plan select success in VIP",
                                    "Processed",
                                    "Plan select success in VIP"
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            var showOtp = responseObj.showOtpScreen ?: ""
                            // Only Y, matched exactly and case-sensitively, takes the OTP path.
                            // Null, empty or any other value opens VipPlanSuccessActivity with
                            // udf2 as the message and udf3 as the title.
                            if (showOtp == "Y") {
                                callInitiateOtpAPI()

                            } else {
                                val intent = Intent(this, VipPlanSuccessActivity::class.java)
                                intent.putExtra("planCategory", planCategory)
                                intent.putExtra("successMsg", responseObj.udf2 ?: "")
                                intent.putExtra("successTitle", responseObj.udf3 ?: "")
                                startActivity(intent)
                                // finish removes this screen from the back stack, so going back
                                // from the success screen does not return to the payment choice.
                                finish()
                            }
                        } else {
                            try {
                                MudraApplication.setGoogleEvent(
                                    response.javaClass.simpleName + "- Plan select failed in VIP Plan",
                                    "Processed",
                                    "Plan select failed in VIP"
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            failureCaseHandlerWithFinish(
                                this,
                                responseObj?.rc ?: "",
                                responseObj?.rd ?: ""
                            )

                        }
                    }
                }
                else -> {}
            }
            binding.resource = it?.status
        }

    /**
     * First request of the flow, sent from init with the stored client_id and planId; the reply
     * reaches vipPaymentOptionDataObserver. The event log has its own try, so a logging failure is
     * recorded without leaving the outer block.
     */
    private fun callPaymentOptionsAPI() {
        try {
            val custHeader = CommonUtility.getCustomHeaderParams(
                this
            )
            val paramsCommon = JsonObject()
            // client_id comes from the default preferences with an empty default. If defPref
            // returns null, the safe call yields null and the property is added with a null value.
            paramsCommon.addProperty("clientId", defPref()?.getString("client_id", ""))
            paramsCommon.addProperty("planId", planId ?: "")
            vipPlansViewModel.fetchPaymentOptionsDetails(custHeader, paramsCommon)
            try {
                TordaZa.logEvent("VipPaymentModeActivity PaymentOptions transaction initiated")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sent after an option button tap, either directly or after address consent, so
     * paymentOptionId must be set first; a null id goes out as an empty string. The reply reaches
     * vipPayModeOptionDataObserver.
     */
    private fun callPaymentModesAPI() {
        try {
            val custHeader = CommonUtility.getCustomHeaderParams(
                this
            )
            val paramsCommon = JsonObject()
            paramsCommon.addProperty("clientId", defPref()?.getString("client_id", ""))
            paramsCommon.addProperty("planId", planId ?: "")
            paramsCommon.addProperty("paymentOptionId", paymentOptionId ?: "")
            vipPlansViewModel.fetchPaymentModesDetails(custHeader, paramsCommon)
            try {
                TordaZa.logEvent("VipPaymentModeActivity PaymentModes transaction initiated")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Asks for an OTP with action SEND and an empty authId. The reply carries the authId for the
     * next step, which vipInitiateOtpDataObserver passes to the OTP screen.
     */
    private fun callInitiateOtpAPI() {
        try {
            val custHeader = CommonUtility.getCustomHeaderParams(
                this
            )
            val paramsCommon = JsonObject()
            paramsCommon.addProperty("clientId", defPref()?.getString("client_id", ""))
            paramsCommon.addProperty("planId", planId ?: "")
            paramsCommon.addProperty("authId", "")
            paramsCommon.addProperty("action", "SEND")
            vipPlansViewModel.initiateVipOtp(custHeader, paramsCommon)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the purchase request on top of CommonUtility.commonParam() rather than an empty
     * JsonObject, adding the plan, mode, option and renewal values gathered in earlier steps.
     * planId and autoRenewalFlag have no empty-string default here, so a null value reaches
     * addProperty as it is.
     */
    private fun paymentConfirmation() {
        try {
            val custHeader = CommonUtility.getCustomHeaderParams(
                this
            )
            val paramsCommon = CommonUtility.commonParam()
            paramsCommon.addProperty("clientId", defPref()?.getString("client_id", ""))
            paramsCommon.addProperty("planId", planId)
            paramsCommon.addProperty("paymentModeId", paymentModeId ?: "")
            paramsCommon.addProperty("paymentOptionId", paymentOptionId ?: "")
            paramsCommon.addProperty("autoRenewalFlag", autoRenewalFlag)
            // All four address keys are always sent. With no address chosen they are empty
            // strings, so the request has the same keys whatever showAddressFlag was.
            if (deliveryAddress != null) {
                paramsCommon.addProperty("city", deliveryAddress?.city)
                paramsCommon.addProperty("state", deliveryAddress?.state)
                paramsCommon.addProperty("pincode", deliveryAddress?.pincode)
                paramsCommon.addProperty("address", deliveryAddress?.address)
            } else {
                paramsCommon.addProperty("city", "")
                paramsCommon.addProperty("state", "")
                paramsCommon.addProperty("pincode", "")
                paramsCommon.addProperty("address", "")
            }
            vipPlansViewModel.paymentConfirmation(custHeader, paramsCommon)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opens VipConfirmationDialog with the plan name, the modes reply and the category. Its
     * callback gives an option number, the chosen mode id and a renewal flag: 1 leads to the
     * own-wallet prompt, 2 to the distributor prompt, and any other number does nothing.
     */
    private fun showPlanConfirmFragment(
        paymentDetails: ArrayList<PaymentDetails>?,
        paymentMethods: ArrayList<VipPaymentMethods>?
    ) {
        try {
            try {
                setEvent(resources.getString(R.string.spice_vip) + "- Plan Detail Confirm")
                MudraApplication.setGoogleEvent(
                    this.javaClass.simpleName + "- Plan Detail Confirm in VIP Plan",
                    "clicked",
                    "Plan Detail Confirm in VIP Plan"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val dialog = VipConfirmationDialog.newInstance(
                planName,
                paymentDetails,
                paymentMethods,
                planCategory
            )
            dialog.setCallback { option, selectedPaymentModeId, autoRenewalFlagFromAPI ->
                if (option == 1) {
                    try {
                        setEvent(resources.getString(R.string.spice_vip) + "- My Wallet")
                        MudraApplication.setGoogleEvent(
                            this.javaClass.simpleName + "- My Wallet in VIP Plan",
                            "clicked",
                            "My Wallet in VIP Plan"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    showMsgConfirmationDialog("", false, selectedPaymentModeId, autoRenewalFlagFromAPI)

                } else if (option == 2) {
                    try {
                        setEvent(resources.getString(R.string.spice_vip) + "- Distributor Wallet")
                        MudraApplication.setGoogleEvent(
                            this.javaClass.simpleName + "- Distributor Wallet in VIP Plan",
                            "clicked",
                            "Distributor Wallet in VIP Plan"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // The distributor's name is read from the second payment method. getOrNull
                    // returns null when there are fewer than two methods; that becomes an empty
                    // name, which selects the generic distributor message.
                    var distributorName = paymentMethods?.getOrNull(1)?.distributorName
                    showMsgConfirmationDialog(distributorName ?: "", true, selectedPaymentModeId, autoRenewalFlagFromAPI)
                }
            }
            dialog.show(supportFragmentManager, "VipConfirmationDialog")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the first saved address and the first product together with both amounts. Only a
     * consenting callback stores the chosen address and moves on to the payment modes request;
     * otherwise the flow stays where it was.
     */
    private fun showConfirmAddressDialog() {
        try {
            val dialog = ConfirmAddressFragment.newInstance(
                discountedAmount,
                actualAmount,
                userAddress?.getOrNull(0),
                productDetails?.getOrNull(0)
            )
            dialog.setCallback { isConsent, deliveryAddressSelected ->
                if (isConsent) {
                    deliveryAddress = deliveryAddressSelected
                    callPaymentModesAPI()
                }
            }
            dialog.show(supportFragmentManager, "ConfirmAddressFragment")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Stores the chosen mode id and renewal flag in fields, where paymentConfirmation reads them
     * once the user answers. It then builds one of three prompt texts and shows
     * PlanDoubleConfFragment; only a true answer sends the purchase request.
     */
    private fun showMsgConfirmationDialog(
        name: String?,
        isForDistributor: Boolean,
        selectedPaymentModeId: String?,
        autoRenewalFlagFromAPI: String?
    ) {
        try {
            var msg = ""
            paymentModeId = selectedPaymentModeId
            autoRenewalFlag = autoRenewalFlagFromAPI
            if (isForDistributor) {
                if (name.isNullOrEmpty()) {
                    msg = String.format(
                        getString(R.string.are_you_sure_you_want_purchase_from_my_distri),
                        getString(R.string.rupee_symbol),
                        discountedAmount
                    )
                } else {
                    // The language preference defaults to Hindi when unset, and a null preferences
                    // object compares as not Hindi. Both branches use the same string resource but
                    // order the arguments differently: for distributor name N and amount 499, the
                    // Hindi call passes (N, rupee symbol, 499) and the other passes (rupee symbol,
                    // 499, N).
                    if (defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, true)) {
                        msg = String.format(
                            getString(R.string.are_you_sure_you_want_purchase_from_distri),
                            name,
                            getString(R.string.rupee_symbol),
                            discountedAmount
                        )
                    } else {
                        msg = String.format(
                            getString(R.string.are_you_sure_you_want_purchase_from_distri),
                            getString(R.string.rupee_symbol),
                            discountedAmount,
                            name
                        )
                    }
                }
            } else {
                msg = String.format(
                    getString(R.string.are_you_sure_you_want_purchase),
                    getString(R.string.rupee_symbol),
                    discountedAmount
                )
            }

            val fragment = PlanDoubleConfFragment().newInstance(msg, true)
            fragment.setCallback {
                if (it) {
                    try {
                        setEvent(resources.getString(R.string.spice_vip) + "- Plan Confirm")
                        MudraApplication.setGoogleEvent(
                            this.javaClass.simpleName + "- Plan Confirm in VIP Plan",
                            "clicked",
                            "Plan Confirm in VIP Plan"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        paymentConfirmation()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            fragment.show(supportFragmentManager, "PlanDoubleConfFragment")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Opened from the change link on the screen. A consenting callback only updates
     * deliveryAddress, which paymentConfirmation reads later; it sends no request itself.
     */
    private fun showUpdateAddressDialog() {
        try {
            val dialog = UpdateAddressDialog.newInstance()
            dialog.setCallback { isConsent, deliveryAddressSelected ->
                if (isConsent) {
                    deliveryAddress = deliveryAddressSelected
                }
            }
            dialog.show(supportFragmentManager, "UpdateAddressDialog")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Cards are shown by matching names case-insensitively. The buttons pick option ids by the
     * same name match, whatever the order in the list.
     */
    private fun updatePaymentOptions(paymentOptionsList: ArrayList<VipPaymentOptionsList>) {
        // Called only with a non-empty list. It sets the title with the amount, shows each card
        // whose label appears in some option's name, then installs the pay button listeners. A
        // single name containing both labels shows both cards.
        try {
            binding.txtTitle.text = String.format(
                getString(R.string.select_mode_to_pay),
                getString(R.string.rupee_symbol),
                discountedAmount
            )
            paymentOptionsList.forEach {
                if (it?.name?.contains("ONE TIME PAYMENT", true) == true) {
                    binding.constraintOneTime.visibility = View.VISIBLE
                    addOnTimeView()
                }
                if (it?.name?.contains("FLEXI EMI", true) == true) {
                    binding.constraintFlexi.visibility = View.VISIBLE
                    addFlexiEmiView(it)
                }
            }
            // The id is looked up by name at tap time, so for a list of Flexi EMI with id 2 and
            // One Time Payment with id 1, this button stores 1. If showAddressFlag is Y the
            // address dialog comes first and its consent sends the modes request; otherwise the
            // request goes out at once.
            binding.btnOneTime.setOnClickListener {
                paymentOptionId = paymentOptionsList.firstOrNull { option -> option?.name?.contains("ONE TIME PAYMENT", true) == true }?.id
                if (showAddressFlag == "Y") {
                    showConfirmAddressDialog()
                } else {
                    callPaymentModesAPI()
                }
            }
            binding.btnFlexiConfirm.setOnClickListener {
                paymentOptionId = paymentOptionsList.firstOrNull { option -> option?.name?.contains("FLEXI EMI", true) == true }?.id
                if (showAddressFlag == "Y") {
                    showConfirmAddressDialog()
                } else {
                    callPaymentModesAPI()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Fills the One Time card with the amount followed by /- and the plan validity; validity is
     * empty when the extra was absent.
     */
    private fun addOnTimeView() {
        try {
            binding.txtPayableAmountValue.text = getString(R.string.rupee_symbol) + discountedAmount + "/-"
            binding.txtValidityValue.text = planValidity ?: ""
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The first detail entry fills the upfront rows and the second fills the remaining rows.
     * getOrNull skips a missing entry, so with only one entry the remaining rows keep their layout
     * text, and txtRemainDate and txtNextDate keep the visibility the layout gives them.
     */
    private fun addFlexiEmiView(paymentOption: VipPaymentOptionsList) {
        try {
            binding.txtTotalAmountValue.text =
                getString(R.string.rupee_symbol) + discountedAmount + "/-"
            paymentOption.details.getOrNull(0)?.let {
                binding.flexiLay.txtPaidUpfront.text = it?.description
                binding.flexiLay.txtPaidUpfrontValue.text = getString(R.string.rupee_symbol) + (it?.amount)
                binding.flexiLay.txtPaidUpForDay.text = (it?.udf2)
                binding.flexiLay.txtPaidUpDate.text = (it?.date)
                binding.flexiLay.txtValidTill.text = (it?.udf1)
            }
            paymentOption.details.getOrNull(1)?.let {
                binding.flexiLay.txtPayRemaining.text = it?.description
                binding.flexiLay.txtPayRemainingValue.text = getString(R.string.rupee_symbol) + (it?.amount)
                binding.flexiLay.txtRemainDate.visibility = View.VISIBLE
                binding.flexiLay.txtNextDate.visibility = View.VISIBLE
                binding.flexiLay.txtRemainDate.text = (it?.date)
                binding.flexiLay.txtNextDate.text = (it?.udf1)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called from init before any reply arrives, so the buttons get their style and amount label,
     * and the cards their tap handlers, while the cards may still be hidden. The pay buttons'
     * click handlers are installed later by updatePaymentOptions.
     */
    private fun setPaymentOptionListener() {
        try {
            addOneTimeListener()
            addFlexiListener()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun addOneTimeListener() {
        try {
            binding.btnOneTime.apply {
                try {

                    setEvent(resources.getString(R.string.spice_vip) + "-Vip Payment Mode - OneTime")
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + "- Payment Mode in VIP",
                        "clicked",
                        "Payment Mode - OneTime"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // Styles the button and labels it with the amount from the intent; a missing
                // amount leaves the amount part of the label empty.
                setVipGradientBg(this)
                this.text = String.format(
                    context.getString(R.string.pay_amount),
                    context.getString(R.string.rupayy),
                    discountedAmount ?: ""
                )
            }
            // A tap is ignored while the One Time radio is already checked. Otherwise
            // updateOnTimeView takes its unchecked branch and selects this card. Then rbFlexi is
            // forced to checked, so updateFlexiView always takes its deselect branch, hiding the
            // Flexi button and timeline and restoring the plain background whatever the Flexi
            // state was.
            binding.constraintOneTime.setOnClickListener {
                if (!binding.rbOneTime.isChecked) {
                    binding.btnOneTime.visibility = View.VISIBLE
                    updateOnTimeView()
                    binding.btnFlexiConfirm.visibility = View.GONE
                    binding.constraintTimeline.visibility = View.GONE
                    binding.rbFlexi.isChecked = true
                    updateFlexiView()

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun addFlexiListener() {
        try {
            binding.btnFlexiConfirm.apply {
                try {
                    setEvent(resources.getString(R.string.spice_vip) + "-Vip Payment Mode - Flexi")
                    MudraApplication.setGoogleEvent(
                        this.javaClass.simpleName + "- Payment Mode in VIP",
                        "clicked",
                        "Payment Mode - Flexi"
                    )
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                setVipGradientBg(this)
                this.text = String.format(
                    context.getString(R.string.pay_amount),
                    context.getString(R.string.rupayy),
                    discountedAmount ?: ""
                )
            }
            // Mirrors the One Time handler. The Flexi card is selected through updateFlexiView's
            // unchecked branch, and rbOneTime is set to checked first, so updateOnTimeView always
            // deselects the One Time card.
            binding.constraintFlexi.setOnClickListener {
                if (!binding.rbFlexi.isChecked) {
                    binding.btnFlexiConfirm.visibility = View.VISIBLE
                    binding.constraintTimeline.visibility = View.VISIBLE
                    updateFlexiView()
                    binding.btnOneTime.visibility = View.GONE
                    binding.rbOneTime.isChecked = true
                    updateOnTimeView()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Toggles the One Time card from the radio's current state. Checked becomes unchecked, with
     * the button hidden and the white shadow background; unchecked becomes checked, with the
     * button shown and the gold background. Callers set the radio beforehand to choose which
     * branch runs.
     */
    private fun updateOnTimeView() {
        try {
            binding.constraintOneTime.apply {
                if (binding.rbOneTime.isChecked) {
                    binding.btnOneTime.visibility = View.GONE
                    binding.rbOneTime.isChecked = false
                    background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.rounded_corners_white_shadow
                    )
                } else {
                    binding.btnOneTime.visibility = View.VISIBLE
                    binding.rbOneTime.isChecked = true
                    background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.rounded_corners_gold
                    )
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Performs the same toggle for the Flexi card, but also shows or hides the timeline together
     * with the confirm button.
     */
    private fun updateFlexiView() {
        try {
            binding.constraintFlexi.apply {
                if (binding.rbFlexi.isChecked) {
                    binding.constraintTimeline.visibility = View.GONE
                    binding.btnFlexiConfirm.visibility = View.GONE
                    binding.rbFlexi.isChecked = false
                    background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.rounded_corners_white_shadow
                    )
                } else {
                    binding.constraintTimeline.visibility = View.VISIBLE
                    binding.btnFlexiConfirm.visibility = View.VISIBLE
                    binding.rbFlexi.isChecked = true
                    background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.rounded_corners_gold
                    )
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sends a clicked event to MudraApplication.setEventView with this activity's simple class
     * name as the component, whichever element triggered it. A failure is only logged, so
     * analytics never interrupts the flow.
     */
    private fun setEvent(serviceName: String) {
        try {
            val compName = VipPaymentModeActivity::class.java.simpleName
            val requestModel = PubsubReqestModel(serviceName, "clicked", compName)
            MudraApplication.setEventView(requestModel)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
