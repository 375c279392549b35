/*
 * Lists bank accounts in a RecyclerView and marks the row whose account number equals
 * selectedAccount. Tapping a row stores that row's number as the new selection, redraws all rows
 * so the selected icon moves, logs an analytics event, and then passes the row's BankList to the
 * bankDetails callback.
 */
package spice.mudra.upiwithdraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.bankmodel.BankList

class ActiveBankAdapter(
    val items: ArrayList<BankList>,
    var selectedAccount: String,
    val bankDetails: (BankList) -> Unit
) : RecyclerView.Adapter<ViewHolderCSPBank>() {

    var mSelectedItem = -1

    override fun onBindViewHolder(holder: ViewHolderCSPBank, position: Int) {
        val list = items[position]
        try {

            holder.bankName.text = list.bankName
            holder.accNo.text = list.accountNumber
            holder.ifscCode.text = ": ${list.ifsc}"

            // Selection is matched by account number text, not by position, so two rows with the
            // same number would both look selected. Both branches set both icons because recycled
            // holders keep their old visibility.
            if(holder.accNo.text == selectedAccount){
                holder.ivSelect.visibility = View.VISIBLE
                holder.ivUnSelect.visibility = View.GONE
            } else {
                holder.ivSelect.visibility = View.GONE
                holder.ivUnSelect.visibility = View.VISIBLE
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        // Only "AXIS" has its own logo; every other name, including "STATE" and "IDFC", gets the
        // default icon.
        when (list.bankName) {
            "AXIS" -> holder.bankIcon.setImageResource(R.drawable.axis_logo)
            "STATE" -> holder.bankIcon.setImageResource(R.drawable.bank_default)
            "IDFC" -> holder.bankIcon.setImageResource(R.drawable.bank_default)
            else -> holder.bankIcon.setImageResource(R.drawable.bank_default)
        }
        // The listener is set again on each bind, so list and the holder's text always belong to
        // the row most recently bound to this holder.
        holder.banktile.setOnClickListener {
            try {
                mSelectedItem = holder.bindingAdapterPosition
                selectedAccount = holder.accNo.text.toString()

                // A full refresh is needed because the previously selected row must also switch
                // back to the unselected icon.
                notifyDataSetChanged()
                MudraApplication.setGoogleEvent(
                    ActiveBankAdapter::class.java.simpleName + "-Add Bank clicked",
                    "Clicked",
                    "Add Bank clicked"
                )

                // Runs after the refresh and the event, with the BankList captured when this row
                // was bound.
                bankDetails(list)
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCSPBank {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_settelment_bank, parent, false)
        return ViewHolderCSPBank(view)
    }
}
