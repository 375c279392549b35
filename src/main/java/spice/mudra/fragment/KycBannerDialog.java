/*
 * Shows a video KYC banner anchored to the bottom of the screen. Its texts come from the
 * pipe-separated "video_verify" preference, and its buttons depend on the arguments
 * whichSelection, skipStatus and kycFlag. onCreateDialog and onStart shape the window,
 * onCreateView reads the arguments and fills the views, and onResume takes over the back key. With
 * skipStatus "Y" the close icon is shown and back dismisses the banner; otherwise back is passed
 * to KycBannerInterface. With kycFlag "Y" the next button is shown and opens DoVideoKycActivity.
 */
package spice.mudra.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;

@SuppressLint("ValidFragment")
public class KycBannerDialog extends DialogFragment implements View.OnClickListener {

    private TextView tvKycHeading;
    private TextView tvKycDays;
    private TextView tvKycDesc;
    private TextView tvDailyDesc;
    private TextView tvDailyAmount;
    private TextView tvMonthlyDesc;
    private TextView tvMonthlyAmount;
    private TextView tvNote;
    private Button btnNext;
    private ImageView ivClose;
    private Activity activity;


    private KycBannerInterface kycBannerInterface;
    private String whichSelection = "";
    private String skipStatus = "";
    private String kycFlag = "";
    /**
     * Called when back is pressed and the banner cannot be skipped.
     */
    public interface KycBannerInterface {
        void mKycBannerListener();
    }
    /**
     * Used when the system recreates the fragment. kycBannerInterface is then null, so pressing
     * back without skip only consumes the key.
     */
    public KycBannerDialog() {
    }


    @SuppressLint("ValidFragment")
    public KycBannerDialog(KycBannerInterface kycBannerInterface) {
        this.kycBannerInterface = kycBannerInterface;
    }

    /**
     * Must run before the visibility and text steps in onCreateView, which use these views.
     */
    private void initUi(View v) {
        try {
            tvKycHeading = v.findViewById(R.id.tvKycHeading);
            tvKycDays = v.findViewById(R.id.tvKycDays);
            tvKycDesc = v.findViewById(R.id.tvKycDesc);
            tvDailyDesc = v.findViewById(R.id.tvDailyDesc);
            tvDailyAmount = v.findViewById(R.id.tvDailyAmount);
            tvMonthlyDesc = v.findViewById(R.id.tvMonthlyDesc);
            tvMonthlyAmount = v.findViewById(R.id.tvMonthlyAmount);
            tvNote = v.findViewById(R.id.tvNote);
            btnNext = v.findViewById(R.id.btnNext);
            ivClose = v.findViewById(R.id.ivClose);
            btnNext.setOnClickListener(this);
            ivClose.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activity supplies the resources, preferences and Intent context for later steps. This
     * deprecated overload is still called when the host is an Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            int i = view.getId();
            if (i == R.id.btnNext) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Text Banner Video KYC option", "clicked", "Text Banner Video KYC option");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    startActivity(new Intent(activity, DoVideoKycActivity.class));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (i == R.id.ivClose) {
                try {
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * requestFeature has to come before the dialog's content is set, which is why it is done here
     * and not in onCreateView. Touches outside the dialog do not cancel it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kyc_banner_dialog_layout, container, false);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // onCreateView runs after onCreateDialog, so this dim amount replaces
            // DIALOG_BACK_MORE_RANGE.
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // If there are no arguments, getArguments() is null; the exception is logged and the
            // three strings keep their empty defaults, so both buttons end up hidden. A key
            // missing from the bundle gives null instead.
            whichSelection = getArguments().getString("whichSelection");
            skipStatus = getArguments().getString("skipStatus");
            kycFlag = getArguments().getString("kycFlag");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        initUi(view);
        try {
            if (skipStatus != null && skipStatus.equalsIgnoreCase("Y")) {
                ivClose.setVisibility(View.VISIBLE);
            } else {
                ivClose.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (kycFlag != null && kycFlag.equalsIgnoreCase("Y")) {
                btnNext.setVisibility(View.VISIBLE);
            } else {
                btnNext.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            String datBanner = pref.getString("video_verify", "");
            // Fields 15 to 20 of the pipe-split string are used, so it needs at least 21 fields. A
            // shorter string throws, the exception is logged, and the texts from that point on
            // stay unset.
            String[] sp = datBanner.split("\\|");

            String dmtVideoRemoteVerifyDetail = "";
            String aepsVideoRemoteVerifyDetail = "";

            // "dmt" takes fields 15 and 17, and "aeps" takes 16 and 18. A null whichSelection
            // throws here and skips all texts; any other value leaves both details empty.
            if (whichSelection.equalsIgnoreCase("dmt")) {
                dmtVideoRemoteVerifyDetail = sp[15];
                aepsVideoRemoteVerifyDetail = sp[17];
            } else if (whichSelection.equalsIgnoreCase("aeps")) {
                dmtVideoRemoteVerifyDetail = sp[16];
                aepsVideoRemoteVerifyDetail = sp[18];
            }

            try {
                // Each detail has the form "description#amount". The first fills the daily row and
                // the second the monthly row, with the rupee string placed before the amount. An
                // empty detail fails at index 1 inside this inner try, so the days and heading
                // below are still set.
                String[] sp1 = dmtVideoRemoteVerifyDetail.split("\\#");
                String[] sp2 = aepsVideoRemoteVerifyDetail.split("\\#");

                tvDailyDesc.setText(sp1[0] + "");
                tvDailyAmount.setText(activity.getResources().getString(R.string.rupayy) + sp1[1]);
                tvMonthlyDesc.setText(sp2[0] + "");
                tvMonthlyAmount.setText(activity.getResources().getString(R.string.rupayy) + sp2[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            tvKycDays.setText(sp[19] + "");

            // Field 20 has the form "heading#description#note#button label".
            String[] sp3 = sp[20].split("\\#");
            tvKycHeading.setText(sp3[0]);
            tvKycDesc.setText(sp3[1]);
            tvNote.setText(sp3[2]);
            btnNext.setText(sp3[3]);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    /**
     * The view has to be focusable and focused to receive key events. Back is handled on key up
     * and consumed in both cases by returning true; other keys pass through.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (skipStatus != null && skipStatus.equalsIgnoreCase("Y")) {
                            try {
                                dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            if (kycBannerInterface != null)
                                kycBannerInterface.mKycBannerListener();
                        }
                        // handle back button
                        return true;

                    }
                    return false;
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Width is 80% of the screen, so a 1080-pixel screen gives 864, and the height wraps the
     * content. getDialog() is null when the fragment is not shown as a dialog, and then nothing is
     * changed.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null)
                return;

            int width = activity.getResources().getDisplayMetrics().widthPixels;
            float percentage = 0.8f;
            int percentWidth = (int) (width * percentage);

            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(percentWidth, height);

            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
