package spice.mudra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.campaign.ScrollBanners;
import spice.mudra.interfaces.OnItemClickPager;

/**
 * Pages of the dashboard's campaign banner carousel: one page per scroll-banner campaign, showing
 * its small banner image (the large one when there is no small one). A tap goes back to the
 * dashboard through OnItemClickPager.onAdapterItemClick with the page's position, where the
 * campaign's action is run.
 */
public class DashboardBannerAdapter extends PagerAdapter {

    private final Context mContext;
    private final ArrayList<ScrollBanners> bannerList;
    private final OnItemClickPager mOnItemClickPager;
    private final DisplayImageOptions options;

    /**
     * isFromDummyDashboard marks the preview dashboard; the pages look the same there.
     */
    public DashboardBannerAdapter(Context context, ArrayList<ScrollBanners> list, OnItemClickPager listener, boolean isFromDummyDashboard) {
        mContext = context;
        bannerList = list == null ? new ArrayList<>() : list;
        mOnItemClickPager = listener;
        options = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.placeholder_bannner).showImageOnFail(R.drawable.placeholder_bannner)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.banner_view_layout, container, false);
        try {
            ImageView imgView = itemView.findViewById(R.id.bannerIcon);
            ScrollBanners banner = bannerList.get(position);
            String image = banner.getSmallBanner() != null && !banner.getSmallBanner().isEmpty() ? banner.getSmallBanner() : banner.getLargeBanner();
            ImageLoader.getInstance().displayImage(image, imgView, options);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickPager != null) {
                    mOnItemClickPager.onAdapterItemClick(position);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        container.addView(itemView);
        return itemView;
    }
}
