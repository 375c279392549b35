package spice.mudra.axis.fixed_deeposit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAxisFdScanBinding
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.axis.activity.return_user.OnBiometricValidClick
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.axis.repository.AxisMainRepository
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.setValue
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * Aadhaar eKYC of the FD customer: Aadhaar number, consent, the fingerprint device, then capture
 * through the device's RD service (AxisFdEkycViewModel). The capture goes to v1/initiateKyc; its
 * answer (customer, account, deposit details) is kept as "axis_app_ref_id_fd_ekyc" for the later
 * FD screens, and the nominee step opens.
 */
class ActivityAxisFdScanData : AppCompatActivity(), OnBiometricValidClick {

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mViewModel.onResultComes(result)
    }

    lateinit var mViewModel: AxisFdEkycViewModel
    lateinit var binding: ActivityAxisFdScanBinding

    private val ekycObserver = Observer<Resource<InitiateKycFdResponse>> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? InitiateKycFdResponse)?.let { response ->
                if (response.responseCode == "00") {
                    PrivatePrefInstance.prefs?.setValue("axis_app_ref_id_fd_ekyc", Gson().toJson(response))
                    if (!response.appRefId.isNullOrEmpty()) {
                        PrivatePrefInstance.prefs?.setValue("axis_app_ref_id_fd", response.appRefId)
                    }
                    startActivity(Intent(this, ActivityAxisFdNomineeDetails::class.java))
                } else {
                    somethingWrongAlert(this, "", response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "INITIATE_EKYC_API")
            else -> {}
        }
        binding.mStatus = it?.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_axis_fd_scan)
        val factory = AxisFdEkycViewModel.Factory(AxisMainRepository(application), this, this, resultLauncher)
        mViewModel = ViewModelProviders.of(this, factory).get(AxisFdEkycViewModel::class.java)
        mViewModel.attach(this, this, resultLauncher)
        binding.lifecycleOwner = this
        binding.curRef = this
        try {
            TordaZa.logEvent("Axis FD Scan Screen OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.titleText.text = getString(R.string.aadhaar_veri)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        binding.tvChange.setOnClickListener { onSelectDeviceList() }
        mViewModel.liveDoEkyc.observe(this, ekycObserver)
    }

    fun onSelectDeviceList() {
        addGA(this, "Axis FD biometric selected", "Axis FD biometric selected")
        try {
            CommonUtility.hideKeyboard(this)
            val machine = AepsSelectDeviceDialog.getInstance()
            machine.isNeedNewAddDevice = false
            machine.enabledDevice = mViewModel.enabledDevices
            machine.show(supportFragmentManager, "Axis FD Device selection")
            machine.setCallback { device: String? ->
                device?.let { mViewModel.onDeviceSelectionFromBottomSheet(it) }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Capture needs a 12-digit Aadhaar number, the consent ticked and a device chosen.
     */
    fun buttonStartCapture() {
        val aadhaar = binding.editTextCustomerET.text?.toString()?.trim() ?: ""
        when {
            aadhaar.length != 12 || !aadhaar.all { it.isDigit() } -> showToast(this, getString(R.string.aadhar_verify_12_digits_number))
            !binding.checkBoxAdhar.isChecked -> showToast(this, getString(R.string.plz_accept_declaration))
            mViewModel.deviceType.isEmpty() -> showToast(this, getString(R.string.select_device_))
            else -> {
                CommonUtility.hideKeyboard(this)
                mViewModel.triggerToCapturePID("0", aadhaar)
            }
        }
    }

    override fun biometricValidSelect(isValid: Boolean) {
        try {
            TordaZa.logEvent("Axis FD Biometric captured $isValid")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private val receiveServiceInstall: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mViewModel.onReceiveBroadCast(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(receiveServiceInstall, IntentFilter("AppInstall"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveServiceInstall)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
