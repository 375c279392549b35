package spice.mudra.aadhaarpay.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Base screen for the Aadhaar Pay flow. It holds the shared network request, the interstitial
 * banner and the RBL login popup, and acts as the callback target for network, balance, KYC
 * banner, click, printer and Google API events.
 */
public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse
        , BalanceUpdate, KycBannerDialog.KycBannerInterface
        , View.OnClickListener, PrinterCallback, GoogleApiClient.ConnectionCallbacks
        , GoogleApiClient.OnConnectionFailedListener {





    Context mContext;
    Intent intent;
    View view;
    CustomDialogNetworkRequest request;
    /**
     * Static, so the login popup outlives any one instance. rblLoginPopup replaces it on every
     * call.
     */
    public static Dialog dialog_details;
    private Dialog mOverlayDialogLocation;
    private TextView ivBannerCross;
    private ImageView ivImageView;
    private DisplayImageOptions options;
    private LinearLayout outerView;


    /**
     * Static accessor for the overlay dialog field of the given instance. It may return null if
     * that dialog was never assigned.
     */
    public static Dialog getOverlayDialogLocation(AadhaarPayBaseActivity activity) {
        return activity.mOverlayDialogLocation;
    }


    /**
     * Posts mMap to url and tags the reply with ResponseCode, so the VolleyResponse callback can
     * tell requests apart. The request object is created once and reused for later calls.
     */
    private void serverCall(HashMap<String, Object> mMap, String url, String ResponseCode) {

        try {
            if (request == null) {
                request = new CustomDialogNetworkRequest(AadhaarPayBaseActivity.this, mContext);
                request.makePostRequestObjetMap(url, true, mMap, ResponseCode, "");
            } else {
                request.makePostRequestObjetMap(url, true, mMap, ResponseCode, "");
            }
            // The call is logged only after it has been queued. If creating or queuing throws, the
            // catch skips this log.
            KotlinCommonUtilityKt.userExApiRequest(url, "AadhaarPayBaseActivity", "servercall", "POST", mMap.toString(), ResponseCode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the message in an alert with an empty title. Failures are only logged, so callers
     * never see an exception.
     */
    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Shows the banner image with the server-given background colour and skip settings. skipTime
     * and splashTime are whole seconds as strings, and skipBtnStatus "Y" (any case) makes the
     * banner skippable.
     */
    private void setImageView(String UrlString, final String skipTime, final String splashTime, String BackgroundColor, final String skipBtnStatus, String skipButtonText) {
        // Color.parseColor throws on a null or malformed colour such as "red1". This is caught on
        // its own so the image still loads.
        try {
            outerView.setBackgroundColor(Color.parseColor(BackgroundColor));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        ivBannerCross.setText(skipButtonText);
        // ALPHA_8 plus memory and disc caching keeps a large interstitial cheap to redisplay. The
        // placeholder covers the empty-URL, loading and failed cases.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ALPHA_8)
                .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
                .showImageOnLoading(R.drawable.placeholder_interstitial_banner)
                .showImageOnFail(R.drawable.placeholder_interstitial_banner)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        ImageLoader.getInstance().displayImage(UrlString, ivImageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                try {
                    getProgressBar1(AadhaarPayBaseActivity.this).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                try {
                    // On a failed load the whole banner is hidden rather than left on the
                    // placeholder.
                    getRelImageBanner(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    getProgressBar1(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                try {
                    getProgressBar1(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The cross stays hidden until the skip countdown ends. On the non-skippable
                    // path it is never shown again here.
                    getIvBannerCross(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                    // Skippable banner: show a countdown, then reveal the skip button.
                    // Otherwise hide the banner once the display time has elapsed.
                    if (skipBtnStatus.equalsIgnoreCase("Y")) {
                        // A skipTime of "5" gives 5000 ms with a tick each second. A non-numeric
                        // value or a null skipBtnStatus throws, and the outer catch drops the
                        // countdown, leaving the cross hidden.
                        new CountDownTimer(Integer.parseInt(skipTime) * 1000L, 1000L) {

                            @Override
                            public void onFinish() {
                                try {
                                    getSkipText(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                                    getIvBannerCross(AadhaarPayBaseActivity.this).setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {

                                try {
                                    // Integer division truncates, so 4990 ms left reads as "4
                                    // seconds".
                                    getSkipText(AadhaarPayBaseActivity.this).setText("You can skip in " + millisUntilFinished / 1000L + " seconds");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }.start();
                    } else {

                        try {
                            // Only this auto-hide timer is handed to setCountDownTimer. The skip
                            // timer above is not kept anywhere.
                            setCountDownTimer(AadhaarPayBaseActivity.this, new CountDownTimer(Integer.parseInt(splashTime) * 1000L, 1000L) {

                                @Override
                                public void onFinish() {
                                    getRelImageBanner(AadhaarPayBaseActivity.this).setVisibility(View.GONE);
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {

                                }
                            }.start());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });

    }

    /**
     * Builds the non-cancellable AEPS login dialog. It fills in the stored CSR id and sends the
     * entered credentials through getParamsforLogin.
     */
    private void rblLoginPopup() {
        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            // Sized from the screen. A 2000×1000 px display gives a 1600 px high, 950 px wide
            // dialog.
            int height = (int) (displaymetrics.heightPixels * 0.80);
            int width = (int) (displaymetrics.widthPixels * 0.95);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // Window features must be requested before setContentView, so these two lines cannot
            // swap.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);

            final EditText edtCsrId = (EditText) dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = (EditText) dialog_details.findViewById(R.id.edtPassword);
            TextView tvContactUs = (TextView) dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = (ImageView) dialog_details.findViewById(R.id.passwordEye);

            edtCsrId.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // A null key listener makes the CSR id read-only while still showing the stored value.
            edtCsrId.setKeyListener(null);
            Button btnLogin = (Button) dialog_details.findViewById(R.id.btnLogin);

            try {
                edtPassword.setText("1234");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The stored flag tracks whether the password is currently masked. Each
                        // tap flips the input type and the flag together.
                        if (getStatusOTPPassword(AadhaarPayBaseActivity.this)) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            setStatusOtpPassword(AadhaarPayBaseActivity.this, Boolean.FALSE);
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            // The typeface is set again because changing the input type can change
                            // it. The selection then keeps the cursor at the end of the text.
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();
                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            setStatusOtpPassword(AadhaarPayBaseActivity.this, Boolean.TRUE);
                            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            tvContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent in = new Intent(Intent.ACTION_DIAL);
                        // If no number is stored, this dials "tel:" with an empty number.
                        in.setData(Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, "")));
                        mContext.startActivity(in);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The checks run in order, and only the first failure is reported. Both
                        // fields are trimmed only when sent, so a value of spaces passes the
                        // length check.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                        } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else {
                            getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                            // The dialog closes as soon as the request is started, before any
                            // reply comes back.
                            dialog_details.dismiss();
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            dialog_details.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back closes the host activity as well as the dialog. Returning false leaves
                    // the key event unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((AadhaarPayBaseActivity) mContext).finish();
                            dialog_details.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }
                    }
                    return false;
                }
            });
            dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the BBPS biller category whose name matches crossUrl, ignoring case. When BBPS is not
     * enabled, it logs an event and shows the stored unavailable message instead.
     */
    private void setCrossBBPSOfferActivity(String crossUrl) {
        String mMdmCriteria = "";
        String mBillerId = "";
        SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(AadhaarPayBaseActivity.this);

        String Bbps_Available_flag = pref.getString("bbps_enabled", "");

        // Only "Y" (any case) enables BBPS. A missing preference reads as "" and counts as
        // disabled.
        if (Bbps_Available_flag != null && Bbps_Available_flag.equalsIgnoreCase("Y")) {

            String bbpsCategoryString = "";
            try {
                bbpsCategoryString = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // With no cached category data, nothing happens at all, not even the unavailable
            // alert.
            if (bbpsCategoryString != null && bbpsCategoryString.length() > 0) {
                BbpsCategoryResponse bbpsCategoryResponse = new Gson().fromJson(bbpsCategoryString, BbpsCategoryResponse.class);

                if (crossUrl != null && !crossUrl.isEmpty()) {
                    // The first matching name wins. If crossUrl is empty or nothing matches,
                    // goToView still runs with an empty criteria and biller id.
                    for (int i = 0; i < bbpsCategoryResponse.getCategoryMdm().size(); i++) {
                        if (bbpsCategoryResponse.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(crossUrl)) {
                            mBillerId = bbpsCategoryResponse.getCategoryMdm().get(i).getCatId();
                            mMdmCriteria = bbpsCategoryResponse.getCategoryMdm().get(i).getBillerMdmCriteria();
                            break;
                        }
                    }
                }
                CommonUtility.goToView(mMdmCriteria, mBillerId, crossUrl, this, "dashboard");
            }
        } else {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- " + crossUrl + " Not Available", "clicked",
                    "BBPS Service");
            String message = PreferenceManager
                    .getDefaultSharedPreferences(AadhaarPayBaseActivity.this).getString("bbps_message", "");
            serviceNotAvailable(message);
        }
    }


}
