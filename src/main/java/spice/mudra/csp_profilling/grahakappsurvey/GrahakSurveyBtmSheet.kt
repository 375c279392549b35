/*
 * Shows a bottom-anchored dialog that walks the user through a branching survey, one question at a
 * time, and then posts the answered questions to a server. newInstance stores the input in the
 * companion's static fields. onCreateView parses that JSON into mQuestionModel and shows the first
 * result through startEndSurvey. Adapter callbacks write answers back into the model with
 * saveAnswer and toggle the submit button. The submit and cancel buttons go through
 * smaSurveySubmitSkip, which either calls nextQuestionToServe with the next question id or ends
 * the survey, which builds the payload, notifies mCallback and dismisses.
 */
package spice.mudra.csp_profilling.grahakappsurvey

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutSpiceSurveyQuestionaireRevampedBinding
import java.lang.ref.WeakReference
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.csp_profilling.newspicesurvey.QuesChoice
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints
import spice.mudra.dmt2_0.interfaces.OnBtmSurveyCallback
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.needToHitSurveyAfterCooling
import spice.mudra.utils.smaSurveyCollingCurrentTimeSave

/**
 * Implements VolleyResponse so the dialog itself can be passed as the listener to
 * CustomDialogNetworkRequest in sendingDataToServer.
 */
class GrahakSurveyBtmSheet : DialogFragment(), VolleyResponse {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutSpiceSurveyQuestionaireRevampedBinding
    /**
     * Assigned in onAttach and used for toasts, string lookups, layout managers and the adapter.
     */
    lateinit var mContext: Context
    /**
     * The whole parsed survey; it also collects the answers for every question until submission.
     */
    private var mQuestionModel: ModelGrahakSurveyQuestion? = null
    /**
     * The question now on screen, read by the submit and cancel handlers to decide where to go
     * next.
     */
    private var mQuestionNode: ModelGrahakSurveyQuestion.Result? = null

    /**
     * Finds the first result whose id matches. If none matches, null goes to startEndSurvey with
     * endSurvey false, which only dismisses: next id 7 with no result of id 7 closes the dialog
     * and sends nothing.
     */
    private fun nextQuestionToServe(nextQuesId: Int) {
        val nextQNode = mQuestionModel?.results?.firstOrNull {
            it?.id == nextQuesId
        }?.let {
            it
        } ?: kotlin.run {
            null
        }
        startEndSurvey(nextQNode)
    }

    /**
     * Every result whose id equals quesID takes isAnswered (false when answerNode is null) and the
     * same answers list object from answerNode, so duplicate ids are all updated.
     */
    private fun saveAnswer(quesID: Int, answerNode: ModelGrahakSurveyQuestion.Result?) {
        mQuestionModel?.results.apply {
            this?.forEachIndexed { index, result ->
                if (result?.id == quesID) {
                    this?.getOrNull(index)?.apply {
                        this.isAnswered = answerNode?.isAnswered ?: false
                        this.answers = answerNode?.answers
                    }
                }
            }
        }
    }

    /**
     * The branch is chosen only by response.isAnswered. For an answered question with null answers
     * or a null type it returns without moving on, and the submit button stays disabled.
     */
    private fun smaSurveySubmitSkip(response: ModelGrahakSurveyQuestion.Result, isSkipped: Boolean){
        when(response.isAnswered){
            true ->{
                if (response.answers == null || response.question_type == null){
                    return
                }
                //Free text | Multiple: the question decides the next one
                if(response.question_type?.equals(QuesChoice.FREETEXT.choice(), true) == true || response.question_type?.equals(QuesChoice.MULTIPLE.choice(), true) == true){
                    // A null next_question becomes -1, and any id of 0 or less ends the survey
                    // with submission: next_question 0 leads to startEndSurvey(null, true).
                    val nextQId = response.next_question ?: -1
                    if (nextQId >0){
                        nextQuestionToServe(response.next_question ?: -1)
                        return
                    }else{
                        startEndSurvey(null, true)
                        return
                    }
                }
                //Single: the first selected answer decides the next question
                response.answers?.forEach {
                    if(it?.isSelectedAns == true){
                        val nextQId = it.next_question ?: -1
                        if (nextQId >0){
                            nextQuestionToServe(it.next_question ?: -1)
                            return
                        }else{
                            startEndSurvey(null, true)
                            return
                        }
                    }
                }
            }
            false -> {
                //Not answered: follow the question's own next question
                when((response.next_question ?: -1) >0){
                    true -> {
                        nextQuestionToServe(response.next_question ?: -1)
                        return
                    }
                    false -> {
                        startEndSurvey(null, true)
                        return
                    }
                }
            }
        }
    }

    /**
     * Toggles enabled and clickable together and swaps the background. The click handlers disable
     * the button before routing, and the adapter callbacks enable it again once an answer exists.
     */
    private fun submitEnableDisable(needToEnable: Boolean){
        when(needToEnable){
            true -> {
                binding.btnApply.isEnabled = true
                binding.btnApply.isClickable = true
                binding.btnApply.setBackgroundResource(R.drawable.blue_round_radius)
            }
            false -> {
                binding.btnApply.isEnabled = false
                binding.btnApply.isClickable = false
                binding.btnApply.setBackgroundResource(R.drawable.round_grey_retakebox)
            }
        }
    }

    /**
     * Sends only answered results. Each one becomes an object with its question text, ids and the
     * parallel arrays answers and answer_ids, which hold selected answers only. Example: question
     * 3 with answer 12 labelled "Yes" selected yields answers ["Yes"] and answer_ids [12].
     * Free-text questions send the typed freeTextValue instead of the answer label.
     */
    private fun sendingDataToServer(){
        try {
            val dataRequest = JsonObject()
            val requestArrayData = JsonArray()
            mQuestionModel?.results?.forEach { result ->
                if (result?.isAnswered == true) {
                    val surveyPayload = JsonObject()
                    surveyPayload.addProperty("question", result.question)
                    surveyPayload.addProperty("question_id", result.id)
                    surveyPayload.addProperty("survey_id", result.survey_id)
                    val answerList = JsonArray()
                    val answerIDList = JsonArray()
                    result.answers?.forEach {
                        if (it?.isSelectedAns == true) {
                            if(result.question_type?.equals(QuesChoice.FREETEXT.choice(), true) == true){
                                answerList.add(it.freeTextValue)
                                answerIDList.add(it.id)
                            }else {
                                answerList.add(it.answer)
                                answerIDList.add(it.id)
                            }
                        }
                    }
                    surveyPayload.add("answers", answerList)
                    surveyPayload.add("answer_ids", answerIDList)
                    requestArrayData.add(surveyPayload)
                }
            }
            // With nothing answered it shows a toast and returns before the file save and the
            // request.
            if (requestArrayData.isEmpty) {
                CommonUtility.showToast(
                    mContext,
                    "Invalid Input"
                )
                return
            }
            // The mobile and aadhaar values are written to a file before the request is made,
            // using a WeakReference to the context.
            GrahakFileHelper.saveGrahakDetailToFile(WeakReference(mContext), mobileNO, aadhaarNO)
            dataRequest.addProperty("mobile", "91$mobileNO")
            dataRequest.add("adhikari_response", requestArrayData)
            val url = Constants.GRAHAK_APP_URL + "account/submitQuestions"
            // The Gson tree is turned into an org.json JSONObject through its string form, because
            // the request helper takes a JSONObject.
            CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(
                url,
                JSONObject(dataRequest.toString()),
                Constants.BASE_PROFILING_QUESTIONS
            )
        }catch (e: Exception){
            // Failures are only logged; the caller still runs the callback and dismisses.
            Crashlytics.logException(e)
        }
    }

    /**
     * A non-null model renders that question. A null model ends the dialog, and it submits first
     * only when endSurvey is true.
     */
    @SuppressLint("SetTextI18n")
    private fun startEndSurvey(graahakModel: ModelGrahakSurveyQuestion.Result?, endSurvey: Boolean = false) {
        graahakModel?.also { newGraahakModel ->
            try {
                // The cooling check runs for every question shown. When
                // needToHitSurveyAfterCooling returns false, the dialog closes instead of
                // rendering.
                if(!needToHitSurveyAfterCooling(SurveyTouchPoints.GRAHAK_SURVEY)) {
                    dismiss()
                    return@also
                }
                // Set before rendering so that the button handlers act on this question.
                mQuestionNode = newGraahakModel
                binding.grpQuestionaire.visibility = View.VISIBLE

                binding.tvhSurvey.text = newGraahakModel.heading ?: ""
                binding.ques.text = newGraahakModel.question ?: ""
                // The close icon shows only when force_close is exactly 1.
                binding.ivCloseSurvey.visibility =
                    if (newGraahakModel.force_close == 1) View.VISIBLE else View.GONE
                // A mandatory question (is_mandatory 1) hides cancel so it can't be skipped, and
                // relabels the submit button. Any other value shows cancel with the default submit
                // text.
                binding.btnCancel.visibility =
                    if (newGraahakModel.is_mandatory == 1) {
                        binding.btnApply.text = "Submit feedback"
                        View.GONE
                    } else {
                        binding.btnApply.text = mContext.getString(R.string.submit)
                        View.VISIBLE
                    }
                // Visible only when is_mandatory is exactly 0, so a value such as 2 shows cancel
                // but hides this view.
                binding.smaSurveyVc.visibility = if (newGraahakModel.is_mandatory == 0) View.VISIBLE else View.GONE
                newGraahakModel.question_type?.let { newQuestionType ->
                    val mQAdapter = AdapterGrahakSurveyRevamped(mContext, newGraahakModel, object: OnGrhakAppSurveyCallback {
                        override fun onAnswerSelect(quesId: Int, m: ModelGrahakSurveyQuestion.Result?) {
                            saveAnswer(quesId, m)
                            submitEnableDisable(m?.isAnswered == true)
                        }

                        override fun onAnswerDeSelect(quesId: Int, m: ModelGrahakSurveyQuestion.Result?) {
                            saveAnswer(quesId, m)
                            submitEnableDisable(m?.isAnswered == true)
                        }
                    })

                    // Single, multiple and unknown types use a two-column grid, and free text uses
                    // a vertical list. GridLayoutManager extends LinearLayoutManager, so one
                    // variable type holds either.
                    val mRVLayoutManager: LinearLayoutManager =
                        if (newQuestionType.equals(QuesChoice.SINGLE.choice(), true) || newQuestionType.equals(QuesChoice.MULTIPLE.choice(), true)) {
                            GridLayoutManager(mContext, 2)
                        } else if (newQuestionType.equals(QuesChoice.FREETEXT.choice(), true)) {
                            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                        } else {
                            GridLayoutManager(mContext, 2)
                        }
                    binding.rvQuesOptions.layoutManager = mRVLayoutManager
                    // Newly added option rows animate in over 1000 ms.
                    binding.rvQuesOptions.itemAnimator = DefaultItemAnimator().apply {
                        addDuration = 1000L
                    }
                    binding.rvQuesOptions.adapter = mQAdapter
                }
            } catch (e: Exception) {
                // Any rendering failure is logged and closes the dialog.
                Crashlytics.logException(e)
                dismiss()
            }
        } ?: kotlin.run {
            // The thank-you callback runs after sendingDataToServer even when that method returned
            // early because nothing was answered.
            try {
                if (endSurvey){
                    sendingDataToServer()
                    mCallback?.onConfirmAction("Thank you for sharing your feedback")
                }
                dismiss()
            }catch (e: Exception){
                dismiss()
            }
        }
    }

    /**
     * Dismisses only while attached to an activity, added, and before state is saved, which avoids
     * the IllegalStateException of dismissing after onSaveInstanceState. Any exception is
     * swallowed.
     */
    override fun dismiss() {
        try {
            if (activity != null && isAdded && isStateSaved.not()) {
                super.dismiss()
            }
        } catch (ex: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Removes the title bar, and touches outside the dialog don't cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try{
            dialog.setCanceledOnTouchOutside(false)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_spice_survey_questionaire_revamped, container, false)
        binding.lifecycleOwner = this
        // Transparent window background so the layout's own shape shows, keyboard hidden on open,
        // and the dim amount taken from a constant.
        dialog?.apply {
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                setDimAmount(Constants.DIALOG_BACK_RANGE)
            }
        }

        try {
            // Null or blank survey data closes the dialog at once.
            if (mData.isNullOrBlank().not()) {
                mQuestionModel = Gson().fromJson(mData, ModelGrahakSurveyQuestion::class.java)
                // The first result in the list is the entry question, whatever its id.
                startEndSurvey(graahakModel = mQuestionModel?.results?.getOrNull(0), false)
            } else {
                dismiss()
            }


            // Hides the keyboard and disables submit before routing, so the next question starts
            // disabled until answered.
            binding.btnApply.setOnClickListener {
                it.rootView.hideKeyboard()
                submitEnableDisable(false)
                mQuestionNode?.apply {
                    smaSurveySubmitSkip(this, false)
                }

            }
            // Unlike submit, cancel does nothing when no question is current and does not hide the
            // keyboard.
            binding.btnCancel.setOnClickListener {
                mQuestionNode?.apply {
                    submitEnableDisable(false)
                    smaSurveySubmitSkip(this, true)
                }
            }
            // Closing records the current time for the GRAHAK_SURVEY touch point with the first
            // result's cooling_period, and needToHitSurveyAfterCooling reads this on later shows.
            binding.ivCloseSurvey.setOnClickListener {
                it.rootView.hideKeyboard()
                dismiss()
                mQuestionModel?.results?.getOrNull(0)?.apply {
                    smaSurveyCollingCurrentTimeSave(SurveyTouchPoints.GRAHAK_SURVEY, true, this.cooling_period)
                } ?: kotlin.run {
                    it.rootView.hideKeyboard()
                    dismiss()
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        return binding.root
    }

    /**
     * Clears the static callback so the companion doesn't keep the caller's listener after this
     * dialog is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCallback = null
    }

    /**
     * Makes the root view focusable in touch mode and gives it focus when the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    /**
     * Sizes the window to the full screen width with wrapped height, pins it to the bottom and
     * sets its animation. This runs in onStart, where the dialog window is available.
     */
    override fun onStart() {
        super.onStart()
        try{
            dialog?.apply {
                window?.setLayout(
                    mContext.resources.displayMetrics.widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                window?.setGravity(Gravity.BOTTOM)
                window?.setWindowAnimations(R.style.DialogAnimation)
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * These fields are static, so all instances share them. Each newInstance call overwrites the
     * data, the callback and the user details.
     */
    companion object {
        var mCallback: OnBtmSurveyCallback? = null
        var mData: String? = null
        var mobileNO: String?= null
        var aadhaarNO: String?= null

        fun newInstance(surveyData: String?, clb: OnBtmSurveyCallback?, mobileNumber: String?, aadhaar: String?): GrahakSurveyBtmSheet {
            mCallback = clb
            mData = surveyData
            mobileNO = mobileNumber
            aadhaarNO = aadhaar
            return GrahakSurveyBtmSheet()
        }
    }

    //VolleyResponse Handle
    override fun onResult(result: String?, responseCode: String?) {

    }
}
