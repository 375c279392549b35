/*
 * Shows the answer options of one survey question as RecyclerView rows and writes the user's
 * choices back into that question's answer objects. Each view holder wires its radio button,
 * checkbox, dropdown popup and free-text listeners once in its init block. They all pass the row's
 * adapter position and a QuesChoice to setAnswered, which updates isSelectedAns, freeTextValue and
 * isAnswered on the shared qQuestion and reports the change through mCallback. bindData reads
 * those same fields back, so recycled rows show the stored state.
 */
package spice.mudra.csp_profilling.newspicesurvey

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.LayoutSpiceSurveyRowItemRevampedBinding

class AdapterSMASurveyRevamped(
    internal var mContext: Context,
    val qQuestion: ModelSMASurveyQuestion.Result?,
    val mCallback: OnSMAAppSurveyCallback?
) : RecyclerView.Adapter<AdapterSMASurveyRevamped.QuestionViewHolderRevamped>() {

    /**
     * Picks the branch by comparing choice() strings. cb1Value is read only for MULTIPLE, and
     * freeTxt only for DROPDOWN and FREETEXT.
     */
    private fun setAnswered(position: Int, choice: QuesChoice, cb1Value: Boolean = false, freeTxt: String? = null) {
        // For a single-choice question, every answer is cleared before the clicked one is set, so
        // at most one answer stays selected.
        if (QuesChoice.SINGLE.choice().equals(choice.choice())) {
            qQuestion?.answers?.let { bAnswers ->
                for (res in bAnswers) {
                    res?.isSelectedAns = false
                }
            }
            val bAnswers = qQuestion?.answers?.getOrNull(position)
            bAnswers?.let {
                bAnswers.isSelectedAns = true
            }
            // Refreshes every row, not just the clicked one, so that the radio button selected
            // before is redrawn unchecked. No other branch calls notify.
            notifyItemRangeChanged(0, qQuestion?.answers?.size ?: 0)
            qQuestion?.isAnswered = true
            mCallback?.onAnswerSelect(position, qQuestion)
        } else if (QuesChoice.DROPDOWN.choice().equals(choice.choice())) {
            qQuestion?.answers?.let {
                for (res in it) {
                    res?.isSelectedAns = false
                }
            }
            var pos: Int = -1
            // A dropdown shows only one row, so its position is always 0. The picked answer is
            // found by its text instead, ignoring case: picking "Yes" from answers ["No", "yes"]
            // gives pos 1. If nothing matches, all answers stay cleared, and neither isAnswered
            // nor the callback is touched.
            pos = qQuestion?.answers?.indexOfFirst { bAnswers -> bAnswers?.answer.equals(freeTxt, true) } ?: -1
            if (pos != -1) {
                val bAnswers = qQuestion?.answers?.getOrNull(pos)
                bAnswers?.let {
                    bAnswers.isSelectedAns = true
                }
                qQuestion?.isAnswered = true
                mCallback?.onAnswerSelect(pos, qQuestion)
            }
        } else if (QuesChoice.MULTIPLE.choice().equals(choice.choice())) {
            // For a multiple-choice question, only this row is toggled. The question counts as
            // answered while at least one answer is still selected, so unchecking the last checked
            // box reports onAnswerDeSelect.
            val bAnswers = qQuestion?.answers?.getOrNull(position)
            bAnswers?.let {
                bAnswers.isSelectedAns = cb1Value
            }
            if (qQuestion?.answers?.firstOrNull { it?.isSelectedAns == true } != null) {
                qQuestion?.isAnswered = true
                mCallback?.onAnswerSelect(position, qQuestion)
            } else {
                qQuestion?.isAnswered = false
                mCallback?.onAnswerDeSelect(position, qQuestion)
            }
        } else if (QuesChoice.FREETEXT.choice().equals(choice.choice())) {
            // Blank input, whether empty or whitespace only, clears the stored text and marks the
            // question unanswered.
            if (!freeTxt.isNullOrBlank()) {
                qQuestion?.answers?.let {
                    it.getOrNull(position)?.let { answer ->
                        answer.isSelectedAns = true
                        answer.freeTextValue = freeTxt
                    }
                }
                qQuestion?.isAnswered = true
                mCallback?.onAnswerSelect(position, qQuestion)
            } else {
                qQuestion?.answers?.let {
                    it.getOrNull(position)?.let { answer ->
                        answer.isSelectedAns = false
                        answer.freeTextValue = ""
                    }
                }
                qQuestion?.isAnswered = false
                mCallback?.onAnswerDeSelect(position, qQuestion)
            }

        }
    }


    override fun getItemCount(): Int {
        // A dropdown question always gets exactly one row, whatever its answer count. Other
        // questions get one row per answer, and a null question gets none.
        return if (qQuestion?.question_type.equals(QuesChoice.DROPDOWN.choice(), true)) 1
        else qQuestion?.answers?.size ?: 0
    }

    override fun onBindViewHolder(holder: QuestionViewHolderRevamped, position: Int) {
        try {
            // getOrNull returns null for a position outside the answer list, and bindData accepts
            // a null answer.
            val cAAnswer = qQuestion?.answers?.getOrNull(position)
            holder.bindData(cAAnswer)
        } catch (e: Exception) {
            // A failure while binding is logged, and the row keeps whatever it showed before.
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolderRevamped {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: LayoutSpiceSurveyRowItemRevampedBinding = DataBindingUtil.inflate(inflater, R.layout.layout_spice_survey_row_item_revamped, parent, false)
        return QuestionViewHolderRevamped(binding)
    }


    inner class QuestionViewHolderRevamped(val binding: LayoutSpiceSurveyRowItemRevampedBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays true only while bindData writes stored text into the field, so the TextWatcher
         * ignores that programmatic setText.
         */
        private var isBinding = false

        init {
            binding.rb1.setOnClickListener {
                setAnswered(absoluteAdapterPosition, QuesChoice.SINGLE)
            }

            binding.cb1.setOnClickListener {
                // By the time the click listener runs, the checkbox has already toggled, so
                // isChecked is its new state.
                setAnswered(absoluteAdapterPosition, QuesChoice.MULTIPLE, binding.cb1.isChecked)

            }

            binding.etdropdown.setOnClickListener {
                // The popup is rebuilt on each click and lists the answer texts in list order.
                val menu = PopupMenu(mContext, binding.etdropdown)
                qQuestion?.answers?.let {
                    for (ans in it) {
                        menu.menu.add(ans?.answer)
                    }
                }
                menu.setOnMenuItemClickListener {
                    // The chosen title is shown in the field first, then passed to setAnswered,
                    // which uses it to find the matching answer.
                    binding.etdropdown.setText(it.title.toString())
                    setAnswered(absoluteAdapterPosition, QuesChoice.DROPDOWN, freeTxt = it.title.toString())
                    return@setOnMenuItemClickListener true
                }

                menu.show()
            }

            val edtFreeText = binding.edtFreeText
            edtFreeText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // This runs on every edit; text restored while binding is skipped, so each
                    // keystroke updates the model and calls the callback.
                    if (isBinding) return
                    setAnswered(absoluteAdapterPosition, QuesChoice.FREETEXT, freeTxt = s.toString())
                }
            })

        }

        // Bind one answer row according to the question type
        fun bindData(bAnswers: ModelSMASurveyQuestion.Result.Answer?) {
            try {
                binding.run {
                    qQuestion?.let {
                        // Types are compared ignoring case here. Each branch makes only its own
                        // widget visible; the final else hides the widgets for any other type.
                        if (it.question_type.equals(QuesChoice.SINGLE.choice(), true)) {

                            binding.rb1.visibility = View.VISIBLE
                            binding.rb1.text = bAnswers?.answer ?: ""
                            // The checked state comes from the model because recycled views still
                            // hold the previous row's state.
                            binding.rb1.isChecked = bAnswers?.isSelectedAns == true
                        } else if (it.question_type.equals(QuesChoice.DROPDOWN.choice(), true)) {
                            binding.etdropdown.visibility = View.VISIBLE
                        } else if (it.question_type.equals(QuesChoice.MULTIPLE.choice(), true)) {
                            binding.cb1.visibility = View.VISIBLE
                            binding.cb1.text = bAnswers?.answer ?: ""
                            binding.cb1.isChecked = bAnswers?.isSelectedAns == true
                        } else if (it.question_type.equals(QuesChoice.FREETEXT.choice(), true)) {
                            binding.tilFreeText.visibility = View.VISIBLE
                            binding.tvCounts.visibility = View.VISIBLE
                            binding.tilFreeText.hint = bAnswers?.answer ?: ""
                            // The finally block resets the flag even if setText throws, so the
                            // TextWatcher is never left ignoring user typing.
                            isBinding = true
                            try {
                                binding.edtFreeText.setText(bAnswers?.freeTextValue ?: "")
                            } finally {
                                isBinding = false
                            }
                        } else {
                            binding.rb1.visibility = View.GONE
                            binding.cb1.visibility = View.GONE
                            binding.tilFreeText.visibility = View.GONE
                            binding.tvCounts.visibility = View.GONE
                        }
                    }

                    // Applies pending data-binding changes at once, so the row is fully updated
                    // before it is drawn.
                    binding.executePendingBindings()
                }

            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }
    }
}
