/*
 * Adds equal spacing around offer grid items whose type is not 0 and leaves type 0 items flush. It
 * finds each item by the view's layout position in the list given at construction, so that list
 * must match the adapter's data.
 */
package spice.mudra.gmspice.spicemoneyoffers.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

import spice.mudra.gmspice.spicemoneyoffers.offerscan.GoodMorningOfferDetails

class GridOffSetDecoration : RecyclerView.ItemDecoration {
    private val itemOffset: Int
    private val list: List<GoodMorningOfferDetails>

    constructor(itemOffset: Int, list: List<GoodMorningOfferDetails>) {
        this.itemOffset = itemOffset
        this.list = list
    }

    constructor(
            context: Context,
            @DimenRes itemOffsetId: Int,
            list: List<GoodMorningOfferDetails>
    ) : this(context.resources.getDimensionPixelSize(itemOffsetId), list)

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        val item = list[position]
        // A null type is not equal to 0, so it also gets spacing. With itemOffset 20, each side
        // gets 10, so the gap between spaced neighbours is 20.
        if (item.type != 0){
            outRect.right = itemOffset/2
            outRect.left = itemOffset/2
            outRect.bottom = itemOffset/2
            outRect.top = itemOffset/2
        }
    }
}
