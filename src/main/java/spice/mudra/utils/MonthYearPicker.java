package spice.mudra.utils;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

/**
 * A dialog to choose a month and a year (the month-wise history): starts at the current month,
 * offers the last ten years up to the current one, and tells the choice through the listener given
 * to build. The month is zero-based, as in Calendar; its name is one of the short names the history
 * screens send as requestDate ("<name>-<year>").
 */
public class MonthYearPicker {

    private static final String[] MONTH_NAMES = {"Jan", "Feb", "Mar", "April", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};
    private static final int YEARS_BACK = 10;

    private final AppCompatActivity activity;
    private AlertDialog dialog;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    private int selectedMonth;
    private int selectedYear;

    public MonthYearPicker(AppCompatActivity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        selectedMonth = now.get(Calendar.MONTH);
        selectedYear = now.get(Calendar.YEAR);
    }

    /**
     * Builds the dialog. positive runs after the choice is taken; negative (may be null) runs on
     * cancel, which keeps the previous choice.
     */
    public void build(final DialogInterface.OnClickListener positive, final DialogInterface.OnClickListener negative) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(MONTH_NAMES.length - 1);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        monthPicker.setValue(selectedMonth);

        yearPicker = new NumberPicker(activity);
        yearPicker.setMinValue(currentYear - YEARS_BACK);
        yearPicker.setMaxValue(currentYear);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(selectedYear);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selectedMonth = monthPicker.getValue();
                        selectedYear = yearPicker.getValue();
                        if (positive != null) {
                            positive.onClick(d, which);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        monthPicker.setValue(selectedMonth);
                        yearPicker.setValue(selectedYear);
                        if (negative != null) {
                            negative.onClick(d, which);
                        }
                    }
                })
                .create();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /** Zero-based: 0 is January. */
    public int getSelectedMonth() {
        return selectedMonth;
    }

    public String getSelectedMonthName() {
        return MONTH_NAMES[selectedMonth];
    }

    public int getSelectedYear() {
        return selectedYear;
    }
}
