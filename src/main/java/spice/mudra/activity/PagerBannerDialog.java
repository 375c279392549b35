/*
 * Shows one or more banner images in a swipeable dialog. The "url" argument, a single URL or a
 * comma-separated list, becomes the page list of an inner PagerAdapter. Each page loads its image
 * through the Universal Image Loader singleton, using the caching options set in onAttach.
 * onAttach must run before onCreateView, because the adapter is built from the stored activity and
 * its pages use the loader and options set there. Next and a tap on an image both advance one
 * page, Skip dismisses the dialog, and static accessors let the inner adapter reach the dialog's
 * private state.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CirclePageIndicator;
import spice.mudra.utils.Constants;

public class PagerBannerDialog extends DialogFragment implements View.OnClickListener {
    private CirclePageIndicator indicator;
    private ViewPager viewPager;
    private DisplayImageOptions options;
    private MyCustomPagerAdapter myCustomPagerAdapter;
    private ImageLoader imageLoader;
    private Activity mActivity;
    private TextView btnNext;
    private Button btnSkip;
    /**
     * Starts empty, so a missing argument still yields one page with an empty URL instead of a
     * null.
     */
    private String imageUrl = "";

    /**
     * A public no-argument constructor lets the framework recreate the fragment; data arrives only
     * through arguments.
     */
    public PagerBannerDialog() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so the adapter's inflater and the load-failure alert have a context.
        this.mActivity = activity;

        imageLoader = ImageLoader.getInstance();
        // ARGB_8888 stores four bytes per pixel and keeps colour and alpha in the decoded bitmaps.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

    }

    @Override
    public void onClick(View v) {

        // getItem(1) is the next index. ViewPager clamps an index past the last page, so Next on
        // the last page leaves it in place.
        if (v.getId() == R.id.next) {
            try {
                viewPager.setCurrentItem(getItem(1), true);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.skip) {
            try {
                dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog gets its content, which DialogFragment sets
        // after this method returns.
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
        View rootView = inflater.inflate(R.layout.pager_banner_dialog, container, false);

        try {
            // Window styling has its own try, so a failure here still lets the view be built.
            this.getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // getArguments is null when no bundle was set; the exception is logged and imageUrl
            // keeps its empty default.
            imageUrl = this.getArguments().getString("url");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        initView(rootView);

        ArrayList<String> images = new ArrayList<>();



        // "a.jpg,b.jpg" becomes two pages. String.split drops trailing empty pieces, so
        // "a.jpg,b.jpg," also gives two, while an inner empty piece as in "a.jpg,,b.jpg" becomes a
        // page with an empty URL.
        if (imageUrl.contains(",")) {

            String[] urlArray = imageUrl.split(",");

            for (int i = 0; i < urlArray.length; i++) {

                images.add(urlArray[i]);
            }

        }
        else {

            images.add(imageUrl);
        }


        // The adapter uses the activity stored in onAttach, so mActivity must already be set here.
        myCustomPagerAdapter = new MyCustomPagerAdapter(mActivity, images);
        viewPager.setAdapter(myCustomPagerAdapter);
        try {
            // Only a missing colour resource is swallowed; any other exception from the indicator
            // propagates out of onCreateView.
            indicator.setViewPager(viewPager);
            indicator.setFillColor(getResources().getColor(R.color.white));
            indicator.setRadius(9.0F);
            indicator.setStrokeColor(getResources().getColor(R.color.white));

        } catch (Resources.NotFoundException e) {

        }
        return rootView;
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        indicator = view.findViewById(R.id.indicator);

        btnNext = view.findViewById(R.id.next);
        btnSkip = view.findViewById(R.id.skip);

        btnSkip.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    /**
     * Offset from the current page, e.g. page 2 with i = 1 gives 3.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    public class MyCustomPagerAdapter extends PagerAdapter {
        Context context;
        ArrayList<String> images;
        LayoutInflater layoutInflater;

        public MyCustomPagerAdapter(Context context, ArrayList<String> images) {
            this.context = context;
            this.images = images;
            layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This cast means the root of item_banner_pager must be a LinearLayout, or both this
            // method and destroyItem throw ClassCastException.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = layoutInflater.inflate(R.layout.item_banner_pager, container, false);

            final ImageView imageView = itemView.findViewById(R.id.imageView);
            try {
                // Each page starts its own load, with memory and disk caching enabled by the
                // options from onAttach.
                imageLoader.displayImage(images.get(position), imageView, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        try {
                            // The dialog callback only returns null, so the alert does nothing
                            // beyond closing.
                            AlertManagerKt.showAlertDialog(getDialogActivity(PagerBannerDialog.this), "", "Not able to download offer. Please try after sometime.", () -> {
                                return null;
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // A null bitmap is ignored, leaving whatever the view already shows.
                        if (loadedImage != null) {
                            try {
                                imageView.setImageBitmap(loadedImage);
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

            // The page is added to the container before being returned, as PagerAdapter requires
            // of instantiateItem.
            container.addView(itemView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Tapping an image advances one page the same way Next does, going through
                        // the static accessors instead of the fields.
                        getViewPager(PagerBannerDialog.this).setCurrentItem(getOffsetItem(PagerBannerDialog.this, 1), true);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Static accessors take the dialog instance; the adapter uses getDialogActivity, getViewPager
     * and getOffsetItem.
     */
    public static Activity getDialogActivity(PagerBannerDialog pagerBannerDialog) {
        return pagerBannerDialog.mActivity;
    }

    public static ImageLoader getImageLoader(PagerBannerDialog pagerBannerDialog) {
        return pagerBannerDialog.imageLoader;
    }

    public static ViewPager getViewPager(PagerBannerDialog pagerBannerDialog) {
        return pagerBannerDialog.viewPager;
    }

    public static DisplayImageOptions getDisplayOptions(PagerBannerDialog pagerBannerDialog) {
        return pagerBannerDialog.options;
    }

    public static int getOffsetItem(PagerBannerDialog pagerBannerDialog, int i) {
        return pagerBannerDialog.getItem(i);

    }
}
