package spice.mudra.konfettis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import spice.mudra.konfettis.models.Shape

/**
 * Draws confetti over a card (a milestone reached): build() gives a ParticleSystem to set up, whose
 * streamFor starts it here; the view moves and draws the pieces of every running burst each frame
 * until they have all lived out.
 */
class KonfettiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val systems = ArrayList<ParticleSystem>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lastFrame = 0L

    fun build(): ParticleSystem = ParticleSystem(this)

    internal fun start(system: ParticleSystem) {
        if (systems.isEmpty()) lastFrame = SystemClock.uptimeMillis()
        systems.add(system)
        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (systems.isEmpty()) return
        val now = SystemClock.uptimeMillis()
        val delta = (now - lastFrame).coerceAtLeast(0L)
        lastFrame = now
        val density = resources.displayMetrics.density
        val iterator = systems.iterator()
        while (iterator.hasNext()) {
            val system = iterator.next()
            if (!system.update(delta, density)) {
                iterator.remove()
                continue
            }
            for (p in system.particles) {
                paint.color = p.color
                paint.alpha = p.alpha
                val half = p.size / 2f
                when (p.shape) {
                    Shape.Circle -> canvas.drawCircle(p.x, p.y, half, paint)
                    Shape.Square -> canvas.drawRect(p.x - half, p.y - half, p.x + half, p.y + half, paint)
                }
            }
        }
        if (systems.isNotEmpty()) postInvalidateOnAnimation()
    }

    override fun onDetachedFromWindow() {
        systems.clear()
        super.onDetachedFromWindow()
    }
}
