/*
 * Data-binding adapters that format plan text for layouts and set view visibility from a flag.
 * Amounts get the rupayy string resource as a prefix. isVipDeviceVisible and isMiniDeviceVisible
 * use opposite rules, so for one flag value only one of the two views shows.
 */
@file:JvmName("VipPlanDetailsResponseKt")

package spice.mudra.vip.model

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.databinding.BindingAdapter

import `in`.calnoria.R

@BindingAdapter("isVipDeviceVisible")
fun isVipDeviceVisible(view: ImageView, showAddressFlag: String?) {
    // A null or empty flag is treated like any value other than "Y", so the image stays visible.
    if (!showAddressFlag.isNullOrEmpty()) {
        if (showAddressFlag == "Y") {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("isMiniDeviceVisible")
fun isMiniDeviceVisible(view: Group, showAddressFlag: String?) {
    // A flag of exactly "Y" shows the group; null, empty or any other value hides it.
    if (!showAddressFlag.isNullOrEmpty()) {
        if (showAddressFlag == "Y") {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("addStrike")
fun addStrike(view: TextView, planAmount: String?) {
    // The strike flag is added for a non-zero amount and cleared when the amount is null or "0",
    // so a recycled view does not keep it.
    if (planAmount != null && planAmount != "0")
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else
        view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

@BindingAdapter("addPlanAmount")
fun addPlanAmount(view: TextView, planAmount: String?) {
    // With a null amount the text is not set, so the view keeps whatever text it already had.
    if (planAmount != null)
        view.text = view.context.getString(R.string.rupayy)+ planAmount

}

@BindingAdapter("addPlanForDuration")
fun addPlanForDuration(view: TextView, planDuration: String?) {
    view.text = "for ${planDuration ?: ""} months"
}

@BindingAdapter("addActualAmount")
fun addActualAmount(view: TextView, planAmount: String?) {
    // A null amount still gives text, the rupee prefix directly followed by "/-".
    view.text = view.context.getString(R.string.rupayy) + (planAmount?:"") + "/-"
}

@BindingAdapter("payAmount")
fun payAmount(view: TextView, planAmount: String?) {
    try {
        view.text = "Pay " + view.context.getString(R.string.rupayy) + planAmount
    } catch (et: Exception) {

    }
}

@BindingAdapter("addMobileNo")
fun addMobileNo(view: TextView, planAmount: String?) {
    // A null value renders as ": " alone.
    view.text = ": " + (planAmount ?: "")
}
