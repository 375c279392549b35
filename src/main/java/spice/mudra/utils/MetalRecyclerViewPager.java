package spice.mudra.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list of cards that settles one card at a time (the commission plans): each card
 * takes most of the screen width so the next one peeks in, and a fling stops on a card.
 */
public class MetalRecyclerViewPager extends RecyclerView {

    /** Share of the screen width one card takes. */
    private static final float PAGE_WIDTH = 0.85f;

    public MetalRecyclerViewPager(@NonNull Context context) {
        this(context, null);
    }

    public MetalRecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetalRecyclerViewPager(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /**
     * Adapter of the cards: sizes each card to PAGE_WIDTH of the screen width given by the metrics.
     */
    public abstract static class MetalAdapter<VH extends MetalViewHolder> extends RecyclerView.Adapter<VH> {

        private final DisplayMetrics metrics;

        public MetalAdapter(@NonNull DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            int width = (int) (metrics.widthPixels * PAGE_WIDTH);
            if (params != null && params.width != width) {
                params.width = width;
                holder.itemView.setLayoutParams(params);
            }
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /** Holder of one card. */
    public abstract static class MetalViewHolder extends RecyclerView.ViewHolder {

        public MetalViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
