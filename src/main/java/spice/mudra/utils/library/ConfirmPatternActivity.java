package spice.mudra.utils.library;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Asks for the saved pattern. A drawn pattern goes to isPatternCorrect, which the screen
 * implements against what it has stored: a correct one shows green and calls onConfirmed, a
 * wrong one shows red, counts the failed attempt, calls onWrongPattern and clears itself after
 * two seconds. The left button is "Forgot pattern?" (onForgotPassword); in stealth mode the drawn
 * path is not shown.
 */
public abstract class ConfirmPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {

    private static final String KEY_NUM_FAILED_ATTEMPTS = "num_failed_attempts";

    protected int mNumFailedAttempts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinCodeText.setText("Draw your pattern");
        mPatternView.setInStealthMode(isStealthModeEnabled());
        mPatternView.setOnPatternListener(this);
        mLeftButton.setText("Forgot pattern?");
        mLeftButton.setOnClickListener(v -> onForgotPassword());
        mRightButton.setVisibility(View.INVISIBLE);
        if (savedInstanceState != null) {
            mNumFailedAttempts = savedInstanceState.getInt(KEY_NUM_FAILED_ATTEMPTS);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_NUM_FAILED_ATTEMPTS, mNumFailedAttempts);
    }

    @Override
    public void onPatternStart() {
        removeClearPatternRunnable();
        mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (isPatternCorrect(pattern)) {
            mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
            onConfirmed();
        } else {
            pinCodeText.setText("Wrong pattern, try again");
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            postClearPatternRunnable();
            onWrongPattern();
        }
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    protected boolean isStealthModeEnabled() {
        return false;
    }

    /**
     * Compares the drawn pattern with the saved one.
     */
    protected abstract boolean isPatternCorrect(List<PatternView.Cell> pattern);

    protected void onConfirmed() {
        mPatternView.setInputEnabled(false);
    }

    protected void onWrongPattern() {
        ++mNumFailedAttempts;
    }

    protected void onForgotPassword() {
    }
}
