/*
 * Data-binding adapters that turn server strings into view content. Markers such as {{ }}, ¿ and
 * policyNo are rewritten into HTML or stored values before fromHtml renders them. Pipe-separated
 * plan strings are split into parts, Y/N flags pick icons or hide text, and image URLs load
 * through Glide with a fallback drawable. Only addDescription reads default preferences.
 */
package spice.mudra.vip.model

import android.content.SharedPreferences
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import `in`.calnoria.R

import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref

@BindingAdapter(value = ["addDescription"])
fun TextView.addDescription(descriptions: String) {
    val strIcon = "\u2b29 " //Bullet
    val rupeeSymbol = context.getString(R.string.rupee_symbol)
    // The bullet is added before substitution, and every ¿ becomes the rupee string.
    var str = strIcon + descriptions.replace("¿",rupeeSymbol)
    str = str.replace("{{", "<font color='#BF872E'>")
    str = str.replace("}}", "</font>")
    // If defPref returns null or the key is absent, policyNo becomes empty, so the literal word
    // policyNo is removed from the text.
    val prefs: SharedPreferences? = defPref()
    val policyNo = prefs?.getString(Constants.SPICE_VIP_POLICY_NUMBER,"")?:""
    text = fromHtml(str.replace("policyNo",policyNo))
}

@BindingAdapter(value = ["addDescriptionNoBullet"])
fun TextView.addDescriptionNoBullet(descriptions: ArrayList<String>) {
    if (descriptions.isEmpty()){
        text = ""
    }else{
        // The text is cleared first because append would otherwise add to earlier content; each
        // item gets a trailing newline, so ["a","b"] yields "a\nb\n".
        text = ""
        var str = ""
        descriptions.forEach {
            val value = it
            str = ("$value\n")
            val rupeeSymbol = context.getString(R.string.rupee_symbol)

            append(str.replace("¿",rupeeSymbol))
        }
    }
}

@BindingAdapter(value = ["addCommission"])
fun addCommission(view: TextView, planAmount: String?) {
    if (planAmount != null) {
        // For "100|5%" this shows "5%"; with no pipe, getOrNull(1) gives null and the text is
        // cleared.
        view.text = planAmount.split("|").getOrNull(1)
    }
}

@BindingAdapter(value = ["addCommissionSlab"])
fun addCommissionSlab(view: TextView, planAmount: String?) {
    if (planAmount != null) {
        // The part before the first pipe, or the whole string if there is none, is prefixed with
        // the rupayy string.
        val checkValue = planAmount.split("|").getOrNull(0)
        view.text = view.context.getString(R.string.rupayy) + checkValue
    }
}

@BindingAdapter(value = ["addFeatureImage"])
fun AppCompatImageView.addFeatureImage(item: String?) {
    when {
        item == "Y" -> {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_vip_yes)
        }
        item == "N" -> {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_vip_no)
        }
        else -> {
            visibility = View.GONE
        }
    }
}

@BindingAdapter(value = ["featureValue"])
fun TextView.addFeatureValue(item: String?) {
    // Y and N are drawn as icons by addFeatureImage, so the text is hidden but keeps its space;
    // anything else, including null, is shown as text.
    when {
        item == "Y" -> {
            visibility = View.INVISIBLE
        }
        item == "N" -> {
            visibility = View.INVISIBLE
        }
        else -> {
            visibility = View.VISIBLE
            text = item?:""
        }
    }
}

@BindingAdapter(value = ["addHeader"])
fun TextView.addHeader(header : String?) {
    if (header != null) {
        text = fromHtml(header.replace("{{","<font color='red'>").replace("}}","</font>"))
    }
}

@BindingAdapter(value = ["addDescText"])
fun TextView.addDescText(descText : String?) {
    if (descText != null) {
        val str = descText.replace("{{","<b>").replace("}}","</b>")
        text = fromHtml(str)
    }
}

@BindingAdapter(value = ["addImage"])
fun ImageView.addImage(imageUrl : String?) {
    if (imageUrl != null) {
        // The same drawable serves while loading, on failure, and as the image itself when the URL
        // is null.
        Glide
                .with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.grey_border_round_new_aob)
                .error(R.drawable.grey_border_round_new_aob)
                .into(this)
    }else{
        Glide
                .with(context)
                .load(R.drawable.grey_border_round_new_aob)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.grey_border_round_new_aob)
                .error(R.drawable.grey_border_round_new_aob)
                .into(this)
    }

}


@BindingAdapter(value = ["isKnowMoreVisible"])
fun TextView.isKnowMoreVisible(showAddressFlag : ArrayList<String>) {
    // Only whether the list is empty matters; its contents are ignored.
    if (showAddressFlag.isEmpty()) {
        visibility = View.GONE
    }else{
        visibility = View.VISIBLE
    }
}
