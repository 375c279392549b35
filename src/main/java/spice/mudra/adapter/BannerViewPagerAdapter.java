package spice.mudra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import spice.mudra.fragment.BannerFragment;
import spice.mudra.model.BannerList;

/**
 * Pager of banner fragments, one per banner URL.
 */
public class BannerViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private ImageView mImage;
    private List<BannerList> mBannerImagesList;
    private LayoutInflater layoutInflater;


    public BannerViewPagerAdapter(FragmentManager fm, List<BannerList> Images) {
        super(fm);
        this.mBannerImagesList = Images;
    }

    @Override
    public int getCount() {
        return mBannerImagesList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return BannerFragment.init(mBannerImagesList.get(position).getUrl());
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 70% of the pager width so part of the next banner stays visible.
        return (float) 0.7;
    }
}
