package spice.mudra.gmspice.stagestepper

import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import `in`.calnoria.R

/**
 * The VIP look of buttons, strips and texts, and the small view helpers the VIP and offer screens
 * share.
 */

/** Gives the view the VIP background (R.drawable.vip_bg_gradient). */
@JvmName("setVipGradientBgOf")
fun View.setVipGradientBg() {
    background = ContextCompat.getDrawable(context, R.drawable.vip_bg_gradient)
}

fun setVipGradientBg(view: View) = view.setVipGradientBg()

/** Gives the view the VIP background with rounded corners (R.drawable.vip_bg_gradient_rounded). */
@JvmName("setVipRoundedGradientBgOf")
fun View.setVipRoundedGradientBg() {
    background = ContextCompat.getDrawable(context, R.drawable.vip_bg_gradient_rounded)
}

fun setVipRoundedGradientBg(view: View) = view.setVipRoundedGradientBg()

/** Paints the text with a gradient running from the VIP colour to the text's own colour. */
fun TextView.setVipGradientText() {
    val width = paint.measureText(text.toString())
    paint.shader = LinearGradient(0f, 0f, width, textSize,
        intArrayOf(ContextCompat.getColor(context, R.color.vip_dashboard_top), currentTextColor),
        null, Shader.TileMode.CLAMP)
    invalidate()
}

/** The text underlined from start to end. */
fun underLine(text: String?): Spanned {
    val spannable = SpannableString(text ?: "")
    spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/** Sets the margins (in pixels) of a view whose parent lays it out with margins. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}

/** dp to pixels at the screen's density. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/** The dashboard strip badge: drawn as badgeViewRounded draws it. */
fun badgeView(view: TextView, fillColor: String?, strokeColor: String?, textColor: String?) {
    badgeViewRounded(view, fillColor, strokeColor, textColor)
}

/** Fills the view's background with color ("#RRGGBB"); a colour that doesn't parse leaves it. */
fun bgView(view: View, color: String?) {
    try {
        if (!color.isNullOrBlank()) {
            val shape = GradientDrawable()
            shape.setColor(Color.parseColor(color.trim()))
            view.background = shape
        }
    } catch (e: IllegalArgumentException) {
    }
}
