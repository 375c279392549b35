/*
 * Adds equal spacing around dashboard grid items whose view type is greater than 1 and leaves the
 * others flush. It looks up each item by the view's layout position in the list given at
 * construction, so that list must match the adapter's data.
 */
package spice.mudra.gmspice.spicemoneyoffers.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

import spice.mudra.gmspice.spicemoneyoffers.offers.GoodMorningDashBoardOfferEntity

class DashBoardGridOffSetDecoration : RecyclerView.ItemDecoration {
    private val itemOffset: Int
    private val list : ArrayList<GoodMorningDashBoardOfferEntity>

    constructor(itemOffset: Int, list: ArrayList<GoodMorningDashBoardOfferEntity>) {
        this.itemOffset = itemOffset
        this.list = list
    }

    /**
     * Converts the dimension resource to whole pixels once, at construction.
     */
    constructor(
            context: Context,
            @DimenRes itemOffsetId: Int,
            list: ArrayList<GoodMorningDashBoardOfferEntity>
    ) : this(context.resources.getDimensionPixelSize(itemOffsetId), list)

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        val item = list.get(position)
        // The !! throws on a null viewType. With itemOffset 16, each side gets 8, so two spaced
        // neighbours end up 16 apart. Types 0 and 1 keep the zero rect that super sets.
        if (item?.viewType!! > 1){
            outRect.right = itemOffset/2
            outRect.left = itemOffset/2
            outRect.bottom = itemOffset/2
            outRect.top = itemOffset/2
        }
    }
}
