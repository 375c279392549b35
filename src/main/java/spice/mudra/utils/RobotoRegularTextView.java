package spice.mudra.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that applies the roboto_regular font from assets in every constructor.
 */
public class RobotoRegularTextView extends AppCompatTextView {
    public RobotoRegularTextView(Context context) {
        super(context);
        style(context);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context);
    }

    private void style(Context context) {
        try {
            // If the asset is missing, the error is only printed and the default typeface stays.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
            setTypeface(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
