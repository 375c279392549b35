package spice.mudra.axis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of step circles joined by lines, the steps up to the current one filled: the progress of a
 * paged form (ActivityAxisMain).
 */
class StepperIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var stepCount = 2
        set(value) {
            field = value.coerceAtLeast(1)
            requestLayout()
            invalidate()
        }

    var currentStep = 0
        set(value) {
            field = value.coerceIn(0, stepCount - 1)
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val radius = 8 * density
    private val spacing = 48 * density
    private val done = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0D47A1"); style = Paint.Style.FILL; strokeWidth = 2 * density }
    private val pending = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY; style = Paint.Style.FILL; strokeWidth = 2 * density }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (2 * radius + (stepCount - 1) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + radius
        for (i in 0 until stepCount) {
            val x = paddingLeft + radius + i * spacing
            if (i > 0) canvas.drawLine(x - spacing + radius, y, x - radius, y, if (i <= currentStep) done else pending)
            canvas.drawCircle(x, y, radius, if (i <= currentStep) done else pending)
        }
    }
}
