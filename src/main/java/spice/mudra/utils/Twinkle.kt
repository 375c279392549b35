package spice.mudra.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Random
import `in`.calnoria.R

/**
 * Defaults are used when omitted; the durations and sizes are passed to Twinkle unchanged.
 */
fun View.twinkle(
        @DrawableRes drawableRes: Int = R.drawable.star_pink,
        duration: Int = 600,
        sparsity: Int = 120,
        size: Int = 80
) = Twinkle(this, drawableRes, duration, sparsity, size)

/**
 * Sparkles over a view while it is attached: every sparsity ms a star of drawableRes, size px
 * square, fades in and out over duration ms at a random spot of the view, drawn in its overlay.
 */
class Twinkle(
        private val view: View,
        @DrawableRes private val drawableRes: Int,
        private val duration: Int,
        private val sparsity: Int,
        private val size: Int
) : Runnable {

    private val random = Random()

    init {
        view.post(this)
    }

    override fun run() {
        if (!view.isAttachedToWindow) return
        val star = ContextCompat.getDrawable(view.context, drawableRes)?.mutate()
        if (star != null && view.width > 0 && view.height > 0) {
            val x = random.nextInt(maxOf(1, view.width - size))
            val y = random.nextInt(maxOf(1, view.height - size))
            star.setBounds(x, y, x + size, y + size)
            star.alpha = 0
            view.overlay.add(star)
            val animator = ValueAnimator.ofInt(0, 255, 0)
            animator.duration = duration.toLong()
            animator.addUpdateListener { star.alpha = it.animatedValue as Int }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.overlay.remove(star)
                }
            })
            animator.start()
        }
        view.postDelayed(this, sparsity.toLong())
    }
}
