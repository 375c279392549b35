/*
 * Runs a one-question-at-a-time survey card inside a host view. It either fetches a question from
 * the profiling endpoint or replays one cached in private preferences, renders it, and posts the
 * chosen or skipped answer. Replies come back through onResult, which uses the response code to
 * tell a fetch (HEART_BEAT) from a submit (BASE_PROFILING_QUESTIONS). Both paths parse the reply
 * into mQuestionModel and call startSurvey, which shows the next question, a thank-you panel, or
 * nothing. Submit is disabled while a request is pending and, on failure, restored from the
 * isAnswered flag of the node in answeredQuestion.
 */
package spice.mudra.csp_profilling.newspicesurvey

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

import `in`.calnoria.R

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.needToHitSurveyAfterCooling
import spice.mudra.utils.setValue
import spice.mudra.utils.smaSurveyCollingCurrentTimeSave
import spice.mudra.utils.showAlertDialog

/**
 * outerView is the container that is shown or hidden, and innerView holds the survey widgets. When
 * touchPointBypass is true (the default), nothing is fetched at construction: the question comes
 * from the "PROFILING_PRE_DATA_" preference, and every later reply body is written back to it.
 */
class SMASurveyFeatureClass(
    val mContext:Context,
    val outerView:View,
    val innerView:View,
    val touchPoint : SurveyTouchPoints = SurveyTouchPoints.DASHBOARD,
    private val touchPointBypass:Boolean = true) : VolleyResponse {

    /**
     * The lookups are lazy, so they first run from init or startSurvey, and innerView must already
     * contain these ids by then.
     */
    private val smaGrpSurvey : Group by lazy {
        innerView.findViewById(R.id.grp_questionaire)
    }
    private val smaGrpThankyou : Group by lazy {
        innerView.findViewById(R.id.grp_thankyou)
    }
    private  val smaSurveyHeadTv : TextView by lazy {
        innerView.findViewById(R.id.tvhSurvey)
    }
    private  val smaSurveyCrossSurvey : ImageView by lazy {
        innerView.findViewById(R.id.iv_close_survey)
    }
    private  val smaSurveyQuestionTv : TextView by lazy {
        innerView.findViewById(R.id.ques)
    }
    private  val smaSurveyAnswerRv : RecyclerView by lazy {
        innerView.findViewById(R.id.rv_ques_options)
    }
    private  val smaSurveySkipBtn : TextView by lazy {
        innerView.findViewById(R.id.btnCancel)
    }
    private  val smaSurveyBtnCenterPoint : View by lazy {
        innerView.findViewById(R.id.sma_survey_vc)
    }
    private  val smaSurveySubmitBtn : TextView by lazy {
        innerView.findViewById(R.id.btnApply)
    }
    private  val smaSurveyThankBtnOkay : TextView by lazy {
        innerView.findViewById(R.id.btn_okay)
    }

    /**
     * A one-slot array that the adapter callbacks and the click listeners share. It holds the last
     * node the adapter reported and stays null until the user first touches an answer.
     */
    private val answeredQuestion:Array<ModelSMASurveyQuestion.Result?> = arrayOfNulls(1)
    /**
     * The parsed reply of the latest fetch or submit. Only results[0] is ever rendered.
     */
    private var mQuestionModel : ModelSMASurveyQuestion?=null

    /**
     * The reply arrives in onResult tagged HEART_BEAT. The touch point is sent as its enum id in
     * the query string.
     */
    private fun fetchSurveyQuestion(surveyTouchPoint: SurveyTouchPoints){
        val getQuesListRequest = NetworkRequestClass(this, mContext)
        val LINK = Constants.BASE_PROFILING_QUESTIONS + "question" + "?touchPoint=${surveyTouchPoint.id}"
        getQuesListRequest.makeGetRequestObject(
            CommonUtility.getCustomHeaderParams(mContext),
            LINK, false,Constants.HEART_BEAT
        )
    }
    /**
     * Builds a body with question, survey_id, answers, answer_ids and next_question. A skip sends
     * "Skip" with id 0 and the question's own next_question. Otherwise every selected option is
     * collected, using freeTextValue for free-text questions and the answer text for other types.
     * The reply comes back tagged BASE_PROFILING_QUESTIONS.
     */
    private fun smaSurveySubmitSkip(response : ModelSMASurveyQuestion.Result, isSkipped:Boolean){
        try {
            val mAnswerArray = JsonArray()
            val mAnswerIdsArray = JsonArray()
            val finalRequestObj = JsonObject()
            var nextQuestionId = 0
            finalRequestObj.addProperty("question", response.id)
            finalRequestObj.addProperty("survey_id", response.survey_id)
            if (isSkipped){
                nextQuestionId= response.next_question ?: 0
                mAnswerArray.add("Skip")
                mAnswerIdsArray.add(0)
            }else{
                val options = response.answers
                if (options != null) {
                    for (i in options.indices){
                        // When question_type is null no option is collected, so the call ends at
                        // the Invalid Input toast below.
                        if (options[i]?.isSelectedAns == true && response.question_type != null) {
                            if (response.question_type.equals(QuesChoice.FREETEXT.choice(), ignoreCase = true)) {
                                mAnswerArray.add(options[i]?.freeTextValue)
                            } else {
                                mAnswerArray.add(options[i]?.answer)
                            }
                            mAnswerIdsArray.add(options[i]?.id)
                            // Overwritten in each loop pass, so the last selected option wins: if
                            // options 1 and 3 are selected, option 3's next_question is sent.
                            nextQuestionId = options[i]?.next_question ?: 0
                        }
                    }
                }
                // Nothing is posted here. Submit keeps the disabled state the click listener set
                // until the adapter reports another change.
                if(mAnswerIdsArray.isEmpty()){
                    CommonUtility.showToast(mContext, "Invalid Input")
                    return
                }
            }
            finalRequestObj.add("answers", mAnswerArray)
            finalRequestObj.add("answer_ids", mAnswerIdsArray)
            finalRequestObj.addProperty("next_question", nextQuestionId)

            // Calling API
            val submitQuestionRequest = CustomDialogNetworkRequest(this, mContext)
            // The Gson tree is rebuilt as an org.json object because that is the type the request
            // method takes.
            val jsonObject = JSONObject(finalRequestObj.toString())
            submitQuestionRequest.makePostRequestObjetMap(
                Constants.BASE_PROFILING_QUESTIONS + "submitQuestion", jsonObject,
                Constants.BASE_PROFILING_QUESTIONS
            )
        } catch (exception: Exception) {
            // Restores Submit from the last reported answer so the user can try again.
            Crashlytics.logException(exception)
            submitEnableDisable(answeredQuestion[0]?.isAnswered == true)
        }
    }

    /**
     * Renders results[0] when it exists. With no question, fromSubmitQuestion picks between the
     * thank-you panel (after a submit) and hiding the card (after a fetch or cache load).
     */
    private fun startSurvey(fromSubmitQuestion:Boolean = false){
        try{
            mQuestionModel?.let {
                val response = it.results?.getOrNull(0)
                if (response!=null){
                    // The cooling check always uses DASHBOARD, whatever touchPoint was passed.
                    // When it returns false the card is hidden and nothing is rendered.
                    if (!needToHitSurveyAfterCooling(SurveyTouchPoints.DASHBOARD)){
                        outerView.visibility = View.GONE
                        return
                    }
                    outerView.visibility = View.VISIBLE
                    smaGrpSurvey.visibility = View.VISIBLE
                    smaGrpThankyou.visibility = View.GONE
                    smaSurveyHeadTv.text = response.heading ?: ""
                    smaSurveyQuestionTv.text = response.question ?: ""
                    // The close icon is shown only when force_close is exactly 1.
                    smaSurveyCrossSurvey.visibility = if (response.force_close == 1) View.VISIBLE else View.GONE
                    smaSurveySkipBtn.visibility = if (response.is_mandatory == 1) View.GONE else View.VISIBLE
                    // Skip hides only for is_mandatory == 1, and this view shows only for 0. So a
                    // null or other value shows Skip without this view.
                    smaSurveyBtnCenterPoint.visibility = if (response.is_mandatory == 0) View.VISIBLE else View.GONE
                    // A null question_type skips the adapter setup, so the list keeps whatever
                    // adapter it had.
                    response.question_type?.let { questionType ->
                        val onSMAAppSurveyCallback = object : OnSMAAppSurveyCallback{
                            override fun onAnswerSelect(
                                position: Int,
                                updatedNode: ModelSMASurveyQuestion.Result?
                            ) {
                                // Both callbacks store the whole updated node rather than the
                                // position, so the submit path reads the isSelectedAns flags
                                // straight from it.
                                answeredQuestion[0] = updatedNode
                                submitEnableDisable(updatedNode?.isAnswered == true)
                            }

                            override fun onAnswerDeSelect(
                                position: Int,
                                updatedNode: ModelSMASurveyQuestion.Result?
                            ) {
                                answeredQuestion[0] = updatedNode
                                submitEnableDisable(updatedNode?.isAnswered == true)
                            }

                        }
                        val adapter = AdapterSMASurvey(response,onSMAAppSurveyCallback)
                        // Single, multiple and unrecognised types share a two-column grid; only
                        // free text gets a vertical list.
                        smaSurveyAnswerRv.layoutManager = if (questionType.equals(QuesChoice.SINGLE.choice(),true) || questionType.equals(QuesChoice.MULTIPLE.choice(),true)){
                            GridLayoutManager(mContext,2)
                        }else if (questionType.equals(QuesChoice.FREETEXT.choice(),true)){
                            LinearLayoutManager(mContext,RecyclerView.VERTICAL,false)
                        }else{
                            GridLayoutManager(mContext,2)
                        }
                        val itemAnimator = DefaultItemAnimator()
                        // Items are added with a 1000 ms animation.
                        itemAnimator.addDuration = 1000
                        smaSurveyAnswerRv.itemAnimator = itemAnimator
                        smaSurveyAnswerRv.adapter = adapter
                    }
                    // Returns so that the no-question branch below never runs once a question is
                    // shown.
                    return
                }
            }
            // Reached when mQuestionModel is null or its results are empty or missing.
            if (fromSubmitQuestion){
                outerView.visibility = View.VISIBLE
                smaGrpSurvey.visibility = View.GONE
                smaGrpThankyou.visibility = View.VISIBLE
                smaSurveyCrossSurvey.visibility = View.VISIBLE
                try {
                    // Hide the thank-you view after a short delay
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(2000)
                        launch(Dispatchers.Main){
                            outerView.visibility = View.GONE
                        }
                    }
                }catch (e:Exception){
                    outerView.visibility = View.GONE
                }
            }else{
                outerView.visibility = View.GONE
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * The enabled flag, the clickable flag and the drawable change together: blue when enabled,
     * grey when disabled.
     */
    private fun submitEnableDisable(needEnable:Boolean){
        if(needEnable){
            smaSurveySubmitBtn.isEnabled = true
            smaSurveySubmitBtn.isClickable = true
            smaSurveySubmitBtn.setBackgroundResource(R.drawable.blue_round_radius)
        }else{
            smaSurveySubmitBtn.isEnabled = false
            smaSurveySubmitBtn.isClickable = false
            smaSurveySubmitBtn.setBackgroundResource(R.drawable.round_grey_retakebox)
        }
    }
    init {
        // Without bypass a fresh fetch is made. With bypass the cached body is used, and a blank
        // or missing cache hides the card at once.
        if (touchPointBypass.not()){
            fetchSurveyQuestion(touchPoint)
        }else{
            val prefs = PrivatePrefInstance.prefsNotNull
            val preData = prefs?.getString("PROFILING_PRE_DATA_", "")
            if (preData.isNullOrBlank().not()){
                // The cached string is the raw body of an earlier fetch or of a status-200 submit
                // reply.
                mQuestionModel = Gson().fromJson(preData, ModelSMASurveyQuestion::class.java)
                startSurvey()
            }else{
                outerView.visibility = View.GONE
            }
        }


        smaSurveySubmitBtn.setOnClickListener {
            // Disabled before the request so repeated taps cannot post the same answer twice; it
            // is enabled again by the next answer callback or when the submit fails.
            submitEnableDisable(false)
            // Does nothing if no answer has been reported yet.
            answeredQuestion[0]?.let {
                smaSurveySubmitSkip(it,false)
            }
        }

        smaSurveySkipBtn.setOnClickListener {
            // Skip uses the displayed question, not answeredQuestion, so it works before any
            // selection.
            mQuestionModel?.results?.getOrNull(0)?.let {
                submitEnableDisable(false)
                smaSurveySubmitSkip(it,true)
            }
        }

        // With a question on screen, closing records a DASHBOARD cooling time using that
        // question's cooling_period. In the thank-you state there is no question, so it runs the
        // Okay handler instead.
        smaSurveyCrossSurvey.setOnClickListener {
            it.rootView.hideKeyboard()
            outerView.visibility = View.GONE
            mQuestionModel?.results?.getOrNull(0)?.let {
                smaSurveyCollingCurrentTimeSave(SurveyTouchPoints.DASHBOARD,true,it.cooling_period)
            } ?: kotlin.run { smaSurveyThankBtnOkay.performClick() }

        }

        // In bypass mode the cache is set to an empty string, so the next construction finds it
        // blank and hides the card.
        smaSurveyThankBtnOkay.setOnClickListener {
            it.rootView.hideKeyboard()
            outerView.visibility = View.GONE
            if (touchPointBypass){
                PrivatePrefInstance.prefsNotNull?.edit()?.putString("PROFILING_PRE_DATA_","")?.apply()
            }
        }
    }

    /**
     * Only the two known response codes are handled; any other code is ignored.
     */
    override fun onResult(result: String?, responseCode: String?) {
        if (responseCode.equals(Constants.BASE_PROFILING_QUESTIONS, ignoreCase = true)) {
            try {
                // Parsed first only to read message and statusCode; the model itself is re-parsed
                // below.
                val response: ModelSMASurveyQuestion = Gson().fromJson(result, ModelSMASurveyQuestion::class.java)
                val message = response.message
                response.statusCode?.let {
                    // A non-numeric statusCode throws and lands in the catch below, which restores
                    // Submit.
                    val status = it.toInt()
                    if (status == 200) {
                        // Saving the body lets a later construction in bypass mode resume at the
                        // question this reply holds.
                        if (touchPointBypass){
                            PrivatePrefInstance.prefsNotNull?.let { prefs->
                                prefs.setValue("PROFILING_PRE_DATA_", result)
                            }
                        }
                        mQuestionModel = Gson().fromJson(result, ModelSMASurveyQuestion::class.java)
                        // Passing true makes an empty result show the thank-you panel, because no
                        // next question means the survey has ended.
                        startSurvey(true)
                    } else {
                        // On a non-200 status, Submit comes back from the last answer and the
                        // server message is shown.
                        submitEnableDisable(answeredQuestion[0]?.isAnswered == true)
                        mContext.showAlertDialog("", message.toString())
                    }
                }?:kotlin.run {
                    submitEnableDisable(answeredQuestion[0]?.isAnswered == true)
                    mContext.showAlertDialog("", mContext.getString(R.string.something_wrong))
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
                submitEnableDisable(answeredQuestion[0]?.isAnswered == true)
            }
        }else if(responseCode.equals(Constants.HEART_BEAT, ignoreCase = true)){
            try{
                if (touchPointBypass){
                    PrivatePrefInstance.prefsNotNull?.let { prefs->
                        prefs.setValue("PROFILING_PRE_DATA_", result)
                    }
                }
                mQuestionModel = Gson().fromJson(result, ModelSMASurveyQuestion::class.java)
                startSurvey()
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }


}
