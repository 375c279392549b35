package spice.mudra.utils.library;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user set a pattern in two steps: draw it (at least four dots), press Continue, draw it
 * again and press Confirm. When the second drawing matches the first, onSetPattern is called with
 * it; a mismatch asks for the second drawing again. Redraw (left button) starts over.
 */
public abstract class SetPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {

    private enum Stage { Draw, DrawTooShort, DrawValid, Confirm, ConfirmWrong, ConfirmCorrect }

    private Stage mStage = Stage.Draw;
    private List<PatternView.Cell> mPattern;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPatternView.setOnPatternListener(this);
        mLeftButton.setOnClickListener(v -> onLeftButtonClicked());
        mRightButton.setOnClickListener(v -> onRightButtonClicked());
        updateStage(Stage.Draw);
    }

    @Override
    public void onPatternStart() {
        removeClearPatternRunnable();
        mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
        if (mStage == Stage.Draw || mStage == Stage.DrawTooShort || mStage == Stage.DrawValid) {
            pinCodeText.setText("Release finger when done");
            mRightButton.setEnabled(false);
        } else {
            pinCodeText.setText("Release finger when done");
            mRightButton.setEnabled(false);
        }
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> newPattern) {
        switch (mStage) {
            case Draw:
            case DrawTooShort:
            case DrawValid:
                if (newPattern.size() < MIN_PATTERN_SIZE) {
                    updateStage(Stage.DrawTooShort);
                } else {
                    mPattern = new ArrayList<>(newPattern);
                    updateStage(Stage.DrawValid);
                }
                break;
            case Confirm:
            case ConfirmWrong:
            case ConfirmCorrect:
                if (newPattern.equals(mPattern)) {
                    updateStage(Stage.ConfirmCorrect);
                } else {
                    updateStage(Stage.ConfirmWrong);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
        if (mStage == Stage.Draw || mStage == Stage.DrawTooShort || mStage == Stage.DrawValid) {
            updateStage(Stage.Draw);
        }
    }

    private void onLeftButtonClicked() {
        mPattern = null;
        mPatternView.clearPattern();
        updateStage(Stage.Draw);
    }

    private void onRightButtonClicked() {
        if (mStage == Stage.DrawValid) {
            mPatternView.clearPattern();
            updateStage(Stage.Confirm);
        } else if (mStage == Stage.ConfirmCorrect) {
            mPatternView.setInputEnabled(false);
            mRightButton.setEnabled(false);
            onSetPattern(mPattern);
        }
    }

    private void updateStage(Stage stage) {
        mStage = stage;
        switch (stage) {
            case Draw:
                pinCodeText.setText("Draw an unlock pattern");
                mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
                break;
            case DrawTooShort:
                pinCodeText.setText("Connect at least " + MIN_PATTERN_SIZE + " dots. Try again.");
                mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                postClearPatternRunnable();
                break;
            case DrawValid:
                pinCodeText.setText("Pattern recorded");
                break;
            case Confirm:
                pinCodeText.setText("Draw pattern again to confirm");
                break;
            case ConfirmWrong:
                pinCodeText.setText("Patterns do not match. Try again.");
                mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                postClearPatternRunnable();
                break;
            case ConfirmCorrect:
                pinCodeText.setText("Your new unlock pattern");
                break;
        }
        boolean drawing = stage == Stage.Draw || stage == Stage.DrawTooShort || stage == Stage.DrawValid;
        mLeftButton.setText(drawing ? "Cancel" : "Redraw");
        mLeftButton.setVisibility(stage == Stage.Draw ? View.INVISIBLE : View.VISIBLE);
        mRightButton.setText(drawing ? "Continue" : "Confirm");
        mRightButton.setEnabled(stage == Stage.DrawValid || stage == Stage.ConfirmCorrect);
    }

    /**
     * Called with the confirmed pattern; the screen stores it.
     */
    protected void onSetPattern(List<PatternView.Cell> pattern) {
    }
}
