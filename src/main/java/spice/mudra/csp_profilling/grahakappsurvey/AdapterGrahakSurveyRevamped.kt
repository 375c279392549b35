/*
 * Shows the answer options of one survey question as RecyclerView rows and writes the user's
 * choices back into that question's answer objects. Each row shows a radio button, checkbox,
 * dropdown field or free-text box, picked by question_type. Every holder listener sends its event
 * to setAnswered. setAnswered changes isSelectedAns or freeTextValue on the shared qQuestion,
 * updates isAnswered, and calls onAnswerSelect or onAnswerDeSelect with the question id, or -1
 * when the id is null.
 */
package spice.mudra.csp_profilling.grahakappsurvey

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
import spice.mudra.csp_profilling.newspicesurvey.QuesChoice

class AdapterGrahakSurveyRevamped(
    internal var mContext: Context,
    val qQuestion: ModelGrahakSurveyQuestion.Result?,
    val mCallback: OnGrhakAppSurveyCallback?,
) :
    RecyclerView.Adapter<AdapterGrahakSurveyRevamped.QuestionViewHolderRevamped>() {

    inner class QuestionViewHolderRevamped(val binding: LayoutSpiceSurveyRowItemRevampedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * True only while bindData puts stored text into the edit box, so that the text watcher
         * ignores this change made by code.
         */
        private var isBinding = false

        init {
            binding.rb1.setOnClickListener {
                // The position is read when the click happens, so a recycled holder acts on the
                // answer it shows at that moment.
                setAnswered(absoluteAdapterPosition, QuesChoice.SINGLE)
            }

            binding.cb1.setOnClickListener {
                // The click listener runs after the checkbox has toggled, so isChecked already
                // holds the new state.
                setAnswered(absoluteAdapterPosition, QuesChoice.MULTIPLE, binding.cb1.isChecked)
            }

            binding.etdropdown.setOnClickListener {
                val popupMenu = PopupMenu(mContext, binding.etdropdown)
                // The menu is rebuilt on every tap, with one item for each answer text, in list
                // order.
                qQuestion?.answers?.forEach { popupMenu.menu.add(it?.answer) }
                popupMenu.setOnMenuItemClickListener { item ->
                    binding.etdropdown.setText(item.title.toString())
                    // The title is passed instead of the row position because a dropdown question
                    // has only one row. setAnswered finds the answer by matching its text.
                    setAnswered(absoluteAdapterPosition, QuesChoice.DROPDOWN,
                        freeTxt = item.title.toString())
                    true
                }
                popupMenu.show()
            }


            binding.edtFreeText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // afterTextChanged fires on every edit; text restored while binding is skipped,
                    // so the stored free-text answer follows whatever the user typed.
                    if (isBinding) return
                    setAnswered(absoluteAdapterPosition, QuesChoice.FREETEXT, freeTxt = s.toString())
                }

            })
        }


        /**
         * Sets only the views of the question type that matches, comparing case-insensitively. Any
         * exception is logged rather than thrown.
         */
        fun bindData(bAnswers: ModelGrahakSurveyQuestion.Result.Answer?) {
            try {
                qQuestion?.apply {
                    when {
                        question_type.equals(QuesChoice.SINGLE.choice(), true) -> {
                            binding.rb1.visibility = View.VISIBLE
                            binding.rb1.text = bAnswers?.answer ?: ""
                            // The check state is restored from the model, so a recycled row does
                            // not keep the state of another answer.
                            binding.rb1.isChecked = bAnswers?.isSelectedAns ?: false
                        }
                        qQuestion.question_type.equals(QuesChoice.DROPDOWN.choice(), true) -> {
                            binding.etdropdown.visibility = View.VISIBLE
                        }
                        qQuestion.question_type.equals(QuesChoice.MULTIPLE.choice(), true) -> {
                            binding.cb1.visibility = View.VISIBLE
                            binding.cb1.text = bAnswers?.answer ?: ""
                            binding.cb1.isChecked = bAnswers?.isSelectedAns ?: false
                        }

                        qQuestion.question_type.equals(QuesChoice.FREETEXT.choice(), true) -> {
                            binding.tilFreeText.visibility = View.VISIBLE
                            binding.tvCounts.visibility = View.VISIBLE
                            binding.tilFreeText.hint = bAnswers?.answer ?: ""
                            // The try/finally clears the flag even if setText throws, so the
                            // watcher cannot stay switched off.
                            isBinding = true
                            try {
                                binding.edtFreeText.setText(bAnswers?.freeTextValue ?: "")
                            } finally {
                                isBinding = false
                            }
                        }
                        else -> {
                            // A question type that matches none of the choices hides these four
                            // views.
                            binding.rb1.visibility = View.GONE
                            binding.cb1.visibility = View.GONE
                            binding.tilFreeText.visibility = View.GONE
                            binding.tvCounts.visibility = View.GONE
                        }
                    }
                }
                // Applies pending binding changes at once, so the row is drawn with its new data.
                binding.executePendingBindings()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Returns one row for a dropdown, whatever the answer count, because its menu holds all the
     * answers. Other types get one row per answer, or 0 when the question or its answers are null.
     * For example, 4 answers give 4 rows, but only 1 for a dropdown.
     */
    override fun getItemCount(): Int {
        return if (qQuestion?.question_type.equals(QuesChoice.DROPDOWN.choice(), true)) {
            1
        } else {
            qQuestion?.answers?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolderRevamped, position: Int) {
        try {
            // getOrNull returns null for a position past the end of the list, and bindData then
            // shows empty text.
            holder.bindData(qQuestion?.answers?.getOrNull(position))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun setAnswered(
        position: Int,
        choice: QuesChoice,
        cb1Value: Boolean = false,
        freeTxt: String? = null,
    ) {
        when (choice.choice()) {
            QuesChoice.SINGLE.choice() -> {
                // Clears every answer, then marks the clicked one. For example, with answers A, B,
                // C and A selected, clicking C leaves only C true. The range notify rebinds all
                // rows, so the old radio button shows unchecked.
                qQuestion?.answers?.forEach { it?.isSelectedAns = false }
                qQuestion?.answers?.getOrNull(position)?.also { it?.isSelectedAns = true }
                notifyItemRangeChanged(0, qQuestion?.answers?.size ?: 0)
                qQuestion?.isAnswered = true
                mCallback?.onAnswerSelect(qQuestion?.id ?: -1, qQuestion)
            }
            QuesChoice.DROPDOWN.choice() -> {
                qQuestion?.answers?.forEach { it?.isSelectedAns = false }
                // first answer whose text matches the chosen menu title
                var index = -1
                // The match ignores case, and the first match wins. If nothing matches, all
                // selections stay cleared, isAnswered is unchanged and no callback fires.
                qQuestion?.answers?.forEachIndexed{ i, answers ->
                    if(index == -1 && answers?.answer.equals(freeTxt,true)){ index = i }
                }
                if(index != -1) {
                    qQuestion?.answers?.getOrNull(index)?.also { it?.isSelectedAns = true }
                    qQuestion?.isAnswered = true
                    mCallback?.onAnswerSelect(qQuestion?.id ?: -1, qQuestion)
                }
            }
            QuesChoice.MULTIPLE.choice() -> {
                qQuestion?.answers?.getOrNull(position)?.also { it?.isSelectedAns = cb1Value }
                // The question stays answered while at least one box is still ticked. Unticking
                // the last one sends the deselect callback.
                if (qQuestion?.answers?.firstOrNull { it?.isSelectedAns == true } != null) {
                    qQuestion?.isAnswered = true
                    mCallback?.onAnswerSelect(qQuestion?.id ?: -1, qQuestion)
                } else {
                    qQuestion?.isAnswered = false
                    mCallback?.onAnswerDeSelect(qQuestion?.id ?: -1, qQuestion)
                }
            }
            QuesChoice.FREETEXT.choice() -> {
                // Text made only of spaces counts as no answer, and its stored value is reset to
                // "".
                if (!freeTxt.isNullOrBlank()) {
                    qQuestion?.answers?.getOrNull(position)?.run {
                        isSelectedAns = true
                        freeTextValue = freeTxt
                    }
                    qQuestion?.isAnswered = true
                    mCallback?.onAnswerSelect(qQuestion?.id ?: -1, qQuestion)
                } else {
                    qQuestion?.answers?.getOrNull(position)?.run {
                        isSelectedAns = false
                        freeTextValue = ""
                    }
                    qQuestion?.isAnswered = false
                    mCallback?.onAnswerDeSelect(qQuestion?.id ?: -1, qQuestion)
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolderRevamped {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<LayoutSpiceSurveyRowItemRevampedBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_spice_survey_row_item_revamped,
            parent,
            false
        )
        return QuestionViewHolderRevamped(binding)
    }
}
