/*
 * Shows a sender's beneficiaries as expandable rows and turns taps into calls on
 * OnItemClickBeneficiaries. ListAdapter diffs a copy of each submitted list with BeneDiffUtil,
 * while beneList keeps the caller's list so the update methods can edit items by position and
 * redraw them. Taps on a row's image or right side toggle that row's expanded flag and collapse
 * the row tapped before. The send button checks the amount against the sender limits held in the
 * view model before calling onSendMoney, and also checks the 2000-note count when the
 * TWOKFEATURE_FLAG preference is Y.
 */
package spice.mudra.dmt2_0.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.RowItemBankDetailInBeneSenderDashboardBinding

import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.interfaces.OnItemClickBeneficiaries
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber.Payload.Bene
import spice.mudra.dmt2_0.viewmodels.DMTSenderDashboardViewModel
import spice.mudra.dynamicDash.TWOKFEATURE_FLAG
import spice.mudra.dynamicDash.TWOKFEATURE_TEXT
import spice.mudra.utils.EmptyField
import spice.mudra.utils.appString
import spice.mudra.utils.areFieldsEmpty
import spice.mudra.utils.convertStringToInt
import spice.mudra.utils.defPref

class AdapterBeneficiaries(val clb: OnItemClickBeneficiaries?, val mViewModel: DMTSenderDashboardViewModel?) :
    ListAdapter<Bene, AdapterBeneficiaries.MyHolder>(BeneDiffUtil()) {


    /**
     * -1 means no row has been tapped yet; otherwise it holds the position from the last
     * expandOrNot call, even if that row is now collapsed.
     */
    private var lastPositionClicked = -1
    /**
     * Holds the list passed to submitList itself, not the copy given to ListAdapter; the update
     * methods index into it by adapter position.
     */
    var beneList: MutableList<Bene>? = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        var binding = RowItemBankDetailInBeneSenderDashboardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyHolder(binding)
    }


    /**
     * The new state is the opposite of whether view (relview2) is shown now, so a tap on an open
     * row closes it. A tap on a different row first collapses the last tapped row, if its position
     * is still below itemCount. Afterwards the callback learns whether any row is still expanded:
     * findLast returns an item whose flag is true, or null, which gives false.
     */
    private fun expandOrNot(pos: Int, view: View) {
        try {
            if (lastPositionClicked != -1) {
                if (lastPositionClicked == pos) {
                    getItem(pos)?.expandedOrNot = !view.isShown
                    notifyItemChanged(pos)
                } else {
                    try {
                        if (itemCount > lastPositionClicked) {
                            getItem(lastPositionClicked)?.expandedOrNot = false
                            notifyItemChanged(lastPositionClicked)
                        }
                        getItem(pos)?.expandedOrNot = !view.isShown
                        notifyItemChanged(pos)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            } else {
                getItem(pos)?.expandedOrNot = !view.isShown
                notifyItemChanged(pos)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            clb?.isExpanded(currentList.findLast {
                it.expandedOrNot == true
            }?.expandedOrNot ?: false)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // This is recorded even when a step above threw, so the next tap is compared against this
        // position.
        lastPositionClicked = pos


    }

    inner class MyHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            (binding as RowItemBankDetailInBeneSenderDashboardBinding).relImage.setOnClickListener {
                val pos = bindingAdapterPosition
                expandOrNot(pos, binding.relview2)

            }

            binding.relRight.setOnClickListener {
                binding.relImage.performClick()
            }

            // An item whose isActivatedBene() is "1", in any case, is passed with BENE_ACTIVATE;
            // any other value, including null, is passed with BENE_DEACTIVATE.
            binding.ivDel.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (getItem(bindingAdapterPosition)?.isActivatedBene().equals("1", true)) {
                    clb?.onActivateDeactivateBene(getItem(bindingAdapterPosition), DmtConstants.BENE_ACTIVATE,bindingAdapterPosition)
                } else {
                    clb?.onActivateDeactivateBene(getItem(bindingAdapterPosition), DmtConstants.BENE_DEACTIVATE,bindingAdapterPosition)
                }
            }

            binding.btnSend.setOnClickListener {
                try {
                    var amount = binding.edAmount.text.toString()
                    var allow2kKnote:Boolean
                    // When the TWOKFEATURE_FLAG preference is Y, the 2000-note field is checked
                    // for emptiness together with the amount.
                    if(defPref()?.getString(TWOKFEATURE_FLAG,"").equals("Y",true)){
                        allow2kKnote = arrayOf(
                            EmptyField(binding.tlAmount, appString(R.string.cannot_be_empty)),
                            EmptyField(binding.edt2knotes, appString(R.string.cannot_be_empty))
                        ).areFieldsEmpty()
                    } else {
                        allow2kKnote = arrayOf(
                            EmptyField(binding.tlAmount, appString(R.string.cannot_be_empty)),
                        ).areFieldsEmpty()
                    }
                    // This stays false when the view model has no maximum amount, and then nothing
                    // is sent.
                    var isFieldValid:Boolean = false

                    // The minimum falls back to 1 when the sender details have none.
                    val amountRange = (mViewModel?.mdSenderPayload?.value?.senderdtls?.amtMn ?: "1")
                    val amountCap = mViewModel?.mdSenderPayload?.value?.senderdtls?.amtMx

                   amountCap?.let {
                       var amountMinErrorMessage = "Amount can't be less than $amountRange"
                       var amountMaxErrorMessage = "Amount can't be more than $amountCap"
                       // Example: with a minimum of 100, a maximum of 25000 and an amount of
                       // 30000, only the upper bound fails, so the max message is shown and the
                       // field is marked invalid.
                       isFieldValid = if((amount.isNotEmpty()&&(amount.toInt()<amountRange.toInt())) || (amount.isNotEmpty()&&(amount.toInt()>it.toDouble()))){
                           if(amount.toInt()<amountRange.toInt()){
                               binding.tlAmount.error = amountMinErrorMessage
                           } else {
                               binding.tlAmount.error = amountMaxErrorMessage
                           }
                            // The watcher clears the error on the next edit of the amount.
                            binding.edAmount.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                                ) {


                                }

                                override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                                ) {
                                    if (binding.tlAmount.error?.isNullOrBlank() == false) {
                                        binding.tlAmount.error = null
                                        binding.tlAmount.isErrorEnabled = false
                                    }

                                }

                                override fun afterTextChanged(s: Editable?) {

                                }

                            })
                           false
                        } else {
                           // Inside the range, the amount is valid only if the maximum string is
                           // non-empty and the amount does not exceed it.
                           it.isNotEmpty()&&(amount.toInt()<=it.toDouble())
                        }
                   }

                    /*allow2kKnote ->> true -> empty
                    isFieldValid ->> true -> valid*/

                    if (defPref()?.getString(TWOKFEATURE_FLAG,"").equals("Y",true)){
                        if (isFieldValid) {
                            // Example: an amount of 4500 gives 4500 / 2000.0 = 2.25, which is
                            // rounded up to 3.0 before it is converted and compared with the typed
                            // note count.
                            var knoteTyped = convertStringToInt(binding.edt2knotes.text.toString())
                            // the count of 2000 notes may not exceed the amount divided by 2000, rounded up
                            if (knoteTyped>convertStringToInt(
                                    Math.ceil(
                                        convertStringToInt(amount)
                                            .div(2000.0)
                                    ).toString()
                                )){
                                // The message is the second piece of the TWOKFEATURE_TEXT
                                // preference, split on '|'; if there is no second piece, the error
                                // is an empty string.
                                binding.edt2knotes.error =
                                    defPref()?.getString(TWOKFEATURE_TEXT,"|")?.split("|")
                                        ?.getOrNull(1) ?: ""
                                binding.edt2knotes.requestFocus()
                            }else{
                                if (!allow2kKnote && isFieldValid) {
                                    binding.edt2knotes.error = null
                                    // The payment mode code is looked up by the button's label and
                                    // falls back to an empty string; the note count is passed as
                                    // text.
                                    clb?.onSendMoney(
                                        DmtConstants.paymentHash.get(binding.btPaymentMode.text.toString()) ?: "",
                                        amount, getItem(absoluteAdapterPosition), knoteTyped.toString(),absoluteAdapterPosition
                                    )
                                }
                            }
                        }
                    } else {
                        if (!allow2kKnote && isFieldValid) {
                            // Without the 2000-note feature, the note count is always sent as "0".
                            clb?.onSendMoney(
                                DmtConstants.paymentHash.get(binding.btPaymentMode.text.toString()) ?: "",
                                amount, getItem(absoluteAdapterPosition), "0",absoluteAdapterPosition
                            )
                        }
                    }

                } catch (e: Exception) {
                    // Any exception during validation, such as one from a non-numeric amount, is
                    // logged and the tap goes no further.
                    Crashlytics.logException(e)
                }
            }
        }

        /**
         * Pushes the item, the callback and the current position into three binding variables. It
         * then executes pending bindings at once, so a recycled row shows the new item in this
         * pass.
         */
        fun bindData(item: Bene?) {
            binding.setVariable(41, item)
            binding.setVariable(11, clb)
            binding.setVariable(53, absoluteAdapterPosition)
            binding.executePendingBindings()
        }
    }

    override fun submitList(list: MutableList<Bene>?) {
        beneList = list
        // ArrayList(list) copies only references. The Bene objects edited through beneList are
        // therefore the same ones getItem returns, while ListAdapter still gets a separate list to
        // diff.
        super.submitList(if (list != null) ArrayList(list) else null)

    }

    /**
     * A null list is ignored, so this method never clears the rows.
     */
    fun updateListing(list: ArrayList<Bene>?) {
        if (list != null) {
            submitList(list)
        }
    }


    /**
     * A blank status is ignored; otherwise the row at pos gets the new status, is collapsed and is
     * redrawn.
     */
    fun updateBeneActivateDectivateStatus(pos: Int, actiStatus: String) {
        if (actiStatus.isBlank().not()) {
            beneList?.get(pos)?.actStatus = actiStatus
            beneList?.get(pos)?.expandedOrNot = false
            notifyItemChanged(pos)
        }
    }

    /**
     * Unlike the activation update, this stores any status string, including a blank one.
     */
    fun updateVerification(pos: Int, verifyStatus: String) {
        beneList?.get(pos)?.verSts = verifyStatus
        notifyItemChanged(pos)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bindData(getItem(position))
    }


}
