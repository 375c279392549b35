package spice.mudra.utils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics

/**
 * A LinearLayoutManager for lists whose data is replaced while a layout pass is running: the
 * RecyclerView's "inconsistency detected" IndexOutOfBoundsException is logged instead of crashing
 * the screen, and the next layout pass shows the new data.
 */
class WrapContentLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Crashlytics.logException(e)
        }
    }
}
