/*
 * Shows a promotional banner image, loaded from a URL passed in the fragment arguments, inside a
 * title-less dialog, and offers two actions once the image has loaded. onAttach saves the host
 * activity and builds the image-loader options. onCreateView styles the window, reads the URL and
 * hands off to initView, which starts the load and wires the buttons. The loading callbacks switch
 * between the progress layout relView and the action row llAction, and close the dialog with an
 * alert if the load fails. The create-offer action posts a request whose reply comes back through
 * onResult, and analytics events record when the banner is shown, accepted or skipped.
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
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Implements VolleyResponse so that the CustomDialogNetworkRequest built with this instance in
 * confirm delivers its reply to onResult.
 */
public class PromotionBanner extends DialogFragment implements View.OnClickListener, VolleyResponse {
    /**
     * Host activity saved in onAttach. It is the context for the request, preferences and alerts,
     * and code in this class never sets it back to null, so it is still available after dismiss.
     */
    private Activity mActivity;

    private ImageView imageView_close, adImageView;
    private RelativeLayout relView;
    private ImageLoader imageLoader;
    /**
     * Set from the "url" argument in onCreateView before initView passes it to the image loader.
     * If reading the arguments throws, it keeps its initial value.
     */
    private String imageUrl = "";
    private DisplayImageOptions options;
    LinearLayout llAction;
    TextView proceed, createLater;
    private boolean isFromDash;
    private String actionTo;
    private String crossServiceSubAction;


    /**
     * Runs before onCreateView, so imageLoader and options are ready by the time initView starts
     * the load. ImageLoader.getInstance returns the library's shared singleton, which must already
     * be initialised for displayImage to work.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        imageLoader = ImageLoader.getInstance();
        // ARGB_8888 keeps all colour channels and alpha, so the banner is shown in full colour.
        options = new DisplayImageOptions.Builder().
                cacheInMemory(true).
                cacheOnDisk(true).
                considerExifParams(true).
                bitmapConfig(Bitmap.Config.ARGB_8888).
                build();
    }
    /**
     * The no-title feature has to be requested before the dialog's content is set, which is why it
     * is done here and not in onCreateView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promotion_banner_layout, container, false);

        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            // This makes the dialog non-cancelable, which overrides the earlier
            // setCanceledOnTouchOutside(true). Back and outside touches do not close it, so the
            // user must pick one of the two actions once the banner has loaded.
            getDialog().setCancelable(false);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{
            // getArguments() is null when the fragment was created without a bundle. The resulting
            // exception is logged and the load goes ahead with imageUrl unchanged.
            imageUrl = getArguments().getString("url");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        // initView must run after imageUrl is set, because it starts the image load immediately.
        initView(view);
        return view;
    }

    /**
     * Looks up the views, starts the asynchronous load whose callbacks toggle visibility, then
     * attaches the two click listeners.
     */
    private void initView(View view) {

        imageView_close = view.findViewById(R.id.imageView_close);
        adImageView = view.findViewById(R.id.adImageView);
        relView = view.findViewById(R.id.relView);
        llAction = view.findViewById(R.id.llAction);
        proceed = view.findViewById(R.id.proceed);
        createLater = view.findViewById(R.id.createLater);

        // The close icon stays hidden in every loading state, so the two action buttons, or a
        // failed load, are the only way out.
        imageView_close.setVisibility(View.GONE);

        try{
            // With the caching options from onAttach, a repeat display of the same URL can be
            // served from memory or disk instead of the network.
            imageLoader.displayImage(imageUrl, adImageView, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                    // While loading, the progress layout is visible and the action row is hidden,
                    // so no action can be taken until the image is ready.
                    try{
                        relView.setVisibility(View.VISIBLE);
                        imageView_close.setVisibility(View.GONE);
                        llAction.setVisibility(View.GONE);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    try{
                        relView.setVisibility(View.GONE);
                        llAction.setVisibility(View.GONE);
                        // With no banner and no action row, the non-cancelable dialog closes.
                        dismiss();
                        // The alert appears only when the activity exists and its window has
                        // focus. Otherwise the dialog just closes. The alert's callback returns
                        // null and does nothing further.
                        if (mActivity != null && mActivity.hasWindowFocus())
                            AlertManagerKt.showAlertDialog(mActivity, "", "Not able to download offer. Please try after sometime.", () -> {
                                return null;
                            });
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    try{
                        // The action row appears only once the image has loaded. On failure the
                        // dialog closes instead.
                        llAction.setVisibility(View.VISIBLE);
                        relView.setVisibility(View.GONE);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    // The bitmap is set explicitly only when it is non-null. A null bitmap leaves
                    // adImageView as the loader left it.
                    if (bitmap != null) {
                        try{
                            adImageView.setImageBitmap(bitmap);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                }

                // A cancelled load changes no views, so they stay as onLoadingStarted set them.
                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        // The listener is attached to the whole llAction row. The order is: dismiss, then confirm
        // posts the request through mActivity, then the host's callBannerButton runs. If the host
        // is not a DashboardActivity, the cast throws and is logged after the request has already
        // been sent.
        llAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    MudraApplication.setGoogleEvent("Marketing Toolkit Promo banner Create Offer","Clicked","Marketing Toolkit Promo banner");
                    dismiss();
                    confirm("");
                    DashboardActivity dashboard = (DashboardActivity) getActivity();
                    dashboard.callBannerButton();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        // The skip path records two events and closes the dialog without any network request.
        createLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent("Marketing Toolkit Promo banner Create Later", "Clicked","Marketing Toolkit Promo banner");
                    MudraApplication.setEventView(new PubsubReqestModel("Popup - Marketing Toolkit Promo banner","Skipped",getClass().getSimpleName() , ""));
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });


    }

    /**
     * These static accessors return the private views and the host activity of the banner passed
     * in. A view returns null before onCreateView has run, and the activity returns null before
     * onAttach.
     */
    public static ImageView getAdImageView(PromotionBanner h) {
        return h.adImageView;
    }
    public static ImageView getImageViewClose(PromotionBanner h) {
        return h.imageView_close;
    }

    public static Activity getAttachedActivity(PromotionBanner h) {
        return h.mActivity;
    }

    public static RelativeLayout getRelView(PromotionBanner h) {
        return h.relView;
    }


    /**
     * Required by View.OnClickListener. No view in initView registers this instance as its
     * listener, because each button has its own anonymous listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Logs the Go Ahead event, then builds the request map from the basic URL params plus the auth
     * token, agent id and client id. The ids are read from default shared preferences and fall
     * back to "" when absent. The map sends createOffer as "N" and posts to
     * DisableMarketingPopUp/v1, tagged MARKETING_TOOLKIT_PROMO_RESP so that onResult can match the
     * reply.
     */
    public void confirm(String createOffer) {

        try {
            MudraApplication.setEventView(new PubsubReqestModel("Popup - Marketing Toolkit Promo banner", "Go Ahead",getClass().getSimpleName() , ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }



        try {
            HashMap<String, Object> my_req = CommonUtility.getBasicUrlParamsJson(mActivity);

            my_req.put("token", CommonUtility.getAuth());
            my_req.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.BC_AGENT_ID_KEY,""));
            my_req.put("clientId",PreferenceManager.getDefaultSharedPreferences(mActivity).getString("client_id",""));
            my_req.put("createOffer","N");

            CustomDialogNetworkRequest networkTransalatorRequest = new CustomDialogNetworkRequest(this, mActivity);
            networkTransalatorRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "DisableMarketingPopUp/v1", true, my_req,
                    Constants.MARKETING_TOOLKIT_PROMO_RESP, "");


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    @Override
    public void onResult(String jsonStr, String fromWhichApi) {
        try {
            if (fromWhichApi.equalsIgnoreCase(Constants.MARKETING_TOOLKIT_PROMO_RESP)) {
                try {
                    JSONObject response = new JSONObject(jsonStr);
                    String respCode = response.optString("respCode");
                    String respDesc = response.optString("respDesc");
                    String respStatus = response.optString("respStatus");
                    if(respStatus.equalsIgnoreCase("S") || respStatus.equalsIgnoreCase("SU")){

                    }else if(respStatus.equalsIgnoreCase("Success")){

                    }else{
                        // On failure, the logout response code records an event and forces a
                        // logout that clears the task. Any other code shows respDesc in an alert.
                        // For example, status "F" with an ordinary error code shows the server's
                        // description.
                        if (!respCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE))
                            AlertManagerKt.showAlertDialog(mActivity,"",respDesc);
                        else {
                            try {
                                MudraApplication.setGoogleEvent("Dashboard logout for security reason",
                                        "logout", "security reason logout");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Runs every time the fragment starts, so the Shown events are logged again if the dialog
     * comes back to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            MudraApplication.setGoogleEvent("Popup - Marketing Toolkit Promo banner", "Shown","Marketing Toolkit Promo banner");
            MudraApplication.setEventView(new PubsubReqestModel("Popup - Marketing Toolkit Promo banner", "Shown",getClass().getSimpleName() , ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
