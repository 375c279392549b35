/*
 * Lists bank accounts in a RecyclerView, one csp_account_item row per BankList entry, and passes a
 * tapped account's details to ManageBankAccountsActivity. onCreateViewHolder inflates each row
 * from the given context, and onBindViewHolder fills the holder's texts and visibility and sets
 * the tile's click listener. That listener packs the entry into a Bundle for setAccDtlFragment.
 * Exceptions raised while binding or clicking are logged to Crashlytics rather than thrown.
 */
package spice.mudra.csp_cred

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.bankmodel.BankList

/**
 * items is read by position at every bind and every click; context is cast to
 * ManageBankAccountsActivity on click, so any other context makes the cast fail, which is logged
 * and opens nothing.
 */
class CSPBankAdapter(val items: ArrayList<BankList> , val context: Context) : RecyclerView.Adapter<ViewHolderCSPBank>(){


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCSPBank {
        return ViewHolderCSPBank(LayoutInflater.from(context).inflate(R.layout.csp_account_item, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: ViewHolderCSPBank, position: Int) {

        // If one field fails to bind, the rest of that row's binding is skipped and the error
        // logged, but the click listener below is still attached.
        try {
            holder.bankName.setText(this.items.get(position).bankName)
            holder.accNo.setText(this.items.get(position).accountNumber)
            holder.acctype.setText(this.items.get(position).actType)
            // The remark row is hidden when remarks is null or empty, and the primary layout when
            // primary is false. Both are made visible first, so a recycled holder shows them for a
            // later row that needs them.
            holder.remark.visibility =View.VISIBLE
            if(this.items.get(position).remarks!= null && this.items.get(position).remarks != "")
                holder.remark.setText(this.items.get(position).remarks)
            else holder.remark.visibility =View.GONE

            holder.primarylayout.visibility =View.VISIBLE
            if(this.items.get(position).primary ==false)
                holder.primarylayout.visibility =View.GONE
        }catch (e : Exception){
            Crashlytics.logException(e)
        }

        // The listener keeps the position passed to this bind and is replaced whenever the holder
        // is bound again.
        holder.banktile.setOnClickListener{
            try {
                // Analytics sits in its own try so that a failure there still lets the account
                // details open.
                MudraApplication.setGoogleEvent(
                    this.javaClass.simpleName + "-Add Bank clicked",
                    "Clicked",
                    "Add Bank clicked"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // Besides the entry's own fields, the three booleans come from its action object.
                val args = Bundle()
                args.putString("bankName", this.items.get(position).bankName);
                args.putString("accountNumber", this.items.get(position).accountNumber);
                args.putString("ifsc", this.items.get(position).ifsc);
                args.putString("remarks", this.items.get(position).remarks);
                args.putBoolean("primary", this.items.get(position).primary);
                args.putString("status", this.items.get(position).status);
                args.putBoolean("removable", this.items.get(position).action.removable);
                args.putBoolean("setAsDefault", this.items.get(position).action.setAsDefault);
                args.putBoolean("verificationAllowed", this.items.get(position).action.verificationAllowed);
                "Bank Argumaents: $args"
                (context as ManageBankAccountsActivity).setAccDtlFragment(args)

            }catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }



    }

}
