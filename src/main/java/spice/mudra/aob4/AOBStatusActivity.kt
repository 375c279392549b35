/*
 * Shows the agent's onboarding status as a list fetched from the server, and gives access to help
 * contacts and to logging out. onCreate sets up the binding, preferences and view model, registers
 * observers on the status and logout results, and then sends the status request. A successful
 * status result fills the list and stores the contact details as JSON in preferences, where
 * helpSupport reads them back for its bottom sheet. Back press asks for logout confirmation unless
 * a request is loading; a successful logout resets stored session keys and opens login on a
 * cleared task. Both requests start from aobCommonJson, which reads agent identity from the same
 * preferences.
 */
package spice.mudra.aob4

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAobstatusBinding
import spice.mudra.activity.LoginActivity
import spice.mudra.aob4.adapter.StatusAdapter
import spice.mudra.aob4.adapter.distributerAdapterBottom
import spice.mudra.aob4.sucessModel.ContactDetail
import spice.mudra.network.Status
import spice.mudra.utils.AOBSMACommonRedirectionApi
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.setCommEvent
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.somethingWrongAlert

class AOBStatusActivity : AppCompatActivity() {
    lateinit var binding: ActivityAobstatusBinding
    lateinit var viewModel: AOBViewModel
    /**
     * Default shared preferences: supplies the agent mobile, OT and language for every request
     * body, and holds the cached contact list written on status success.
     */
    private lateinit var pref: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aobstatus)
        binding.lifecycleOwner = this
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewModel = ViewModelProviders.of(this).get(AOBViewModel::class.java)
        // Observers are registered before the first status request is sent from the next line.
        attachObserver()
        getstatusApi()
        try {
            // The analytics event is skipped if getString yields null; any exception is only
            // logged, so screen setup continues.
            defPref(this).getString("AGENT_MOBILE_NUM", "")?.let { mobileNumber ->
                setCommEvent(resources.getString(R.string.aob_tag) + " Status Screen- Landed",
                        AOBStatusActivity::class.java.simpleName, mobileNumber, "")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.supportLL.setOnClickListener {
            helpSupport()
        }
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        // Refresh sends the same status request again; a success builds a new adapter, replacing
        // the list contents.
        binding.refreshLL.setOnClickListener {
            getstatusApi()
        }
        // The banner request runs only while the activity is not finishing, and it fills the
        // banner image and heading views passed in.
        if (!this.isFinishing) {
            AOBSMACommonRedirectionApi(null, this,binding.imgBanner,binding.tvbanHead,
                "", true
            )
        }
    }



    private fun attachObserver() {
        // Status results: SUCCESS is split by responseStatus ("FL"/"F" failure, "S"/"SU" success,
        // anything else an alert); ERROR goes to CommonUtility.handleError; other statuses such as
        // loading only update binding.resource.
        viewModel.aOBstatus.observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        when (response.responseStatus) {
                            "FL", "F" -> {
                                try {
                                    defPref(this).getString("AGENT_MOBILE_NUM", "")?.let { mobileNumber ->
                                        response.responseDesc?.let { responseDesc ->
                                            setCommEvent(resources.getString(R.string.aob_tag) + " Status API Fail",
                                                    "AOBStatusActivity", mobileNumber, responseDesc)
                                        }
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                // The failure event is sent only when responseDesc is non-null,
                                // but failureCaseHandler always runs with the code and
                                // description.
                                failureCaseHandler(this, response.responseCode, response.responseDesc)
                            }
                            "S", "SU" -> {
                                try {
                                    defPref(this)?.getString("AGENT_MOBILE_NUM", "")?.let { mobileNumber ->
                                        setCommEvent(resources.getString(R.string.aob_tag) + " Status API Success",
                                                "AOBStatusActivity", mobileNumber, "")
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                try {
                                    // A fresh adapter is built on every success, and a null
                                    // finalStatusListPojo is handed to it unchanged.
                                    val adapter = StatusAdapter(response.payload?.finalStatusListPojo, this)
                                    binding.recyclerView.adapter = adapter
                                    // Contacts are written with commit, which saves before it
                                    // returns, under the key helpSupport reads; if the payload has
                                    // no contactDetails, any previously stored list is kept.
                                    response.payload?.contactDetails?.let { contactDetails ->
                                        val json: String =
                                            Gson().toJson(contactDetails)
                                        pref.edit().putString("nfPHONE_LIST_STATUS", json)
                                            .commit()
                                    }
                                    // The name falls back to an empty string when the payload or
                                    // udf1 is null.
                                    binding.name.text = response.payload?.udf1 ?: ""
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                            else -> {
                                try {
                                    defPref(this).getString("AGENT_MOBILE_NUM", "")?.let { mobileNumber ->
                                        response.responseDesc?.let { responseDesc ->
                                            setCommEvent(resources.getString(R.string.aob_tag) +" Status API Fail",
                                                    "AOBStatusActivity", mobileNumber, responseDesc)
                                        }
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                // Any unrecognised status code shows the server's description in
                                // the alert.
                                somethingWrongAlert(message = response.responseDesc ?: "")
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    try {
                        defPref(this).getString("AGENT_MOBILE_NUM", "")?.let { mobileNumber ->
                            it.message?.let { message ->
                                setCommEvent(resources.getString(R.string.aob_tag) + " Status API Fail",
                                        "AOBStatusActivity", mobileNumber, message)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    CommonUtility.handleError(this, it.message)
                }
                else -> {
                }
            }
            // A null status, including a null resource, falls through the when above with no
            // action, so this generic alert is its only handling.
            if (it?.status == null) {
                somethingWrongAlert()
            }
            // The layout receives every status, including LOADING; onBackPressed compares
            // loadingView's resource with LOADING to decide whether back is allowed.
            binding.resource = it?.status
        })

        // Logout results follow the same pattern as status results but send no analytics events.
        viewModel.getlogout().observe(this, Observer {
            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        when (response.responseStatus) {
                            "FL", "F" -> {
                                failureCaseHandler(this, response.responseCode, response.responseDesc)
                            }
                            "S", "SU" -> {
                                try {
                                    // Reset the stored onboarding session before returning to login
                                    pref.edit().putString("Aob_Bank_List", "0").apply()
                                    // Each key is cleared with its own apply; the stored agent
                                    // mobile and OT are emptied, so aobCommonJson would send empty
                                    // identity until login stores new values.
                                    pref.edit().putString("POA_BANKING_VERSION", "0").apply()
                                    pref.edit().putString("FULL_ON_BOARDING_VERSION", "0").apply()
                                    pref.edit().putString("BANNER_DETAILS_VERSION", "0").apply()
                                    pref.edit().putString("AGENT_MAINSTAGE", "").apply()
                                    pref.edit().putString("AGENT_OT", "").apply()
                                    pref.edit().putString("AGENT_MOBILE_NUM", "").apply()
                                    pref.edit().putString("aob_shop_same_per", "").apply()
                                    pref.edit().putString("aob_longitude", "").apply()
                                    pref.edit().putString("aob_lattitude", "").apply()

                                    // NEW_TASK with CLEAR_TASK removes every activity in the task,
                                    // this one included, so login becomes the only screen.
                                    val intent = Intent(this, LoginActivity::class.java)
                                    intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                            else -> {
                                somethingWrongAlert(message = response.responseDesc ?: "")
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    CommonUtility.handleError(this, it.message)
                }
                else -> {
                }
            }
            if (it?.status == null) {
                somethingWrongAlert()
            }
            binding.resource = it?.status
        })
    }

    /**
     * Confirmation dialog for back press; the logout request is sent only when the callback
     * receives true, and errors in either the dialog or the request are logged rather than thrown.
     */
    private fun backlogoutUser() {
        try {
            val message = resources.getString(R.string.fogot_patern_message)
            val title = resources.getString(R.string.nav_item_logout)
            showAlertDialog(this, title, message,getString(R.string.ok),
                    getString(R.string.cancel)) { value: Boolean ->
                if (value) {
                    try {
                        hitLogout()

                    } catch (exception: Exception) {
                        Crashlytics.logException(exception)
                    }
                }
            }
        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }

    }

    /**
     * The status request adds an empty agentFormId and a stageParam of 8 to the common fields.
     */
    private fun getstatusApi() {
        val json = aobCommonJson()
        json.addProperty("agentFormId", "")
        json.addProperty("stageParam", 8)
        viewModel.hitStatus(json)
    }

    private fun hitLogout() {
        val json = aobCommonJson()
        viewModel.hitlogout(json)
    }

    /**
     * Builds the shared request body from CommonUtility.commonParam plus app fields; the same
     * stored agent mobile is sent under three keys (mobileNo, mbNo, mobileNumber).
     */
    fun aobCommonJson(): JsonObject {
        val json: JsonObject = CommonUtility.commonParam()
        json.addProperty("reqMode", "App")
        json.addProperty("mobileNo", pref.getString("AGENT_MOBILE_NUM", ""))
        json.addProperty("mbNo", pref.getString("AGENT_MOBILE_NUM", ""))
        json.addProperty("mobileNumber", pref.getString("AGENT_MOBILE_NUM", ""))
        json.addProperty("ot", pref.getString("AGENT_OT", ""))
        // The language falls back to Constants.HINDI_PREF when unset and is upper-cased, so a
        // stored "en" is sent as "EN".
        json.addProperty("lang",(pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)?.uppercase()?:""))
        return json
    }

    /**
     * Opens login on a cleared task and finishes this activity.
     */
    fun goLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Opens AOB4Dashboard on a cleared task and finishes this activity.
     */
    fun gobackandSubmit() {
        val intent = Intent(this, AOB4Dashboard::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Opens a bottom sheet listing the contact details cached by the last successful status
     * response.
     */
    fun helpSupport() {
        try {
            defPref(this)?.getString("AGENT_MOBILE_NUM", "")?.let { mobileNumber ->
                setCommEvent(resources?.getString(R.string.aob_tag) + " Help",
                        "AOBStatusActivity", mobileNumber, "")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        val contactData: ArrayList<ContactDetail>?
        val data = pref.getString("nfPHONE_LIST_STATUS", "")
        val type = object : TypeToken<ArrayList<ContactDetail>>() {}.type
        // Only JsonSyntaxException is caught here; any other exception while building the sheet
        // propagates.
        try {
            val gson = Gson()
            contactData = gson.fromJson(data, type)
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(R.layout.help_bottom_sheet, null)
            val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
            val recylerview = view.findViewById<RecyclerView>(R.id.recylerview)
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            val ivCross = view.findViewById<ImageView>(R.id.cross)
            ivCross.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            recylerview.layoutManager = layoutManager
            // The adapter is attached only for a non-empty list; otherwise the recycler stays
            // without an adapter.
            if (!contactData.isNullOrEmpty())
                recylerview.adapter = distributerAdapterBottom(this, contactData)
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()
        } catch (e: JsonSyntaxException) {
            Crashlytics.logException(e)
        }
    }

    /**
     * super is never called, so back never closes the screen directly: it is ignored while loading
     * and otherwise leads to the logout confirmation.
     */
    override fun onBackPressed() {
        if (binding.loadingView.getResource() != Status.LOADING) {
            try {
                backlogoutUser()
            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }
        }
    }
}
