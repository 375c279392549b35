/*
 * Makes an image view that clips its content to the outline of the dummy_user background drawable
 * and center-crops the image, with every constructor running the same styling.
 */
package spice.mudra.ekycsdk.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import `in`.calnoria.R

class CircleImageView: AppCompatImageView {
    constructor(context: Context) : super(context) {
        style(context)
    }

    private fun style(context: Context) {
        // The BACKGROUND provider takes the clip shape from the background drawable set below;
        // clipToOutline is what applies that shape to the drawn content.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true
        setBackgroundResource(R.drawable.dummy_user)
        scaleType = ImageView.ScaleType.CENTER_CROP

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        style(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        style(context)
    }
}
