/*
 * Data-binding adapter that sets a TextView's text to the rupayy string resource followed by the
 * bound amount.
 */
@file:JvmName("SpecialPlanResponseKt")

package spice.mudra.prefferedplan.model

import android.widget.TextView

import androidx.databinding.BindingAdapter

import `in`.calnoria.R

@BindingAdapter("addSpecialPlanValue")
fun addSpecialPlanValue(view: TextView, planAmount: String?) {
    view.text = view.context.getString(R.string.rupayy) + planAmount
}
