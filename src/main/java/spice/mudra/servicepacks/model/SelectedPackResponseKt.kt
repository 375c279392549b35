/*
 * Sets a TextView to the R.string.rupayy text followed by cost; a null cost appends "null".
 */
@file:JvmName("SelectedPackResponseKt")

package spice.mudra.servicepacks.model

import android.widget.TextView

import androidx.databinding.BindingAdapter

import `in`.calnoria.R

@BindingAdapter("oneTimeCost")
fun oneTimeCost(view: TextView, cost: Int?) {
    view.text = view.context.getString(R.string.rupayy)+cost
}
