/*
 * Lists bank accounts as rows with a radio button so the user can pick one; each item's isselected
 * flag holds the choice, and the chosen position is reported to the ManageBankAccountsActivity
 * that is passed in as the context.
 */
package spice.mudra.csp_cred

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.R

import spice.mudra.csp_cred.bankmodel.BankList

class CspSelectBankDialogAdaptor(
    val items: ArrayList<BankList>,
    val context: Context
) : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bankName?.text = items[position].bankName
        holder.acc_number?.text = items[position].accountNumber

        // Binding a row that is already selected also reports it, so a preselected account reaches
        // the activity when it is first shown and again on every rebind.
        if (items[position].isselected) {
            holder.radioInstantAccount?.isChecked = true
            (context as ManageBankAccountsActivity).run {
                setSelectedItem(position)
            }
        } else {
            holder.radioInstantAccount?.isChecked = false
        }

        holder.mainLinear.setOnClickListener {
            (context as ManageBankAccountsActivity).run {
                setSelectedItem(position)
            }
            // Keeps exactly one flag set: tapping position 1 of three items leaves false, true,
            // false, and notifyDataSetChanged then rebinds every row so the old radio button
            // unchecks.
            for (i in 0 until items.size) {
                if (position == i) {
                    items[position].isselected = true
                } else {
                    items[i].isselected = false
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.csp_select_bank_acc_item,
                parent, false
            )
        )
    }

}
