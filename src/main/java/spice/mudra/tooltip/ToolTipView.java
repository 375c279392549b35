package spice.mudra.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip shown beside its anchor view (above it for {@link Gravity#TOP}, else below) until
 * {@link #remove()} or a touch outside it.
 */
public class ToolTipView {

    private final View anchor;
    private final int gravity;
    private final PopupWindow popup;

    private ToolTipView(Builder builder) {
        anchor = builder.anchor;
        gravity = builder.gravity;
        ToolTip toolTip = builder.toolTip;
        TextView text = new TextView(builder.context);
        text.setText(toolTip.text);
        text.setTextColor(Color.WHITE);
        if (toolTip.typeface != null) {
            text.setTypeface(toolTip.typeface);
        }
        if (toolTip.textSize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, toolTip.textSize);
        }
        text.setPadding(toolTip.paddingLeft, toolTip.paddingTop, toolTip.paddingRight, toolTip.paddingBottom);
        GradientDrawable background = new GradientDrawable();
        background.setColor(toolTip.backgroundColor);
        background.setCornerRadius(toolTip.cornerRadius);
        text.setBackground(background);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
    }

    public void show() {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOffset = gravity == Gravity.TOP ? -(anchor.getHeight() + content.getMeasuredHeight()) : 0;
        popup.showAsDropDown(anchor, 0, yOffset);
    }

    public void remove() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private ToolTip toolTip = new ToolTip.Builder().build();
        private int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder withToolTip(ToolTip toolTip) {
            this.toolTip = toolTip;
            return this;
        }

        public Builder withGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public ToolTipView build() {
            return new ToolTipView(this);
        }
    }
}
