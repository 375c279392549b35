/*
 * Shows a profile questionnaire fetched from the server, one question per page in a carousel
 * pager, tracks which answers differ from what was fetched, and submits the full set back.
 * onCreate reads the optional "ques_id" and "from" extras, then getUserProfile posts a fetch whose
 * reply arrives in onResult under the "fetchProfile!!" tag. That reply is parsed into the
 * adapter's model and also kept raw in preresult as the baseline for change detection. The
 * comparison methods set per-question flags in changelist, setuserStatus and setProfileProgress
 * recompute the weighted percent, and submitData sends answers only when some flag is "true". The
 * "submitProfile!!" reply stores returned values in preferences and closes the screen.
 */
package spice.mudra.csp_profilling.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import `in`.calnoria.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.csp_profilling.adapter.ProfilingPagerAdapter
import spice.mudra.csp_profilling.customviews.CarouselEffectTransformer
import spice.mudra.csp_profilling.customviews.MyViewPager
import spice.mudra.csp_profilling.model.GetprofResponse
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralWithNegativeAlertDialog

class CspProfilingActivity : AppCompatActivity(), VolleyResponse {

    lateinit var banner_pager: MyViewPager
    /**
     * Rebuilt on each successful fetch; its pojo is the model read by the comparison, progress and
     * submit code, so those methods depend on a fetch having completed first.
     */
    lateinit var adap: ProfilingPagerAdapter
    internal lateinit var pref: SharedPreferences
    lateinit var recycler: RecyclerView
    internal lateinit var toolbarTitleText: TextView
    internal lateinit var percent_numTV: TextView
    internal lateinit var currentTV: TextView
    internal lateinit var totalTV: TextView
    internal lateinit var progressLL: LinearLayout

    internal lateinit var percentage_progress: ProgressBar
    internal lateinit var view: View
    internal var currentques: Int = 0
    /**
     * Percent last shown on screen; setProfileProgress animates from this value to the newly
     * summed one and then replaces it.
     */
    internal var totalpercent: Int = 0
    /**
     * Model parsed from the latest fetch; setuserStatus writes isAnswered flags into it.
     */
    internal lateinit var response: GetprofResponse
    /**
     * Reparsed from preresult on every comparison, so it holds the answers as fetched, untouched
     * by edits in the live model.
     */
    internal lateinit var newresponse: GetprofResponse
    internal lateinit var back_arrow: ImageView

    private var mToolbar: Toolbar? = null
    /**
     * One "true"/"false" string per question index, refilled with "false" after each fetch; any
     * "true" makes back press ask before leaving and lets submitData send instead of just closing.
     */
    var changelist = ArrayList<String>()
    var d = ""
    /**
     * Kept when the launching intent has no "from" extra; sent with the fetch and forwarded to
     * SuccessProfile.
     */
    var from: String = "setting"
    /**
     * Question id to open on first load, matched ignoring case against the fetched question ids.
     */
    var qid = ""
    /**
     * Raw JSON of the last successful fetch, kept as the unedited baseline.
     */
    var preresult = ""
    /**
     * Set to "true" only when a submit starts from the back-press dialog, so a successful reply
     * just closes the screen instead of opening SuccessProfile.
     */
    var isbackpress="false"
    var ischanged="false"
    var mlist = ArrayList<String>()
    /**
     * Shows the server message; the callback passed to the dialog finishes the activity, so a
     * failed fetch or submit leaves the screen.
     */
    private fun errorMessageDialog(desc: String) {
        showAlertDialog(this, "", desc) {
            finish()
        }
    }

    /**
     * A failure in logoutWithClearTask is logged, not rethrown.
     */
    private fun logoutUser() {
        try {
            logoutWithClearTask(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Marks question position as changed when any option's isSelected differs, ignoring case, from
     * the fetched baseline. The first mismatch sets "true" and stops; otherwise each matching
     * option leaves "false". Example: baseline "false","true" and current "true","true" mismatch
     * at option 0, giving "true". With no options the slot keeps its earlier value; any exception
     * is only logged.
     */
    fun checkUserInput(response: GetprofResponse, position: Int) {
        try {
            newresponse = Gson().fromJson(preresult, GetprofResponse::class.java)
            for (i in 0 until adap.pojo.questions[position].optionsList.size) {
                if (!response.questions[position].optionsList[i].isSelected.equals(
                        newresponse.questions[position].optionsList[i].isSelected,
                        true
                    )
                ) {
                    changelist[position] = "true"
                    break
                } else {
                    changelist[position] = "false"
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same baseline check as checkUserInput, but only for options whose showtextField is "true",
     * comparing textValue in adap.pojo with the fetched value, ignoring case. It writes the same
     * changelist slot, so whichever of the two checks runs last for a position decides its flag. A
     * question with no text-field options leaves the slot as it was.
     */
    fun checkifEditedtext(response: GetprofResponse, position: Int) {
        try {
            newresponse = Gson().fromJson(preresult, GetprofResponse::class.java)
            for (i in 0 until adap.pojo.questions[position].optionsList.size) {
                if (adap.pojo.questions[position].optionsList[i].showtextField.equals("true", true)) {
                    if (!adap.pojo.questions[position].optionsList[i].textValue.equals(
                            newresponse.questions[position].optionsList[i].textValue,
                            true
                        )
                    ) {
                        changelist[position] = "true"
                        break
                    } else {
                        changelist[position] = "false"
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the common request parameters plus auth token, agent and client ids from default
     * preferences and the from value, then posts to the questions endpoint. The "fetchProfile!!"
     * tag is what onResult matches to route the reply; the analytics event has its own catch so
     * its failure is logged apart from the request.
     */
    fun getUserProfile() {
        try {
            @Suppress("UNCHECKED_CAST") val basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>
            basicUrlParamsJson.put("tokenId", CommonUtility.getAuth())
            basicUrlParamsJson.put("reqMode", "App")
            basicUrlParamsJson.put("bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, ""))
            basicUrlParamsJson.put("token", CommonUtility.getAuth())
            basicUrlParamsJson.put("clientId",
                PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            basicUrlParamsJson.put("clientType", "")
            basicUrlParamsJson.put("from", from)
            AEPSNetworkRequestClass(this,
                this).makePostRequestObjetMap(Constants.CSP_CORE_URL + Constants.FETCH_QUES, true,
                basicUrlParamsJson, "fetchProfile!!", "")
            try {
                MudraApplication.setGoogleEvent(
                    CspProfilingActivity::class.java.simpleName + "- FETCH profile",
                    "FETCH profile",
                    "FETCH profile")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * With any question flagged as changed, shows a confirm dialog whose action marks the exit as
     * a back press and submits the adapter's model. Without changes the screen closes; before any
     * successful fetch changelist is empty, so this path is taken.
     */
    override fun onBackPressed() {
        if (changelist.contains("true")) {
            try {
                showNeutralWithNegativeAlertDialog(
                    "",
                    resources.getString(R.string.cancel_process),
                    resources.getString(R.string.cancel),
                    {
                        try {
                            isbackpress="true"
                            submitData(adap.pojo)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    })
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profiling)
        toolbarTitleText = findViewById(R.id.title_text)
        currentTV = findViewById(R.id.currentTV)
        percent_numTV = findViewById(R.id.percent_numTV)
        totalTV = findViewById(R.id.totalTV)
        progressLL = findViewById(R.id.progressLL)
        percentage_progress = findViewById(R.id.percentage_progress)

        try {
            back_arrow = findViewById(R.id.back_arrow)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            toolbarTitleText.setText(getString(R.string.about_me))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The toolbar arrow goes through onBackPressed so the unsaved-change prompt covers it too.
        back_arrow.setOnClickListener { onBackPressed() }
        banner_pager = findViewById(R.id.banner_pager) as MyViewPager
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        // A missing extra keeps the default; a key present with a null value throws at !! before
        // assignment, is logged, and also leaves the default.
        try {
            if (intent.extras != null) {
                if (intent.extras!!.containsKey("ques_id"))
                    qid = intent.getStringExtra("ques_id")!!
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (intent.extras != null) {
                if (intent.extras!!.containsKey("from")){
                    from = intent.getStringExtra("from")!!
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        try {

            // With clipping off, the side padding lets neighbouring pages draw beside the current
            // one while the carousel transformer styles them as they move.
            banner_pager.clipToPadding = false
            banner_pager.setPadding(64, -150, 64, -150)

            banner_pager.pageMargin = 12

            banner_pager.setPageTransformer(true, CarouselEffectTransformer(this))
            banner_pager.setPagingEnabled(false)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Started last, after the pager is configured, because the reply builds the adapter on
        // that pager.
        getUserProfile()
    }

    /**
     * Routes replies by the request tag passed as responseCode; inside each branch a local
     * responseCode read from the JSON body shadows the tag and is what the logout check uses. A
     * null result is ignored.
     */
    override fun onResult(result: String?, responseCode: String?) {
        if (result != null) {
            if (responseCode.equals("submitProfile!!", true)) {
                val res = JSONObject(result)
                val responseDesc = res.optString("responseDesc")
                val responseStatus = res.optString("responseStatus")
                val responseCode = res.optString("responseCode")
                val payload = res.optJSONObject("payload")
                // Submit accepts "SU" or "S", while the fetch branch below accepts only "SU".
                if (responseStatus.equals("SU", true) || responseStatus.equals("S", true)) {
                    try {
                        val description = payload.optString("description").toString()

                        try {
                            val otpList = payload.optString("superInitDetails").toString()

                            // Splits on a literal pipe and drops trailing empty parts, so "a|b||"
                            // yields two entries.
                            val otplist = otpList.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                            val pref = PreferenceManager.getDefaultSharedPreferences(this)

                            // Each pipe-separated part goes under its own preference key
                            try {
                                // Indexes 0 to 8 are read in order; a reply with fewer parts
                                // throws at the first missing index, earlier keys stay written,
                                // and the catch lets the flag write and navigation below still
                                // run.
                                pref?.edit()?.putString("DSDAGFWSDFBDGFSASDF", otplist[0])?.commit()
                                pref?.edit()?.putString("FSRFR", otplist[1])?.commit()
                                pref?.edit()?.putString("DFGRDFGSFVG", otplist[2])?.commit()
                                pref?.edit()?.putString("FEGRRSFGEDG", otplist[3])?.commit()
                                pref?.edit()?.putString("EFRGFDVB", otplist[4])?.commit()
                                pref?.edit()?.putString("FHEUHFWEDHFFUHRUHH", otplist[5])?.commit()
                                pref?.edit()?.putString("DSDAGFWSDFDGGFFBDGFSASDF", otplist[6])?.commit()
                                pref?.edit()?.putString("FGFGFGFG", otplist[7])?.commit()
                                pref?.edit()?.putString("SEETRET", otplist[8])?.commit()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            // Set after any successful submit, whether or not every split part was
                            // stored.
                            pref?.edit()?.putString(Constants.flag_ques, "true")?.commit()

                            // A submit started from the back-press dialog ends here without the
                            // success screen.
                            if(isbackpress.equals("true",true)){
                                finish()
                            }else{
                                val intent = Intent(this, SuccessProfile::class.java)
                                intent.putExtra("desc", description)
                                intent.putExtra("from", from)
                                startActivity(intent)
                                finish()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    // The body's code, not the request tag, decides between logging out and
                    // showing the error dialog.
                    if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                        logoutUser()
                    } else {
                        errorMessageDialog(responseDesc)
                    }
                }
            } else if (responseCode.equals("fetchProfile!!", true)) {
                val res = JSONObject(result)
                val responseDesc = res.optString("responseDesc")
                val responseStatus = res.optString("responseStatus")
                val responseCode = res.optString("responseCode")

                if (responseStatus.equals("SU", true)) {
                    progressLL.visibility = View.VISIBLE
                    // The raw baseline is stored and old flags cleared before parsing, so flags
                    // from an earlier load cannot survive a reload.
                    preresult = result
                    changelist.clear()
                    try {
                        response = Gson().fromJson(result, GetprofResponse::class.java)
                        adap = ProfilingPagerAdapter(
                           this, mlist, response, banner_pager)

                        banner_pager.adapter = adap
                        // Shown as "/N"; setcurrentPage supplies the number before it.
                        totalTV.text = "/" + response.questions.size
                        val answeredWeightage=response.answeredWeightage
                        // The server's weightage string is shown as-is and seeds totalpercent; a
                        // non-numeric value throws at toInt, and the catch then skips the question
                        // jump and the changelist fill.
                        if (answeredWeightage != null){
                            totalpercent = answeredWeightage.toInt()
                            percent_numTV.text = answeredWeightage
                            percentage_progress.progress = totalpercent
                        }

                        // The first matching question wins; the pager moves there and the counter
                        // is updated.
                        for (i in 0 until response.questions.size) {
                            if (response.questions[i].questionId.equals(qid, true)) {
                                banner_pager.currentItem=i
                                setcurrentPage(i)
                                break
                            }
                        }

                        // One "false" per question, so changelist indices line up with pager
                        // positions.
                        for (i in 0 until response.questions.size) {
                            changelist.add("false")
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                        logoutUser()
                    } else {
                        errorMessageDialog(responseDesc)
                    }
                }
            }
        }
    }


    public override fun onResume() {
        super.onResume()
        try {
            MudraApplication.setScreenName(this, CspProfilingActivity::class.java.simpleName, CspProfilingActivity::class.java.simpleName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Sums weightage over questions in adap.pojo marked answered; a weightage that is not an
     * integer is logged and skipped. Example: weightages 20, 30, 50 with the first and last
     * answered give 70, so the bar animates from the old totalpercent to 70 over 700 ms and the
     * label shows "70".
     */
    fun setProfileProgress() {
        var progress=0
        try {
            for (i in 0 until adap.pojo.questions.size) {
                if(adap.pojo.questions[i].isAnswered.equals("true",true)){
                    try {
                        progress += adap.pojo.questions[i].weightage.toInt()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // The animation starts from totalpercent before it is overwritten below, so this order
            // must hold.
            val animation = ObjectAnimator.ofInt(percentage_progress, "progress", totalpercent, progress)
            animation.duration = 700
            animation.interpolator = DecelerateInterpolator()
            animation.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            totalpercent=progress
            percent_numTV.text = totalpercent.toString()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Marks the question answered when any option's isSelected is "true" ignoring case, otherwise
     * "false", writing into the response field. A question with no options is left unchanged.
     * Progress is then recomputed.
     */
    fun setuserStatus(position: Int) {

        try {
            for (i in 0 until response.questions[position].optionsList.size) {
                if (response.questions[position].optionsList[i].isSelected.equals("true",true)) {
                    response.questions[position].isAnswered = "true"
                    break
                } else {
                    response.questions[position].isAnswered = "false"
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        setProfileProgress()

    }

    /**
     * Sends the same parameters as the fetch, without from, plus the percent label text as
     * answeredWeightage and the question array, tagged "submitProfile!!". Because
     * answeredWeightage is read from the label, setProfileProgress has to run first; submitData
     * does this through setuserStatus.
     */
    fun setUserData(qarray: JSONArray) {

        try {
            @Suppress("UNCHECKED_CAST") val basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>
            basicUrlParamsJson.put("tokenId", CommonUtility.getAuth())
            basicUrlParamsJson.put("reqMode", "App")
            basicUrlParamsJson.put("bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, ""))
            basicUrlParamsJson.put("token", CommonUtility.getAuth())
            basicUrlParamsJson.put("clientId",
                PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            basicUrlParamsJson.put("clientType", "")
            basicUrlParamsJson.put("answeredWeightage", percent_numTV.text.toString())
            basicUrlParamsJson.put("questionsLists", qarray)
            AEPSNetworkRequestClass(this,
                this).makePostRequestObjetMap(Constants.CSP_CORE_URL + "submit/req", true,
                basicUrlParamsJson, "submitProfile!!", "")
            try {
                MudraApplication.setGoogleEvent(
                    CspProfilingActivity::class.java.simpleName + "- SUBMIT profile",
                    "SUBMIT profile",
                    "SUBMIT profile")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Displays the position 1-based, so page 0 shows "1".
     */
    fun setcurrentPage(page: Int) {
        try {
            currentTV.text = (page + 1).toString()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * First refreshes the answered state and percent for the current page, then builds a JSON
     * array of every question with each option's id, isSelected, textValue and detailId. The
     * request goes out only when changelist holds a "true"; otherwise the screen just closes. If
     * an option list fails partway, the error is logged and the question still goes with the
     * options added so far.
     */
    fun submitData(response: GetprofResponse) {
        try {
            // Only the current page is refreshed here; other pages keep the state from earlier
            // setuserStatus calls.
            setuserStatus(banner_pager.currentItem)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            val jsonObject = JSONObject()
            val jsonParser = JsonParser()
            val questionsList = JSONArray()

            for (i in 0 until response.questions.size) {
                val question=JSONObject()
                val optionList=JSONArray()

                question.put("questionId", response.questions[i].questionId)
                try {
                    for (j in 0 until response.questions[i].optionsList.size) {
                        val options=JSONObject()
                        options.put("optionId", response.questions[i].optionsList[j].id)
                        options.put("isSelected", response.questions[i].optionsList[j].isSelected)
                        options.put("textValue", response.questions[i].optionsList[j].textValue)
                        options.put("detailId", response.questions[i].optionsList[j].detailId)
                        optionList.put(options)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                question.put("optionsList", optionList)
                questionsList.put(question)
            }
            try {
                if (changelist.contains("true")) {
                    setUserData(questionsList)

                } else {
                    finish()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: JSONException) {
            Crashlytics.logException(e)
        }

    }
}
