/*
 * Shows a bank-failure popup that offers a MATM option next to a cancel button. getInstance packs
 * four strings into the fragment arguments, and onCreateView reads them back, renders them as HTML
 * into the layout's text views and loads the bank logo through Glide. The cancel button logs an
 * analytics event and closes the dialog. The MATM button reports "MATM" to the target fragment
 * through MatmAepsDialogInterface and then closes the dialog. Most framework calls sit in try
 * blocks that send any exception to Crashlytics instead of letting it propagate.
 */
package spice.mudra.aeps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;

public class MATMAepsDialog extends DialogFragment {

    TextView txtDescription;
    TextView txtMatmTitle;
    TextView txtMatmDescription;
    TextView txtStatus;
    Button btnCancel;
    Button btnMatmMovement;
    /**
     * Set in onAttach and used later for display metrics in onStart and for Glide in
     * setGlideImage, so both need the fragment to be attached first.
     */
    private Context mContext;
    ImageView imgBankLogo;
    /**
     * Built in onCreateView, and it must exist before setGlideImage is called at the end of that
     * method.
     */
    RequestOptions optionBanks;
    String errorDescription;
    String matmText;
    String matmDescription;
    String bankImage;


    /**
     * Receiver for the MATM button, filled in onAttach only when the target fragment implements
     * the interface; otherwise it stays null.
     */
    public MatmAepsDialogInterface matmAepsDialogInterface;

    /**
     * The values go into the arguments bundle rather than fields so they survive the system
     * recreating the fragment; onCreateView reads them back under the same four keys.
     */
    public static MATMAepsDialog getInstance(String errorDescription, String matmText , String matmDescription
    ,String bankImage) {
        MATMAepsDialog fragment = new MATMAepsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("errorDescription", errorDescription);
        bundle.putString("matmText", matmText);
        bundle.putString("matmDescription", matmDescription);
        bundle.putString("bankImage", bankImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.mContext = activity;
            // The target fragment is whatever the caller set with setTargetFragment; a target of
            // any other type is ignored.
            Fragment fragment = getTargetFragment();
            if (fragment instanceof MatmAepsDialogInterface) {
                matmAepsDialogInterface = (MatmAepsDialogInterface) fragment;
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; requestFeature has to run before the dialog's content is set,
        // which happens later when the view from onCreateView is attached.
        dialog.getWindow().requestFeature(STYLE_NO_TITLE);
        try {
            // Tapping outside closes the dialog like the cancel button does, but without logging
            // the analytics event.
            dialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.aeps_matm_promotion, container, false);
        try {
            // Resizes for the keyboard and keeps it hidden when the dialog opens; the background
            // dim strength comes from a shared constant.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // bank_default is shown while loading, when loading fails and when the URL is null;
            // RESOURCE caches the decoded image on disk.
            optionBanks = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.bank_default)
                    .fallback(R.drawable.bank_default)
                    .placeholder(R.drawable.bank_default);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }



        imgBankLogo = root.findViewById(R.id.imgBankLogo);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnMatmMovement = root.findViewById(R.id.btnMatmMovement);
        txtDescription = root.findViewById(R.id.txtDescription);
        txtMatmTitle = root.findViewById(R.id.txtMatmTitle);
        txtMatmDescription = root.findViewById(R.id.txtMatmDescription);
        txtStatus = root.findViewById(R.id.txtStatus);



        try {
            // Any exception here, for example from absent arguments, is logged and the later
            // setText calls in this block are skipped; the logo load below still runs.
            errorDescription = getArguments().getString("errorDescription");
            matmText = getArguments().getString("matmText");
            matmDescription = getArguments().getString("matmDescription");
            bankImage = getArguments().getString("bankImage");

            txtDescription.setText(Html.fromHtml(errorDescription));
            txtMatmDescription.setText(Html.fromHtml(matmText));
            txtMatmTitle.setText(Html.fromHtml(matmDescription));
            // The status line always comes from a string resource, not from the arguments.
            txtStatus.setText(Html.fromHtml(getString(R.string.transaction_failed_aeps)));



        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        setGlideImage(bankImage, imgBankLogo, optionBanks);

        // Gaining focus, for example through keyboard or D-pad navigation, performs a click at
        // once, so focusing a button acts like pressing it.
        btnCancel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean i) {
                if (i) {
                    v.performClick();
                }
            }
        });

        btnMatmMovement.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean i) {
                if (i) {
                    v.performClick();
                }
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Logged in its own try so that a failure in analytics still lets the dialog
                    // close below.
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Retry Cash Withdrawal", "clicked", "Retry Cash Withdrawal");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                try {
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        btnMatmMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               try {
                   // The listener is called before dismiss; if the call throws, the exception is
                   // logged and the dialog stays open.
                   matmAepsDialogInterface.onMatmAepsDialogListener("MATM");
                   dismiss();
               }catch (Exception e){
                   Crashlytics.logException(e);
               }
            }
        });



        return root;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onStart() {
        // Runs once the dialog window exists, so the size set here applies: full width, with a
        // height that wraps the content. Returns early when the fragment is not showing as a
        // dialog.
        super.onStart();
        try {
            if (getDialog() == null) {
                return;
            }
            int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;

            getDialog().getWindow().setLayout(dialogWidth, dialogHeight);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Implemented by the target fragment; this dialog only ever passes "MATM" as the type.
     */
    public interface MatmAepsDialogInterface {
        void onMatmAepsDialogListener(String type);
    }

    /**
     * Loads the URL into the view with the given options, using the context stored in onAttach;
     * errors thrown while starting the load are logged.
     */
    public void setGlideImage(String url, ImageView icon, RequestOptions optionProductPlaceHolder) {
        try {
            Glide.with(mContext)
                    .load(url)
                    .apply(optionProductPlaceHolder)
                    .into(icon);
        } catch (Exception es) {
            Crashlytics.logException(es);
        }
    }


}
