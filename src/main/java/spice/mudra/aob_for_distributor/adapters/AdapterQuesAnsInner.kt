/*
 * Shows the answer options of one question in a list, using a single row layout picked by the
 * question type given at construction. The constructor builds a map from option text to option id,
 * which the dropdown row uses to turn a picked menu title back into an id. Row clicks, menu picks
 * and text edits go to mCallback along with outPos, the position of the outer question, and the
 * row position. If mCallback is unset, these events are dropped without any report.
 */
package spice.mudra.aob_for_distributor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.widget.addTextChangedListener
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import `in`.calnoria.databinding.AobRowQuesTypeCheckboxBinding
import `in`.calnoria.databinding.AobRowQuesTypeDropdownBinding
import `in`.calnoria.databinding.AobRowQuesTypeFreetextBinding
import `in`.calnoria.databinding.AobRowQuesTypeRadioBinding
import spice.mudra.aob_for_distributor.models.ModelAobQuesAns

class AdapterQuesAnsInner(
    mContext: Context,
    val pojo: ArrayList<ModelAobQuesAns.PayLoad.Option?>?,
    val ivType: QuesTypes,
    val outPos: Int
) : RecyclerView.Adapter<AdapterQuesAnsInner.BindingViewHolder>() {

    var mCallback: OnAobAnsCallback? = null
    internal var mContext: Context

    // Maps option text to option id, used to resolve dropdown selections
    val mHash = HashMap<String?, String?>()

    init {
        this.mContext = mContext
        // If two options share the same text, the later option's id overwrites the earlier one. A
        // null option is stored under a null key.
        pojo?.forEach { mHash[it?.text] = it?.id }
    }

    /**
     * ivType never changes, so every row gets the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (ivType) {
            QuesTypes.RADIO -> {
                QuesTypes.RADIO.get()
            }
            QuesTypes.DROPDOWN -> {
                QuesTypes.DROPDOWN.get()
            }
            QuesTypes.CHECKBOX -> {
                QuesTypes.CHECKBOX.get()
            }
            QuesTypes.FREETEXT -> {
                QuesTypes.FREETEXT.get()
            }
        }
    }


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // getOrNull keeps the dropdown's single row safe when the option list is empty or null;
        // the variable is then bound to null.
        holder.binding.setVariable(41, pojo?.getOrNull(position))
        holder.binding.executePendingBindings()
    }

    /**
     * A dropdown question is one row, whatever the number of options (5 options give 1 row). Other
     * types give one row per option, or 0 rows when pojo is null.
     */
    override fun getItemCount(): Int {
        return when (ivType) {
            QuesTypes.DROPDOWN -> {
                1
            }
            else -> {
                this.pojo?.size ?: 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var binding: ViewDataBinding

        when (viewType) {
            QuesTypes.RADIO.get() -> {
                binding = AobRowQuesTypeRadioBinding.inflate(inflater, parent, false)
            }
            QuesTypes.DROPDOWN.get() -> {
                binding = AobRowQuesTypeDropdownBinding.inflate(inflater, parent, false)
            }
            QuesTypes.CHECKBOX.get() -> {
                binding = AobRowQuesTypeCheckboxBinding.inflate(inflater, parent, false)
            }
            QuesTypes.FREETEXT.get() -> {
                binding = AobRowQuesTypeFreetextBinding.inflate(inflater, parent, false)
            }
            else -> {
                // Unknown view types fall back to the free text layout.
                binding = AobRowQuesTypeFreetextBinding.inflate(inflater, parent, false)
            }
        }
        return BindingViewHolder(binding)
    }

    inner class BindingViewHolder internal constructor(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            if (binding is AobRowQuesTypeRadioBinding) {
                (binding as AobRowQuesTypeRadioBinding?)?.rdTvh?.setOnClickListener {
                    // A radio click always reports true. Every row is then rebound after the
                    // callback has run.
                    mCallback?.onOptionClick(pojo?.get(adapterPosition)?.id ?: "", outPos, adapterPosition,  true)
                    notifyDataSetChanged()
                }
            } else if (binding is AobRowQuesTypeCheckboxBinding) {
                (binding as AobRowQuesTypeCheckboxBinding?)?.cbTvh?.setOnClickListener {
                    // isChecked is read inside the click listener, so it holds the state after the
                    // click has toggled the box.
                    mCallback?.onOptionClick(pojo?.get(adapterPosition)?.id ?: "", outPos, adapterPosition,  binding.cbTvh.isChecked)
                }
            } else if (binding is AobRowQuesTypeDropdownBinding) {
                (binding as AobRowQuesTypeDropdownBinding?)?.inputET?.setOnClickListener {
                    val popupMenu = PopupMenu(mContext, binding?.inputET)
                    pojo?.forEach { popupMenu.menu.add(it?.text) }
                    popupMenu.setOnMenuItemClickListener {
                        // Menu titles are looked up by text, so a title missing from mHash is sent
                        // with an empty id.
                        val receiveText=mHash[it.title?.toString()] ?: ""

                        binding?.inputET?.setText(it.title.toString())
                        // The dropdown has only one row, so adapterPosition is always 0 here.
                        mCallback?.onTextChange(it.title?.toString() , receiveText, outPos, adapterPosition)
                        true
                    }
                    popupMenu.show()
                }
            } else if (binding is AobRowQuesTypeFreetextBinding) {
                (binding as AobRowQuesTypeFreetextBinding?)?.inputET?.addTextChangedListener(afterTextChanged = {
                    mCallback?.onTextChange(it?.toString(), pojo?.get(adapterPosition)?.id ?: "",  outPos, adapterPosition)
                })
            }
        }
    }
}
