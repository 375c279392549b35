/*
 * Shows one banner page: an image loaded from a URL and a tap action, both taken from one
 * pipe-separated string in the arguments. getInstance stores the layout ID and that string.
 * onAttach keeps the context and prepares the image options. onCreateView picks the image link by
 * action, loads it, and installs a click handler that dispatches on the same action and then
 * records a click event. A string with no pipe gets neither an image request nor a click handler.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.calnoria.R;

import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.utils.AlertManagerKt;

public class ViewPagerFragment extends Fragment {
    private Context mContext;

    /**
     * Static accessor for the context stored in onAttach. The click handler uses it for dialogs,
     * intents, toasts and the tracking cast.
     */
    public static Context getFragmentContext(ViewPagerFragment viewPagerFragment) {
        return viewPagerFragment.mContext;
    }

    private ImageLoader imageLoader;

    private com.nostra13.universalimageloader.core.DisplayImageOptions options;

    static final String LAYOUT_ID = "layoutid";
    static final String URL = "url";

    /**
     * Stores the layout to inflate and the banner string, such as WEBVIEW|target|image, as
     * arguments. onCreateView reads both back, so the page is meant to be created here.
     */
    public static ViewPagerFragment getInstance(int layoutResId, String url) {
        ViewPagerFragment pageFragment = new ViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutResId);
        bundle.putString(URL, url);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mContext is set only here. The loader is the shared singleton, and the options cache
        // images in memory and on disk and stretch them to fill the view.
        mContext = activity;
        imageLoader = ImageLoader.getInstance();
        // The same placeholder is shown while loading, on failure and for an empty URI, so a
        // banner slot never appears blank. ARGB_8888 keeps its colours.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageForEmptyUri(R.drawable.placeholder_bannner)
                .showImageOnFail(R.drawable.placeholder_bannner)
                .showImageOnLoading(R.drawable.placeholder_bannner)

                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    private String imageUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(
                getArguments().getInt(LAYOUT_ID), container, false);
        String url = "";
        try {
            // A missing URL leaves the empty string, which has no pipe, so the page shows only its
            // layout.
            url = getArguments().getString(URL, "");
        } catch (Exception e) {
        }

        try {
            final ImageView imageView = (ImageView) view
                    .findViewById(R.id.imageview);
            final ProgressBar p = (ProgressBar) view
                    .findViewById(R.id.progressbar);

            if (url.contains("|")) {
                // The pipe is escaped because split takes a regular expression. For
                // INTERSTIAL|target|image, index 0 is the action, 1 the target and 2 the image.
                final String[] splitStr = url.split("\\|");

                final String action = splitStr[0];

                // Most actions keep the image at index 2. BIOMETRIC and CREDITCARD keep it at
                // index 1, as in BIOMETRIC|image. An unknown action leaves the link empty, which
                // shows the empty-URI placeholder. Too few fields throw here, and the outer catch
                // returns the view without an image or click handler.
                String imageLink = "";
                if (action.equalsIgnoreCase("INTERSTIAL")) {
                    imageLink = splitStr[2];
                } else if (action.equalsIgnoreCase("HOME_SCREEN")) {
                    imageLink = splitStr[2];
                } else if (action.equalsIgnoreCase("WEBVIEW")) {
                    imageLink = splitStr[2];
                } else if (action.equalsIgnoreCase("WEBBROWSER")) {
                    imageLink = splitStr[2];
                } else if (action.equalsIgnoreCase("GOOGLEPLAY")) {
                    imageLink = splitStr[2];
                } else if (action.equalsIgnoreCase("BIOMETRIC")) {
                    imageLink = splitStr[1];
                } else if (action.equalsIgnoreCase("CREDITCARD")) {
                    imageLink = splitStr[1];
                } else if (action.equalsIgnoreCase("CALL_TYPE")) {
                    imageLink = splitStr[2];
                }

                try {
                    // The progress bar shows while loading and hides on failure, completion or
                    // cancellation. A failed load leaves the placeholder from options.
                    imageLoader.displayImage(imageLink, imageView, options,
                            new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri,
                                                             View view) {

                                    p.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onLoadingFailed(String imageUri,
                                                            View view, FailReason failReason) {

                                    p.setVisibility(View.GONE);

                                }

                                @Override
                                public void onLoadingComplete(String imageUri,
                                                              View view, Bitmap loadedImage) {

                                    p.setVisibility(View.GONE);
                                    if (loadedImage != null) {
                                        imageView.setImageBitmap(loadedImage);
                                    }

                                }

                                @Override
                                public void onLoadingCancelled(String imageUri,
                                                               View view) {

                                    p.setVisibility(View.GONE);

                                }
                            });

                } catch (Exception e) {
                }
                // Copied to a final local so the click listener can put the image link in its
                // tracking label.
                final String finalImageLink = imageLink;
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each tap runs the action named in field 0, using field 1 as its target,
                        // and then records the click, including for unknown actions.
                        if (action.equalsIgnoreCase("INTERSTIAL")) {
                            BannerDialog dialog = new BannerDialog();
                            Bundle b = new Bundle();
                            b.putString("url", splitStr[1]);
                            dialog.setArguments(b);
                            dialog.show(getActivity().getSupportFragmentManager(), "");

                        } else if (action.equalsIgnoreCase("HOME_SCREEN")) {
                            try {
                                AlertManagerKt.showAlertDialog(getFragmentContext(ViewPagerFragment.this), "", splitStr[1],()->null);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (action.equalsIgnoreCase("WEBVIEW")) {
                            try {
                                // Opens the in-app web view on the target URL with a fixed title.
                                Intent intent = new Intent(getFragmentContext(ViewPagerFragment.this),
                                        NotificationWebView.class);
                                intent.putExtra("url", splitStr[1]);
                                intent.putExtra("title", "Northwind Pay");
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (action.equalsIgnoreCase("WEBBROWSER")) {
                            try {
                                // Hands the target to any app that can view it. When no such app
                                // exists, the toast below is shown instead.
                                startActivity(new Intent(
                                        Intent.ACTION_VIEW).setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                                        Uri.parse(splitStr[1])));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(getFragmentContext(ViewPagerFragment.this),
                                        getResources().getString(R.string.browser_error), Toast.LENGTH_LONG)
                                        .show();
                            }

                        } else if (action.equalsIgnoreCase("GOOGLEPLAY")) {
                            try {
                                // Builds a market URI with field 1 as the package ID.
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id="
                                                + splitStr[1]));
                                startActivity(intent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Toast.makeText(getFragmentContext(ViewPagerFragment.this),
                                        getResources().getString(R.string.goole_play_store_error), Toast.LENGTH_LONG).show();
                            }
                        } else if (action.equalsIgnoreCase("BIOMETRIC")) {

                            // Needs the fragment in frame_container to be a DashboardFragment.
                            // BIOMETRIC passes 0 to its onItemClick and CREDITCARD passes 1.
                            DashboardFragment dashboardTabFragment = (DashboardFragment) getActivity()
                                    .getSupportFragmentManager().findFragmentById(R.id.frame_container);

                            dashboardTabFragment.onItemClick(0);

                        } else if (action.equalsIgnoreCase("CREDITCARD")) {

                            DashboardFragment dashboardTabFragment = (DashboardFragment) getActivity()
                                    .getSupportFragmentManager().findFragmentById(R.id.frame_container);

                            dashboardTabFragment.onItemClick(1);

                        }else if (action.equalsIgnoreCase("CALL_TYPE")) {
                            try{
                                // ACTION_DIAL only opens the dialer with field 1 filled in and
                                // places no call.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+splitStr[1])));
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                        }


                        // The host must be a BaseActivity. The label joins the class name and the
                        // image link, and a failure is only logged after the action has run.
                        try {
                            ((BaseActivity) getFragmentContext(ViewPagerFragment.this))
                                    .trackEvent(ViewPagerFragment.this.getClass().getSimpleName() + "- " + finalImageLink + " --- Banner Clicked", "clicked", "Banner Clicked", 1l);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }

                });
            }

        } catch (Exception e) {
        }

        return view;
    }
}
