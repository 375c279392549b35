/*
 * Reads an Activity's window size, screen size and display rotation into mutable public fields.
 * getmScreenProps fills every field and returns this same instance, so the getters are meaningful
 * only after it runs. isDeviceOritentationChanged compares the live rotation with the stored one
 * and overwrites it. A change is therefore reported relative to the most recent capture or check.
 */
package io.evdezo.userjourney.prompts;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ScreenProps {

    public int orientation;
    public int appWindowWidth;
    public int appWindowHeight;
    public int screenWidth;
    public int screenHeight;
    public boolean portrait;

    public int getAppWindowWidth() {
        return appWindowWidth;
    }

    public int getAppWindowHeight() {
        return appWindowHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public static ViewGroup getRootPromptView(final Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Takes the decor view's first child as the app content; the cast assumes that child is a
        // ViewGroup.
        ViewGroup mainContent = (ViewGroup) decorView.getChildAt(0);
        return mainContent;
    }

    public int getOrientation(Activity activity){
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Returns a Surface.ROTATION_* value relative to the display's natural orientation, not a
        // Configuration orientation.
        return display.getRotation();
    }

    public ScreenProps getmScreenProps(Activity activity)
    {
        View contentView = getRootPromptView(activity);
        int appWidth = contentView.getWidth();
        int appHeight = contentView.getHeight();
        orientation = getOrientation(activity);
        appWindowWidth = appWidth;
        appWindowHeight = appHeight;

        portrait = true;
        // Portrait is inferred from rotation alone: 90 or 270 means landscape, 0 or 180 means
        // portrait.
        if (orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270)
            portrait = false;

        View decorView = activity.getWindow().getDecorView();
        screenWidth = decorView.getWidth();
        screenHeight = decorView.getHeight();

        // Not laid out yet: fall back to measured size
        if (screenWidth == 0 || screenHeight == 0) {
            // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the view reports its desired
            // size; only dimensions still zero take the measured value.
            decorView.measure(0, 0);
            if (screenWidth == 0) {
            screenWidth = decorView.getMeasuredWidth();
            }
            if (screenHeight == 0) {
            screenHeight = decorView.getMeasuredHeight();
            }
        }
        return this;
    }

    public boolean isDeviceOritentationChanged(Activity activity){
        boolean isChanged = false;
        int currentOrientation = getOrientation(activity);
        // The orientation field starts at 0, which equals ROTATION_0, so a call before any capture
        // reports a change only when rotated.
        if(currentOrientation != orientation){
            orientation = currentOrientation;
            isChanged=true;
        }
        return isChanged;
    }


}
