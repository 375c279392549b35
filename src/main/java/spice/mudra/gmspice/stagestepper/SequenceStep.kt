package spice.mudra.gmspice.stagestepper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import `in`.calnoria.R

/**
 * One stage of a SequenceLayout: a dot, a title and, under it, a subtitle that can be hidden and
 * given its own text colour and background.
 */
class SequenceStep @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dot = View(context)
    private val title = TextView(context)
    private val subtitle = TextView(context)

    init {
        orientation = HORIZONTAL
        val dotSize = (12 * density).toInt()
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        addView(dot, LayoutParams(dotSize, dotSize).apply {
            gravity = Gravity.TOP
            topMargin = (4 * density).toInt()
            marginEnd = (12 * density).toInt()
        })
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        title.textSize = 14f
        subtitle.textSize = 12f
        texts.addView(title)
        texts.addView(subtitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = (4 * density).toInt()
        })
        addView(texts)
        val pad = (8 * density).toInt()
        setPadding(0, pad, 0, pad)
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setSubtitle(text: CharSequence?) {
        subtitle.text = text
    }

    fun setSubTitleVisiblity(visibility: Int) {
        subtitle.visibility = visibility
    }

    /** colorRes: a colour resource, e.g. R.color.black. */
    fun setSubTitleTextColor(colorRes: Int) {
        subtitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** drawableRes: a drawable resource drawn behind the subtitle. */
    fun setSubTitleBackground(drawableRes: Int) {
        subtitle.setBackgroundResource(drawableRes)
    }

    internal fun dotCenterX(): Float = dot.left + dot.width / 2f

    internal fun dotCenterY(): Float = dot.top + dot.height / 2f
}
