/*
 * Runs the customer eKYC screen: it takes a 12-digit Aadhaar number, checks it, has
 * DMTCustomerEkycViewModel capture biometric data, shows the holder details in a bottom sheet,
 * then confirms eKYC and opens the success screen. The view model exposes two LiveData streams,
 * one per API call, and this activity reacts to each reply. The companion fields are static state
 * shared with other screens and are cleared in onDestroy. onCreate must attach the view model
 * before observers() subscribes, and the broadcast receiver is active only between onStart and
 * onStop.
 */
package spice.mudra.dmt2_0

import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityCustomerEkycBinding
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.dmt2_0.bottomsheets.DialogAadharHolderDetail
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnBottomSheetCallback
import spice.mudra.dmt2_0.modelclass.ModelDmtCommon
import spice.mudra.dmt2_0.modelclass.ModelDoEkyc
import spice.mudra.dmt2_0.viewmodels.DMTCustomerEkycViewModel
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.addGA
import spice.mudra.utils.appContext
import spice.mudra.utils.appString
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.logoutFromApp
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.somethingWrongAlert

class CustomerEkyc : AppCompatActivity(), OnBottomSheetCallback {

    /**
     * These values live for the whole process, not per activity instance; buttonStartCapture sets
     * ARG_AADHAAR, while the other values are only read or cleared here.
     */
    companion object {
        var ARG_WADH: String? = ""
        var ARG_SID: String? = null
        var ARG_SENDER_MOB: String? = null
        var ARG_AADHAAR: String? = null
        var ARG_SESSION_iD: String? = null
        var ARG_EKYC_FLOW: Boolean? = null

        /** The eKYC benefits of the saved DMT static content (null until it is fetched). */
        val STATIC_CONTENT: List<ModelDMTStaticContent.Payload.Benefit>?
            get() = spice.mudra.dmt2_0.dmtconstants.DmtConstants.getStaticBenefitsOfEkyc()
    }

    private fun initViews() {
        // Only an exact true shows the OTP step; null and false both hide it.
        binding.ekycOtpStep.visibility = when (ARG_EKYC_FLOW) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts; every
     * activity result is passed straight to the view model.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mViewModel.onResultComes(result)
    }

    lateinit var mViewModel: DMTCustomerEkycViewModel
    lateinit var binding: ActivityCustomerEkycBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_ekyc)
        // The launcher is passed both to the factory and to attach, because a view model kept
        // across a configuration change still needs the current activity and launcher.
        val factory = DMTCustomerEkycViewModel.Factory(this, resultLauncher)
        mViewModel = ViewModelProviders.of(this, factory).get(DMTCustomerEkycViewModel::class.java)
        mViewModel.attach(this, resultLauncher)
        binding.lifecycleOwner = this
        // Gives the layout's bindings access to this activity's public methods.
        binding.curRef = this
        initViews()
        observers()
    }

    /**
     * Opens the device picker with only the view model's enabled devices and without the
     * add-device option; any exception is logged, not shown.
     */
    fun onSelectDeviceList() {
        addGA(
            this,
            "DMT biometric selected",
            "DMT biometric selected"
        )
        try {
            CommonUtility.hideKeyboard(this)
            val machine = AepsSelectDeviceDialog.getInstance()
            machine.isNeedNewAddDevice = false
            machine.enabledDevice = mViewModel.enabledDevices
            machine.show(supportFragmentManager, "DMT Device selection")
            // A null selection is dropped, so the view model is only told about a real device
            // name.
            machine.setCallback { device: String? ->
                device?.let { aepsSelectDeviceListener(it) }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun onBack() {
        onSkip()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super has already begun finishing; onSkip also clears the eKYC flow flag.
        onSkip()
    }

    private fun observers() {
        try {
            // An ERROR goes to the HTTP code handler; a SUCCESS with rs S or SU opens the Aadhaar
            // details sheet; F or FL either logs out, when rc equals the logout code, or shows an
            // alert whose dismissal closes the screen. Any other rs does nothing.
            mViewModel.liveDoEkyc.observe(this, Observer {
                var mStatus: Status? = null
                if (it != null) {
                    when (it.status) {
                        Status.ERROR -> {
                            handleHttpCodes(this, it.message)
                        }
                        Status.SUCCESS -> {
                            it.data?.let {
                                val response = it as? ModelDoEkyc
                                if (response?.rs == DmtConstants.RESPONSE_S || response?.rs == DmtConstants.RESPONSE_SU) {
                                    showBottomAdharDetails(response)
                                } else if (response?.rs == DmtConstants.RESPONSE_F || response?.rs == DmtConstants.RESPONSE_FL) {
                                    try {
                                        response?.rc?.let { code ->
                                            if (code.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                                                logoutFromApp(this)
                                            } else {
                                                showAlertDialog(
                                                    this,
                                                    appString(R.string.empty_text),
                                                    if (response.rd.isNullOrBlank()) appString(R.string.something_wrong)
                                                    else response.rd ?: ""
                                                ) {
                                                    onSkip()
                                                }
                                            }
                                        }
                                    } catch (ex: Exception) {
                                        Crashlytics.logException(ex)
                                        somethingWrongAlert(this)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                    // Every non-null status, including ones the when skips such as a loading
                    // state, is passed to the binding; a null status shows a generic error and
                    // clears it.
                    mStatus = it.status ?: run {
                        somethingWrongAlert(this)
                        null
                    }
                } else {
                    // A null emission also shows the generic error and resets the binding status
                    // to null.
                    somethingWrongAlert(this)
                }
                binding.mStatus = mStatus
            })
            // Same structure as the eKYC observer: success opens the success screen with rd as its
            // message, and F or FL is handed to failureCaseHandler with rc and rd.
            mViewModel.liveConfrimEkyc.observe(this, Observer {
                var mStatus: Status? = null
                if (it != null) {
                    when (it.status) {
                        Status.ERROR -> {
                            handleHttpCodes(this, it.message)
                        }
                        Status.SUCCESS -> {
                            it.data?.let {
                                val response = it as? ModelDmtCommon
                                if (response?.rs == DmtConstants.RESPONSE_S || response?.rs == DmtConstants.RESPONSE_SU) {
                                    moveToSuccessBlock(response?.rd)
                                } else if (response?.rs == DmtConstants.RESPONSE_F || response?.rs == DmtConstants.RESPONSE_FL) {
                                    failureCaseHandler(this, response?.rc, response?.rd)
                                }
                            }
                        }
                        else -> {}
                    }
                    mStatus = it.status ?: run {
                        somethingWrongAlert(this)
                        null
                    }
                } else {
                    somethingWrongAlert(this)
                }
                binding.mStatus = mStatus
            })
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    private fun showBottomAdharDetails(response: ModelDoEkyc?) {
        // Passing this as the callback is what routes the sheet's proceed button to
        // onConfirmAction.
        val bottomSheet = DialogAadharHolderDetail.newInstance(response, this)
        bottomSheet.show(supportFragmentManager, "AadharHolderDetails")
    }

    fun aepsSelectDeviceListener(devices: String) {
        mViewModel.onDeviceSelectionFromBottomSheet(devices)
    }

    /**
     * Passes broadcasts with the AppInstall action to the view model; onStart registers it and
     * onStop removes it.
     */
    private val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mViewModel.onReceiveBroadCast(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiveMantraServiceAEPS, IntentFilter("AppInstall"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiveMantraServiceAEPS)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Clears only the flow flag; onDestroy clears the remaining arguments.
     */
    fun onSkip() {
        ARG_EKYC_FLOW = null
        finish()
    }

    /**
     * Resets the shared arguments so a later launch does not reuse this customer's mobile number,
     * Aadhaar or wadh value.
     */
    override fun onDestroy() {
        super.onDestroy()
        ARG_WADH = null
        ARG_SID = null
        ARG_SENDER_MOB = null
        ARG_AADHAAR = null
        ARG_EKYC_FLOW = null
    }

    fun buttonStartCapture() {
        val adhar = binding.adharnumber.text.toString()
        // Both checks must pass: an 11-digit string with a valid checksum still fails the length
        // test, and a 12-digit string with a wrong check digit fails the Verhoeff test.
        if (VerhoeffAlgorithm.validateVerhoeff(adhar) && adhar.length == 12) {
            ARG_AADHAAR = adhar
            CommonUtility.hideKeyboard(this)
            mViewModel.triggerToCapturePID()
        } else {
            binding.tiladhar.error = appString(R.string.valid_customer_aadhaar_num)
            // The first edit after a failed attempt clears the error and disables it on the input
            // layout.
            binding.adharnumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.tiladhar.error = null
                    binding.tiladhar.isErrorEnabled = false
                }
            })
            binding.adharnumber.requestFocus()
        }
    }

    /**
     * A null rd falls back to the default thank-you text, and a null sender mobile is sent as an
     * empty string.
     */
    private fun moveToSuccessBlock(rd: String?) {
        val list = ArrayList<IntentParams>().apply {
            add(IntentParams("MSG_KEY", rd ?: appString(R.string.ekyc_completed_thankyou)))
            add(IntentParams("SCREEN_KEY", "AB"))
            add(IntentParams(DmtConstants.INTENT_KEY_PHONE, ARG_SENDER_MOB ?: ""))
        }
        val intent = Intent(appContext(), DmtCommonSuccessScreen::class.java)
        for (params in list) {
            intent.putExtra(params.key, params.value)
        }
        // The success screen is started with these clear flags, and finish() then closes this
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onConfirmAction(action: String, data: Any?) {
        when (action) {
            DmtConstants.BTS_ACTION_PROCEED_AFTER_AADHAAR_DETAILS -> {
                // A payload that is null or not a ModelDoEkyc is ignored and the screen stays
                // open; the confirmation's reply leads to the success screen.
                val ekycData = data as? ModelDoEkyc
                ekycData?.let {
                    // A null seqNo is sent as an empty string.
                    mViewModel.apiConfirmEkyc(it.seqNo ?: "")
                }
            }
        }
    }




}
