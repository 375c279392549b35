/*
 * Draws a centred row of dots, painting the one at mIndex dark blue and the rest white. A Handler
 * runnable moves that highlight along the row and redraws. onMeasure stores the width and height
 * that onDraw uses to place the dots.
 */
package spice.mudra.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import in.calnoria.R;

public class WhiteDotProgress extends View {


    private Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;
    private Handler mHandler = new Handler();
    private int mIndex = 0;
    private int margin = 20;
    private int heightSize;
    private int widthSize;
    private int mDotCount = 3;
    private int step =1;
    private boolean mRunning = false;
    public WhiteDotProgress(Context context) {
        super(context);
        init(context);
    }

    public WhiteDotProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WhiteDotProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mRadius = context.getResources().getDimension(R.dimen.circle_indicator_radius);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(getResources().getColor(R.color.color_primary_dark_blue));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.white));


        // The animation starts on construction, so every instance posts to its handler until
        // stop() is called or the view is detached.
        start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removes the runnable but leaves mRunning true, so a view that was animating
        // resumes when it is attached again.
        if (mRunning) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The first centre is half the spare width plus one radius. For example, width 300, radius
        // 10, 3 dots and margin 20 give a row of 100, so the centres are at 110, 150 and 190.
        float mStartX = (widthSize-(mRadius * 2 * mDotCount) - margin * (mDotCount - 1))/2 + mRadius;
        // This is integer division of the measured height, which already includes the padding.
        float mStarty = heightSize / 2;

        for (int i = 0; i < mDotCount; i++) {
            if (i == mIndex) {
                canvas.drawCircle(mStartX, mStarty, mRadius, mPaintFill);
            }else{
                canvas.drawCircle(mStartX, mStarty, mRadius, mPaint);
            }
            mStartX += mRadius * 2 + margin;
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The radius is cast to int before doubling, so a radius of 10.5 gives a diameter of 20.
        heightSize = ((int) mRadius * 2) + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(widthSize, heightSize);
    }


    /**
     * The new count is only read when the dots are next drawn.
     */
    public void setDotsCount(int  mDotCount) {
        this.mDotCount = mDotCount;
    }

    public void start() {
        // Starting at -1 makes the first run step to dot 0.
        mIndex = -1;
        mRunning = true;
        // Removing the runnable before posting keeps repeated start() calls from queuing parallel
        // loops that would advance the highlight faster.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mRunnable);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mIndex = mIndex + step;
            if (mIndex<0) {
                mIndex=1;
                step = 1;
            }else if(mIndex>mDotCount-1){
                mIndex=0;
                step = 1;
            }


            invalidate();
            // The runnable reposts itself every 200 ms, so only stop(), start() or detaching ends it.
            mHandler.postDelayed(mRunnable, 200);
        }
    };
}
