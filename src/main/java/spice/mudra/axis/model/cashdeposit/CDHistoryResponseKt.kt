/*
 * Sets a TextView's text, colour and opacity from a transaction status through the transAxisStatus
 * data-binding attribute.
 */
@file:JvmName("CDHistoryResponseKt")

package spice.mudra.axis.model.cashdeposit

import android.graphics.Color
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("transAxisStatus")
fun TextView.transAxisStatus(value: String?) {

    // A null status leaves text, colour and alpha untouched.
    value?.let {
        this.text = value
        this.alpha = 1f
        // Case-insensitive; a status only containing Successful also matches, for example
        // "Transaction successful".
        if (it.contains("Successful", true)) {
            this.setTextColor(Color.parseColor("#000000"))
            // Dimmed here; every other status keeps the full alpha set above.
            this.alpha = 0.54f
        } else if (it.equals("Pending", true)) {
            this.setTextColor(Color.parseColor("#FCAB10"))
        }else if (it.equals("Failed", true)) {
            this.setTextColor(Color.parseColor("#ed1b24"))
        } else {
            // Any unrecognised status gets the same red as Failed.
            this.setTextColor(Color.parseColor("#ed1b24"))
        }
    }


}
