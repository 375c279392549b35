/*
 * Pages through a list of banner image URLs in a ViewPager. Each page inflates the banner layout
 * and loads one URL into its image view with Universal Image Loader. instantiateItem adds the page
 * to the container and returns the view itself as the page key. isViewFromObject matches that key
 * by identity, and destroyItem removes the same view. The constructor also reads the stored
 * language preference into hindiSelected.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.Constants;

public class FlashUpcomingSaleAdapter
        extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickPager mOnItemClickPager;
    /**
     * The constructor replaces this initial list with the caller's list, which is kept by
     * reference; the page count follows its size.
     */
    ArrayList<String> bannerList = new ArrayList<>();
    SharedPreferences pref;
    private boolean mFromDummyDashboard = false;
    private CardView mCardView;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private ImageView imgView;
    private boolean hindiSelected=false;
    private TextView bannerTitleText,bannerMsgText;

    public FlashUpcomingSaleAdapter(Context context, ArrayList<String> bannerImagesList,
                                    OnItemClickPager mOnItemClickPager, boolean mFromDummyDashboard) {
        mContext = context;
        this.mOnItemClickPager = mOnItemClickPager;
        bannerList = bannerImagesList;
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        imageLoader = ImageLoader.getInstance();
        this.mFromDummyDashboard = mFromDummyDashboard;
        // Images are stretched to the exact size of the view and cached in memory and on disk; the
        // banner placeholder is shown while loading and when loading fails.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.placeholder_bannner)
                .showImageOnFail(R.drawable.placeholder_bannner)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        // With no stored language the default is HINDI_PREF, so a fresh install counts as Hindi
        // selected; the comparison ignores case.
        String language= pref.getString(Constants.LANG_PREF,Constants.HINDI_PREF);
        if(language!=null && language.equalsIgnoreCase(Constants.HINDI_PREF)){
            hindiSelected =true;
        }else {
            hindiSelected =false;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View itemView;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = mLayoutInflater.inflate(R.layout.banner_view_layout, container, false);
        // These fields are overwritten on every page creation, so they always refer to the page
        // instantiated most recently, not to the page currently shown.
        imgView = (ImageView) itemView.findViewById(R.id.bannerIcon);
        bannerTitleText = (TextView) itemView.findViewById(R.id.bannerTitleText);
        bannerMsgText = (TextView) itemView.findViewById(R.id.bannerMsgText);

        try {
            // Loading errors are swallowed; for a failed download the placeholder set in the
            // options is shown instead.
            imageLoader.displayImage(bannerList.get(position), imgView, options);
        }
        catch (Exception ignored){}

        // The page must be added to the container before it is returned, or the pager has nothing
        // to display for this key.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the key.
        return view == object;
    }
}
