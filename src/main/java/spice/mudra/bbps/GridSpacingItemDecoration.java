package spice.mudra.bbps;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every grid item the same padding on its left, top and right, plus a separate bottom
 * padding. With an item offset of 8 and a bottom of 16, side-by-side items end up 16 px apart.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int mItemOffset;
    private int mBottomOffset;

    public GridSpacingItemDecoration(int itemOffset, int bottomOffset) {
        this.mItemOffset = itemOffset;
        this.mBottomOffset = bottomOffset;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites the zeroed rect from super the same way for every position, first and last
        // alike.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mBottomOffset);
    }

    public GridSpacingItemDecoration(@NonNull Context context, @DimenRes int itemOffsetId, @DimenRes int bottomOffsetId) {
        // Converts both dimension resources to whole pixel sizes before delegating.
        this(context.getResources().getDimensionPixelSize(itemOffsetId)
        ,context.getResources().getDimensionPixelSize(bottomOffsetId));
    }
}
