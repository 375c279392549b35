package spice.mudra.adapter.story

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the small story thumbnails of a horizontal list: every item but the last gets a gap of
 * 8dp on its right.
 */
class MemberItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.right = (8 * view.resources.displayMetrics.density).toInt()
        }
    }
}
