package spice.mudra.utils

import android.view.View
import androidx.annotation.DrawableRes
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
