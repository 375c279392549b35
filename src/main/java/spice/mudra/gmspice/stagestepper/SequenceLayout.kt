package spice.mudra.gmspice.stagestepper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import `in`.calnoria.R

/**
 * The column of stages on the offer and milestone screens: lays out its SequenceStep children one
 * under another and draws the line that joins their dots.
 */
class SequenceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorPrimary)
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        orientation = VERTICAL
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val steps = (0 until childCount).map { getChildAt(it) }.filterIsInstance<SequenceStep>()
            .filter { it.visibility == VISIBLE }
        if (steps.size > 1) {
            val x = steps[0].left + steps[0].dotCenterX()
            canvas.drawLine(x, steps.first().top + steps.first().dotCenterY(),
                x, steps.last().top + steps.last().dotCenterY(), linePaint)
        }
        super.dispatchDraw(canvas)
    }
}
