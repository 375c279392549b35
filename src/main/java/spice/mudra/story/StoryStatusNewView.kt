package spice.mudra.story

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The row of bars over a story: one bar per story (storiesCount), the current one filling over
 * storyDuration ms. When a bar is full the next one starts and the listener hears onNext; after the
 * last it hears onComplete. skip, reverse, pause/resume, clear and destroy steer it.
 */
class StoryStatusNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface UserInteractionListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    var userInteractionListener: UserInteractionListener? = null

    /** Time one story stays, in ms. */
    var storyDuration: Long = 4000L

    /** Number of stories; setting it lays out that many empty bars. */
    var storiesCount: Int = 0
        set(value) {
            field = value
            bindBars()
        }

    var isPause: Boolean = false
        private set

    private val bars = ArrayList<ProgressBar>()
    private var current = -1
    private var animator: ValueAnimator? = null
    private var isComplete = false

    init {
        orientation = HORIZONTAL
    }

    private fun bindBars() {
        stopAnimator()
        removeAllViews()
        bars.clear()
        current = -1
        isComplete = false
        val gap = (2 * resources.displayMetrics.density).toInt()
        for (i in 0 until storiesCount) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            bar.max = MAX
            bar.progress = 0
            val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            params.setMargins(gap, 0, gap, 0)
            addView(bar, params)
            bars.add(bar)
        }
    }

    /** Starts from the first story. */
    fun playStories() {
        if (bars.isEmpty()) return
        bars.forEach { it.progress = 0 }
        isComplete = false
        start(0)
    }

    /** Ends the current story at once and goes on to the next. */
    fun skip() {
        if (isComplete || current < 0 || current >= bars.size) return
        bars[current].progress = MAX
        next()
    }

    /**
     * Goes back a story. index is where the caller stands (below 0 for the first): the bar there is
     * emptied, the one before it played again, and the listener hears onPrev.
     */
    fun reverse(index: Int) {
        if (bars.isEmpty()) return
        if (index >= 0 && index < bars.size) current = index
        if (current < 0) current = 0
        bars[current].progress = 0
        val back = if (index < 0) 0 else (current - 1).coerceAtLeast(0)
        bars[back].progress = 0
        isComplete = false
        start(back)
        userInteractionListener?.onPrev()
    }

    fun pause() {
        isPause = true
        animator?.pause()
    }

    fun resume() {
        isPause = false
        animator?.resume()
    }

    /** Stops the bars where they are. */
    fun clear() {
        stopAnimator()
    }

    /** Stops the bars and forgets the listener (the page is going away). */
    fun destroy() {
        stopAnimator()
        userInteractionListener = null
    }

    private fun start(index: Int) {
        stopAnimator()
        current = index
        isPause = false
        for (i in bars.indices) {
            if (i < index) bars[i].progress = MAX else if (i > index) bars[i].progress = 0
        }
        val bar = bars[index]
        val anim = ValueAnimator.ofInt(bar.progress, MAX)
        anim.duration = (storyDuration * (MAX - bar.progress) / MAX).coerceAtLeast(0L)
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { bar.progress = it.animatedValue as Int }
        anim.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled && animator === animation) {
                    animator = null
                    next()
                }
            }
        })
        animator = anim
        anim.start()
    }

    private fun next() {
        stopAnimator()
        if (current + 1 < bars.size) {
            start(current + 1)
            userInteractionListener?.onNext()
        } else {
            isComplete = true
            userInteractionListener?.onComplete()
        }
    }

    private fun stopAnimator() {
        val anim = animator
        animator = null
        anim?.cancel()
    }

    override fun onDetachedFromWindow() {
        stopAnimator()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val MAX = 1000
    }
}
