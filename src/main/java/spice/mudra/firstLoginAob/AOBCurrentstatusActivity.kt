package spice.mudra.firstLoginAob

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAobcurrentstatusBinding
import spice.mudra.activity.DashboardActivity
import spice.mudra.activity.WebViewActivity
import spice.mudra.aob4.AOB4DashboardHelpSupportType
import spice.mudra.aob4.adapter.distributerAdapterBottom
import spice.mudra.aob4.sucessModel.ContactDetail
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.yblekyc.activity.EKYCModuleActivity

/**
 * The steps a newly onboarded agent still has after the first login (email, profile, e-KYC,
 * the account opening form), as the status service lists them: a pending step's button opens
 * it, and coming back here fetches the list again. While steps remain the splash screen returns
 * here (FRESHLOGIN3); once none is pending the agent goes on to the dashboard.
 */
class AOBCurrentstatusActivity : AppCompatActivity() {

    lateinit var binding: ActivityAobcurrentstatusBinding
    lateinit var viewModel: AOBLoginViewModel
    private lateinit var pref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aobcurrentstatus)
        binding.lifecycleOwner = this
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        pref.edit().putString("FRESHLOGIN3", "true").apply()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewModel = ViewModelProviders.of(this).get(AOBLoginViewModel::class.java)
        binding.ivClose.setOnClickListener { onBackPressed() }
        binding.supportLL.setOnClickListener { helpSupport() }
        binding.helpIV.setOnClickListener { helpSupport() }
        viewModel.AOBstatus.observe(this, Observer { resource ->
            binding.resource = resource?.status
            when (resource?.status) {
                Status.SUCCESS -> resource.data?.let { response ->
                    when (response.responseStatus) {
                        "S", "SU" -> {
                            val steps = response.payload?.finalStatusListPojo
                            response.payload?.contactDetails?.let {
                                pref.edit().putString("nfPHONE_LIST_STATUS", Gson().toJson(it)).apply()
                            }
                            binding.name.text = response.payload?.udf1 ?: ""
                            if (steps.isNullOrEmpty() || steps.none { it.flag.equals("N", true) || it.flag.equals("R", true) }) {
                                gotoDashboard()
                            } else {
                                binding.recyclerView.adapter = NewStatusAdapter(steps.toMutableList(), this)
                            }
                        }
                        "F", "FL" -> failureCaseHandler(this, response.responseCode, response.responseDesc)
                        else -> somethingWrongAlert(this)
                    }
                }
                Status.ERROR -> handleHttpCodes(this, resource.message)
                else -> {}
            }
        })
    }

    override fun onResume() {
        super.onResume()
        fetchStatus()
    }

    private fun fetchStatus() {
        val json: JsonObject = CommonUtility.commonParam()
        json.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, "") ?: "")
        json.addProperty("token", CommonUtility.getAuth())
        json.addProperty("lang", (pref.getString(Constants.LANG_PREF, Constants.ENG_PREF) ?: "").uppercase())
        val headers = CommonUtility.getCustomHeaderParams(this) ?: HashMap()
        headers["token"] = CommonUtility.getAuth()
        headers["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
        viewModel.hitnewStatus(json, headers)
    }

    fun gottoEmail() {
        startActivity(Intent(this, EmailVerificationActivity::class.java))
    }

    fun gotoProfiling() {
        startActivity(Intent(this, NewCspProfilingActivity::class.java).putExtra("from", "status"))
    }

    fun gotoEKYC() {
        startActivity(Intent(this, EKYCModuleActivity::class.java).putExtra("skipFlag", "N"))
    }

    /** The account opening form, a web page (url, title). */
    fun gottoCaf(url: String, title: String) {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
    }

    private fun gotoDashboard() {
        pref.edit().putString("FRESHLOGIN3", "false").apply()
        val intent = Intent(this, DashboardActivity::class.java)
        this.intent.extras?.let { intent.putExtras(it) }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun helpSupport() {
        try {
            val contacts: ArrayList<ContactDetail>? = Gson().fromJson(pref.getString("nfPHONE_LIST_STATUS", ""), AOB4DashboardHelpSupportType().type)
            val view = LayoutInflater.from(this).inflate(R.layout.help_bottom_sheet, null)
            val sheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val list = view.findViewById<RecyclerView>(R.id.recylerview)
            list.layoutManager = LinearLayoutManager(this)
            view.findViewById<ImageView>(R.id.cross).setOnClickListener { sheet.dismiss() }
            if (!contacts.isNullOrEmpty()) {
                list.adapter = distributerAdapterBottom(this, contacts)
            }
            sheet.setContentView(view)
            sheet.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
