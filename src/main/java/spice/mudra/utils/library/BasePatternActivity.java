package spice.mudra.utils.library;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Screen shared by setting and confirming a pattern: a message (pinCodeText), the pattern grid,
 * a fingerprint icon (ivFingerPrint, shown by screens that also accept a fingerprint) and a row
 * with a left and a right button. The layout is built in code.
 */
public abstract class BasePatternActivity extends RuntimePermissionsActivity {

    private static final int CLEAR_PATTERN_DELAY_MILLI = 2000;
    protected static final int MIN_PATTERN_SIZE = 4;

    protected TextView pinCodeText;
    protected PatternView mPatternView;
    protected ImageView ivFingerPrint;
    protected LinearLayout mButtonContainer;
    protected Button mLeftButton;
    protected Button mRightButton;

    private final Runnable clearPatternRunnable = () -> {
        if (mPatternView != null) {
            mPatternView.clearPattern();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        pinCodeText = new TextView(this);
        pinCodeText.setGravity(Gravity.CENTER);
        pinCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        pinCodeText.setTextColor(Color.DKGRAY);
        root.addView(pinCodeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPatternView = new PatternView(this);
        LinearLayout.LayoutParams patternParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        patternParams.topMargin = pad;
        root.addView(mPatternView, patternParams);

        ivFingerPrint = new ImageView(this);
        ivFingerPrint.setVisibility(android.view.View.GONE);
        root.addView(ivFingerPrint, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));

        mButtonContainer = new LinearLayout(this);
        mButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
        mLeftButton = new Button(this);
        mRightButton = new Button(this);
        mButtonContainer.addView(mLeftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        mButtonContainer.addView(mRightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(mButtonContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    protected void removeClearPatternRunnable() {
        if (mPatternView != null) {
            mPatternView.removeCallbacks(clearPatternRunnable);
        }
    }

    protected void postClearPatternRunnable() {
        removeClearPatternRunnable();
        if (mPatternView != null) {
            mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
        }
    }

    /**
     * Pattern screens ask for the fingerprint permission themselves and go on without a callback
     * here.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
