/*
 * Logs an analytics event whenever a page in a top week milestone ViewPager is selected, using the
 * title from the week adapter; the scroll callbacks do nothing.
 */
package spice.mudra.fragment

import androidx.viewpager.widget.ViewPager
import com.crashlytics.android.Crashlytics
import kotlin.jvm.internal.Ref
import spice.mudra.application.MudraApplication

class MpChartWeekTopMilestonePageListener (private val adapter: Ref.ObjectRef<MpChartWeekFragment.ViewPagerAdapter>) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * The Ref is read at call time, so it may be filled in later. A title "W1" sends
     * "MILESTONE_SMALL_W1" as the first and third arguments, and any exception, including one from
     * getPageTitle, is logged to Crashlytics.
     */
    override fun onPageSelected(position: Int) {
        try {
            MudraApplication.setGoogleEvent(
                "MILESTONE_SMALL_" + adapter.element.getPageTitle(
                    position
                ), "CLICK",
                "MILESTONE_SMALL_" + adapter.element.getPageTitle(
                    position
                )
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
