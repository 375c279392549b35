package spice.mudra.coachmarks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A coach mark over the whole screen: the screen dimmed, a large outer circle around the target
 * view with the title and description in it, and a small circle on the target itself. A tap on
 * the target calls {@link Listener#onTargetClick}, a tap elsewhere in the outer circle
 * {@link Listener#onOuterCircleClick}, a tap outside it (when the target is cancelable)
 * {@link Listener#onTargetCancel}; {@link #dismiss} removes the view once and tells
 * {@link Listener#onTargetDismissed}.
 */
@SuppressLint("ViewConstructor")
public class TapTargetView extends View {

    /** What a coach mark reports. The defaults dismiss the mark on a tap on the target or outside. */
    public static class Listener {
        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onOuterCircleClick(TapTargetView view) {
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }

        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
        }
    }

    private final TapTarget target;
    private final Listener listener;
    private final ViewGroup parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint descriptionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private boolean dismissed;
    private float centerX;
    private float centerY;
    private float targetRadius;
    private float outerRadius;

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity is null");
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TapTargetView view = new TapTargetView(activity, decor, target, listener);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public TapTargetView(Context context, ViewGroup parent, TapTarget target, Listener listener) {
        super(context);
        this.parent = parent;
        this.target = target;
        this.listener = listener == null ? new Listener() : listener;
        titlePaint.setTypeface(target.typeface);
        titlePaint.setTextSize(sp(target.titleTextSize));
        titlePaint.setColor(target.color(context, target.titleTextColorRes));
        descriptionPaint.setTypeface(target.typeface);
        descriptionPaint.setTextSize(sp(target.descriptionTextSize));
        descriptionPaint.setColor(target.color(context, target.descriptionTextColorRes));
        setClickable(true);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Places the circles around the target view, in this view's coordinates. */
    private void locate() {
        Rect bounds = target.bounds();
        int[] own = new int[2];
        getLocationOnScreen(own);
        centerX = bounds.exactCenterX() - own[0];
        centerY = bounds.exactCenterY() - own[1];
        targetRadius = dp(target.targetRadius);
        outerRadius = Math.max(targetRadius * 3f, Math.min(getWidth(), getHeight()) * 0.6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dismissed) {
            return;
        }
        locate();
        int dim = target.color(getContext(), target.dimColorRes);
        if (dim != 0) {
            canvas.drawColor(dim);
        }
        paint.setColor(target.color(getContext(), target.outerCircleColorRes));
        paint.setAlpha((int) (255 * target.outerCircleAlpha));
        if (target.drawShadow) {
            paint.setShadowLayer(dp(8), 0, dp(2), Color.argb(80, 0, 0, 0));
        }
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        paint.clearShadowLayer();
        paint.setAlpha(255);
        paint.setColor(target.transparentTarget ? Color.TRANSPARENT : target.color(getContext(), target.targetCircleColorRes));
        canvas.drawCircle(centerX, centerY, targetRadius, paint);

        int textWidth = (int) Math.max(1, Math.min(getWidth() - dp(40), outerRadius * 1.4f));
        float left = Math.max(dp(20), Math.min(centerX - textWidth / 2f, getWidth() - dp(20) - textWidth));
        StaticLayout title = text(target.title, titlePaint, textWidth);
        StaticLayout description = text(target.description, descriptionPaint, textWidth);
        float height = title.getHeight() + dp(8) + description.getHeight();
        boolean above = centerY > getHeight() / 2f;
        float top = above ? centerY - targetRadius - dp(20) - height : centerY + targetRadius + dp(20);
        canvas.save();
        canvas.translate(left, top);
        title.draw(canvas);
        canvas.translate(0, title.getHeight() + dp(8));
        description.draw(canvas);
        canvas.restore();
    }

    private static StaticLayout text(CharSequence text, TextPaint paint, int width) {
        CharSequence shown = text == null ? "" : text;
        return StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissed) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            locate();
            double distance = Math.hypot(event.getX() - centerX, event.getY() - centerY);
            if (distance <= targetRadius) {
                listener.onTargetClick(this);
            } else if (distance <= outerRadius) {
                listener.onOuterCircleClick(this);
            } else if (target.cancelable) {
                listener.onTargetCancel(this);
            }
        }
        return true;
    }

    /** Removes the coach mark; only the first call tells the listener. */
    public void dismiss(boolean tappedTarget) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        parent.removeView(this);
        listener.onTargetDismissed(this, tappedTarget);
    }
}
