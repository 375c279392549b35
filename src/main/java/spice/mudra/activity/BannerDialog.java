/*
 * Shows a banner image in a borderless dialog and, when it is opened from the dashboard, turns a
 * tap on the image into one of several actions. onAttach sets the host activity, the shared image
 * loader and its display options. onCreateView then reads the fragment arguments into fields
 * before calling initView, which needs all of these. While the image loads, the relView area is
 * shown and the close button is hidden. Once loading completes or fails, the close button appears,
 * and a failure also raises an alert whose confirmation dismisses the dialog.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;

public class BannerDialog extends DialogFragment implements View.OnClickListener {

    private ImageView adImageView,imageView_close;
    /**
     * Host activity captured in onAttach and null until then; it is the context for the failure
     * alert, the toasts, the POP_UP alert and the web view intent.
     */
    private Activity mActivity;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Replaced by the "url" argument in onCreateView; if the arguments cannot be read, the error
     * is logged and the loader is given this initial value.
     */
    private String imageUrl = "";
    private RelativeLayout relView;
    /**
     * Chooses what a tap on the banner does, compared case-insensitively against WEBBROWSER,
     * GOOGLEPLAY, WEBVIEW and POP_UP; crossServiceSubAction is its payload: a URI to view, a URL
     * for the web view, or the alert message text.
     */
    private String actionTo;
    private String crossServiceSubAction;
    /**
     * isFromDash decides whether the banner is tappable at all, and isfromAOB hides offerTV; both
     * stay false when the arguments lack them.
     */
    private boolean isFromDash;
    private boolean isfromAOB;
    private TextView offerTV;

    private void initView(View view) {
        imageView_close = (ImageView) view.findViewById(R.id.imageView_close);
        adImageView =  (ImageView) view.findViewById(R.id.adImageView);
        relView =  (RelativeLayout) view.findViewById(R.id.relView);
        offerTV = (TextView) view.findViewById(R.id.offerTV);


        // The close button starts hidden, so before the image settles the dialog can only be left
        // by touching outside it; the loader callbacks reveal the button.
        imageView_close.setVisibility(View.GONE);
        if (isfromAOB) {
            offerTV.setVisibility(View.GONE);
        }

        try {
            // displayImage loads asynchronously and reports through this listener; the callbacks
            // only swap which of relView and the close button is visible, and the outer catch
            // covers a failure of the call itself.
            imageLoader.displayImage(imageUrl, adImageView, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    try {
                        relView.setVisibility(View.VISIBLE);
                        imageView_close.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    try {

                        relView.setVisibility(View.GONE);
                        imageView_close.setVisibility(View.VISIBLE);

                        // The alert is raised only while the host activity's window has focus;
                        // otherwise the failure just reveals the close button.
                        if (mActivity != null && mActivity.hasWindowFocus()) {
                            AlertManagerKt.showAlertDialog(mActivity, "", "Not able to download offer. Please try after sometime.", () -> {
                                try {
                                    // dismiss can throw once the fragment's state has been saved,
                                    // so the error is logged instead of crashing the alert
                                    // callback.
                                    dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The alert callback has to return a value, so it returns null
                                // after dismissing.
                                return null;
                            });
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        imageView_close.setVisibility(View.VISIBLE);
                        relView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    if (loadedImage != null) {
                        try {
                            adImageView.setImageBitmap(loadedImage);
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

        // Only dashboard banners get a tap action; others can only be closed.
        if (isFromDash) {
            try {

                adImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A null actionTo throws here and is only logged. A value matching
                            // none of the four branches falls through, so the tap does nothing.
                            if (actionTo.equalsIgnoreCase("WEBBROWSER")) {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Web Browser clicked", "clicked", "Web Browser clicked");
                                try {
                                    // Views the payload as a URI in a new task; if no app can
                                    // handle it, the ActivityNotFoundException shows the browser
                                    // error toast.
                                    startActivity(new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(crossServiceSubAction)));
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(mActivity, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                }
                            } else if (actionTo.equalsIgnoreCase("GOOGLEPLAY")) {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
                                try {
                                    // Opens a fixed store page through the market scheme; without
                                    // an app for that scheme, the same error toast is shown.
                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.calnoria"));
                                    startActivity(myIntent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(mActivity, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                }
                            } else if (actionTo.equalsIgnoreCase("WEBVIEW")) {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
                                try {
                                    // The web view screen receives the payload as the "url" extra
                                    // and a fixed "title" extra, and it is started from the host
                                    // activity.
                                    Intent intent1 = new Intent(mActivity, NotificationWebView.class);
                                    intent1.putExtra("url", crossServiceSubAction);
                                    intent1.putExtra("title", "Acme Wallet");
                                    mActivity.startActivity(intent1);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(mActivity, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                }
                            } else if (actionTo.equalsIgnoreCase("POP_UP")) {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- POP Up clicked", "clicked", "POP Up clicked");
                                try {
                                    // POP_UP launches nothing; it shows the payload as the message
                                    // of an alert with an empty title.
                                    AlertManagerKt.showAlertDialog(mActivity, "", crossServiceSubAction);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(mActivity, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        // The close listener is attached whatever isFromDash is, but it only becomes reachable
        // once the loader reveals the button.
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;

        // displayImage needs this process-wide singleton to have been initialised with a
        // configuration first. The options cache each URL in memory and on disk, so reopening the
        // same banner needn't download it again, and they apply EXIF orientation.
        imageLoader = ImageLoader.getInstance();
        // ARGB_8888 keeps all colour channels and alpha, so the banner is shown in full colour.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before any content is set on the window, which is why the
        // title is removed here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        try {
            // Touching outside cancels the dialog, which is the only exit while the close button
            // is still hidden.
            dialog.setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banner_dialog, container, false);

        try {
            // The transparent background leaves only the banner layout visible, and the amount the
            // screen behind is dimmed comes from Constants.DIALOG_BACK_RANGE.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // If getArguments() is null this throws and is logged, and imageUrl keeps its initial
            // value.
            imageUrl = getArguments().getString("url");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // These reads have their own try block, so a failure while reading the URL doesn't
            // skip them; the booleans default to false.
            isFromDash = getArguments().getBoolean("isFromDash", false);
            isfromAOB = getArguments().getBoolean("isfromAOB", false);
            actionTo = getArguments().getString("actionTo");
            crossServiceSubAction = getArguments().getString("crossServiceSubAction");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This must come after the argument reads, because initView uses imageUrl, isFromDash,
        // isfromAOB, actionTo and crossServiceSubAction.
        initView(view);

        return view;
    }

    @Override
    public void onClick(View view) {
    }

}
