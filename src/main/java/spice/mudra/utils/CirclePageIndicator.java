package spice.mudra.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import in.calnoria.R;

/**
 * Row of circles under a ViewPager: one stroked circle per page and a filled one on the current
 * page. It listens to the pager itself; a screen that needs the page events too sets its listener
 * here with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private float mRadius;
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mCentered = true;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        int pageColor = Color.TRANSPARENT;
        int fillColor = Color.WHITE;
        int strokeColor = Color.LTGRAY;
        float strokeWidth = density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
            try {
                mCentered = a.getBoolean(R.styleable.CirclePageIndicator_centered, true);
                pageColor = a.getColor(R.styleable.CirclePageIndicator_pageColor, pageColor);
                fillColor = a.getColor(R.styleable.CirclePageIndicator_fillColor, fillColor);
                strokeColor = a.getColor(R.styleable.CirclePageIndicator_strokeColor, strokeColor);
                strokeWidth = a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, strokeWidth);
                mRadius = a.getDimension(R.styleable.CirclePageIndicator_radius, mRadius);
            } finally {
                a.recycle();
            }
        }
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(pageColor);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(strokeColor);
        mPaintStroke.setStrokeWidth(strokeWidth);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(fillColor);
    }

    public void setFillColor(int fillColor) {
        mPaintFill.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        mPaintStroke.setColor(strokeColor);
        invalidate();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        requestLayout();
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(this);
            mCurrentPage = mViewPager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    private int pageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        float stroke = mPaintStroke.getStrokeWidth();
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count - 1) * mRadius + 2 * stroke + 1);
        int height = (int) (2 * mRadius + getPaddingTop() + getPaddingBottom() + 2 * stroke + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        if (mCurrentPage >= count) {
            mCurrentPage = count - 1;
        }
        float distance = mRadius * 3;
        float y = getPaddingTop() + mRadius + mPaintStroke.getStrokeWidth();
        float left = getPaddingLeft() + mRadius + mPaintStroke.getStrokeWidth();
        if (mCentered) {
            left += ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f) - ((count * distance) / 2.0f) + mRadius / 2;
        }
        for (int i = 0; i < count; i++) {
            float x = left + i * distance;
            if (mPaintPageFill.getAlpha() > 0) {
                canvas.drawCircle(x, y, mRadius, mPaintPageFill);
            }
            canvas.drawCircle(x, y, mRadius, mPaintStroke);
        }
        canvas.drawCircle(left + mCurrentPage * distance, y, mRadius, mPaintFill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
