/*
 * Applies JSON-driven spacing to Android views as margins or padding, through one lazily created
 * shared instance.
 */
package io.evdezo.userjourney.prompts;

import android.view.View;
import android.view.ViewGroup;

import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.utils.HSLUtils;
import io.evdezo.userjourney.UIUtils;

public class PromptMarginHandler {
    public static PromptMarginHandler sharedInstance;

    public static PromptMarginHandler getSharedInstance() {
        // The null check is done again inside the lock, so two threads that both saw null still
        // create only one instance.
        if (sharedInstance == null) {
            synchronized (PromptMarginHandler.class) {
                if (sharedInstance == null) {
                    sharedInstance = new PromptMarginHandler();
                }
            }
        }
        return sharedInstance;
    }

    public void setFomoTextHeight(View label, int height) {
        ViewGroup.LayoutParams layoutParams = label.getLayoutParams();
        // A negative height leaves the current height alone, but the params are still set again.
        if (height >= 0)
            layoutParams.height = height;
        label.setLayoutParams(layoutParams);
    }

    public void setMargin(CoreJSONObject element, View view, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // "spacing" is ordered top, right, bottom, left
        String[] marginStrings = element.optString("spacing").split(" ");
        if (marginStrings.length == 4) {
            topMargin = HSLUtils.dpToPx(UIUtils.getNumericValue(marginStrings[0]));
            rightMargin = HSLUtils.dpToPx(UIUtils.getNumericValue(marginStrings[1]));
            bottomMargin = HSLUtils.dpToPx(UIUtils.getNumericValue(marginStrings[2]));
            leftMargin = HSLUtils.dpToPx(UIUtils.getNumericValue(marginStrings[3]));
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        params.rightMargin = rightMargin;
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);
    }

    public void setPadding(View view, CoreJSONObject element) {
        if (element.has("spacing")) {
            // Each token has "px" removed and must then parse as an int. A bad token throws
            // NumberFormatException. For example, "4px 8px 12px 16px" becomes left 16, top 4,
            // right 8, bottom 12 before dpToPx, because View.setPadding takes left, top, right,
            // bottom.
            String paddingString = element.optString("spacing").replaceAll("px", "");
            String[] paddingStrings = paddingString.split(" ");
            if (paddingStrings.length == 4)
                view.setPadding(HSLUtils.dpToPx(Integer.parseInt(paddingStrings[3])), HSLUtils.dpToPx(Integer.parseInt(paddingStrings[0])),
                        HSLUtils.dpToPx(Integer.parseInt(paddingStrings[1])), HSLUtils.dpToPx(Integer.parseInt(paddingStrings[2])));
        }
    }
}
