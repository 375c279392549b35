package spice.mudra.yblekyc.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.EkycModuleActivityBinding
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.showAlertDialogFinish
import spice.mudra.yblekyc.YBLeKYCViewModel
import spice.mudra.yblekyc.adapter.EKYCModuleAdapter
import spice.mudra.yblekyc.models.EkycDashboardDtls
import spice.mudra.yblekyc.models.EkycHomeInitResponse

/**
 * The Yes Bank eKYC home the dashboard opens (extras skipFlag, mode, serviceName, autoTrigger):
 * the eKYC modules the bank lists for the agent, each with its status. An open module leads to
 * the three-step eKYC (YBLeKYCHomeActivity); with autoTrigger the first module not yet done opens
 * by itself. The home's settings fields are kept in preferences as "YBL_EKYC_" + key and its
 * biometric settings as api_biometric_device, where the capture step reads them.
 */
class EKYCModuleActivity : AppCompatActivity(), EKYCModuleAdapter.EkycInterface {

    lateinit var binding: EkycModuleActivityBinding
    private lateinit var viewModel: YBLeKYCViewModel
    private var homeResponse: EkycHomeInitResponse? = null
    private var autoTriggered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ekyc_module_activity)
        autoTriggered = savedInstanceState?.getBoolean("autoTriggered", false) ?: false
        viewModel = ViewModelProviders.of(this).get(YBLeKYCViewModel::class.java)
        try {
            binding.toolbar.titleText.text = getString(R.string.app_name)
            binding.toolbar.backArrow.setOnClickListener { finish() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.getekycHomeInitRequest().observe(this) { resource ->
            try {
                if (resource == null) {
                    return@observe
                }
                binding.mStatus = resource.status
                if (resource.status == Status.ERROR) {
                    showAlertDialogFinish("", CommonUtility.returnErrorMsg(resource.message))
                } else if (resource.data != null) {
                    showHome(resource.data as EkycHomeInitResponse)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
        val body = JsonObject()
        body.addProperty("serviceName", intent.getStringExtra("serviceName") ?: "")
        body.addProperty("mode", intent.getStringExtra("mode") ?: "")
        if (viewModel.getekycHomeInitRequest().value == null) {
            viewModel.ekycHomeInitRequest(headerMap(), body)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("autoTriggered", autoTriggered)
    }

    private fun headerMap(): HashMap<String, String> {
        val header = HashMap<String, String>()
        header["token"] = CommonUtility.getAuth() ?: ""
        header["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
        header["mode"] = "APP"
        return header
    }

    private fun showHome(response: EkycHomeInitResponse) {
        homeResponse = response
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        response.fields?.forEach { editor.putString("YBL_EKYC_" + it.key, it.KeyValVal) }
        response.staticBioObject?.boiDevices?.let { editor.putString("api_biometric_device", Gson().toJson(it)) }
        editor.apply()
        binding.tvTopView.text = response.displayMessage ?: ""
        val modules = response.dashboardDtls ?: emptyList()
        binding.recyclerView.adapter = EKYCModuleAdapter(this, modules, this)
        if (!autoTriggered && intent.getBooleanExtra("autoTrigger", false)) {
            autoTriggered = true
            modules.firstOrNull { !it.moduleStatus.equals("C", true) && it.moduleAccessibility.equals("Y", true) }?.let { onEkycListener(it) }
        }
    }

    override fun onEkycListener(ekycDashboardDtls: EkycDashboardDtls) {
        if (ekycDashboardDtls.moduleStatus.equals("C", true)) {
            Toast.makeText(this, ekycDashboardDtls.moduleMessage, Toast.LENGTH_SHORT).show()
        } else if (ekycDashboardDtls.moduleAccessibility.equals("Y", true)) {
            val intent = Intent(this, YBLeKYCHomeActivity::class.java)
            intent.putExtra("ekycHomeResponse", homeResponse)
            intent.putExtra("moduleCode", ekycDashboardDtls.moduleCode)
            startActivityForResult(intent, 100)
        } else {
            Toast.makeText(this, ekycDashboardDtls.moduleMessage, Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
