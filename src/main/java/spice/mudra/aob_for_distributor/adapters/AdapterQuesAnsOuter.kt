/*
 * Shows one row per question and keeps the user's answers inside the objects of pojo. Each row's
 * bind passes the question's options, its type and its position to setQuesAnsAdp, along with one
 * callback shared by every row. That callback later receives the question and option positions and
 * writes selection flags, free text or dropdown values directly into pojo.
 */
package spice.mudra.aob_for_distributor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AobRowQuesOuterBinding
import spice.mudra.aob_for_distributor.models.ModelAobQuesAns
import spice.mudra.bindingadapters.setQuesAnsAdp

class AdapterQuesAnsOuter(internal var mContext: Context, val pojo: ArrayList<ModelAobQuesAns.PayLoad?>?) : RecyclerView.Adapter<AdapterQuesAnsOuter.ViewHolderUknRefund>() {

    /**
     * Here outPos indexes the question in pojo and innerPos the option within it; any exception,
     * such as an index out of range, is logged and dropped, keeping whatever changes were already
     * made.
     */
    private val mCallback = object : OnAobAnsCallback {
        override fun onOptionClick(id: String, outPos: Int, innerPos: Int, isChecked: Boolean) {
            try {
                val type = pojo?.get(outPos)?.type ?: ""
                when {
                    // RADIO keeps a single choice: every option is cleared first, so checking B
                    // among A, B, C leaves only B selected.
                    type.equals("RADIO", ignoreCase = true) -> {
                        pojo?.get(outPos)?.options?.forEach { it?.isSelected = false }
                        pojo?.get(outPos)?.options?.get(innerPos)?.isSelected = isChecked
                    }

                    // CHECKBOX changes only the clicked option, so several can stay selected;
                    // other types are ignored by this method.
                    type.equals("CHECKBOX", ignoreCase = true) -> {
                        pojo?.get(outPos)?.options?.get(innerPos)?.isSelected = isChecked
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        override fun onTextChange(freeText: String?, id: String, outPos: Int, innerPos: Int) {
            try {
                val type = pojo?.get(outPos)?.type ?: ""
                when {
                    type.equals("FREETEXT", ignoreCase = true) -> {
                        // Blank or null text unselects the option, but the text itself is stored
                        // below either way.
                        if (freeText.isNullOrBlank()) {
                            pojo?.get(outPos)?.options?.get(innerPos)?.isSelected = false
                            pojo?.get(outPos)?.options?.get(innerPos)?.isFreeText = false
                        } else {
                            pojo?.get(outPos)?.options?.get(innerPos)?.isSelected = true
                            pojo?.get(outPos)?.options?.get(innerPos)?.isFreeText = true
                        }

                        pojo?.get(outPos)?.options?.get(innerPos)?.freeText = freeText
                    }

                    // DROPDOWN clears every option, then selects the one whose id matches
                    // case-insensitively; blank text or no match leaves nothing selected.
                    type.equals("DROPDOWN", ignoreCase = true) -> {
                        if (freeText.isNullOrBlank()) {
                            pojo?.get(outPos)?.options?.forEach {
                                it?.isSelected = false
                                it?.isFreeText = false
                            }
                        } else {
                            pojo?.get(outPos)?.options?.forEach {
                                it?.isSelected = false
                                it?.isFreeText = false
                            }
                            // Select the option whose id matches the chosen dropdown entry
                            pojo?.get(outPos)?.options?.firstOrNull { o -> o?.id?.equals(id, ignoreCase = true) == true }?.isSelected = true
                        }
                        // The chosen text is stored on the option at innerPos, which need not be
                        // the option selected above.
                        pojo?.get(outPos)?.options?.get(innerPos)?.dropdown = freeText
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun getItemCount(): Int = pojo?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolderUknRefund, position: Int) {
        try {
            holder.bind()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderUknRefund {
        val binding: AobRowQuesOuterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.aob_row_ques_outer, parent, false)
        return ViewHolderUknRefund(binding)

    }

    inner class ViewHolderUknRefund(val binding: AobRowQuesOuterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() = binding.apply {
            try {
                questTV.setText(pojo?.get(adapterPosition)?.text)
                // adapterPosition goes in as outPos, and the callback uses it to find this
                // question in pojo.
                setQuesAnsAdp(rvOptions, pojo?.get(adapterPosition)?.options,pojo?.get(adapterPosition)?.type ?: "",  adapterPosition, mCallback)

                executePendingBindings()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }


    }

}
