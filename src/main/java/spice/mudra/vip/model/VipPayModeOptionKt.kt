/*
 * Supplies data-binding adapters for payment-method rows. One fills a description TextView,
 * choosing between a balance placeholder and a drawable placeholder based on whether a wallet
 * balance is bound. The other sets an auto-renew CheckBox's clickability from a flag.
 */
@file:JvmName("VipPayModeOptionKt")

package spice.mudra.vip.model

import android.widget.CheckBox
import android.widget.TextView

import androidx.databinding.BindingAdapter

import `in`.calnoria.R

import spice.mudra.gmspice.stagestepper.fromHtml

@BindingAdapter("description", "walletBal")
fun addDescription(view: TextView, description: String, walletBal: String?) {
    // With a non-null balance but no balance placeholder, nothing is set, so the view keeps
    // whatever text it already had.
    if (walletBal != null) {
        if(description.contains("{{balance}}")) {
            // For example, "Pay {{balance}}" with balance 250 becomes "Pay " plus the rupee_symbol
            // string and 250, in bold black, parsed as HTML.
            val updDescription = description.replace("{{balance}}", "<b><font color='black'>" + view.resources.getString(R.string.rupee_symbol) + walletBal + "</font></b>")
            view.text = updDescription.fromHtml()
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }else{
        // The placeholder is removed from the text and shown instead as the cashe icon at the end
        // of the view.
        if(description.contains("{{casheImg}}")) {
            val updDescription = description.replace("{{casheImg}}", "")
            view.text = updDescription
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cashe, 0)
        }else{
            view.text = description
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}

@BindingAdapter("addAutoRenew")
fun addAutoRenew(view: CheckBox, autoRenewalFlag: String?){
    if (autoRenewalFlag != null) {
        // Only "N" leaves the box clickable, other non-null values lock it, and null changes
        // nothing.
        if(autoRenewalFlag.equals("N")){
            view.isClickable = true
        }else{
            view.isClickable = false
        }
    }
}
