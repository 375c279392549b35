package spice.mudra.axis.activity.newactivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.AxisFinalScanBinding
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.axis.activity.return_user.OnBiometricValidClick
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.axis.repository.AxisMainRepository
import spice.mudra.axis.viewmodel.AxisEkycViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.addGA
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * The applicant's fingerprint once more, to confirm the application before the account is opened
 * (axisbank/validateBiometric); the Aadhaar number is the one given at the Aadhaar step ("adharNo").
 * Submit is offered once the fingerprint is verified and closes the screen with RESULT_OK.
 */
class ActivityRescanAxis : AppCompatActivity(), OnBiometricValidClick {

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mViewModel.onResultComes(result)
    }

    lateinit var mViewModel: AxisEkycViewModel
    lateinit var binding: AxisFinalScanBinding
    private var verified = false

    private val biometricObserver = Observer<Resource<BiometricResponse>> {
        when (it?.status) {
            Status.SUCCESS -> (it.data as? BiometricResponse)?.let { data ->
                verified = "true".equals(data.isValidationSuccess, true)
                binding.imgTick.visibility = if (verified) View.VISIBLE else View.GONE
                binding.constraintBottom.visibility = if (verified) View.VISIBLE else View.GONE
                if (!verified) somethingWrongAlert(this, "", getString(R.string.something_wrong))
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "VALIDATE_BIOMETRIC_API")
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
        binding = DataBindingUtil.setContentView(this, R.layout.axis_final_scan)
        val factory = AxisEkycViewModel.Factory(AxisMainRepository(application), this, this, resultLauncher)
        mViewModel = ViewModelProviders.of(this, factory).get(AxisEkycViewModel::class.java)
        mViewModel.attach(this, this, resultLauncher)
        binding.lifecycleOwner = this
        binding.curRef = this
        try {
            TordaZa.logEvent("Axis ActivityRescanAxis OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.imgBack.setOnClickListener { finish() }
        binding.textName.text = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AXIS_APP_USER_NAME, "") ?: ""
        binding.textAdharNo.text = intent.getStringExtra("adharNo") ?: ""
        binding.constraintBottom.visibility = View.GONE
        binding.imgTick.visibility = View.GONE
        mViewModel.liveDoEkycBiometric.observe(this, biometricObserver)
    }

    fun onSelectDeviceList() {
        addGA(this, "Axis rescan biometric selected", "Axis rescan biometric selected")
        try {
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
        if (mViewModel.deviceType.isEmpty()) {
            showToast(this, getString(R.string.select_device_))
            return
        }
        mViewModel.triggerToCapturePID("1", intent.getStringExtra("adharNo") ?: "")
    }

    fun hitSubmitButton() {
        if (!verified) {
            showToast(this, "Please verify the fingerprint first")
            return
        }
        setResult(RESULT_OK)
        finish()
    }

    override fun biometricValidSelect(isValid: Boolean) {
        try {
            TordaZa.logEvent("Axis rescan biometric captured $isValid")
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
