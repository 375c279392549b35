/*
 * TextView that loads the just_old_fashion font from assets in every constructor. If loading
 * fails, the stack trace is printed and the default typeface stays.
 */
package spice.mudra.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustOldFashionRegularTextView extends TextView {
    public JustOldFashionRegularTextView(Context context) {
        super(context);
        style(context);
    }


    private void style(Context context) {
        Typeface type;
        try {
  type = Typeface.createFromAsset(context.getAssets(),
                    "fonts/just_old_fashion.ttf");
            setTypeface(type);
        }catch (Exception e) {   e.printStackTrace();
        }
    }

    public JustOldFashionRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context);
    }

    public JustOldFashionRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context);
    }
}
