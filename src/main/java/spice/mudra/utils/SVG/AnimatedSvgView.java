package spice.mudra.utils.SVG;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The space of the animated logo on the splash screen. The screen only shows or hides it; no
 * glyphs are given to it, so it draws nothing of its own.
 */
public class AnimatedSvgView extends View {

    public AnimatedSvgView(Context context) {
        super(context);
    }

    public AnimatedSvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedSvgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
