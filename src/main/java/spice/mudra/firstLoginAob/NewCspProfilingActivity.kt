/*
 * Fetches a profiling questionnaire from a remote service, shows its questions one per page in a
 * pager, tracks which questions differ from what was fetched, and submits all answers back.
 * onCreate binds the views, reads the optional "ques_id" and "from" extras, configures the pager
 * and then calls getUserProfile. onResult routes each reply by its request tag, "fetchProfile!!"
 * or "submitProfile!!". A successful fetch keeps the raw JSON in preresult as a baseline, parses
 * it into response for NewProfilingPagerAdapter, and gives changelist one "false" entry per
 * question. checkUserInput and checkifEditedtext compare a question against a fresh parse of that
 * baseline and update its changelist entry; submitData and onBackPressed then act on whether any
 * entry is "true".
 */
package spice.mudra.firstLoginAob

import android.animation.ObjectAnimator
import android.app.Activity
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
import `in`.calnoria.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.csp_profilling.customviews.CarouselEffectTransformer
import spice.mudra.csp_profilling.customviews.MyViewPager
import spice.mudra.csp_profilling.model.GetprofResponse
import spice.mudra.firstLoginAob.adapter.NewProfilingPagerAdapter
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.hide
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.setEvent
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralWithNegativeAlertDialog

class NewCspProfilingActivity : AppCompatActivity(), VolleyResponse {

    internal lateinit var pref: SharedPreferences
    lateinit var adap: NewProfilingPagerAdapter
    lateinit var recycler: RecyclerView
    lateinit var banner_pager: MyViewPager
    internal var currentques = 0
    /**
     * Last percentage shown to the user; setProfileProgress uses it as the start value of its
     * progress animation and then overwrites it.
     */
    internal var totalpercent = 0
    /**
     * Holds one "true"/"false" string per question index and is rebuilt on each successful fetch.
     * Any "true" means a confirmation prompt on back and a real submit in submitData.
     */
    var changelist = ArrayList<String>()
    private var mToolbar: Toolbar? = null
    internal lateinit var back_arrow: ImageView
    internal lateinit var toolbarTitleText: TextView
    internal lateinit var currentTV: TextView

    internal lateinit var percent_numTV: TextView
    internal lateinit var totalTV: TextView
    internal lateinit var view: View
    internal lateinit var progressLL: LinearLayout
    internal lateinit var percentage_progress: ProgressBar
    /**
     * Parsed fetch result, shared with the pager adapter; setuserStatus writes isAnswered flags
     * into it.
     */
    internal lateinit var response: GetprofResponse
    /**
     * Re-parsed from preresult by each comparison method, so it always holds the answers as
     * fetched, not the user's edits.
     */
    internal lateinit var newresponse: GetprofResponse
    var d = ""
    var from = "setting"
    /**
     * Question id from the "ques_id" extra; after a fetch, the pager opens on the question with
     * this id.
     */
    var qid = ""
    /**
     * Raw JSON of the last successful fetch, used as the baseline for change detection.
     */
    var preresult = ""
    /**
     * Read only on submit success: "true" finishes without setting a result, any other value
     * finishes with RESULT_OK.
     */
    var isbackpress = "false"
    var ischanged = "false"


    var mlist = ArrayList<String>()

    /**
     * Shows an alert with an empty title; its callback finishes the activity, so any failed fetch
     * or submit that reaches here closes the screen.
     */
    private fun errorMessageDialog(desc: String) {
        showAlertDialog(this@NewCspProfilingActivity, "", desc)
        {
            finish()
        }
    }

    /**
     * A failure while logging out is logged, not thrown, so onResult carries on to its tracking
     * event.
     */
    private fun logoutUser() {

        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * With unsaved changes, a dialog asks first; its callback sets RESULT_CANCELED with the
     * launching intent and finishes. With no changes the activity finishes without setting a
     * result, so the caller gets Android's default RESULT_CANCELED.
     */
    override fun onBackPressed() {

        if (changelist.contains("true")) {
            try {
                showNeutralWithNegativeAlertDialog("",
                        resources.getString(R.string.cancel_process), resources.getString(R.string.cancel)) {

                    try {
                        setResult(Activity.RESULT_CANCELED, intent)
                        finish()

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }


            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else
            finish()
    }

    /**
     * Views are bound before getUserProfile runs, because onResult writes to progressLL, totalTV
     * and the other lateinit views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profiling)

        try {
            setEvent(resources.getString(R.string.aob_tag) + " Adhikari Profiling Screen" + "- Landed",
                    NewCspProfilingActivity::class.java.simpleName, "", "")

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        toolbarTitleText = findViewById<View>(R.id.title_text) as TextView
        currentTV = findViewById<View>(R.id.currentTV) as TextView
        percent_numTV = findViewById<View>(R.id.percent_numTV) as TextView
        totalTV = findViewById<View>(R.id.totalTV) as TextView
        progressLL = findViewById<View>(R.id.progressLL) as LinearLayout
        // The progress row stays hidden until a fetch reply with status "SU" makes it visible.
        progressLL.hide()
        percentage_progress = findViewById<View>(R.id.percentage_progress) as ProgressBar
        // The page label starts at "1"; setcurrentPage changes it if a matching question id moves
        // the pager.
        currentTV.text = "1"

        try {
            back_arrow = findViewById<View>(R.id.back_arrow) as ImageView
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            toolbarTitleText.text = getString(R.string.about_me)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        back_arrow.setOnClickListener {
            onBackPressed()
        }
        banner_pager = findViewById(R.id.banner_pager)
        pref = PreferenceManager.getDefaultSharedPreferences(this)




        // When the extra is absent, qid keeps "" and no question is preselected.
        try {
            if (intent.extras != null) {
                val bundle = intent.extras
                if (bundle!!.containsKey("ques_id")) {
                    qid = intent.getStringExtra("ques_id")!!
                }
            }
        } catch (e: Exception) {

            Crashlytics.logException(e)

        }


        // When the extra is absent, from keeps its default "setting".
        try {
            if (intent.extras != null) {
                val bundle = intent.extras
                if (bundle!!.containsKey("from")) {
                    from = intent.getStringExtra("from")!!
                }
            }
        } catch (e: Exception) {

            Crashlytics.logException(e)

        }


        try {

            banner_pager.clipToPadding = false
            // With clipToPadding off, the 64 px side padding lets the neighbouring pages show at
            // the edges, and the negative vertical padding enlarges the page area.
            banner_pager.setPadding(64, -150, 64, -150)
            banner_pager.pageMargin = 12
            banner_pager.setPageTransformer(true, CarouselEffectTransformer(this)) // Set transformer
            banner_pager.setPagingEnabled(false)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The fetch runs last, after the pager is configured, so the reply can attach its adapter
        // straight away.
        getUserProfile()
    }


    /**
     * Sends agent id, token, client id and clientType both as headers and in the JSON body. The
     * tag "fetchProfile!!" is what onResult matches to route the reply. A failure while building
     * the request is only logged, so no reply arrives and the progress row stays hidden.
     */
    fun getUserProfile() {
        val header = CommonUtility.getCustomHeaderParams(this)

        header["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "")
        header["token"] = CommonUtility.getAuth()
        header["clientId"] = PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")
        header["clientType"] = "AOB"

        try {
            val paramJson = CommonUtility.commonParamJSON()
            paramJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            paramJson.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            paramJson.put("token", CommonUtility.getAuth())
            paramJson.put("clientType", "AOB")

            AEPSNetworkRequestClass(this, this).makePostRequestJsonHeader(header, Constants.AOB4 + "ws/api/fetchProfiling/v1", true, paramJson, "fetchProfile!!", "")

            try {
                MudraApplication.setGoogleEvent(NewCspProfilingActivity::class.java.simpleName + "- FETCH profile", "FETCH profile", "FETCH profile")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Tags are compared ignoring case. A null result is ignored, and the screen stays as it was.
     */
    override fun onResult(result: String?, responseCode: String?) {
        if (result != null) {
            if (responseCode.equals("submitProfile!!", true)) {
                val json = JSONObject(result)
                val message = json!!.optString("responseDesc")
                val status = json!!.optString("responseStatus")
                val responseResult = json!!.optString("responseCode")

                val payload = json.optJSONObject("payload")

                // A submit counts as successful on status "SU" or "S", while a fetch accepts only
                // "SU".
                if (status.equals("SU", true) || status.equals("S", true)) {
                    try {
                        val descriptionResponse = payload.optString("description").toString()

                        try {
                            val details = payload.optString("superInitDetails").toString()

                            // The split is on a literal pipe, and dropLastWhile removes trailing
                            // empty pieces, e.g. "a|b||" gives ["a","b"]. With fewer than nine
                            // pieces, indexing throws at the first missing one: earlier writes
                            // stay committed and later ones are skipped.
                            val dTemp = details.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                            val psnowTemp = PreferenceManager.getDefaultSharedPreferences(this)

                            // Store the pipe-separated init details under their preference keys
                            try {
                                psnowTemp?.edit()?.putString("DSDAGFWSDFBDGFSASDF", dTemp[0])?.commit()
                                psnowTemp?.edit()?.putString("FSRFR", dTemp[1])?.commit()
                                psnowTemp?.edit()?.putString("DFGRDFGSFVG", dTemp[2])?.commit()
                                psnowTemp?.edit()?.putString("FEGRRSFGEDG", dTemp[3])?.commit()
                                psnowTemp?.edit()?.putString("EFRGFDVB", dTemp[4])?.commit()
                                psnowTemp?.edit()?.putString("FHEUHFWEDHFFUHRUHH", dTemp[5])?.commit()
                                psnowTemp?.edit()?.putString("DSDAGFWSDFDGGFFBDGFSASDF", dTemp[6])?.commit()
                                psnowTemp?.edit()?.putString("FGFGFGFG", dTemp[7])?.commit()
                                psnowTemp?.edit()?.putString("SEETRET", dTemp[8])?.commit()


                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            // The questionnaire flag is set to "true" even if storing the init
                            // details failed above.
                            psnowTemp?.edit()?.putString(Constants.flag_ques, "true")?.commit()
                            if (isbackpress.equals("true", true)) {
                                finish()
                            } else {
                                try {
                                    setEvent(resources.getString(R.string.aob_tag) + " Adhikari Profiling Submit Success",
                                            NewCspProfilingActivity::class.java.simpleName, "", "")
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                                setResult(Activity.RESULT_OK, Intent())
                                finish()
                            }

                        } catch (e: Exception) {

                            Crashlytics.logException(e)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                } else {
                    // A logout response code logs the user out and records an event. Any other
                    // failure records an event and shows an error dialog that closes the screen.
                    if (responseResult.equals(spice.mudra.utils.Constants.LOGOUT_RESPONSE_CODE, true)) {
                        logoutUser()


                        try {
                            setEvent(resources.getString(R.string.aob_tag) + " Adhikari Profiling Submit Logout",
                                    NewCspProfilingActivity::class.java.simpleName, message, "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    } else {
                        try {
                            setEvent(resources.getString(R.string.aob_tag) + " Adhikari Profiling Submit Fail",
                                    NewCspProfilingActivity::class.java.simpleName, message, "")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        errorMessageDialog(message)
                    }
                }
            } else if (responseCode.equals("fetchProfile!!", true)) {
                val json = JSONObject(result)
                val message = json!!.optString("responseDesc")
                val status = json!!.optString("responseStatus")
                val responseResult = json!!.optString("responseCode")

                if (status != null && (status.equals("SU", true))) {
                    progressLL.visibility = View.VISIBLE




                    // The raw reply is stored before parsing, so every later comparison re-parses
                    // this same baseline.
                    preresult = result
                    // Clearing first keeps a repeated fetch from appending a second set of
                    // entries.
                    changelist.clear()


                    try {

                        response = Gson().fromJson(result, GetprofResponse::class.java)
                        adap = NewProfilingPagerAdapter(this, mlist, response, banner_pager)
                        banner_pager.adapter = adap
                        // The total label is "/" plus the question count, so with 5 questions the
                        // header reads "1" and "/5".
                        totalTV.text = "/" + response.questions.size
                        // answeredWeightage is a string. A value such as "40.5" makes toInt throw,
                        // and the catch then skips the preselection and the changelist fill,
                        // leaving changelist empty.
                        var percent = response.answeredWeightage
                        if (percent != null) {
                            totalpercent = percent.toInt()
                            percent_numTV.text = percent
                            percentage_progress.progress = totalpercent
                        }




                        // The first question whose id matches qid (ignoring case) becomes the
                        // current page. With no match the pager stays on page 0.
                        for (i in response.questions.indices) {
                            if (response.questions[i].questionId.equals(qid, true)) {
                                banner_pager.currentItem = i
                                setcurrentPage(i)
                                break
                            }
                        }

                        // changelist is sized only after parsing succeeds, so its indices line up
                        // with response.questions.
                        for (i in response.questions.indices)
                            changelist.add("false")

                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }


                } else {
                    if (responseResult.equals(spice.mudra.utils.Constants.LOGOUT_RESPONSE_CODE, true)) {
                        logoutUser()

                    } else {
                        errorMessageDialog(message)
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()

        try {
            MudraApplication.setScreenName(this, NewCspProfilingActivity::class.java.simpleName, NewCspProfilingActivity::class.java.simpleName)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Sums the weightage of every question flagged answered in the adapter's pojo. E.g. answered
     * weightages "20" and "30" give 50: the bar animates from the old totalpercent to 50 over 700
     * ms, then totalpercent and the label become 50. A weightage that does not parse is logged and
     * left out of the sum.
     */
    fun setProfileProgress() {
        var per = 0

        try {
            for (i in adap.pojo!!.questions) {
                if (i.isAnswered.equals("true", true)) {
                    try {
                        per += i.weightage.toInt()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }



        try {
            val progressAnimator = ObjectAnimator.ofInt(percentage_progress, "progress", totalpercent, per)
            progressAnimator.duration = 700
            progressAnimator.interpolator = DecelerateInterpolator()
            progressAnimator.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }



        try {
            totalpercent = per
            percent_numTV.text = "" + totalpercent
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Pager positions are zero-based and the label is one-based, so position 2 shows "3".
     */
    fun setcurrentPage(posi: Int) {
        try {
            currentTV.text = "" + (posi + 1)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Marks the question at pos answered if any option has isSelected "true". Each unselected
     * option before the first selected one sets "false", and the loop stops at the first selected
     * one. With an empty option list the flag is left unchanged. Progress is recomputed afterwards
     * either way.
     */
    fun setuserStatus(pos: Int) {

        try {
            for (i in response.questions[pos].optionsList.indices) {
                if (response.questions[pos].optionsList[i].isSelected.equals("true", true)) {
                    response.questions[pos].isAnswered = "true"
                    break
                } else
                    response.questions[pos].isAnswered = "false"
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        setProfileProgress()
    }


    /**
     * answeredWeightage is read from the displayed percentage label, so it must run after
     * setProfileProgress has updated it; submitData ensures this by calling setuserStatus first.
     * The "submitProfile!!" tag routes the reply to the submit branch of onResult.
     */
    fun setUserData(qarray: JSONArray) {

        val header = CommonUtility.getCustomHeaderParams(this)

        header["bcAgentId"] = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "")
        header["token"] = CommonUtility.getAuth()
        header["clientId"] = PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")
        header["clientType"] = "AOB"

        try {
            val paramJson = CommonUtility.getBasicUrlParamsJson(this)
            paramJson.put("tokenId", CommonUtility.getAuth())
            paramJson.put("reqMode", "App")
            paramJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            paramJson.put("token", CommonUtility.getAuth())
            paramJson.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            paramJson.put("clientType", "AOB")
            paramJson.put("answeredWeightage", percent_numTV.text.toString())
            paramJson.put("questionsLists", qarray)

            val object1 = JSONObject(paramJson)
            AEPSNetworkRequestClass(this, this).makePostRequestJsonHeader(header, Constants.AOB4 + "ws/api/submitProfiling/v1", true, object1, "submitProfile!!", "")



            try {
                MudraApplication.setGoogleEvent(NewCspProfilingActivity::class.java.simpleName + "- SUBMIT profile", "SUBMIT profile", "SUBMIT profile")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Compares each option's isSelected in the given response with the baseline at the same index,
     * ignoring case. The first difference marks the question "true" and stops; if none differ the
     * entry ends "false". E.g. option 2 going from "false" to "true" marks it changed. Indexing
     * uses the adapter's option count, so a shorter baseline list or an unsized changelist throws,
     * and the catch leaves the entry as it was.
     */
    fun checkUserInput(response: GetprofResponse, pos: Int) {

        try {
            newresponse = Gson().fromJson(preresult, GetprofResponse::class.java)
            for (i in adap.pojo!!.questions[pos].optionsList.indices) {
                if (response.questions[pos].optionsList[i].isSelected.equals(newresponse.questions[pos].optionsList[i].isSelected, true)) {
                    changelist[pos] = "false"
                } else {
                    changelist[pos] = "true"
                    break
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }



    /**
     * Only options with showtextField "true" are compared, and text is compared ignoring case, so
     * "abc" edited to "ABC" counts as unchanged. A question with no text-field options keeps its
     * previous entry. Values are read from the adapter's pojo, not from the response parameter.
     */
    fun checkifEditedtext(response: GetprofResponse, pos: Int) {

        try {
            newresponse = Gson().fromJson(preresult, GetprofResponse::class.java)
            for (i in adap.pojo!!.questions[pos].optionsList.indices) {
                if (adap.pojo!!.questions[pos].optionsList[i].showtextField.equals("true", true)) {
                    if (adap.pojo!!.questions[pos].optionsList[i].textValue.equals(newresponse.questions[pos].optionsList[i].textValue, true)) {
                        changelist[pos] = "false"
                    } else {
                        changelist[pos] = "true"
                        break
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The current page's answered flag and progress are refreshed first, so the answeredWeightage
     * sent by setUserData is up to date.
     */
    fun submitData(response: GetprofResponse) {

        try {
            setuserStatus(banner_pager.currentItem)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            var qarray = JSONArray()
            // Every question is sent, changed or not, each with questionId and its options'
            // optionId, isSelected, textValue and detailId. If building one question's options
            // fails, that question is still sent with the options built so far.
            for (i in response.questions.indices) {
                val qobj = JSONObject()
                val optarray = JSONArray()
                qobj.put("questionId", response.questions[i].questionId)
                try {
                    for (j in response.questions[i].optionsList.indices) {
                        val oobj = JSONObject()
                        oobj.put("optionId", response.questions[i].optionsList[j].id)
                        oobj.put("isSelected", response.questions[i].optionsList[j].isSelected)
                        oobj.put("textValue", response.questions[i].optionsList[j].textValue)
                        oobj.put("detailId", response.questions[i].optionsList[j].detailId)
                        optarray.put(oobj)
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }


                qobj.put("optionsList", optarray)
                qarray.put(qobj)
            }
            try {
                // With no question marked changed, the activity finishes without a network call
                // and without setting a result.
                if (changelist.contains("true"))
                    setUserData(qarray)

                else
                    finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: JSONException) {
            Crashlytics.logException(e)
        }


    }


}
