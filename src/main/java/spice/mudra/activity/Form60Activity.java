package spice.mudra.activity;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import java.util.Calendar;
import java.util.Locale;

import spice.mudra.fragment.Form60BasicFragment;
import spice.mudra.model.Form60SetModel;
import spice.mudra.model.Form60Senderinfo;

/**
 * Form 60 for a sender without a PAN, filled in steps (basic details, transaction, documents).
 * Each step is a fragment in one container; they share form60SetModel and form60Senderinfo and
 * move on through setFragmentContainer. The sender's mobile number comes in "sender_mobile".
 */
public class Form60Activity extends AppCompatActivity {

    public Form60SetModel form60SetModel = new Form60SetModel();
    public Form60Senderinfo form60Senderinfo = new Form60Senderinfo();
    public boolean isFromKYC;
    public String mmAddress = "", mmDOB = "", mmCity = "";
    public String mmIdentityName = "", mmIdentityNumber = "", mmAddressName = "", mmAddressNumber = "";

    private FrameLayout container;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        try {
            form60Senderinfo.setMobileNumber(getIntent().getStringExtra("sender_mobile"));
            form60SetModel.setMobileNumber(getIntent().getStringExtra("sender_mobile"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        Form60BasicFragment basicFragment = new Form60BasicFragment();
        setFragmentContainer(basicFragment);
        getSupportFragmentManager().executePendingTransactions();
        // The first page's fields exist once the screen is shown; they are filled then.
        container.post(basicFragment::setCustomViews);
    }

    public void setFragmentContainer(Fragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).addToBackStack(null).commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Moves the progress bar from one percentage to another as the form reaches the given step.
     */
    public void animateProgress(int step, int from, int to) {
        try {
            ObjectAnimator.ofInt(progressBar, "progress", from, to).setDuration(300).start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens a date picker and writes the chosen date as dd-MM-yyyy into the field. A date of birth
     * or of a transaction can't lie in the future.
     */
    public void setDateToView(final EditText editText, boolean isDob, boolean isTransactionDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) ->
                    editText.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", dayOfMonth, month + 1, year)),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (isDob || isTransactionDate) {
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
            dialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
