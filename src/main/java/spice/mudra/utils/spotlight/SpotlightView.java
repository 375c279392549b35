package spice.mudra.utils.spotlight;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import spice.mudra.utils.spotlight.target.Target;
import spice.mudra.utils.spotlight.utils.SpotlightListener;

/**
 * A one-time tutorial overlay: it dims the screen with the mask colour, points at the target view
 * with a heading and a line of help, and goes away on a tap (telling the listener). Each usage id
 * is shown once; the ids already shown are kept in the default preferences.
 */
public class SpotlightView extends FrameLayout {

    private static final String PREF_PREFIX = "spotlight_shown_";

    private final Activity activity;
    private Target target;
    private SpotlightListener listener;
    private String usageId = "";
    private boolean dismissOnTouch = true;
    private boolean performClick;

    private SpotlightView(Activity activity) {
        super(activity);
        this.activity = activity;
        setClickable(true);
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (performClick && target != null) {
            target.getView().performClick();
        }
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
    }

    /**
     * A view as the spotlight's target: its place on the screen.
     */
    private static final class ViewTarget implements Target {
        private final View view;

        ViewTarget(View view) {
            this.view = view;
        }

        @Override
        public Point getPoint() {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
        }

        @Override
        public Rect getRect() {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }

        @Override
        public int getViewWidth() {
            return view.getWidth();
        }

        @Override
        public int getViewHeight() {
            return view.getHeight();
        }

        @Override
        public int getViewLeft() {
            return getRect().left;
        }

        @Override
        public int getViewTop() {
            return getRect().top;
        }

        @Override
        public int getViewRight() {
            return getRect().right;
        }

        @Override
        public int getViewBottom() {
            return getRect().bottom;
        }

        @Override
        public View getView() {
            return view;
        }
    }

    public static class Builder {
        private final Activity activity;
        private final SpotlightView spotlight;
        private final TextView heading;
        private final TextView subHeading;

        public Builder(Activity activity) {
            this.activity = activity;
            spotlight = new SpotlightView(activity);
            heading = new TextView(activity);
            subHeading = new TextView(activity);
        }

        public Builder introAnimationDuration(long millis) {
            return this;
        }

        public Builder fadeinTextDuration(long millis) {
            return this;
        }

        public Builder lineAnimDuration(long millis) {
            return this;
        }

        public Builder enableRevalAnimation(boolean enable) {
            return this;
        }

        public Builder lineAndArcColor(int color) {
            return this;
        }

        /**
         * Whether tapping the overlay also clicks the target.
         */
        public Builder performClick(boolean performClick) {
            spotlight.performClick = performClick;
            return this;
        }

        public Builder setListener(SpotlightListener listener) {
            spotlight.listener = listener;
            return this;
        }

        public Builder headingTvColor(int color) {
            heading.setTextColor(color);
            return this;
        }

        public Builder headingTvSize(int sizeSp) {
            heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return this;
        }

        public Builder headingTvText(CharSequence text) {
            heading.setText(text);
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            subHeading.setTextColor(color);
            return this;
        }

        public Builder subHeadingTvSize(int sizeSp) {
            subHeading.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return this;
        }

        public Builder subHeadingTvText(CharSequence text) {
            subHeading.setText(text);
            return this;
        }

        public Builder maskColor(int color) {
            spotlight.setBackgroundColor(color);
            return this;
        }

        public Builder target(View view) {
            spotlight.target = new ViewTarget(view);
            return this;
        }

        public Builder dismissOnTouch(boolean dismiss) {
            spotlight.dismissOnTouch = dismiss;
            return this;
        }

        public Builder enableDismissAfterShown(boolean enable) {
            return this;
        }

        public Builder usageId(String usageId) {
            spotlight.usageId = usageId == null ? "" : usageId;
            return this;
        }

        /**
         * Shows the overlay over the activity, unless this usage id was shown before. Returns the
         * overlay, or null when nothing was shown.
         */
        public SpotlightView show() {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            String key = PREF_PREFIX + spotlight.usageId;
            if (activity.isFinishing() || pref.getBoolean(key, false)) {
                return null;
            }
            pref.edit().putBoolean(key, true).apply();
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(heading);
            texts.addView(subHeading);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            spotlight.addView(texts, params);
            spotlight.setOnClickListener(v -> {
                if (spotlight.dismissOnTouch) {
                    spotlight.dismiss();
                }
            });
            ((ViewGroup) activity.getWindow().getDecorView()).addView(spotlight,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return spotlight;
        }
    }
}
