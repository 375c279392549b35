package spice.mudra.wallethistorynew

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics

/**
 * This class helps us to get view pager as per fragment height
 */
class CustomViewPager : ViewPager {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * Measures the child with the given width and returns an exact height spec for it
     */
    internal fun getMeasureExactly(child: View, widthMeasureSpec: Int): Int {
        val width = widthMeasureSpec

        // Unspecified height lets the child report its full content height.
        child.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return View.MeasureSpec.makeMeasureSpec(child.measuredHeight, View.MeasureSpec.EXACTLY)
    }

    /**
     * This method measures the width and height of view pager
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        try {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Get the height mode of this view group
            val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
            val match_parent = heightMode == View.MeasureSpec.AT_MOST
            // With no page attached yet there is nothing to size against, so the first measurement
            // is kept as it is.
            if (getChildAt(0) == null) return

            // Get the width of this view group
            val width = measuredWidth
            // Compute the height of the view group
            // exactly
            if (match_parent) {
                // When the parent allows up to a limit, the page is measured at the pager's own
                // resolved width rather than the incoming spec.
                widthMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            }
            // Asks the adapter for the fragment at the current position, so the pager takes the
            // height of the visible page only.
            val fragment = adapter?.instantiateItem(this, currentItem) as? Fragment
            if (fragment != null) {
                // Throws if the fragment has no view yet; the catch below then keeps the first
                // measurement.
                val view: View = fragment.requireView()
                heightMeasureSpec = getMeasureExactly(view, widthMeasureSpec)
            }
            // Measures again with the exact child height so the pager wraps the current page.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
