package spice.mudra.rblekyc.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.RblEkycIntroscreenBinding
import spice.mudra.activity.WebViewActivity
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.rblekyc.RBLekycViewModel
import spice.mudra.rblekyc.response.RBLRedirectionModel
import spice.mudra.rblekyc.response.RblEkycHomeInitModel
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertDialogFinish
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The RBL agent eKYC start screen the dashboard opens (extra serviceName: the service that asked
 * for the eKYC, or ""). It loads the eKYC home (the steps, the texts and the biometric settings
 * that the biometric screen reads from preferences, each details entry under its own key), then
 * Proceed asks for the bank's onboarding page and opens it; the page hands back to
 * RBLEkycBiometricActivity.
 */
class RBLekycIntroActivity : AppCompatActivity() {

    lateinit var binding: RblEkycIntroscreenBinding
    private lateinit var rbLekycViewModel: RBLekycViewModel
    private lateinit var pref: SharedPreferences
    private var serviceName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.rbl_ekyc_introscreen)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        rbLekycViewModel = ViewModelProviders.of(this).get(RBLekycViewModel::class.java)
        serviceName = intent.getStringExtra("serviceName") ?: ""

        try {
            binding.toolbar.titleText.text = getString(R.string.app_name)
            binding.toolbar.backArrow.setOnClickListener { finish() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.tvSkip.setOnClickListener { finish() }
        binding.btnProceed.setOnClickListener { proceed() }
        binding.btnProceed.isEnabled = false

        observeHomeInit()
        observeRedirection()
        rbLekycViewModel.ekycHomeInitApi()
    }

    private fun observeHomeInit() {
        rbLekycViewModel.getekycHomeInitApi().observe(this, Observer<Resource<RblEkycHomeInitModel?>?> { resource ->
            try {
                if (resource == null) {
                    return@Observer
                }
                binding.mStatus = resource.status
                if (resource.status == Status.ERROR) {
                    showAlertDialogFinish(getString(R.string.timeout_error_title), resource.message.toString())
                    return@Observer
                }
                val response = resource.data as? RblEkycHomeInitModel ?: return@Observer
                if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                    logoutWithClearTask()
                } else if (response.responseStatus.equals("SU", ignoreCase = true) || response.responseStatus.equals("S", ignoreCase = true)) {
                    showHome(response)
                } else {
                    showAlertDialogFinish("", response.responseDesc)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })
    }

    /**
     * Keeps each details entry under its key (the RBL agent id, consent text, titles...) and the
     * biometric settings as JSON, then shows the title and description.
     */
    private fun showHome(response: RblEkycHomeInitModel) {
        val editor = pref.edit()
        response.payload.ekycDtlsArray.forEach { editor.putString(it.key, it.value) }
        editor.putString("api_biometric_device", Gson().toJson(response.payload.boiDevices))
        editor.apply()

        binding.tvHeadings.text = pref.getString("RBL_EKYC_TITLE", "")
        binding.tvStep1Desc.text = pref.getString("RBL_EKYC_DESC", "")
        binding.btnProceed.isEnabled = true
    }

    private fun proceed() {
        try {
            MudraApplication.setGoogleEvent("RBL eKYC intro proceed " + serviceName, "clicked", "RBL eKYC intro proceed")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        rbLekycViewModel.rblRedirectionAPI(SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(Date()))
    }

    private fun observeRedirection() {
        rbLekycViewModel.getRblRedirectionApi().observe(this, Observer<Resource<RBLRedirectionModel?>?> { resource ->
            try {
                if (resource == null) {
                    return@Observer
                }
                binding.mStatus = resource.status
                if (resource.status == Status.ERROR) {
                    showAlertDialog("", resource.message.toString())
                    return@Observer
                }
                val response = resource.data as? RBLRedirectionModel ?: return@Observer
                if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                    logoutWithClearTask()
                } else if (response.payload?.url.isNullOrEmpty()) {
                    showAlertDialog("", response.responseDesc)
                } else {
                    pref.edit().putString("UNIQUE_REF_NO", response.payload.uniqueRefNo).apply()
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", response.payload.url)
                    intent.putExtra("title", getString(R.string.app_name))
                    startActivity(intent)
                    finish()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        })
    }
}
