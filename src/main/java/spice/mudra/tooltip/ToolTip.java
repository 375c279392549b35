package spice.mudra.tooltip;

import android.graphics.Typeface;

/**
 * What a tooltip shows and how: its text, typeface, text size, corner radius, padding and
 * background colour. Built with {@link Builder}.
 */
public class ToolTip {

    final CharSequence text;
    final Typeface typeface;
    final float textSize;
    final float cornerRadius;
    final int paddingLeft;
    final int paddingTop;
    final int paddingRight;
    final int paddingBottom;
    final int backgroundColor;

    private ToolTip(Builder builder) {
        text = builder.text;
        typeface = builder.typeface;
        textSize = builder.textSize;
        cornerRadius = builder.cornerRadius;
        paddingLeft = builder.paddingLeft;
        paddingTop = builder.paddingTop;
        paddingRight = builder.paddingRight;
        paddingBottom = builder.paddingBottom;
        backgroundColor = builder.backgroundColor;
    }

    public static class Builder {
        private CharSequence text = "";
        private Typeface typeface;
        private float textSize;
        private float cornerRadius;
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;
        private int backgroundColor = 0xFF000000;

        public Builder withText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** The text size in pixels. */
        public Builder withTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder withCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder withPadding(int left, int top, int right, int bottom) {
            paddingLeft = left;
            paddingTop = top;
            paddingRight = right;
            paddingBottom = bottom;
            return this;
        }

        public Builder withBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ToolTip build() {
            return new ToolTip(this);
        }
    }
}
