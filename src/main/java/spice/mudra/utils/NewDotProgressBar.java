package spice.mudra.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The animated dot progress shown while recharge plans load; it draws like WhiteDotProgress.
 */
public class NewDotProgressBar extends WhiteDotProgress {
    public NewDotProgressBar(Context context) {
        super(context);
    }

    public NewDotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDotProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
