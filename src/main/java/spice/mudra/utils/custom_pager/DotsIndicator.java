package spice.mudra.utils.custom_pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import in.calnoria.R;

/**
 * Row of dots_count dot images; setDotSelection shows the selected image (scaled by
 * selected_dot_scale_factor) on one dot and the unselected image on the others.
 */
public class DotsIndicator extends LinearLayout {

    private int dotsCount;
    private int dotWidth;
    private int dotHeight;
    private int margin;
    private int selectedRes;
    private int unselectedRes;
    private float selectedScale;
    private int selection = 0;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        dotWidth = (int) (6 * density);
        dotHeight = (int) (6 * density);
        margin = (int) (4 * density);
        selectedScale = 1f;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator);
            try {
                dotsCount = a.getInt(R.styleable.DotsIndicator_dots_count, 0);
                dotWidth = a.getDimensionPixelSize(R.styleable.DotsIndicator_dot_width, dotWidth);
                dotHeight = a.getDimensionPixelSize(R.styleable.DotsIndicator_dot_height, dotHeight);
                margin = a.getDimensionPixelSize(R.styleable.DotsIndicator_margins_between_dots, margin);
                selectedRes = a.getResourceId(R.styleable.DotsIndicator_selected_dot_resource, 0);
                unselectedRes = a.getResourceId(R.styleable.DotsIndicator_unselected_dot_resource, 0);
                selectedScale = a.getFloat(R.styleable.DotsIndicator_selected_dot_scale_factor, 1f);
            } finally {
                a.recycle();
            }
        }
        addDots();
    }

    private void addDots() {
        removeAllViews();
        for (int i = 0; i < dotsCount; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(dotWidth, dotHeight);
            params.setMargins(margin / 2, 0, margin / 2, 0);
            dot.setLayoutParams(params);
            addView(dot);
        }
        setDotSelection(selection);
    }

    public void setDotSelection(int position) {
        selection = position;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView dot = (ImageView) getChildAt(i);
            boolean selected = i == position;
            int res = selected ? selectedRes : unselectedRes;
            if (res != 0) {
                dot.setImageResource(res);
            }
            dot.setScaleX(selected ? selectedScale : 1f);
            dot.setScaleY(selected ? selectedScale : 1f);
        }
    }
}
