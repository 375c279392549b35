package spice.mudra.ekycsdk.ui.authentication

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDevicebaseAuthBinding
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.base.ViewModelFactory
import spice.mudra.ekycsdk.data.remote.RemoteDataSource
import spice.mudra.ekycsdk.data.remote.RetrofitBuilder
import spice.mudra.ekycsdk.model.InstallAppData
import spice.mudra.ekycsdk.ui.authentication.deviceselect.DeviceSelectFragment
import spice.mudra.ekycsdk.ui.bfd.view.FingerSelectFragment
import spice.mudra.ekycsdk.ui.products.ProductViewModel
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.getConsentMsgKey
import spice.mudra.ekycsdk.utils.EnumBioDevices
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.ekycsdk.utils.VerhoeffAlgorithm
import spice.mudra.utils.appString
import spice.mudra.utils.showToast

/**
 * @Description: Device Base Authentication (Iris/Fingure Print)
 */
class DeviceBaseAuthActivity : BaseActivity() {

    lateinit var binding: ActivityDevicebaseAuthBinding
    private lateinit var productViewModel: ProductViewModel
    private var authType = 1
    var isConsentChecked = false
    private lateinit var deviceTypeList: ArrayList<String>
    lateinit var mContext: Context

    private var consentMsg: String? = null
    private var bfdFingerCount: Int = 2
    private var authenticationType = "BIO"
    private var productType: String? = null
    private var isBiometricSelected = true
    private var deviceType = ""
    private var isConsentCalled = false


    private fun onInstallAppData(_installAppData: InstallAppData?) {
        if (_installAppData != null) {
            showDialogToInstallRequireApp(_installAppData)
        }
    }

    private fun scanFinger() {
        //Check Aadhaar
        val verhoeffResult =
            VerhoeffAlgorithm.validateVerhoeff(binding.includeBioBaseAuth.edAadhaarNumber.text.toString())
        // The Verhoeff result only decides which checks run next: for UID a failed checksum stops
        // here, while for VID the length rules below still apply whatever the checksum says.
        if (verhoeffResult) {
            // authType 1 means UID; any other value is handled as VID, and resetController sets it
            // back to 1.
            if (authType == 1) {
                //UID value check
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.customer_aadhaar_num))
                    return
                }
                // A UID shorter than 12 characters is refused; nothing here refuses a longer one.
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.length < 12) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.customer_aadhaar_num))
                    return
                }
            } else {
                //VID value  check
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_vid_number))
                    return
                }
                // A VID must be exactly 16 characters: fewer shows the UID message, more shows the
                // VID message.
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.length < 16) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_uid_number))
                    return
                }
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.length > 16) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_vid_number))
                    return
                }
            }
        } else {
            if (authType == 1) {
                showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_customer_aadhaar_num))
                return
            } else {
                //VID value  check
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_vid_number))
                    return
                }
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.length < 16) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_uid_number))
                    return
                }
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.length > 16) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_vid_number))
                    return
                }
            }
        }
        //Terms and condition Consent check
        if (!binding.termsCondCheckBox.isChecked) {
            showToast(this@DeviceBaseAuthActivity, getString(R.string.accept_adhar_consent))
            return
        }

        // deviceType stays empty until a device is picked in DeviceSelectFragment, so capture
        // never starts without a chosen device.
        if (deviceType.isEmpty()) {
            showToast(this@DeviceBaseAuthActivity, getString(R.string.please_select))
            return
        }
        // BIO and BFD both capture a fingerprint PID; every other authenticationType is handled as
        // iris.
        if (authenticationType == "BIO" || authenticationType == "BFD") {
            triggerToCapturePID()
        } else {
            triggerToCaptureIRISPID()
        }
        // The number is stored only after capture has been triggered, and only when an "encK" key
        // is saved; with no key, "uid" and "uidType" keep their old values.
        val preferences = PreferenceHelper.getPref(this@DeviceBaseAuthActivity)
        preferences.getString("encK", "")?.let {
            //Encripting and Store Aadhaar
            val encryptedUID = CommonUtility.encryptData(binding.includeBioBaseAuth.edAadhaarNumber.text.toString(), it)
            PreferenceHelper.saveValue(preferences, "uid", encryptedUID)

            //Store VID Varient for later referance
            if (authType == 1) {
                PreferenceHelper.saveValue(preferences, "uidType", "UID")
            } else {
                PreferenceHelper.saveValue(preferences, "uidType", "VID")
            }
        }

    }

    /**
     * Open consent dialog
     */
    private fun openConsentDialog() {
        try {
            // A consent text already saved under "aadhaarConsent" is shown directly, and the
            // current consentMsg is also written to a private file keyed by product type.
            var aadhaarConsent = PreferenceHelper.getPref(this@DeviceBaseAuthActivity).getString("aadhaarConsent", "") ?: ""
            if (aadhaarConsent.length > 0) {
                CommonUtility.storeStringInPrivateTxtFile(this@DeviceBaseAuthActivity, getConsentMsgKey(productType ?: ""), consentMsg ?: "")
                openConsentDialog(aadhaarConsent, isConsentChecked, false, productType ?: "", false) { isChecked ->
                    this.isConsentChecked = isChecked
                    binding.termsCondCheckBox.isChecked = isConsentChecked
                }
            } else {
                //Call Consent API to load consent data when it is not available
                if (isConsentCalled) {
                    fetchConsentData()
                } else {
                    // A null or empty consentMsg means nothing has been loaded yet, so it is
                    // fetched before any dialog is shown.
                    if (consentMsg == null || consentMsg?.length == 0) {
                        fetchConsentData()
                    } else {
                        openConsentDialog(
                            consentMsg ?: "",
                            isConsentChecked,
                            false,
                            this.productType ?: "",
                            true
                        ) { isChecked ->
                            this.isConsentChecked = isChecked
                            binding.termsCondCheckBox.isChecked = isConsentChecked
                        }
                    }
                }

            }
        } catch (ex: Exception) {
            // Any failure while opening consent is only logged, so the screen stays open without a
            // dialog.
            ex.printStackTrace()
        }
    }

    /**
     * Multiple device select and call back in case of select device.
     */
    private fun openDeviceList() {
        try {
            // deviceTypeList is cleared in onPause, so after the activity is paused an empty list
            // shows no picker until it is filled again.
            if (deviceTypeList.isNotEmpty()) {
                val deviceListingFragment = DeviceSelectFragment().newInstance(deviceTypeList, authenticationType)
                deviceListingFragment.show(supportFragmentManager, "")
                // The callback is set right after show(), and a selection updates the stored
                // deviceType along with the name and image shown.
                deviceListingFragment.setCallback { devices ->
                    deviceType = devices.name.toString()
                    binding.tvDeviceName.text = devices.name
                    devices.imageId?.let { binding.imgViewDevice.setImageResource(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openFingerSelectFragmentDialog() {
        try {
            val hubEnrollmentFragment = FingerSelectFragment.newInstance()
            hubEnrollmentFragment.show(supportFragmentManager, "FingerSelectFragment")
            // Scanning starts only when the user submits; the chosen finger count replaces the
            // default of 2 before scanFinger runs.
            hubEnrollmentFragment.setCallback { onSubmit, fingerCount ->
                if (onSubmit) {
                    bfdFingerCount = fingerCount
                    scanFinger()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /***
     * Reset controller Consent and other state controls
     */
    private fun resetController() {
        try {
            // Setting consentMsg to empty makes the next consent open fetch the text again.
            consentMsg = ""
            isConsentChecked = false
            authType = 1
            binding.termsCondCheckBox.isChecked = isConsentChecked
            // Clear UID and Device Selection data
            binding.includeBioBaseAuth.edAadhaarNumber.setText("")
            updateAuthenticationDevices()
            updateAadharView()
        } catch (ex: Exception) {
            // If resetting the screen fails, the activity is closed instead of being left half
            // reset.
            try {
                finish()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    private fun handleResult(result: ActivityResult) {
        onResultComes(result)

    }

    override fun onPause() {
        // The device list is emptied every time the activity is paused.
        this.deviceTypeList.clear()
        super.onPause()
    }


    private fun setUpToolBar() {
        when {
            // BIO and BFD set up the same fingerprint toolbar and radio state; every other type
            // selects iris.
            authenticationType == "BIO" -> {
                isBiometricSelected = true
                binding.toolbar.toolbarTitle.text = getString(R.string.fingerprint_based_authentication)
                binding.rbBiometric.isChecked = true
                binding.rbIRIS.isChecked = false
            }
            authenticationType == "BFD" -> {
                isBiometricSelected = true
                binding.toolbar.toolbarTitle.text = getString(R.string.fingerprint_based_authentication)
                binding.rbBiometric.isChecked = true
                binding.rbIRIS.isChecked = false
            }
            else -> {
                isBiometricSelected = false
                binding.toolbar.toolbarTitle.text = getString(R.string.iris_based_authentication)
                binding.rbBiometric.isChecked = false
                binding.rbIRIS.isChecked = true
            }
        }
        binding.toolbar.backArrow.setOnClickListener { finish() }
    }

    private fun setupViewModel() {
        productViewModel =
            ViewModelProvider(this@DeviceBaseAuthActivity, ViewModelFactory(RemoteDataSource(RetrofitBuilder.apiService))).get(ProductViewModel::class.java)
    }

    private fun showDialogToInstallApp(appName: String, downloadlink: String, depricatedLink: String) {
        val installAppData = InstallAppData(appName, downloadlink, depricatedLink)

        showDialogToInstallRequireApp(installAppData)
    }

    private fun showMorphoErrorDialog() {
        try {
            val context = getMContext()
            AlertDialog.Builder(context).setCancelable(true)
                .setMessage(appString(R.string.morpho_error_wi))
                .setPositiveButton(
                    R.string.ok
                ) { dialog, _ ->
                    dialog.dismiss()
                    try {
                        val intent = Intent(Intent.ACTION_MAIN, null)
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        // The launcher activities are scanned for the Morpho RD service package,
                        // and that app is opened so the user can fix the device error there.
                        val packageAppInfos = context.packageManager?.queryIntentActivities(intent, 0)
                        packageAppInfos?.forEach {
                            if (it.activityInfo.packageName.equals(
                                    EnumBioDevices.MORPHO.rdSPackage(), ignoreCase = true
                                )
                            ) {
                                // getLaunchIntentForPackage may return null; the catch below then
                                // absorbs the failure, so tapping OK just closes the dialog.
                                context.startActivity(
                                    context.packageManager?.getLaunchIntentForPackage(it.activityInfo.packageName)
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                .create()
                .show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
