package spice.mudra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-time tip laid over the whole screen: it dims the screen, shows a title and a text next to
 * the target view, and goes away on a touch (anywhere, or outside the target, as its DismissType
 * says), telling its GuideListener which view it pointed at.
 */
public class GuideView extends FrameLayout {

    public enum Gravity {
        auto, center
    }

    public enum DismissType {
        outside, anywhere, targetView
    }

    public interface GuideListener {
        void onDismiss(View view);
    }

    private final View targetView;
    private final DismissType dismissType;
    private final GuideListener listener;

    private GuideView(Builder builder) {
        super(builder.context);
        this.targetView = builder.targetView;
        this.dismissType = builder.dismissType == null ? DismissType.anywhere : builder.dismissType;
        this.listener = builder.listener;
        setBackgroundColor(Color.argb(180, 0, 0, 0));
        setClickable(true);

        LinearLayout box = new LinearLayout(builder.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        if (builder.titleTypeFace != null) {
            title.setTypeface(builder.titleTypeFace);
        }
        TextView content = new TextView(builder.context);
        content.setText(builder.contentText);
        box.addView(title);
        box.addView(content);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = builder.gravity == Gravity.center ? android.view.Gravity.CENTER : android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP;
        if (targetView != null && builder.gravity != Gravity.center) {
            Rect rect = new Rect();
            targetView.getGlobalVisibleRect(rect);
            params.topMargin = rect.bottom;
        }
        addView(box, params);
    }

    public void show() {
        Activity activity = activityOf(getContext());
        if (activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onDismiss(targetView);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean onTarget = false;
        if (targetView != null) {
            Rect rect = new Rect();
            targetView.getGlobalVisibleRect(rect);
            onTarget = rect.contains((int) event.getRawX(), (int) event.getRawY());
        }
        if (dismissType == DismissType.anywhere
                || (dismissType == DismissType.outside && !onTarget)
                || (dismissType == DismissType.targetView && onTarget)) {
            dismiss();
        }
        return true;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private Typeface titleTypeFace;
        private String contentText;
        private Gravity gravity = Gravity.auto;
        private View targetView;
        private DismissType dismissType;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleTypeFace(Typeface typeFace) {
            this.titleTypeFace = typeFace;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTargetView(View view) {
            this.targetView = view;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
