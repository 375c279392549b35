package spice.mudra.nsdl.activity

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
import `in`.calnoria.databinding.ActivityAdharDetailsNsdlBinding
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.axis.activity.return_user.OnBiometricValidClick
import spice.mudra.axis.repository.AxisMainRepository
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.adharresponse.NewKycNsdlAdharResponse
import spice.mudra.nsdl.viewmodel.NsdlEkycViewModel
import spice.mudra.settingtds_more.model.UserDataAxis
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.addGA
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * Aadhaar eKYC of an NSDL applicant: the Aadhaar number (12 digits) or virtual id (16), the consent
 * and the fingerprint, captured through the chosen device's RD service (NsdlEkycViewModel). The
 * applicant's Aadhaar details go back to the form (step "adhar", "dataUser").
 */
class ActivityNewAdharDetailsNsdl : AppCompatActivity(), OnBiometricValidClick {

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mViewModel.onResultComes(result)
    }

    lateinit var mViewModel: NsdlEkycViewModel
    lateinit var binding: ActivityAdharDetailsNsdlBinding

    private val ekycObserver = Observer<Resource<NewKycNsdlAdharResponse>> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? NewKycNsdlAdharResponse)?.let { response ->
                if (response.respCode == "00") {
                    val address = response.perosnalAddress
                    val user = UserDataAxis(response.perosnalInformation?.name, binding.editTextCustomerET.text?.toString()?.trim(),
                        response.photo, address?.co,
                        listOf(address?.house, address?.street, address?.loc, address?.vtc, address?.dist, address?.state, address?.pc)
                            .filter { part -> !part.isNullOrBlank() }.joinToString(", "),
                        response.perosnalInformation?.dob, address?.pc, address?.vtc, address?.state, "", "")
                    val intent = Intent(this, ActivityFillFormNsdl::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("step", "adhar")
                    intent.putExtra("dataUser", user)
                    startActivity(intent)
                    finish()
                } else {
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleNsdlError(this, it.message, "NSDL_EKYC_API")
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_adhar_details_nsdl)
        val factory = NsdlEkycViewModel.Factory(AxisMainRepository(application), this, this, resultLauncher)
        mViewModel = ViewModelProviders.of(this, factory).get(NsdlEkycViewModel::class.java)
        mViewModel.attach(this, this, resultLauncher)
        binding.lifecycleOwner = this
        binding.curRef = this
        try {
            TordaZa.logEvent("Nsdl ActivityNewAdharDetailsNsdl OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.titleText.text = getString(R.string.adhar_details_option)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        binding.tvChange.setOnClickListener { onSelectDeviceList() }
        mViewModel.liveDoEkyc.observe(this, ekycObserver)
    }

    fun onSelectDeviceList() {
        addGA(this, "Nsdl biometric selected", "Nsdl biometric selected")
        try {
            CommonUtility.hideKeyboard(this)
            val machine = AepsSelectDeviceDialog.getInstance()
            machine.isNeedNewAddDevice = false
            machine.enabledDevice = mViewModel.enabledDevices
            machine.show(supportFragmentManager, "Nsdl Device selection")
            machine.setCallback { device: String? ->
                device?.let { mViewModel.onDeviceSelectionFromBottomSheet(it) }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    fun buttonStartCapture() {
        val uid = binding.editTextCustomerET.text?.toString()?.trim() ?: ""
        when {
            (uid.length != 12 && uid.length != 16) || !uid.all { it.isDigit() } -> showToast(this, getString(R.string.aadhar_verify_12_digits_number))
            !binding.checkBoxAdhar.isChecked -> showToast(this, getString(R.string.plz_accept_declaration))
            mViewModel.deviceType.isEmpty() -> showToast(this, getString(R.string.select_device_))
            else -> {
                CommonUtility.hideKeyboard(this)
                mViewModel.triggerToCapturePID("0", uid, uid, "")
            }
        }
    }

    override fun biometricValidSelect(isValid: Boolean) {
        try {
            TordaZa.logEvent("Nsdl biometric captured $isValid")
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
