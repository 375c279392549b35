package spice.mudra.outage

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A pager of notices that turns its pages by itself every interval ms. After the last page it goes
 * back to the first when the adapter is a looping DemoInfiniteAdapter, else it stops there.
 * pauseAutoScroll/resumeAutoScroll stop and restart the turning (the screen going away and back).
 */
class LoopingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val turnHandler = Handler(Looper.getMainLooper())
    private var interval = 5000
    private var paused = false

    private val turn = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) {
                val next = currentItem + 1
                val loops = (adapter as? DemoInfiniteAdapter)?.isInfinite ?: false
                if (next < count) {
                    currentItem = next
                } else if (loops) {
                    setCurrentItem(0, false)
                } else {
                    return
                }
            }
            turnHandler.postDelayed(this, interval.toLong())
        }
    }

    fun setInterval(interval: Int) {
        this.interval = interval
        schedule()
    }

    override fun setAdapter(adapter: androidx.viewpager.widget.PagerAdapter?) {
        super.setAdapter(adapter)
        schedule()
    }

    fun pauseAutoScroll() {
        paused = true
        turnHandler.removeCallbacks(turn)
    }

    fun resumeAutoScroll() {
        paused = false
        schedule()
    }

    private fun schedule() {
        turnHandler.removeCallbacks(turn)
        if (!paused && isAttachedToWindow) {
            turnHandler.postDelayed(turn, interval.toLong())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        turnHandler.removeCallbacks(turn)
        super.onDetachedFromWindow()
    }
}
