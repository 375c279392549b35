/*
 * Shows a RecyclerView list of installed apps, one per ResolveInfo, using the upi_installed_item
 * layout. On each bind, the app's label and icon are looked up through PackageManager from the
 * package name in activityInfo. A tap on the row hands that row's ResolveInfo to the
 * InstalledAppsInterface callback, if one was given. Errors during binding are logged to
 * Crashlytics.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.List;

public class UPIInstalledAppsAdapter extends RecyclerView.Adapter<UPIInstalledAppsAdapter.MyHolder> {
    private Context mContext;
    /**
     * Must not be null: getItemCount calls size() directly.
     */
    private List<ResolveInfo> mResolveInfoList;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    /**
     * May be null; the click handler checks for it, and taps are then ignored.
     */
    private InstalledAppsInterface mInstalledAppsInterface;

    public UPIInstalledAppsAdapter(Context context, List<ResolveInfo> resolveInfoList,
                                   InstalledAppsInterface installedAppsInterface) {
        mContext = context;
        mResolveInfoList = resolveInfoList;
        mInstalledAppsInterface = installedAppsInterface;

        imageLoader = ImageLoader.getInstance();
        // Options for the ImageLoader: images are cached in memory and on disk, EXIF orientation
        // is respected, and bitmaps use RGB_565 at two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getItemCount() {
        return mResolveInfoList.size();
    }

    /**
     * Called with the ResolveInfo of the tapped row, so the caller can work out which app was
     * chosen.
     */
    public interface InstalledAppsInterface {
        void installedAppListener(ResolveInfo mResolveInfo);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        try {
            final ResolveInfo resolveInfo = mResolveInfoList.get(position);
            String packageName = resolveInfo.activityInfo.packageName;
            PackageManager packageManager = mContext.getPackageManager();
            // Throws NameNotFoundException if the package is gone since the list was built. The
            // catch logs it, and the holder keeps the label, icon and click listener from its
            // previous binding.
            ApplicationInfo applicationInformation = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            final String applicationName = (String) packageManager.getApplicationLabel(applicationInformation);
            holder.tvAppName.setText(applicationName);

            holder.ivAppImage.setImageDrawable(packageManager.getApplicationIcon(packageName));


            // The listener is replaced on each bind and captures this position's resolveInfo, so a
            // recycled holder reports the app it now shows.
            holder.relApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInstalledAppsInterface != null) {
                        mInstalledAppsInterface.installedAppListener(resolveInfo);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the layout's params are resolved
        // against the RecyclerView without adding the view to it.
        View v = LayoutInflater.from(mContext).
                inflate(R.layout.upi_installed_item,
                        viewGroup, false);

        return new MyHolder(v);
    }


    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivAppImage;
        private TextView tvAppName;
        private RelativeLayout relApp;

        public MyHolder(View itemView) {
            super(itemView);


            ivAppImage = (ImageView) itemView.findViewById(R.id.ivAppImage);
            tvAppName = (TextView) itemView.findViewById(R.id.tvAppName);
            relApp = (RelativeLayout) itemView.findViewById(R.id.relApp);

        }
    }
}
