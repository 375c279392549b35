/*
 * Shows a campaign banner as a dialog: the image comes from the URL in the "url" argument, and the
 * close icon and action row appear only once loading ends. onAttach must run first, because it
 * stores the activity and builds the image loader and options that initView uses from
 * onCreateView. Tapping close calls confirm("N") and tapping the action row calls confirm("Y").
 * Both dismiss the dialog and post the choice to the marketing campaign endpoint. The reply comes
 * back through onResult under the RED_BLUE_RESP tag, which shows a toast on success, logs out on
 * the logout code, or otherwise shows an alert. Analytics events are sent when the dialog is
 * shown, started, closed and confirmed.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class BannerWithButton extends DialogFragment implements View.OnClickListener, VolleyResponse {

    /**
     * Set in onAttach and read by preferences, the network request, toasts and alerts; it stays
     * set after dismiss, so onResult can still use it when the reply arrives later.
     */
    private Activity mActivity;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * imageUrl is replaced from the "url" argument in onCreateView before initView runs; if there
     * are no arguments, the exception is caught and the empty default goes to the image loader.
     */
    private String imageUrl="",actionTo,crossServiceSubAction;
    private ImageView adImageView;
    private RelativeLayout relView;
    private boolean isFromDash;
    private ImageView imageView_close;
    LinearLayout llAction;
    TextView proceed;

    /**
     * Binds the views, sets the button label, then starts the asynchronous image load, whose
     * listener switches between the loading state (relView) and the loaded state (close icon and
     * action row).
     */
    private void initView(View view)
    {
        imageView_close = view.findViewById(R.id.imageView_close);
        adImageView = view.findViewById(R.id.adImageView);
        relView = view.findViewById(R.id.relView);
        llAction = view.findViewById(R.id.llAction);
        proceed = view.findViewById(R.id.proceed);

        // The close icon starts hidden so the banner cannot be dismissed until the load has either
        // finished or failed.
        imageView_close.setVisibility(View.GONE);

        try {
            // The button label comes from the RED_BLUE_BTN_TEXT preference only when it is
            // non-empty; otherwise the label from the layout stays.
            if (PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.RED_BLUE_BTN_TEXT, "") != null && !PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.RED_BLUE_BTN_TEXT, "").equalsIgnoreCase(""))
                proceed.setText(PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.RED_BLUE_BTN_TEXT, ""));

            imageLoader.displayImage(imageUrl, adImageView, options, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    try {
                        relView.setVisibility(View.VISIBLE);
                        imageView_close.setVisibility(View.GONE);
                        llAction.setVisibility(View.GONE);
                    }
                    catch (Exception ex)
                    {
                        Crashlytics.logException(ex);
                    }
                }



                // On failure, the close icon is shown so the user can still leave, but the action
                // row stays hidden. The alert appears only if the host activity is present and its
                // window has focus.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    try {
                        relView.setVisibility(View.GONE);
                        llAction.setVisibility(View.GONE);
                        imageView_close.setVisibility(View.VISIBLE);
                        if(getHostActivity(BannerWithButton.this)!=null && getHostActivity(BannerWithButton.this).hasWindowFocus()) {
                            AlertManagerKt.showAlertDialog(getHostActivity(BannerWithButton.this), "", "Not able to download offer. Please try after sometime.", () -> null);
                        }
                    }
                    catch (Exception ex)
                    {
                        Crashlytics.logException(ex);
                    }
                }

                // On success the close and action controls appear together; the bitmap is also set
                // directly on adImageView through the static accessor.
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        imageView_close.setVisibility(View.VISIBLE);
                        llAction.setVisibility(View.VISIBLE);
                        relView.setVisibility(View.GONE);
                    }
                    catch (Exception ex)
                    {
                        Crashlytics.logException(ex);
                    }
                    if (loadedImage != null)
                    {
                        try {
                            getAdImageView(BannerWithButton.this).setImageBitmap(loadedImage);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Closing records the skip events, then dismisses and reports interestedFlag "N", so a
        // decline also reaches the server.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MudraApplication.setGoogleEvent("Red Blue Campaign Crossed", "Clicked", "Red Blue Campaign Crossed");
                    MudraApplication.setEventView(new PubsubReqestModel("Popup- Red Blue Campaign","Skipped",getClass().getSimpleName(),""));
                }
                catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    dismiss();
                    confirm("N");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        });

        // The action row dismisses the dialog and reports interestedFlag "Y".
        llAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                    confirm("Y");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }
        });
    }


    /**
     * Sends the accepted events and then a request with body {"interestedFlag": flag}. The
     * accepted events are sent for both flags, so the close path records both skip and accept
     * events.
     */
    public void confirm(String flag)
    {
        try {
            MudraApplication.setGoogleEvent("Red Blue Campaign Accepted", "Clicked", "Red Blue Campaign Accepted");
            MudraApplication.setEventView(new PubsubReqestModel("Popup - Red Blue Campaign", "Go Ahead", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, String> param = CommonUtility.getCustomHeaderParams(mActivity);

            String url = Constants.WORKING_CAPITAL_BASE + "marketingcampaign/iamin";
            JSONObject jo = new JSONObject();
            jo.put("interestedFlag", flag);
            CustomDialogNetworkRequest dialogNetworkRequest = new CustomDialogNetworkRequest(this,mActivity);
            // The request is tagged RED_BLUE_RESP, and this fragment is the VolleyResponse, so
            // onResult receives the reply only when the tag matches.
            dialogNetworkRequest.makeGetRequestJsonHeader(param, url, true, jo, Constants.RED_BLUE_RESP, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Runs before onCreateView, so imageLoader and options are ready when initView calls
     * displayImage. The options cache each banner in memory and on disk and apply EXIF
     * orientation.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        imageLoader = ImageLoader.getInstance();
        // ARGB_8888 keeps all colour channels and alpha, so the decoded banner is shown in full
        // colour.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog gets its content, which is why it is done here
        // and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // getDialog().setCancelable(false) in onCreateView runs later; Dialog checks that flag
            // before cancelling on an outside touch, so in the end neither back nor outside
            // touches cancel the dialog.
            dialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Makes the window transparent, keeps the keyboard hidden, dims the background and blocks
        // cancel; then it reads the URL, logs the shown event and wires the views.
        View view = inflater.inflate(R.layout.banner_with_action, container, false);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            getDialog().setCancelable(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            imageUrl = getArguments().getString("url");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            MudraApplication.setEventView(new PubsubReqestModel("Popup - Red Blue Campaign","Shown",getClass().getSimpleName(),""));
        }
        catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        initView(view);
        return view;
    }

    /**
     * Static accessors let the anonymous image listener reach this instance's fields through
     * BannerWithButton.this.
     */
    public static ImageView getAdImageView(BannerWithButton internetDialog) {
        return internetDialog.adImageView;
    }

    public static ImageView getImageViewClose(BannerWithButton internetDialog) {
        return internetDialog.imageView_close;
    }

    public static Activity getHostActivity(BannerWithButton internetDialog) {
        return internetDialog.mActivity;
    }

    public static RelativeLayout getRelView(BannerWithButton internetDialog) {
        return internetDialog.relView;
    }

    /**
     * Clicks are handled by the anonymous listeners set in initView, so this override does
     * nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Only RED_BLUE_RESP replies are handled. rs "S" or "SU" (any case) shows rd as a toast.
     * Otherwise, an rc equal to LOGOUT_RESPONSE_CODE logs the user out and returns before any
     * alert; any other rc shows rd in an alert. Malformed JSON is caught by the outer try.
     */
    @Override
    public void onResult(String response, String reqType) {
        try {
            if (reqType.equalsIgnoreCase(Constants.RED_BLUE_RESP)) {
                JSONObject jsonObject = new JSONObject(response);
                String rc = jsonObject.optString("rc");
                String rd = jsonObject.optString("rd");
                String rs = jsonObject.optString("rs");

                if (rs.equalsIgnoreCase("S") || rs.equalsIgnoreCase("SU")) {
                    Toast.makeText(mActivity, rd, Toast.LENGTH_SHORT).show();
                } else {
                    boolean isLogoutNeeded = false;
                    try {
                        isLogoutNeeded = rc.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    if (isLogoutNeeded) {

                        try {
                            MudraApplication.setGoogleEvent("Dashboard logout for security reason", "logout", "security reason logout");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        return;
                    }

                    try {
                        AlertManagerKt.showAlertDialog(mActivity, "", rd);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * Sends a Google event each time the fragment starts, separate from the Pubsub "Shown" event
     * sent once from onCreateView.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        try {
            MudraApplication.setGoogleEvent("Popup - Red blue campaign", "Shown", "Red blue campaign");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
}
