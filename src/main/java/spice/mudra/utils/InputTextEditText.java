/*
 * Input layout that sets fonts from app assets each time an EditText child is added. The child
 * EditText gets Roboto medium. Roboto regular goes on a text paint held inside the layout's
 * private helper, reached by reflection.
 */
package spice.mudra.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

/**
 * TextInputLayout intended to apply medium and regular Roboto typefaces. initFont is called
 * whenever an EditText child is added.
 */
public class InputTextEditText extends TextInputLayout {
    public InputTextEditText(Context context) {
        super(context);
    }

    /**
     * Reads the private mCollapsingTextHelper field, then its mTextPaint, and sets the regular
     * face on that paint. Any failure, such as a missing field, is swallowed, so that paint keeps
     * its earlier face.
     */
    private void initFont(Context context) {
        Typeface type = Typeface.createFromAsset(context.getAssets(),
                "fonts/roboto_medium.ttf");
        Typeface secondtype = Typeface.createFromAsset(context.getAssets(),
                "fonts/roboto_regular.ttf");

        TextView tv= getEditText();
        if(tv!=null){
            tv.setTypeface(type);
        }

        Field field;
        try {
            field = TextInputLayout.class.getDeclaredField("mCollapsingTextHelper");
            field.setAccessible(true);

            Object defaultHelper = field.get(this);

            field = defaultHelper.getClass().getDeclaredField("mTextPaint");
            field.setAccessible(true);

            ((TextPaint) field.get(defaultHelper)).setTypeface(secondtype);
        } catch (Exception e) {
        }
    }

    public InputTextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // super.addView runs first so getEditText can already return the new child.
        super.addView(child, index, params);
        if (child instanceof EditText) {
            initFont(getContext());
        }
    }
}
