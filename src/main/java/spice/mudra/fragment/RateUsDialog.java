/*
 * Asks the user to rate the app in a title-less dialog with a rating bar and three buttons, all
 * handled by one onClick. "No thanks" and any nonzero rating set the isRatingDialogShow preference
 * to false, while "remind later" only closes the dialog. Ratings of 3 or below open
 * FeedbackActivity, and higher ratings open the app's store page. onStart sizes the window to 95%
 * of the screen width.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.activity.FeedbackActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;

public class RateUsDialog extends DialogFragment implements View.OnClickListener {


    RatingBar ratingBar;
    TextView buttonNoThanx, remindLater, rateNowButton;


    public RateUsDialog() {
        // Required empty public constructor
    }

    /**
     * Set in onAttach and again from getActivity in onCreateView. It is the context for
     * preferences, toasts, intents and the display metrics read in onStart.
     */
    private Context mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Styles the window, routes the three buttons to this instance's onClick and stops outside
     * touches from closing the dialog. setCancelable is not called here, so the back key still
     * cancels with the DialogFragment default.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_rate_us_dialog, container, false);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        mContext = getActivity();

        ratingBar = inflate.findViewById(R.id.ratingBar);
        remindLater = inflate.findViewById(R.id.buttonRemindMeLatter);
        remindLater.setOnClickListener(this);
        buttonNoThanx = inflate.findViewById(R.id.buttonNoThankx);
        buttonNoThanx.setOnClickListener(this);
        rateNowButton = inflate.findViewById(R.id.buttonRateNow);
        rateNowButton.setOnClickListener(this);
        try {
            // With outside touches ignored, the dialog closes only through a button or the back
            // key.
            getDialog().setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    ratingBar.setRating(v);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return inflate;
    }

    /**
     * Identifies the clicked button by reference. The checks are separate ifs, but any click
     * matches at most one button. Preferences are loaded first because two branches write to them.
     */
    @Override
    public void onClick(View v) {
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

            if (v == buttonNoThanx) {
                // commit writes synchronously, so the flag is stored before the dialog is
                // dismissed.
                prefs.edit().putBoolean("isRatingDialogShow", false).commit();
                try {
                    this.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            if (v == rateNowButton) {
                // A rating of zero means no star was chosen. A validation toast is shown and the
                // dialog stays open.
                if (ratingBar.getRating() == 0) {
                    try {
                        Toast.makeText(mContext,
                                getString(R.string.rate_validation),
                                Toast.LENGTH_LONG)
                                .show();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                        prefs.edit().putBoolean("isRatingDialogShow", false).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The threshold works like this: a rating of 3.0 goes to feedback and 4.0 goes
                    // to the store. In the store branch the dialog is not dismissed.
                    if (ratingBar.getRating() <= 3) {
                        this.dismiss();
                        try {
                            Intent mIntent = new Intent(mContext, FeedbackActivity.class);
                            startActivity(mIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            Toast.makeText(mContext,
                                    getResources().getString(R.string.request_for_rate_message),
                                    Toast.LENGTH_LONG)
                                    .show();
                            Toast.makeText(mContext,
                                    getResources().getString(R.string.request_for_rate_message),
                                    Toast.LENGTH_LONG)
                                    .show();
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id="
                                            + mContext.getApplicationInfo().packageName));
                            startActivity(i);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                }
            }
            // Closes the dialog without touching isRatingDialogShow.
            if (v == remindLater) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Runs after the dialog exists, so its window can be resized here. For example, a screen width
     * of 1080 px gives a window width of 1026 px, and the height wraps the content. The
     * transparent background is applied again here.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {

                DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                int width = metrics.widthPixels;
                dialog.getWindow().setLayout((int) (width * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
