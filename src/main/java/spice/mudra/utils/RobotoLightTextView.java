package spice.mudra.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that applies the robotoLight font from assets in every constructor.
 */
public class RobotoLightTextView extends AppCompatTextView {
    public RobotoLightTextView(Context context) {
        super(context);
        style(context);
    }

    public RobotoLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context);
    }

    public RobotoLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context);
    }

    private void style(Context context) {
        try {
            // If the asset is missing, the error is only printed and the default typeface stays.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/robotoLight.ttf");
            setTypeface(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
