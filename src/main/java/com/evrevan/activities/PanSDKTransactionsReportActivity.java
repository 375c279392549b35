/*
 * Shows a list of transactions fetched from a remote service for a date range picked by the user.
 * On creation both date fields are set to today and, if the network check passes, a first request
 * goes out at once. Picking a new from or to date in a date picker writes that field and repeats
 * the request with both fields' text. getAllTransactions builds a request object from the two date
 * strings, an empty acknowledgement number and a token read from preferences. It sends the request
 * asynchronously and fills either a RecyclerView or a "no content" text view from the reply, while
 * a progress dialog kept in a field lets onDestroy close it.
 */
package com.evrevan.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrevan.R;
import com.evrevan.adapter.PanSDKTransactionBillAdapter;
import com.evrevan.constant.PanSDKApplicationConstant;
import com.evrevan.constant.PanSDKConstantClass;
import com.evrevan.constant.PanSDKCustomProgressDialog;
import com.evrevan.constant.PanSDKPrefUtils;
import com.evrevan.databinding.RelPanactivityTransactionsReportBinding;
import com.evrevan.pojo.PanSDKPancardReport;
import com.evrevan.pojo.PanSDKRechargeHistory;
import com.evrevan.services.PanSDKApiService;
import com.evrevan.services.PanSDKLoginApiAervices;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PanSDKTransactionsReportActivity extends AppCompatActivity {
    private RelPanactivityTransactionsReportBinding binding;
    /**
     * Today's date, read once in onCreate and never updated, so both pickers always open on today
     * rather than on the last chosen date.
     */
    private int mDay;
    /**
     * Zero-based month as returned by Calendar, which is why every formatted date adds 1 to it.
     */
    private int mMonth;
    private int mYear;
    private Calendar myCalendar;
    /**
     * Only the dialog from the latest getAllTransactions call is kept here, because each call
     * overwrites it.
     */
    private ProgressDialog reportProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelPanactivityTransactionsReportBinding inflate = RelPanactivityTransactionsReportBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setTitle("Transactions Details");
        // Both calls assume the activity's theme supplies an action bar, since
        // getSupportActionBar() returns null otherwise and these lines would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Calendar instance = Calendar.getInstance();
        this.myCalendar = instance;
        // The numeric arguments are the Calendar constants YEAR (1), MONTH (2, zero-based) and
        // DAY_OF_MONTH (5).
        this.mYear = instance.get(1);
        this.mMonth = this.myCalendar.get(2);
        this.mDay = this.myCalendar.get(5);
        // Both dates default to today, formatted as M/d/yyyy
        this.binding.EditFromDate.setText((this.mMonth + 1) + "/" + this.mDay + "/" + this.mYear);
        // The to field gets the same string as the from field, so the first request covers a
        // single day; for example, mMonth 0 and mDay 7 give text starting "1/7/", with no zero
        // padding.
        this.binding.EditToDate.setText((this.mMonth + 1) + "/" + this.mDay + "/" + this.mYear);
        // Without a network only a dialog is shown and no request is made, but the click listeners
        // below are still attached, so a later date pick can retry.
        if (!PanSDKConstantClass.isNetworkAvailable(this)) {
            PanSDKConstantClass.displayMessageDialog(this, "No Internet Connection", "Please enable internet connection first to proceed");
        } else {
            getAllTransactions(this.binding.EditFromDate.getText().toString(), this.binding.EditToDate.getText().toString());
        }
        // For each date, the icon, its surrounding layout and the text field itself all open the
        // same picker.
        this.binding.imageFromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanSDKTransactionsReportActivity.this.fromDateSelection();
            }
        });
        this.binding.layoutFromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanSDKTransactionsReportActivity.this.fromDateSelection();
            }
        });
        this.binding.layoutTodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanSDKTransactionsReportActivity.this.toDateSelection();
            }
        });
        this.binding.imageTodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanSDKTransactionsReportActivity.this.toDateSelection();
            }
        });
        this.binding.EditFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanSDKTransactionsReportActivity.this.fromDateSelection();
            }
        });
        this.binding.EditToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanSDKTransactionsReportActivity.this.toDateSelection();
            }
        });
    }

    /**
     * Opens a picker at today's date. On selection it writes the from field, clears any error left
     * by toDateSelection, and reloads only when the to field is not empty.
     */
    private void fromDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    PanSDKTransactionsReportActivity.this.binding.EditFromDate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    PanSDKTransactionsReportActivity.this.binding.EditFromDate.setError(null);
                    // Both fields are filled in onCreate, so this check matters only if the to
                    // field has been emptied since.
                    if (!PanSDKTransactionsReportActivity.this.binding.EditToDate.getText().toString().isEmpty()) {
                        if (!PanSDKConstantClass.isNetworkAvailable(PanSDKTransactionsReportActivity.this)) {
                            PanSDKConstantClass.displayMessageDialog(PanSDKTransactionsReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                        } else {
                            PanSDKTransactionsReportActivity pansdkTransactionsReportActivity = PanSDKTransactionsReportActivity.this;
                            pansdkTransactionsReportActivity.getAllTransactions(pansdkTransactionsReportActivity.binding.EditFromDate.getText().toString(), PanSDKTransactionsReportActivity.this.binding.EditToDate.getText().toString());
                        }
                    }
                } catch (Exception e) {
                    PanSDKApplicationConstant.DisplayMessageDialogFinished(PanSDKTransactionsReportActivity.this, "Response", e.getMessage().toString());
                }
            }
        }, this.mYear, this.mMonth, this.mDay);
        // The maximum date is set after show() and uses the time when the picker opens, so dates
        // after today cannot be picked.
        datePickerDialog.show();
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    /**
     * Opens a picker at today's date. It refuses to accept a to date while the from field is
     * empty, marking that field with an error and focusing it instead. Otherwise it writes the to
     * field and reloads with both fields.
     */
    private void toDateSelection() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(this, R.style.DialogTheme), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    if (PanSDKTransactionsReportActivity.this.binding.EditFromDate.getText().toString().isEmpty()) {
                        PanSDKTransactionsReportActivity.this.binding.EditFromDate.setError("Select from date first");
                        PanSDKTransactionsReportActivity.this.binding.EditFromDate.requestFocus();
                    } else {
                        PanSDKTransactionsReportActivity.this.binding.EditToDate.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        if (!PanSDKConstantClass.isNetworkAvailable(PanSDKTransactionsReportActivity.this)) {
                            PanSDKConstantClass.displayMessageDialog(PanSDKTransactionsReportActivity.this, "No Internet Connection", "Please enable internet connection first to proceed");
                        } else {
                            PanSDKTransactionsReportActivity pansdkTransactionsReportActivity = PanSDKTransactionsReportActivity.this;
                            pansdkTransactionsReportActivity.getAllTransactions(pansdkTransactionsReportActivity.binding.EditFromDate.getText().toString(), PanSDKTransactionsReportActivity.this.binding.EditToDate.getText().toString());
                        }
                    }
                } catch (Exception e) {
                    PanSDKApplicationConstant.DisplayMessageDialogFinished(PanSDKTransactionsReportActivity.this, "Response", e.getMessage().toString());
                }
            }
        }, this.mYear, this.mMonth, this.mDay);
        datePickerDialog.show();
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so a dialog
        // whose reply never arrived is dismissed here before super.onDestroy().
        if (this.reportProgressDialog != null && this.reportProgressDialog.isShowing()) {
            this.reportProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Each call makes its own dialog and request, and earlier calls are not cancelled. Every
     * callback dismisses the dialog it captured, not the one held in reportProgressDialog.
     */
    private void getAllTransactions(String fromDate, String toDate) {
        // The progress dialog is shown before the async call and dismissed in the callbacks while
        // the activity is still alive, or in onDestroy otherwise.
        final ProgressDialog progressDialog = PanSDKCustomProgressDialog.getDialogue(this);
        progressDialog.show();
        this.reportProgressDialog = progressDialog;
        PanSDKLoginApiAervices apiInterface = PanSDKApiService.getApiClient().create(PanSDKLoginApiAervices.class);
        // The token is read from the preference key "RLSDKTokenpan", defaulting to an empty
        // string, and the request is sent whether or not a token was found.
        String Token = PanSDKPrefUtils.getFromPrefs(this, "RLSDKTokenpan", "");
        PanSDKPancardReport orderHistoryRequest = new PanSDKPancardReport();
        // The acknowledgement number is always sent empty, so only the dates and the token change
        // between calls.
        orderHistoryRequest.setAckNo("");
        orderHistoryRequest.setFromDate(fromDate);
        orderHistoryRequest.setToDate(toDate);
        orderHistoryRequest.setToken(Token);
        Call<PanSDKRechargeHistory> call = apiInterface.getOrderHistory(orderHistoryRequest);
        call.enqueue(new Callback<PanSDKRechargeHistory>() {
            @Override
            public void onResponse(Call<PanSDKRechargeHistory> call, Response<PanSDKRechargeHistory> response) {
                // The guard skips all UI work once the activity is finishing or destroyed, because
                // views and dialogs can no longer be used safely. In that case onDestroy has
                // already dismissed any dialog still showing.
                if (!PanSDKTransactionsReportActivity.this.isFinishing() && !PanSDKTransactionsReportActivity.this.isDestroyed()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        // Retrofit gives a null body for an unsuccessful HTTP response, and that
                        // case falls to the server_problem text below.
                        if (response.body() != null) {
                            // Only status code 1 shows the list; any other code shows the message
                            // returned by the server in place of the list.
                            if (response.body().getStatusCode() == 1) {
                                PanSDKTransactionsReportActivity.this.binding.recycleTransactions.setVisibility(View.VISIBLE);
                                PanSDKTransactionsReportActivity.this.binding.textNoContent.setVisibility(View.GONE);
                                // A new adapter is built on every successful reply, replacing the
                                // previous rows. A layout manager must also be set before any rows
                                // are drawn.
                                PanSDKTransactionBillAdapter adapter = new PanSDKTransactionBillAdapter(PanSDKTransactionsReportActivity.this, PanSDKTransactionsReportActivity.this, response.body().getTransactions());
                                PanSDKTransactionsReportActivity.this.binding.recycleTransactions.setAdapter(adapter);
                                PanSDKTransactionsReportActivity.this.binding.recycleTransactions.setLayoutManager(new LinearLayoutManager(PanSDKTransactionsReportActivity.this));
                            } else {
                                PanSDKTransactionsReportActivity.this.binding.textNoContent.setVisibility(View.VISIBLE);
                                PanSDKTransactionsReportActivity.this.binding.textNoContent.setText(response.body().getMessage());
                                PanSDKTransactionsReportActivity.this.binding.recycleTransactions.setVisibility(View.GONE);
                            }
                        } else {
                            PanSDKTransactionsReportActivity.this.binding.textNoContent.setVisibility(View.VISIBLE);
                            PanSDKTransactionsReportActivity.this.binding.textNoContent.setText(PanSDKTransactionsReportActivity.this.getString(R.string.server_problem));
                            PanSDKTransactionsReportActivity.this.binding.recycleTransactions.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any exception thrown while reading the reply or updating the views is
                        // reported in a dialog titled "Response".
                        PanSDKApplicationConstant.DisplayMessageDialogFinished(PanSDKTransactionsReportActivity.this, "Response", e.getMessage().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<PanSDKRechargeHistory> call, Throwable t) {
                if (!PanSDKTransactionsReportActivity.this.isFinishing() && !PanSDKTransactionsReportActivity.this.isDestroyed()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // On a network or conversion failure, the list and the no-content view keep
                    // whatever state they had before. Only a dialog reports the error.
                    PanSDKConstantClass.displayMessageDialog(PanSDKTransactionsReportActivity.this, PanSDKTransactionsReportActivity.this.getString(R.string.server_problem), t.getMessage());
                }
            }
        });
    }
}
