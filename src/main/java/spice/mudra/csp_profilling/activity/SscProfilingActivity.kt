/*
 * Shows the agent's pending profiling questions one at a time in a carousel-style pager, then
 * closes with a thank-you dialog when none are left. onCreate binds the layout, registers the
 * LiveData observers, sets up the pager and requests the questions for the agent id held in
 * default preferences. The pending-question observer caches the raw response, turns its first
 * result into the older GetprofResponse shape the pager adapter expects, and installs a new
 * adapter. submitData turns the selected options into a JSON request, and a successful submit
 * triggers a fresh fetch, so the cycle repeats until the server returns no results.
 */
package spice.mudra.csp_profilling.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityProfilingBinding
import org.json.JSONException
import spice.mudra.application.MudraApplication
import spice.mudra.csp_profilling.adapter.SscProfilingPagerAdapter
import spice.mudra.csp_profilling.customviews.CarouselEffectTransformer
import spice.mudra.csp_profilling.model.GetprofResponse
import spice.mudra.csp_profilling.model.ModelSscQuestion
import spice.mudra.csp_profilling.model.OptionsList
import spice.mudra.csp_profilling.model.Question
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.defPref
import spice.mudra.utils.setValue
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast

class SscProfilingActivity : AppCompatActivity() {
    /**
     * Set by asOldWays to the id of the question currently shown, or empty when that id is null.
     */
    var qid: String = ""
    lateinit var mViewModel: ProfilingViewModel
    lateinit var binding: ActivityProfilingBinding
    /**
     * Set by asOldWays from the first result's is_mandatory, false when absent, and handed to each
     * new adapter.
     */
    var isMendatoryQuestion: Boolean = false
    /**
     * Replaced with a new adapter every time a pending-question response with results arrives.
     */
    lateinit var adap: SscProfilingPagerAdapter
    internal lateinit var view: View
    var d: String = ""

    /**
     * Back always finishes the screen, whether or not the current question is mandatory.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profiling)
        mViewModel = ViewModelProviders.of(this,ProfilingViewModel.Factory(this)).get(ProfilingViewModel::class.java)
        binding.lifecycleOwner = this

        binding.titleText.text = getString(R.string.about_me)
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }

        // Observers are registered and the pager is configured before the first fetch is issued.
        observers()
        initViews()
        getQuestionApi()
    }

    override fun onStart() {
        super.onStart()
        try {
            MudraApplication.setScreenName(this, SscProfilingActivity::class.java.simpleName, SscProfilingActivity::class.java.simpleName)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun getQuestionApi(){
        try {
            MudraApplication.setGoogleEvent(SscProfilingActivity::class.java.simpleName + " -fetch profiling question", "fetch profiling question", "fetch profiling question")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // Falls back to an empty string when preferences or the key are missing, and the fetch is
        // still made with that empty id.
        val merchantId = defPref()?.getString(Constants.BC_AGENT_ID_KEY,"")?:""
        mViewModel.fetchPendingRequests(merchantId)
    }

    /**
     * Builds a one-question GetprofResponse from the first result only and ignores any further
     * results. As a side effect it updates qid and isMendatoryQuestion. A null or empty results
     * list means nothing is pending, so it shows the thank-you dialog and returns null, which
     * tells the caller to skip building an adapter.
     */
    private fun ModelSscQuestion.asOldWays(): GetprofResponse? {
        val firstQuestion = this.results?.getOrNull(0) ?: run {
            thankyouForAnswering(false)
            return null
        }
        qid = firstQuestion.id?.toString() ?: ""
        isMendatoryQuestion = firstQuestion.is_mandatory ?: false
        // Each answer becomes an unselected option with empty text. The flag strings mix "True"
        // and "FALSE", so readers must compare them ignoring case, as submitData does.
        val optionsList: java.util.ArrayList<OptionsList>? =
            firstQuestion.answers?.map { answer ->
                OptionsList().apply {
                    id = answer?.id?.toString() ?: ""
                    showtextField =
                        if (firstQuestion.question_type.equals("Free Text", ignoreCase = true))
                            "True"
                        else
                            "FALSE"
                    textValue = ""
                    isSelected = "False"
                    optionValue = answer?.answer ?: ""
                    detailId = ""
                }
            }?.toCollection(java.util.ArrayList())

        val question = Question().apply {
            q = firstQuestion.question ?: ""
            weightage = "0"
            isEditable = "True"
            questionId = firstQuestion.id?.toString() ?: ""
            isAnswered = "False"
            hasTextfield =
                if (firstQuestion.question_type.equals("Free Text", ignoreCase = true))
                    "True"
                else
                    "FALSE"

            // For example, "single choice" maps to RB and "Multiple Choice" to CB. "Free Text",
            // any unknown type and a null type all end up as ET, because the nullable equals
            // returns false for null.
            fieldType = when {
                firstQuestion.question_type.equals("First Question", ignoreCase = true) ||
                        firstQuestion.question_type.equals("Single Choice", ignoreCase = true) -> "RB"

                firstQuestion.question_type.equals("Multiple Choice", ignoreCase = true) -> "CB"

                firstQuestion.question_type.equals("Free Text", ignoreCase = true) -> "ET"

                else -> "ET"
            }

            this.optionsList = optionsList
        }
        // Only questions carries data here; every header and status field is left blank.
        return GetprofResponse().apply {
            responseStatus = ""
            responseCode = ""
            responseDesc = ""
            answeredWeightage = ""
            displayQuestionId = ""
            headerText = ""
            questions = listOf(question)
        }
    }

    private fun initViews() {
        try {
            // The counters and progress bar stay hidden on this screen.
            binding.llCounts.visibility = View.GONE
            binding.progressLL.visibility = View.GONE
            // To show two panel view in ViewPager.
            binding.bannerPager.apply {
                // to set clippedToPadding false.
                clipToPadding = false
                // sets Padding between the current fragment and the next, prev item.
                setPadding(64, -150, 64, -150)
                // sets margin between the current fragment and the next, prev item.
                pageMargin = 12
                // sets the Page transform for the cards in the carousel to achieve the mentioned design.
                setPageTransformer(true, CarouselEffectTransformer(this@SscProfilingActivity))
                setPagingEnabled(false)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun observers() {
        // Any non-null resource first pushes its status to the binding. A null resource shows a
        // generic error dialog and clears that status, and an ERROR status is passed to the common
        // error handler.
        mViewModel.livePendingQuestion.observe(this, Observer {
            if (it != null) {
                binding.resource = it.status
            }
            if (it == null) {
                this@SscProfilingActivity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                binding.resource = null
            } else if (it.status == Status.ERROR) {
                CommonUtility.handleError(this@SscProfilingActivity,it.message)
                binding.resource = it.status
            } else {
                if(it.data != null){
                    val res = it.data as? ModelSscQuestion
                    res?.let {
                        try {
                            // The raw response is saved as JSON under PROFILING_PRE_DATA_ before
                            // conversion, but only when the private prefs instance is available.
                            PrivatePrefInstance.prefsNotNull
                                ?.let { prefs ->
                                    prefs.setValue("PROFILING_PRE_DATA_",
                                        Gson().toJson(res)
                                    )
                                }
                            // A null result means asOldWays has already shown the thank-you
                            // dialog, so adapter setup is skipped.
                            val responsesd = it.asOldWays()
                                ?: return@let
                            adap = SscProfilingPagerAdapter(
                                isMendatoryQuestion,
                                this,
                                responsesd,
                                binding.bannerPager
                            )
                            binding.bannerPager.adapter = adap
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }
            }

        })


        // A successful submit that carries data immediately re-fetches, so the next pending
        // question replaces the current card. Errors go through the profiling-specific handler
        // instead of the general one.
        mViewModel.liveSubmitQuestion.observe(this, Observer { it ->
            if (it != null) {
                binding.resource = it.status
            }
            if (it == null) {
                this@SscProfilingActivity.showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                binding.resource = null
            } else if (it.status ==Status.ERROR) {
                CommonUtility.handleErrorForProfiling(this@SscProfilingActivity,it.message)
                binding.resource = it.status
            } else {

                if(it.data != null){
                    try {
                        getQuestionApi()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        })
    }

    /**
     * Sends merchant, question and answer in one JSON object. Because addProperty on an existing
     * key replaces the old value, only the last question's id is kept, while selected option ids
     * and free text gather across every question.
     */
    fun submitData(response: GetprofResponse) {
        val optionIds = ArrayList<String>()
        val jReq = JsonObject()
        var textValue = ""

        try {

            val merchantId = defPref()?.getString(Constants.BC_AGENT_ID_KEY,"")?:""

            jReq.addProperty("merchant",merchantId)
            for (i in response.questions.indices) {
                jReq.addProperty("question", (response.questions[i] as Question).questionId ?: "")

                try {
                    for (j in 0 until (response.questions[i] as Question).optionsList.size) {
                        val optionsList = (response.questions[i] as Question).optionsList[j]
                        // A selected free-text option contributes its typed text, with a later one
                        // replacing an earlier one. Any other selected option contributes its id.
                        if (optionsList.isSelected.equals("true",true)) {
                            if (optionsList.showtextField.equals("true",true)) {
                                textValue = optionsList.textValue
                            } else {
                                optionIds.add(optionsList.id)
                            }
                        }
                    }
                }catch (e: Exception){
                    // A failure while reading one question's options is logged, and the loop moves
                    // on to the next question.
                    Crashlytics.logException(e)

                }
            }

            // With no selected ids and blank text, no request is made and only a toast is shown.
            if (optionIds.isEmpty() && textValue.isBlank()){
                showToast(this,"Invalid Input")
                return
            }

            // Option ids win over free text when both exist. For example, ids ["4"] are sent as
            // "4", and ["4","7"] are sent as "[4,7]".
            if(optionIds.isNotEmpty()){
                // a single selection is sent as plain text, several are wrapped in brackets
                if(optionIds.size == 1) {
                    jReq.addProperty("answer", optionIds.joinToString(","))
                }else {
                    jReq.addProperty("answer", optionIds.joinToString(prefix = "[", separator = ",", postfix = "]"))
                }
            }else{
                jReq.addProperty("answer", textValue)
            }

            submitQuestionRequestApi(jReq)

        } catch (e: JSONException) {
            // Only JSONException is caught here, so any other exception escapes to the caller.
            Crashlytics.logException(e)
        }
    }

    /**
     * Logs the analytics event, then asks the view model to submit. The outcome is delivered
     * through liveSubmitQuestion, not returned.
     */
    fun submitQuestionRequestApi(jReq: JsonObject) {
        try {
            MudraApplication.setGoogleEvent(SscProfilingActivity::class.java.simpleName + " -submit profiling question", "submit profiling question", "submit profiling question")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            mViewModel.submitPendingRequest(jReq)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    @SuppressLint("InflateParams")
    fun thankyouForAnswering(needGA: Boolean = false){
        if (needGA){
            try {
                MudraApplication.setGoogleEvent(SscProfilingActivity::class.java.simpleName + " -Thank you for answering question", "profiling question", "Thank you for answering question")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        }
        try {
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.setCancelable(true)
            val inflater = layoutInflater
            // Inflated with a null root because the dialog has no parent view, which is why
            // InflateParams is suppressed.
            val dialogView = inflater.inflate(R.layout.repair_sucess_dialog, null)

            //this is set the view from XML inside AlertDialog
            dialogBuilder.setView(dialogView)
            val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)

            val ivImage = dialogView.findViewById<ImageView>(R.id.ivImage)
            val tvDesc = dialogView.findViewById<TextView>(R.id.tvDesc)
            val btnProceed = dialogView.findViewById<Button>(R.id.btnProceed)
            //to hide default background for dialog
            val alertDialog = dialogBuilder.create()
            // A transparent window background lets only the inflated layout's own styling show.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wmlp = alertDialog.window?.attributes
            wmlp?.windowAnimations = R.style.DialogAnimation
            ivImage.setImageResource(R.drawable.success_gtick)

            // Proceed dismisses the dialog and closes the activity. Since the dialog is
            // cancelable, back or an outside tap only dismisses it and leaves the screen open.
            btnProceed.setOnClickListener {
                alertDialog.dismiss()
                finish()
            }
            try {
                tvTitle.text = "Thanks for answering"
                tvDesc.text = "This will help us serve you better"

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                alertDialog.show()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }
}
