package spice.mudra.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that applies the robotoItalic font from assets in every constructor.
 */
public class RobotoItalicTextView extends AppCompatTextView {
    public RobotoItalicTextView(Context context) {
        super(context);
        style(context);
    }

    public RobotoItalicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context);
    }

    public RobotoItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context);
    }

    private void style(Context context) {
        try {
            // If the asset is missing, the error is only printed and the default typeface stays.
            Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/robotoItalic.ttf");
            setTypeface(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
