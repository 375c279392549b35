package spice.mudra.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable part of a text (such as "View More") drawn in the text's colour, underlined only
 * when asked for; the caller supplies what a click does.
 */
public abstract class MySpannable extends ClickableSpan {

    private final boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(isUnderline);
    }
}
