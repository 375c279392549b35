package spice.mudra.coachmarks;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * One coach mark: the view it points at, its title and description, and how it is drawn (colours
 * as colour resources, text sizes in sp, the target's radius in dp). Built with {@link #forView}
 * and the chained setters, then shown with {@link TapTargetView#showFor}.
 */
public class TapTarget {

    final View view;
    final CharSequence title;
    final CharSequence description;

    @ColorRes int outerCircleColorRes = android.R.color.black;
    @ColorRes int targetCircleColorRes = android.R.color.white;
    @ColorRes int dimColorRes = 0;
    @ColorRes int titleTextColorRes = android.R.color.white;
    @ColorRes int descriptionTextColorRes = android.R.color.white;
    float outerCircleAlpha = 0.96f;
    int titleTextSize = 20;
    int descriptionTextSize = 18;
    int targetRadius = 44;
    boolean drawShadow;
    boolean cancelable = true;
    boolean tintTarget = true;
    boolean transparentTarget;
    Typeface typeface = Typeface.DEFAULT;

    protected TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    public TapTarget outerCircleColor(@ColorRes int color) {
        outerCircleColorRes = color;
        return this;
    }

    public TapTarget outerCircleAlpha(float alpha) {
        outerCircleAlpha = Math.max(0f, Math.min(1f, alpha));
        return this;
    }

    public TapTarget targetCircleColor(@ColorRes int color) {
        targetCircleColorRes = color;
        return this;
    }

    public TapTarget titleTextColor(@ColorRes int color) {
        titleTextColorRes = color;
        return this;
    }

    public TapTarget descriptionTextColor(@ColorRes int color) {
        descriptionTextColorRes = color;
        return this;
    }

    public TapTarget dimColor(@ColorRes int color) {
        dimColorRes = color;
        return this;
    }

    public TapTarget titleTextSize(int sp) {
        titleTextSize = sp;
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        descriptionTextSize = sp;
        return this;
    }

    public TapTarget textTypeface(Typeface typeface) {
        this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        drawShadow = draw;
        return this;
    }

    public TapTarget cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        tintTarget = tint;
        return this;
    }

    public TapTarget transparentTarget(boolean transparent) {
        transparentTarget = transparent;
        return this;
    }

    public TapTarget targetRadius(int dp) {
        targetRadius = dp;
        return this;
    }

    /** The target view's bounds on screen. */
    Rect bounds() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    int color(Context context, @ColorRes int res) {
        return res == 0 ? 0 : ContextCompat.getColor(context, res);
    }
}
