/*
 * Shows the status of a re-KYC application. On creation it asks RekycViewModel for status details
 * and renders the StatusModel that comes back through the statusResp observer: a list of stages, a
 * name, a help-contact bottom sheet and, while the second stage is flagged "U", a countdown to the
 * expected verification. Contact details from the response are saved as JSON in default
 * preferences and read back when the help sheet opens. The close button and the back press both
 * lead to a logout confirmation, whose network reply arrives in onResult. showTimer,
 * refreshStatus, onBackPressed and onDestroy share countDownTimer and isTimerRunning, and the flag
 * guards every cancel because the lateinit timer is unset until showTimer runs.
 */
package spice.mudra.rekyc2_0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityRekycStatusDetailsBinding
import org.json.JSONObject
import spice.mudra.activity.BaseActivity
import spice.mudra.activity.LoginActivity
import spice.mudra.aob4.adapter.distributerAdapterBottom
import spice.mudra.aob4.sucessModel.ContactDetail
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.rekyc2_0.adapter.RekycStatusAdapter
import spice.mudra.rekyc2_0.model.StatusModel
import spice.mudra.rekyc2_0.viewmodel.RekycViewModel
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.somethingWrongAlert

class RekycStatusDetailsActivity : BaseActivity(), VolleyResponse {

    /**
     * Holds the last response whose responseStatus was "S" or "SU". Within this class it is
     * written only in that success branch.
     */
    private var statusModel: StatusModel? = null
    lateinit var binding: ActivityRekycStatusDetailsBinding
    lateinit var viewModel: RekycViewModel
    /**
     * Assigned only inside showTimer. Reading it earlier throws
     * UninitializedPropertyAccessException, so each cancel first checks isTimerRunning.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Set to true after a timer starts in showTimer, and set back to false only in onBackPressed
     * and onDestroy.
     */
    private var isTimerRunning = false

    /**
     * Called from onCreate before hitStatusDtls. The activity is the lifecycle owner, so delivery
     * of statusResp follows this screen's lifecycle.
     */
    private fun attachObserver() {
        viewModel.getStatusResp().observe(this, statusResp)
    }

    /**
     * ERROR goes to CommonUtility.handleError and LOADING does nothing. On SUCCESS, responseStatus
     * "S"/"SU" renders the payload and "F"/"FL" goes to failureCaseHandler. Any other status, or
     * missing data or status fields, raises somethingWrongAlert with the data's string form.
     */
    private val statusResp = Observer<Resource<StatusModel>> {
        binding.apply {
            when (it.status) {
                Status.ERROR -> {
                    CommonUtility.handleError(this@RekycStatusDetailsActivity, it.message)
                }
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    // Declared outside the let below. If it.data is null the let is skipped, the
                    // flag stays false, and a SUCCESS with no data shows nothing.
                    var isFormatException = false
                    it.data?.let {
                        val data = it as? StatusModel
                        val response_status = data?.responseStatus
                        if (data == null || response_status == null)
                            isFormatException = true
                        else
                            when (response_status) {
                                "S", "SU" -> {
                                    statusModel = data
                                    try {
                                        // The list, the stage-flag handling and the name each have
                                        // their own try. A failure in one is logged without
                                        // stopping the others. Anything escaping the outer try is
                                        // dropped without logging.
                                        if (data.payload != null) {
                                            try {
                                                recyclerView.layoutManager = LinearLayoutManager(this@RekycStatusDetailsActivity,
                                                    RecyclerView.VERTICAL, false)
                                                val adapter = RekycStatusAdapter(this@RekycStatusDetailsActivity, data.payload?.finalStatus)
                                                recyclerView.adapter = adapter

                                                // The contact list is serialised into
                                                // "phoneListforhelp" with commit(), which writes
                                                // synchronously, before the click listener is set.
                                                // helpSupport therefore finds it when tapped.
                                                // Without contactDetails, supportLL gets no
                                                // listener.
                                                data.payload?.contactDetails?.let {
                                                    val contactListNew = Gson().toJson(it)
                                                    defPref(this@RekycStatusDetailsActivity).edit().putString("phoneListforhelp", contactListNew).commit()

                                                    supportLL.setOnClickListener {
                                                        helpSupport()
                                                    }
                                                }
                                            } catch (ex: Exception) {
                                                Crashlytics.logException(ex)
                                            }

                                            try {
                                                // Only the second entry of finalStatus decides the
                                                // layout. "U" (case-insensitive) hides support and
                                                // shows the timing area, "R" shows support and hides
                                                // timing, and any other flag hides both. With fewer
                                                // than two entries, the indexing throws and is
                                                // caught below, leaving visibilities unchanged.
                                                data.payload?.finalStatus?.let { finalStatus ->
                                                    if (finalStatus[1]?.flag?.equals("U", true) == true) {
                                                        supportLL.visibility = View.GONE
                                                        if (data.payload != null) {
                                                            layTime.visibility = View.VISIBLE
                                                            // udf2 goes straight to CountDownTimer, so it is
                                                            // taken as milliseconds remaining. For example,
                                                            // 7,200,000 starts a two-hour countdown. When udf2
                                                            // is null, layTime is shown but the title and time
                                                            // text are left unchanged.
                                                            data.payload?.udf2?.let { udf2 ->
                                                                if (udf2 > 0L) {
                                                                    tvTime.visibility = View.VISIBLE
                                                                    tvTitle.text = "Application will be verified within"
                                                                    showTimer(udf2)
                                                                } else {
                                                                    tvTime.visibility = View.GONE
                                                                    tvTitle.text = "Application will be verified soon..."
                                                                }
                                                            }
                                                        } else {
                                                            layTime.visibility = View.VISIBLE
                                                            tvTime.visibility = View.GONE
                                                            tvTitle.text = "Application will be verified soon..."
                                                        }
                                                    } else if (finalStatus[1]?.flag?.equals("R", true) == true) {
                                                        supportLL.visibility = View.VISIBLE
                                                        layTime.visibility = View.GONE
                                                    } else {
                                                        supportLL.visibility = View.GONE
                                                        layTime.visibility = View.GONE
                                                    }
                                                }
                                            } catch (ex: Exception) {
                                                Crashlytics.logException(ex)
                                            }

                                            try {
                                                // The name view shows payload.udf1 as received. A
                                                // null value clears the text.
                                                name.text = data.payload?.udf1
                                            } catch (ex: Exception) {
                                                Crashlytics.logException(ex)
                                            }
                                        }
                                    } catch (ex: Exception) {
                                    }
                                }
                                "F", "FL" -> {
                                    failureCaseHandler(this@RekycStatusDetailsActivity,
                                        data.responseCode, data.responseDesc)
                                }
                                else -> {
                                    isFormatException = true
                                }
                            }
                    }
                    // Covers both an unexpected responseStatus and a null data or status field.
                    if (isFormatException)
                        this@RekycStatusDetailsActivity.somethingWrongAlert(data = it.data.toString())
                }
            }
            // A null status matches no branch of the when above, so it gets a generic alert here.
            if (it.status == null)
                this@RekycStatusDetailsActivity.somethingWrongAlert()
            // Passes the status to the layout's resource binding variable on every update,
            // including errors.
            resource = it.status
        }
    }


    /**
     * Rebuilds the contact list from the JSON saved by statusResp and shows it in a bottom sheet.
     * If nothing was saved or the parse yields null or an empty list, the sheet still opens, but
     * with no adapter. Only JsonSyntaxException is caught here.
     */
    private fun helpSupport() {
        try {
            val bottomSheetDialog: BottomSheetDialog
            val gson = Gson()
            // The anonymous subclass keeps the generic ArrayList<ContactDetail> type at runtime,
            // so Gson builds ContactDetail elements rather than generic maps.
            val listType = object : TypeToken<ArrayList<ContactDetail>>() {}.type
            val contactListNewJSONNew: String? = defPref(this@RekycStatusDetailsActivity).getString("phoneListforhelp", "")
            val distributerlistbottomsheet: ArrayList<ContactDetail>? = gson.fromJson(contactListNewJSONNew, listType)
            val layoutInflater: LayoutInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = layoutInflater.inflate(R.layout.help_bottom_sheet, null)
            bottomSheetDialog = BottomSheetDialog(this@RekycStatusDetailsActivity, R.style.BottomSheetDialog)
            val rvDistributer = view.findViewById<View>(R.id.recylerview) as RecyclerView
            val linearLayoutManager2 = LinearLayoutManager(this@RekycStatusDetailsActivity)
            linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
            // The sheet's cross icon dismisses the dialog. The !! throws if the layout has no view
            // with that id.
            view.findViewById<ImageView>(R.id.cross)!!.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            rvDistributer.layoutManager = linearLayoutManager2
            if (distributerlistbottomsheet != null && distributerlistbottomsheet.isNotEmpty()) {
                val adapter = distributerAdapterBottom(this@RekycStatusDetailsActivity, distributerlistbottomsheet)
                rvDistributer.adapter = adapter
            }
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()
        } catch (e: JsonSyntaxException) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts from the shared common parameters and adds stageParam "0". The reply reaches
     * statusResp through the LiveData observed in attachObserver.
     */
    private fun hitStatusDtls() {
        val jsonObject = CommonUtility.commonParam()
        jsonObject.addProperty("stageParam", "0")
        viewModel.hitStatusDtls(jsonObject)
    }

    private fun isCountDownTimerRunning(): Boolean {
        return isTimerRunning
    }

    private fun setUI() {
        binding.apply {
            ivClose.setOnClickListener {
                try {
                    logoutUser()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
    }

    /**
     * Opens RekycDashboard with NEW_TASK and CLEAR_TASK. The dashboard then becomes the root of a
     * fresh task and back cannot return to this screen.
     */
    fun goBackandSubmit() {
        val intent = Intent(this@RekycStatusDetailsActivity, RekycDashboard::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Asks for confirmation first, and cancelling does nothing. On confirm it adds the auth token
     * and three preference-stored ids to the basic URL parameters, then posts to the logout
     * endpoint. The tag "result_agent_logout" is what onResult matches to recognise the reply.
     */
    fun logoutUser() {
        try {
            showAlertDialog(this@RekycStatusDetailsActivity, getString(R.string.nav_item_logout), getString(R.string.fogot_patern_message), getString(R.string.ok), getString(R.string.cancel)) {
                if (it) {
                    try {
                        // The cast requires getBasicUrlParamsJson to return a HashMap. A null
                        // result or a different map type throws, and the catch below logs it.
                        val jsonObject = CommonUtility.getBasicUrlParamsJson(this@RekycStatusDetailsActivity)!! as HashMap<String, Any?>
                        jsonObject.put("token", CommonUtility.getAuth())
                        jsonObject.put("bcAgentId", defPref(this@RekycStatusDetailsActivity).getString(Constants.BC_AGENT_ID_KEY, ""))
                        jsonObject.put("yblAgentId", defPref(this@RekycStatusDetailsActivity).getString("ybl_agent_id", ""))
                        jsonObject.put("clientId", defPref(this@RekycStatusDetailsActivity).getString("client_id", ""))
                        AEPSNetworkRequestClass(this@RekycStatusDetailsActivity, this@RekycStatusDetailsActivity)
                            .makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "agentApp/logout/v1", true, jsonObject, "result_agent_logout", "")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * super is not called, so back never closes this screen directly. It stops the countdown and
     * routes to the logout confirmation.
     */
    override fun onBackPressed() {
        if (isCountDownTimerRunning())
            countDownTimer.cancel()
        isTimerRunning = false
        logoutUser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // activity is active.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rekyc_status_details)
        binding.lifecycleOwner = this
        // The ViewModel is looked up from this activity's store, so configuration changes get the
        // same instance. Observing comes before the request so the response is picked up.
        viewModel = ViewModelProviders.of(this)[RekycViewModel::class.java]
        attachObserver()
        hitStatusDtls()
        setUI()
    }

    /**
     * Cancelling here stops further onTick calls from writing into binding views after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        if (isCountDownTimerRunning())
            countDownTimer.cancel()
        isTimerRunning = false
        super.onDestroy()
    }

    /**
     * Responds only to a non-empty result tagged "result_agent_logout"; other callbacks are
     * ignored. Malformed JSON throws from JSONObject and is logged by the outer catch.
     */
    override fun onResult(result: String?, responseCode: String?) {
        try {
            if (result.isNullOrEmpty().not() && responseCode.equals("result_agent_logout", true)) {
                val jsonObject = JSONObject(result)
                // This local shadows the responseCode parameter. From here on the name refers to
                // the server's code, not the request tag.
                val responseCode: String = jsonObject.optString("responseCode")
                val responseStatus: String = jsonObject.optString("responseStatus")
                val responseDesc: String = jsonObject.optString("responseDesc")
                // A case-insensitive "SU" empties "test_test" and CSR_ID and removes three other
                // keys, each through its own apply(). It then restarts at LoginActivity with the
                // task cleared, so back cannot reach this screen.
                if (responseStatus.equals("SU", true)) {
                    defPref(this@RekycStatusDetailsActivity).edit().putString("test_test", "").apply()
                    defPref(this@RekycStatusDetailsActivity).edit().putString(Constants.CSR_ID, "").apply()
                    defPref(this@RekycStatusDetailsActivity).edit().remove(Constants.CUSTOM_SMNO).apply()
                    defPref(this@RekycStatusDetailsActivity).edit().remove("custom_smo1").apply()
                    defPref(this@RekycStatusDetailsActivity).edit().remove("selfcarevisibisett").apply()
                    val intentLogin = Intent(this@RekycStatusDetailsActivity, LoginActivity::class.java)
                    intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intentLogin)
                    finish()
                } else if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    showAlertDialog("", resources.getString(R.string.logout_message)) { ->
                        try {
                            defPref(this@RekycStatusDetailsActivity).edit().putString("test_test", "").apply()
                            defPref(this@RekycStatusDetailsActivity).edit().putString(Constants.CSR_ID, "").apply()
                            defPref(this@RekycStatusDetailsActivity).edit().remove(Constants.CUSTOM_SMNO).apply()
                            defPref(this@RekycStatusDetailsActivity).edit().remove("custom_smo1").apply()
                            defPref(this@RekycStatusDetailsActivity).edit().remove("selfcarevisibisett").apply()
                            val intentLogin = Intent(this@RekycStatusDetailsActivity, LoginActivity::class.java)
                            intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intentLogin)
                            finish()
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } else {
                    showAlertDialog("", responseDesc)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Cancels a running countdown before requesting again, so a fresh showTimer from the new
     * response is not competing with the old timer for tvTime. isTimerRunning is left as it was.
     */
    fun refreshStatus() {
        try {
            if (isCountDownTimerRunning())
                countDownTimer.cancel()
            hitStatusDtls()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Each call replaces the countDownTimer reference. Cancelling an earlier timer is left to
     * callers such as refreshStatus.
     */
    fun showTimer(time: Long) {
        try {
            // Runs for udf2 milliseconds and ticks once per second. Each tick splits the remaining
            // time into hours, minutes and seconds and shows them in tvTime.
            countDownTimer = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // These give minutesInMillis = 60,000 and hourInMillis = 3,600,000, which the
                    // divisions below use.
                    val seconds: Long = 60
                    val milliSecond: Long = 1000
                    val minutesInMillis: Long = seconds * milliSecond
                    val hourInMillis: Long = seconds * minutesInMillis

                    // Days are folded into the hours. A time of 90,061,000 ms (1 day, 1 h, 1
                    // min, 1 s) displays as "25 : 1 : 1 hrs".
                    val elapsedHours = millisUntilFinished / hourInMillis
                    var remainder = millisUntilFinished % hourInMillis
                    val elapsedMinutes = remainder / minutesInMillis
                    remainder %= minutesInMillis
                    val elapsedSeconds = remainder / 1000
                    when {
                        elapsedHours > 0L -> {
                            // The hours branch puts "0" in front of hours below ten and never
                            // pads minutes or seconds. For example, 2 h 5 min 7 s shows as "02 : 5
                            // : 7 hrs".
                            binding.tvTime.text = (if (elapsedHours < 10L) "0" else "").plus(elapsedHours).plus(" : ").plus(elapsedMinutes)
                                .plus(" : ").plus(elapsedSeconds).plus(" hrs")
                        }
                        // The minutes branch pads only the minutes. For example, 5 min 7 s shows
                        // "05 : 7 mins" and 12 min 30 s shows "12 : 30 mins".
                        elapsedHours == 0L && elapsedMinutes > 0L -> {
                            if (elapsedMinutes < 10L)
                                binding.tvTime.text = "0".plus(elapsedMinutes).plus(" : ").plus(elapsedSeconds)
                                    .plus(" mins")
                            else
                                binding.tvTime.text = elapsedMinutes.toString().plus(" : ").plus(elapsedSeconds)
                                    .plus(" mins")
                        }
                        // Here elapsedMinutes is always 0, so the prefix reads "00". For example,
                        // 7 s shows "00 : 07 sec" and 45 s shows "00 : 45 sec".
                        elapsedHours == 0L && elapsedMinutes == 0L && elapsedSeconds > 0L -> {
                            if (elapsedSeconds < 10L)
                                binding.tvTime.text = "0".plus(elapsedMinutes).plus(" : 0").plus(elapsedSeconds)
                                    .plus(" sec")
                            else
                                binding.tvTime.text = "0".plus(elapsedMinutes).plus(" : ").plus(elapsedSeconds)
                                    .plus(" sec")
                        }
                        else -> {
                            // Reached when under one second remains, for example a tick with 400
                            // ms left where all three parts are 0. It shows the same "soon" state
                            // as onFinish.
                            binding.tvTime.visibility = View.GONE
                            binding.layTime.visibility = View.VISIBLE
                            binding.tvTitle.text = "Application will be verified soon..."
                        }
                    }
                }

                // Switches the screen to the open-ended "soon" message once the countdown ends.
                override fun onFinish() {
                    binding.tvTime.visibility = View.GONE
                    binding.layTime.visibility = View.VISIBLE
                    binding.tvTitle.text = "Application will be verified soon..."
                }
            }.start()
            // Set only after start() returns. If building or starting the timer throws, the catch
            // logs it and the flag keeps its previous value.
            isTimerRunning = true
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
}
