/*
 * Shows one banner image. The URL is passed in through init and kept in the fragment's arguments,
 * so onCreate can read it back even after the system recreates the fragment. onCreateView loads
 * the image asynchronously and sets it on the view once a bitmap arrives.
 */
package spice.mudra.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import in.calnoria.R;

public class BannerFragment extends Fragment {
    String imgURL;
    ImageView mImage;

    /**
     * Use this factory instead of the constructor; it stores the URL under the key URL that
     * onCreate reads.
     */
    public static BannerFragment init(String imgurl) {
        BannerFragment truitonFrag = new BannerFragment();
        try {
            Bundle args = new Bundle();
            args.putString("URL", imgurl);
            truitonFrag.setArguments(args);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return truitonFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the fragment was built without init, this throws and is logged, leaving imgURL
            // null.
            imgURL = getArguments().getString("URL");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View imgLayout = inflater.inflate(R.layout.banner_adapter_layout, container, false);
        mImage = (ImageView) imgLayout.findViewById(R.id.imgView);
        try {
            // Disk caching is off, and the same placeholder is configured for an empty URI, a
            // failed load and a pending load.
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .cacheOnDisk(false)
                    .showImageForEmptyUri(R.drawable.placeholder_bannner)
                    .showImageOnFail(R.drawable.placeholder_bannner)
                    .showImageOnLoading(R.drawable.placeholder_bannner)
                    .build();
            ImageLoader.getInstance().loadImage(imgURL, displayImageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Only a non-null bitmap replaces the view's image; otherwise the image from
                    // the layout stays.
                    if (loadedImage != null) {
                        mImage.setImageBitmap(loadedImage);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return imgLayout;
    }

}
