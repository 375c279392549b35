package spice.mudra.moneytransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import spice.mudra.utils.library.PatternView;

/**
 * Drives the money transfer screens under Robolectric as a user does: it keeps the screens the app
 * opened on a back stack (so a screen that returns a result hands it to the one below), types,
 * taps, answers dialogs and draws patterns, and lets the main looper and the stand-in server run
 * in between.
 */
public final class TransferDriver {

    private static final long TIMEOUT_MILLIS = 20_000;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        stack.push(controller);
        settle();
        return screen.cast(controller.get());
    }

    /**
     * Opens the dashboard of the agent whose session the test set, and taps its tile with this
     * label once the home init has shown it.
     */
    public void openTile(String label) {
        launch(spice.mudra.activity.DashboardActivity.class, new Intent(app(), spice.mudra.activity.DashboardActivity.class));
        waitUntil("the tile " + label, () -> visibleTexts().contains(label));
        tapText(label);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + " on " + describe());
            }
            settle();
            SystemClock.sleep(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        settle();
    }

    /**
     * Opens the next screen the app started; the screens below stay on the stack unless they
     * finished themselves.
     */
    public Activity follow() {
        waitUntil("the next screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("The app started an unknown screen " + next, e);
        }
        boolean clearTask = (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        while (!stack.isEmpty() && (clearTask || stack.peek().get().isFinishing())) {
            ActivityController<? extends Activity> top = stack.pop();
            top.pause().stop().destroy();
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next).setup();
        stack.push(controller);
        settle();
        return controller.get();
    }

    public <T extends Activity> T followTo(Class<T> screen) {
        Activity activity = current();
        while (!screen.isInstance(activity)) {
            activity = follow();
        }
        return screen.cast(activity);
    }

    /**
     * The current screen has finished: its result goes to the screen below, which comes back.
     */
    public Activity returnToPrevious() {
        waitUntil("the screen to finish", () -> current().isFinishing());
        ActivityController<? extends Activity> top = stack.pop();
        Activity finished = top.get();
        Activity previous = current();
        Intent started = finished.getIntent();
        int code = shadowOf(finished).getResultCode();
        Intent data = shadowOf(finished).getResultIntent();
        top.pause().stop().destroy();
        shadowOf(previous).receiveResult(started, code, data);
        stack.peek().start().resume();
        settle();
        return previous;
    }

    /**
     * The user presses back on a screen that was not opened for a result: it closes and the one
     * below comes back.
     */
    public Activity back() {
        current().onBackPressed();
        settle();
        waitUntil("the screen to close", () -> current().isFinishing());
        stack.pop().pause().stop().destroy();
        stack.peek().start().resume();
        settle();
        return current();
    }

    public void type(int fieldId, String text) {
        View view = findById(fieldId);
        if (!(view instanceof EditText)) {
            throw new AssertionError("No text field " + fieldId + " on " + describe());
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    public void tap(int viewId) {
        View view = findById(viewId);
        if (view == null) {
            throw new AssertionError("No view " + viewId + " on " + describe());
        }
        view.performClick();
        settle();
    }

    /**
     * The shown view with this id: of the open dialog first, else of the screen.
     */
    public View findById(int viewId) {
        Dialog dialog = openDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View view = dialog.getWindow().getDecorView().findViewById(viewId);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return current().findViewById(viewId);
    }

    public void tapText(String label) {
        View view = findShown(label);
        if (view == null) {
            throw new AssertionError("Nothing labelled \"" + label + "\" on " + describe());
        }
        // A finger on a label lands on the clickable view that holds it (a tile, a row).
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * Taps the list row (the view with rowId) that shows this text.
     */
    public void tapRow(String text, int rowId) {
        View view = findShown(text);
        while (view != null && view.getId() != rowId) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("No row showing \"" + text + "\" on " + describe());
        }
        view.performClick();
        settle();
    }

    /** The view showing this text in the open dialog, else on the screen; null when none does. */
    private View findShown(String text) {
        Dialog dialog = openDialog();
        View view = dialog != null && dialog.getWindow() != null ? findText(dialog.getWindow().getDecorView(), text) : null;
        return view != null ? view : findText(current().getWindow().getDecorView(), text);
    }

    public Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public void answerDialog(String label) {
        waitUntil("a dialog", () -> openDialog() != null);
        View button = findText(openDialog().getWindow().getDecorView(), label);
        if (button == null) {
            throw new AssertionError("The dialog has no \"" + label + "\" button: " + texts(openDialog().getWindow().getDecorView()));
        }
        button.performClick();
        settle();
    }

    /**
     * The text of the last toast the app showed, or null.
     */
    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Draws a pattern on the screen's grid; cells 1 to 9, row by row.
     */
    public void drawPattern(int... cells) {
        PatternView grid = find(current().getWindow().getDecorView(), PatternView.class);
        if (grid == null) {
            throw new AssertionError("No pattern grid on " + describe());
        }
        float cellWidth = grid.getWidth() / 3f;
        float cellHeight = grid.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int row = (cells[i] - 1) / 3;
            int column = (cells[i] - 1) % 3;
            float x = grid.getPaddingLeft() + column * cellWidth + cellWidth / 2f;
            float y = grid.getPaddingTop() + row * cellHeight + cellHeight / 2f;
            MotionEvent event = MotionEvent.obtain(time, time + i * 50L, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            grid.dispatchTouchEvent(event);
            event.recycle();
            if (i == cells.length - 1) {
                MotionEvent up = MotionEvent.obtain(time, time + i * 50L + 10, MotionEvent.ACTION_UP, x, y, 0);
                grid.dispatchTouchEvent(up);
                up.recycle();
            }
        }
        settle();
    }

    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>(texts(current().getWindow().getDecorView()));
        Dialog dialog = openDialog();
        if (dialog != null && dialog.getWindow() != null) {
            texts.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    public boolean shows(String text) {
        for (String shown : visibleTexts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public String describe() {
        Activity activity = current();
        return activity == null ? "no screen" : activity.getClass().getName() + " " + visibleTexts();
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static View findText(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && label.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
