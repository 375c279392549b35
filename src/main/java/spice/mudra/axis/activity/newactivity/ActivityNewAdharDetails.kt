package spice.mudra.axis.activity.newactivity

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
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAadharDetailsBinding
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.axis.activity.ActivityFillForm
import spice.mudra.axis.activity.return_user.OnBiometricValidClick
import spice.mudra.axis.model.initiatekyc.InitiateKycResponse
import spice.mudra.axis.repository.AxisMainRepository
import spice.mudra.axis.viewmodel.AxisEkycViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.addGA
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * The Aadhaar step of an Axis account: the applicant's Aadhaar number and fingerprint, captured
 * through the chosen device's RD service (AxisEkycViewModel) and sent to axisbank/initiateKyc. The
 * Aadhaar details that come back go to the form (step "adhar").
 */
class ActivityNewAdharDetails : AppCompatActivity(), OnBiometricValidClick {

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mViewModel.onResultComes(result)
    }

    lateinit var mViewModel: AxisEkycViewModel
    lateinit var binding: ActivityAadharDetailsBinding

    private val ekycObserver = Observer<Resource<InitiateKycResponse>> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? InitiateKycResponse)?.data?.let { data ->
                if (data.isKYCSuccess == true) {
                    returnToForm(data.customerKYCDataMain?.customerKYCData)
                } else {
                    somethingWrongAlert(this, "", getString(R.string.something_wrong))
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aadhar_details)
        val factory = AxisEkycViewModel.Factory(AxisMainRepository(application), this, this, resultLauncher)
        mViewModel = ViewModelProviders.of(this, factory).get(AxisEkycViewModel::class.java)
        mViewModel.attach(this, this, resultLauncher)
        binding.lifecycleOwner = this
        binding.curRef = this
        try {
            TordaZa.logEvent("Axis ActivityNewAdharDetails OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.titleText.text = getString(R.string.adhar_details_option)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        binding.tvChange.setOnClickListener { onSelectDeviceList() }
        mViewModel.liveDoEkyc.observe(this, ekycObserver)
    }

    fun onSelectDeviceList() {
        addGA(this, "Axis biometric selected", "Axis biometric selected")
        try {
            CommonUtility.hideKeyboard(this)
            val machine = AepsSelectDeviceDialog.getInstance()
            machine.isNeedNewAddDevice = false
            machine.enabledDevice = mViewModel.enabledDevices
            machine.show(supportFragmentManager, "Axis Device selection")
            machine.setCallback { device: String? ->
                device?.let { mViewModel.onDeviceSelectionFromBottomSheet(it) }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun buttonStartCapture() {
        val aadhaar = binding.editTextCustomerET.text?.toString()?.trim() ?: ""
        when {
            aadhaar.length != 12 || !aadhaar.all { it.isDigit() } -> showToast(this, getString(R.string.aadhar_verify_12_digits_number))
            mViewModel.deviceType.isEmpty() -> showToast(this, getString(R.string.select_device_))
            else -> {
                CommonUtility.hideKeyboard(this)
                mViewModel.triggerToCapturePID("0", aadhaar)
            }
        }
    }

    override fun biometricValidSelect(isValid: Boolean) {
        try {
            TordaZa.logEvent("Axis Aadhaar biometric captured $isValid")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun returnToForm(kyc: spice.mudra.axis.model.initiatekyc.CustomerKYCData?) {
        val address = kyc?.customerAddress?.firstOrNull()
        fun join(vararg parts: String?) = parts.filter { !it.isNullOrBlank() }.joinToString(" ")
        val intent = Intent(this, ActivityFillForm::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("step", "adhar")
        intent.putExtra("image", kyc?.photoImage ?: "")
        intent.putExtra("adharNo", binding.editTextCustomerET.text?.toString()?.trim() ?: "")
        intent.putExtra("userName", kyc?.name?.fullName ?: join(kyc?.name?.firstName, kyc?.name?.middleName, kyc?.name?.lastName))
        intent.putExtra("userFatherName", join(kyc?.fatherOrSpouseName?.firstName, kyc?.fatherOrSpouseName?.lastName))
        intent.putExtra("address", listOfNotNull(address?.addressLine1, address?.city, address?.pinCode).filter { it.isNotBlank() }.joinToString(", "))
        intent.putExtra("dob", kyc?.dateOfBirth ?: "")
        intent.putExtra("pincode", address?.pinCode ?: "")
        intent.putExtra("state", address?.state ?: "")
        intent.putExtra("stateCode", address?.stateCode ?: "")
        intent.putExtra("city", address?.city ?: "")
        intent.putExtra("cityCode", address?.cityCode ?: "")
        startActivity(intent)
        finish()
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
