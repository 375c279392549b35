package spice.mudra.gmspice.stagestepper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

/**
 * Draws a text view as a rounded badge: fill and border of the given colours ("#RRGGBB") and the
 * text in textColor. A colour that doesn't parse leaves that part as it was.
 */
fun badgeViewRounded(view: TextView, fillColor: String?, strokeColor: String?, textColor: String?) {
    val density = view.resources.displayMetrics.density
    val shape = GradientDrawable()
    shape.cornerRadius = 10 * density
    parse(fillColor)?.let { shape.setColor(it) }
    parse(strokeColor)?.let { shape.setStroke((1 * density).toInt().coerceAtLeast(1), it) }
    view.background = shape
    parse(textColor)?.let { view.setTextColor(it) }
}

private fun parse(color: String?): Int? = try {
    if (color.isNullOrBlank()) null else Color.parseColor(color.trim())
} catch (e: IllegalArgumentException) {
    null
}
