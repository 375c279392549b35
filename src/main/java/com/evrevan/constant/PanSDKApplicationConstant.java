/*
 * Static helpers shared by the SDK screens: several alert dialog builders, a toast, a day count
 * between two dates, keyboard hiding, a network check and an input length limit. Each dialog
 * helper replaces a message containing either of two backend host strings with a generic retry
 * text, so an error naming the server is not shown as is. The dialog helpers differ in whether
 * they take an Activity or a Context, in whether they check that the activity is still alive, and
 * in what Okay does. DisplayMessageDialogFinished alone returns the message as the activity result
 * and finishes the activity.
 */
package com.evrevan.constant;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class PanSDKApplicationConstant {
    /**
     * Returns quietly when the activity is null, finishing or destroyed, because a dialog cannot
     * be shown on it then.
     */
    public static void DisplayMessageDialog(final Activity activity, String title, String message) {

        if (activity != null ) {

            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The message must not be null, since contains on null throws NullPointerException.
            if (message.contains("service.backend.example") || message.contains("staging.backend.example")) {
                builder.setMessage("Sorry, looks like your last activity could not be completed. This may be due to poor network connectivity or some technical error. Please try again.");
            } else {
                builder.setMessage(message);
            }

            builder.setCancelable(true);

            builder.setTitle(title);
            builder.setPositiveButton(
                    "Okay",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }


    }

    /**
     * Okay sets RESULT_OK with the message under the extra key assisted_status and finishes the
     * activity. Closing the dialog with back does not run onClick, so the activity stays open.
     */
    public static void DisplayMessageDialogFinished(final Activity activity, String title, String message) {
        if (activity != null) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (message.contains("service.backend.example") || message.contains("staging.backend.example")) {
                builder.setMessage("Sorry, looks like your last activity could not be completed. This may be due to poor network connectivity or some technical error. Please try again.");
            } else {
                builder.setMessage(message);
            }

            builder.setCancelable(true);

            builder.setTitle(title);
            builder.setPositiveButton(
                    "Okay",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("assisted_status", message);
                            activity.setResult(Activity.RESULT_OK, resultIntent);
                            activity.finish();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Takes a plain Context and does no lifecycle check, so the caller must make sure the context
     * can still show a dialog.
     */
    public static void DisplayMessageForDialog(Context context, String title, String message) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (message.contains("service.backend.example") || message.contains("staging.backend.example")) {
                builder.setMessage("Sorry, looks like your last activity could not be completed. This may be due to poor network connectivity or some technical error. Please try again.");
            } else {
                builder.setMessage(message);
            }

            builder.setCancelable(true);

            builder.setTitle(title);
            builder.setPositiveButton(
                    "Okay",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }


    }

    public static void displayToastMessage(Context context, String message) {
        Toast t = Toast.makeText(context, message, Toast.LENGTH_LONG);
        t.show();
    }

    /**
     * Returns the count of whole days from FromDate to ToDate as text. For example, the 1st to the
     * 31st of a month gives "30 Days", reversed dates give a negative count, and unparseable text
     * gives "0 Days".
     */
    public static String getDaysBeetweenTwoDays(String FromDate, String ToDate) {
        String Days = "0 Days";

        // Month comes first, then day, then four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date date1 = sdf.parse(FromDate);
            Date date2 = sdf.parse(ToDate);

            long diff = date2.getTime() - date1.getTime();

            // Dates are parsed in UTC, so the difference is always a whole number of days.
            Days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + " Days";
        } catch (ParseException e) {
            e.printStackTrace();
            Days = "0 Days";
        }

        return Days;
    }

    //to hide key board
    public static void hideKeypad(Activity activity) {
        // Any exception, such as having no focused view, is swallowed and the keyboard is left as
        // it is.
        try {
            if (activity != null) {
                InputMethodManager inputManager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Works like DisplayMessageForDialog: Okay only closes the dialog.
     */
    public static void displayMessageDialog(Context context, String title, String message) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (message.contains("service.backend.example") || message.contains("staging.backend.example")) {
                builder.setMessage("Sorry, looks like your last activity could not be completed. This may be due to poor network connectivity or some technical error. Please try again.");
            } else {
                builder.setMessage(message);
            }

            builder.setCancelable(true);

            builder.setTitle(title);
            builder.setPositiveButton(
                    "Okay",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    // Check Network connected or not
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void setEditTextMaxLength(EditText editText, int length) {
        // Replaces all existing input filters on the field with this single length filter.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }
}
