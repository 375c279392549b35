/*
 * Shows one survey question at a time in a bottom-anchored dialog, sends each answer or skip to
 * the profiling endpoint and shows whatever question the server returns next. Callers go through
 * newInstance, which writes the question JSON, callback, touch point and bypass flag into
 * companion fields. The fragment reads those fields when it is built and when its view is created.
 * onCreateView parses the stored JSON and calls startSurvey, which binds the first result and
 * builds an adapter whose callbacks keep the current answer. Apply or skip posts through
 * smaSurveySubmitSkip, and onResult parses the reply and calls startSurvey again, so each server
 * response drives the next step.
 */
package spice.mudra.csp_profilling.newspicesurvey

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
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

import org.json.JSONObject

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.csp_profilling.newspicesurvey.ModelSMASurveyQuestion.Result
import spice.mudra.dmt2_0.interfaces.OnBtmSurveyCallback
import spice.mudra.utils.Constants
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.hideKeyboard
import spice.mudra.utils.needToHitSurveyAfterCooling
import spice.mudra.utils.setValue
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.smaSurveyCollingCurrentTimeSave

/**
 * Acts as the VolleyResponse for its own requests and uses the response code passed with each
 * request to decide how onResult handles the reply.
 */
class SMASurveyBtmSheet : DialogFragment(), VolleyResponse {

    lateinit var mContext: Context
    private var mQuestionModel: ModelSMASurveyQuestion? = null
    lateinit var binding: LayoutSpiceSurveyQuestionaireRevampedBinding
    /**
     * Single slot holding the Result most recently reported by the adapter; the apply button
     * submits whatever is stored here.
     */
    private val answeredQuestion = arrayOfNulls<Result>(1)
    /**
     * Captures the companion callback when this instance is constructed, so onDestroy can tell
     * whether the shared field still belongs to this instance.
     */
    private val ownCallback = mCallback

    private fun fetchSurveyQuestion(surveyTouchPoint: SurveyTouchPoints) {
        // Tagged with HEART_BEAT, so the reply reaches the second branch of onResult, which caches
        // it and restarts the survey.
        NetworkRequestClass(this, mContext).makeGetRequestObject(
            CommonUtility.getCustomHeaderParams(mContext),
            Constants.BASE_PROFILING_QUESTIONS + "question?touchPoint=" + surveyTouchPoint.id,
            false,
            Constants.HEART_BEAT
        )
    }

    private fun startSurvey(fromSubmitQuestion: Boolean = false) {
        try {
            // The elvis branch below runs only when there is no first result, because also returns
            // its non-null receiver; an empty results list therefore ends the survey.
            mQuestionModel?.results?.getOrNull(0)?.also {
                // The cooling check always uses DASHBOARD, whatever touchPoint was passed to
                // newInstance.
                if (!needToHitSurveyAfterCooling(SurveyTouchPoints.DASHBOARD)) {
                    dismiss()
                } else {
                    binding.grpQuestionaire.visibility = View.VISIBLE
                    binding.tvhSurvey.text = it.heading ?: ""
                    binding.ques.text = it.question ?: ""
                    // The close icon appears only when force_close is exactly 1; null or any other
                    // value hides it.
                    binding.ivCloseSurvey.visibility =
                        if (it.force_close != null && it.force_close == 1) View.VISIBLE else View.GONE
                    // A mandatory question (is_mandatory == 1) hides Cancel so it cannot be
                    // skipped, and the apply label changes to match; other values keep Cancel
                    // visible.
                    binding.btnCancel.visibility =
                        if (it.is_mandatory != null && it.is_mandatory == 1) {
                            binding.btnApply.text = "Submit feedback"
                            View.GONE
                        } else {
                            binding.btnApply.text = (mContext.getString(R.string.submit))
                            View.VISIBLE
                        }
                    // Only an explicit 0 shows this view, so a null is_mandatory hides it while
                    // still leaving Cancel visible above.
                    binding.smaSurveyVc.visibility =
                        if (it.is_mandatory != null && it.is_mandatory == 0) View.VISIBLE else View.GONE
                    it.question_type?.let { _ques_type ->
                        val mAdapter = AdapterSMASurveyRevamped(mContext, it, object :
                            OnSMAAppSurveyCallback {
                            override fun onAnswerSelect(position: Int, updatedNode: Result?) {
                                // Select and deselect both store the node the adapter reports and
                                // enable submit only if that node says it is answered, so
                                // deselecting the last option disables the button again.
                                answeredQuestion[0] = updatedNode
                                submitEnableDisable(
                                    updatedNode != null && updatedNode.isAnswered
                                )
                            }

                            override fun onAnswerDeSelect(position: Int, updatedNode: Result?) {
                                answeredQuestion[0] = updatedNode
                                submitEnableDisable(
                                    updatedNode != null && updatedNode.isAnswered
                                )
                            }
                        })
                        // The DASHBOARD touch point always gets a vertical list. Elsewhere, single
                        // and multiple choice use two columns, free text uses a list, and any
                        // unknown type also falls back to two columns.
                        val mLayoutManager =
                            when (touchPoint) {
                                SurveyTouchPoints.DASHBOARD -> {
                                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                                }
                                else -> {
                                    when {
                                        _ques_type.equals(
                                            QuesChoice.SINGLE.choice(),
                                            true
                                        ) || _ques_type.equals(
                                            QuesChoice.MULTIPLE.choice(),
                                            true
                                        ) -> GridLayoutManager(mContext, 2)
                                        _ques_type.equals(
                                            QuesChoice.FREETEXT.choice(),
                                            true
                                        ) -> LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                                        else -> GridLayoutManager(mContext, 2)
                                    }
                                }
                            }
                        binding.rvQuesOptions.layoutManager = mLayoutManager
                        binding.rvQuesOptions.itemAnimator = DefaultItemAnimator().apply {
                            addDuration = 1000
                        }
                        binding.rvQuesOptions.adapter = mAdapter
                    }
                }
            }

                ?: try {
                    // Reached after a submit when the server returns no further question, so the
                    // caller is thanked only on completion and not when the sheet first opens
                    // empty.
                    if (fromSubmitQuestion) mCallback?.onConfirmAction("Thank you for sharing your feedback")
                    dismiss()
                } catch (e: Exception) {
                    dismiss()
                }
        } catch (e: Exception) {
            Crashlytics.logException(e)
            dismiss()
        }
    }

    /**
     * Builds a body with question, survey_id, answers, answer_ids and next_question, then posts it
     * tagged BASE_PROFILING_QUESTIONS so the reply reaches the first branch of onResult.
     */
    private fun smaSurveySubmitSkip(response: Result, isSkipped: Boolean) {
        try {
            val mJsonAnswers = JsonArray()
            val mJsonAnswerIds = JsonArray()
            val mJsonObject = JsonObject()
            var mNextQuesAns = 0
            mJsonObject.addProperty("question", response.id)
            mJsonObject.addProperty("survey_id", response.survey_id)
            // A skip sends the answer "Skip" with id 0 and follows the question's own
            // next_question, or 0 when it is null.
            if (isSkipped) {
                mNextQuesAns = response.next_question ?: 0
                mJsonAnswers.add("Skip")
                mJsonAnswerIds.add(0)
            } else {
                response.answers?.let { answers ->
                    for (index in answers.indices) {
                        val answer = answers[index]
                        // Free-text questions send the typed value, and other types send the
                        // option text. Selected answers are collected in list order.
                        if (answer != null && answer.isSelectedAns && response.question_type != null) {
                            when {
                                response.question_type.equals(
                                    QuesChoice.FREETEXT.choice(),
                                    true
                                ) -> mJsonAnswers.add(answer.freeTextValue)
                                else -> mJsonAnswers.add(answer.answer)
                            }
                            mJsonAnswerIds.add(answer.id)
                            // Overwritten on every selected answer, so the last selected one
                            // decides the branch. For example, if ids 3 and 5 are selected with
                            // next_question 7 and 9, the body carries answer_ids [3,5] and
                            // next_question 9.
                            mNextQuesAns = answer.next_question ?: 0
                        }
                    }
                }
                // With nothing selected the post is not sent; only a toast is shown.
                if (mJsonAnswerIds.isEmpty) {
                    CommonUtility.showToast(mContext, "Invalid Input")
                    return
                }
            }
            mJsonObject.add("answers", mJsonAnswers)
            mJsonObject.add("answer_ids", mJsonAnswerIds)
            mJsonObject.addProperty("next_question", mNextQuesAns)
            Log.v("TAG", "Console:  " + mJsonObject)
            // The Gson tree is converted to an org.json object through its string form because the
            // request helper takes a JSONObject.
            CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(
                Constants.BASE_PROFILING_QUESTIONS + "submitQuestion", JSONObject(
                    mJsonObject.toString()
                ),
                Constants.BASE_PROFILING_QUESTIONS
            )
        } catch (e: Exception) {
            Log.v("TAG", "Exception:  " + e)
            Crashlytics.logException(e)
        }
    }

    /**
     * Both enabled and clickable are toggled together with the background, so the button's look
     * always matches whether it responds.
     */
    private fun submitEnableDisable(needEnable: Boolean) {
        if (needEnable) {
            binding.btnApply.isEnabled = true
            binding.btnApply.isClickable = true
            binding.btnApply.setBackgroundResource(R.drawable.blue_round_radius)
        } else {
            binding.btnApply.isEnabled = false
            binding.btnApply.isClickable = false
            binding.btnApply.setBackgroundResource(R.drawable.round_grey_retakebox)
        }
    }

    /**
     * Dismisses only while attached to an activity and before state is saved, which avoids the
     * exception DialogFragment throws after onSaveInstanceState. Any other failure is swallowed.
     */
    override fun dismiss() {
        try {
            if (activity != null && isAdded && !isStateSaved) {
                super.dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it is done here rather than in onCreateView.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_spice_survey_questionaire_revamped, container, false
        )
        binding.lifecycleOwner = this
        // The transparent window background lets the layout's own shape show, and the keyboard
        // stays hidden until a text field is focused.
        dialog?.window?.also { _window ->
            _window.setBackgroundDrawableResource(android.R.color.transparent)
            _window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            _window.setDimAmount(Constants.DIALOG_BACK_RANGE)
        }
        try {
            // A blank mData means no question can be shown, so the sheet closes at once.
            if (!mData.isNullOrBlank()) {
                mQuestionModel =
                    Gson().fromJson(mData, ModelSMASurveyQuestion::class.java)
                startSurvey()
            } else dismiss()

            binding.btnApply.setOnClickListener {
               it.rootView.hideKeyboard()
                // Submit is disabled before posting, which blocks a second tap from sending the
                // same answer twice.
                submitEnableDisable(false)
                answeredQuestion[0]?.also {_updatedNode->
                    smaSurveySubmitSkip(_updatedNode, false)
                }
            }
            // Skip always targets the first result of the current model rather than the stored
            // answer, so it works even when nothing was selected.
            binding.btnCancel.setOnClickListener {
                mQuestionModel?.results?.getOrNull(0)?.also {
                    submitEnableDisable(false)
                    smaSurveySubmitSkip(it, true)
                }
            }
            binding.ivCloseSurvey.setOnClickListener {
                it.rootView.hideKeyboard()
                // Records the close time together with the question's cooling_period for
                // DASHBOARD. If there is no first result, the fallback instead clears the cached
                // pre-data when bypass is on.
                dismiss()
                mQuestionModel?.results?.getOrNull(0)?.also {
                    smaSurveyCollingCurrentTimeSave(
                        SurveyTouchPoints.DASHBOARD,
                        true,
                        it.cooling_period
                    )
                } ?: it.rootView.hideKeyboard().also {
                    dismiss()
                    if (touchPointBypass) {
                        PrivatePrefInstance.prefsNotNull?.edit()
                            ?.putString("PROFILING_PRE_DATA_", "")?.apply()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        return binding.root
    }

    override fun onResult(result: String?, responseCode: String?) {
        if (responseCode.equals(Constants.BASE_PROFILING_QUESTIONS, true)) {
            try {
                if (!result.isNullOrEmpty()) {
                    val mJsonObject =
                        Gson().fromJson(result, ModelSMASurveyQuestion::class.java)
                    val msg = mJsonObject.message
                    val status = mJsonObject.statusCode
                    status?.let {
                        // toInt throws on a non-numeric status. The catch below logs that case and
                        // shows no alert.
                        when (status.toInt()) {
                            200 -> {
                                // The raw reply is cached only in bypass mode, and it is parsed a
                                // second time into the model used by startSurvey.
                                if (touchPointBypass) {
                                    PrivatePrefInstance.prefsNotNull
                                        ?.setValue("PROFILING_PRE_DATA_", result)
                                }
                                mQuestionModel = Gson().fromJson(
                                    result,
                                    ModelSMASurveyQuestion::class.java
                                )

                                // Passing true makes an empty next-question list end with the
                                // thank-you callback.
                                startSurvey(true)

                            }
                            else -> requireContext().showAlertDialog(
                                "",
                                msg
                            )
                        }
                    } ?: kotlin.run {
                        requireContext().showAlertDialog(
                            "",
                            mContext.getString(R.string.something_wrong)
                        )
                    }
                } else {
                    requireContext().showAlertDialog(
                        "",
                        mContext.getString(R.string.something_wrong)
                    )
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (responseCode.equals(
                Constants.HEART_BEAT,
                true
            )
        ) {
            try {
                // Unlike the branch above, this path neither checks the status nor rejects empty
                // results. A null result is still cached in bypass mode before parsing.
                if (touchPointBypass) {
                    PrivatePrefInstance.prefsNotNull
                        ?.setValue("PROFILING_PRE_DATA_", result)
                }
                mQuestionModel =
                    Gson().fromJson(result, ModelSMASurveyQuestion::class.java)
                startSurvey()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared callback only if no newer instance has replaced it, which keeps a
        // later sheet's callback intact.
        if (mCallback === ownCallback) mCallback = null
    }

    override fun onResume() {
        super.onResume()
        // Gives the root view focus when the sheet resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
    }

    override fun onStart() {
        super.onStart()
        try {
            dialog?.window?.also { _window ->
                _window.setLayout(
                    mContext.resources.displayMetrics.widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                _window.setGravity(Gravity.BOTTOM)
                _window.setWindowAnimations(R.style.DialogAnimation)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * These fields are static, so they are shared by every instance, and a second newInstance call
     * overwrites the first sheet's data and callback.
     */
    companion object {
        var mCallback: OnBtmSurveyCallback? = null
        var mData: String? = null
        var touchPoint: SurveyTouchPoints = SurveyTouchPoints.DASHBOARD
        var touchPointBypass: Boolean = true

        fun newInstance(
            surveyData: String?,
            tchPoint: SurveyTouchPoints = SurveyTouchPoints.DASHBOARD,
            tchPointBypass: Boolean = true,
            clb: OnBtmSurveyCallback?
        ): SMASurveyBtmSheet {
            // The fields are assigned before the constructor runs because the constructor reads
            // mCallback into ownCallback.
            mCallback = clb
            mData = surveyData
            touchPoint = tchPoint
            touchPointBypass = tchPointBypass
            return SMASurveyBtmSheet()
        }
    }
}
