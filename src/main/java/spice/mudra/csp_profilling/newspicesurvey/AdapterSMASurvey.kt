/*
 * Shows each answer of one survey question as a row in a RecyclerView, using a radio button,
 * checkbox or free-text field depending on the question type. Each row's widget listener calls
 * setAnswered. That method updates the shared question's answer selections and free text in place,
 * sets its answered flag and reports the change to the callback. Bound rows re-read that same
 * question object, so the model is the single source of the displayed state.
 */
package spice.mudra.csp_profilling.newspicesurvey

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutSpiceSurveyRowItemBinding

/**
 * The adapter mutates qQuestion in place, so the caller holding the same object sees the
 * selections; a null question gives an empty list.
 */
class AdapterSMASurvey(val qQuestion: ModelSMASurveyQuestion.Result?, val mCallback: OnSMAAppSurveyCallback?) :
        RecyclerView.Adapter<AdapterSMASurvey.QuestionViewHolder>() {

    /*
    Set the answers
     */
    private fun setAnswered(
            adapterPosition: Int,
            ansType: QuesChoice,
            cb1Value: Boolean = false,
            edtTValue: String? = null
    ) {
        // The branch is chosen by comparing the choice strings, and the position is the row index
        // into answers.
        val ansChoice = ansType.choice()
        if (ansChoice == QuesChoice.SINGLE.choice()) {
            // Clearing every answer and then marking one keeps at most one selected; tapping row 2
            // after row 0 leaves only index 2 true.
            qQuestion?.answers?.forEach { it?.isSelectedAns = false }
            // getOrNull returns null for an out-of-range position, so a stale position marks
            // nothing instead of throwing.
            qQuestion?.answers?.getOrNull(adapterPosition)?.isSelectedAns = true
            // Every row is rebound so that the previously checked radio button shows as unchecked.
            notifyItemRangeChanged(0, qQuestion?.answers?.size ?: 0)
            qQuestion?.isAnswered = true
            mCallback?.onAnswerSelect(adapterPosition, qQuestion)
        } else if (ansChoice == QuesChoice.MULTIPLE.choice()) {
            // cb1Value is the checkbox state after the click, so the model follows what the user
            // sees.
            qQuestion?.answers?.getOrNull(adapterPosition)?.isSelectedAns = cb1Value
            // The question stays answered while any answer is checked; unchecking the last one
            // reports a deselection.
            if (qQuestion?.answers?.firstOrNull { it?.isSelectedAns == true }
                            != null) {
                qQuestion?.isAnswered = true
                mCallback?.onAnswerSelect(adapterPosition, qQuestion)
            } else {
                qQuestion?.isAnswered = false
                mCallback?.onAnswerDeSelect(adapterPosition, qQuestion)
            }
        } else if (ansChoice == QuesChoice.FREETEXT.choice()) {
            // Blank or whitespace-only text clears both the selection and the stored text for that
            // row.
            if (edtTValue.isNullOrBlank()) {
                qQuestion?.answers?.getOrNull(adapterPosition)?.isSelectedAns = false
                qQuestion?.answers?.getOrNull(adapterPosition)?.freeTextValue = ""
                qQuestion?.isAnswered = false
                mCallback?.onAnswerDeSelect(adapterPosition, qQuestion)
            } else {
                qQuestion?.answers?.getOrNull(adapterPosition)?.isSelectedAns = true
                qQuestion?.answers?.getOrNull(adapterPosition)?.freeTextValue = edtTValue
                qQuestion?.isAnswered = true
                mCallback?.onAnswerSelect(adapterPosition, qQuestion)
            }
        }
    }


    /**
     * The row count equals the number of answers, or 0 if the question or its list is null.
     */
    override fun getItemCount(): Int = qQuestion?.answers?.size ?: 0

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        try {
            holder.bindData(qQuestion?.answers?.getOrNull(position))
        } catch (e: Exception) {
            // A binding failure is logged rather than crashing the list.
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        val binding: LayoutSpiceSurveyRowItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.layout_spice_survey_row_item, parent, false
        )

        return QuestionViewHolder(binding)
    }

    inner class QuestionViewHolder(val binding: LayoutSpiceSurveyRowItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are set once per holder and read absoluteAdapterPosition when the event
            // fires, so a recycled holder reports its current row.
            binding.rb1.setOnClickListener { setAnswered(absoluteAdapterPosition, QuesChoice.SINGLE) }
            binding.cb1.setOnClickListener { setAnswered(absoluteAdapterPosition, QuesChoice.MULTIPLE, binding.cb1.isChecked) }
            binding.edtFreeText.addTextChangedListener(object : TextWatcher {
                // This runs after every edit, so each keystroke re-evaluates the answered state.
                override fun afterTextChanged(s: Editable?) {
                    setAnswered(absoluteAdapterPosition, QuesChoice.FREETEXT, false, s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
        }

        fun bindData(bAnswers: ModelSMASurveyQuestion.Result.Answer?) {
            try {
                qQuestion?.let {
                    // The question type is matched case-insensitively against each choice string.
                    if (qQuestion.question_type.equals(QuesChoice.SINGLE.choice(), true)) {
                        //for Single-select
                        binding.rb1.visibility = View.VISIBLE
                        binding.rb1.text = bAnswers?.answer ?: ""
                        // The checked state is rebuilt from the model on each bind, so a recycled
                        // view does not keep the previous row's check.
                        binding.rb1.isChecked = bAnswers != null && bAnswers.isSelectedAns
                    } else if (qQuestion.question_type.equals(QuesChoice.MULTIPLE.choice(), true)) {
                        //for Multi-select
                        binding.cb1.visibility = View.VISIBLE
                        binding.cb1.text = bAnswers?.answer ?: ""
                        binding.cb1.isChecked = bAnswers != null && bAnswers.isSelectedAns
                    } else if (qQuestion.question_type.equals(QuesChoice.FREETEXT.choice(), true)) {
                        //for free text
                        binding.tilFreeText.visibility = View.VISIBLE
                        // For free text, the answer string is shown as the field's hint.
                        binding.tilFreeText.hint = bAnswers?.answer ?: ""
                    } else {
                        // An unrecognised type hides all three input widgets.
                        binding.rb1.visibility = View.GONE
                        binding.cb1.visibility = View.GONE
                        binding.tilFreeText.visibility = View.GONE
                    }
                }
                // Applies the binding changes right away so the row shows the correct content
                // before it is drawn.
                binding.executePendingBindings()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

}
