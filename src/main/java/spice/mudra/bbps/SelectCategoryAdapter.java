package spice.mudra.bbps;

import android.app.Activity;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import in.calnoria.R;
import spice.mudra.utils.Constants;

/**
 * The bill categories as bbps_adapter_item rows: the name in the agent's language and the
 * category icon. A tap reports the row's position and category name.
 */
public class SelectCategoryAdapter extends RecyclerView.Adapter<SelectCategoryAdapter.MyHolder> {

    private Activity mActivity;
    private ArrayList<BillCategory> bbpsArrayList;
    private OnBBPSOptionSelectedInterface mOnBBPSOptionSelectedInterface;
    private final boolean isHindiSelected, isMarathiSelected;
    private final DisplayImageOptions options;

    public SelectCategoryAdapter(Activity activity, ArrayList<BillCategory> bbpsArrayList, OnBBPSOptionSelectedInterface listener) {
        this.mActivity = activity;
        this.bbpsArrayList = bbpsArrayList;
        this.mOnBBPSOptionSelectedInterface = listener;
        String language = PreferenceManager.getDefaultSharedPreferences(activity).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
        this.isHindiSelected = language.equalsIgnoreCase(Constants.HINDI_PREF);
        this.isMarathiSelected = language.equalsIgnoreCase(Constants.MARATHI_PREF);
        this.options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bbps)
                .showImageOnFail(R.drawable.bbps)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getItemCount() {
        return bbpsArrayList == null ? 0 : bbpsArrayList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbps_adapter_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        try {
            final BillCategory billCategory = bbpsArrayList.get(position);
            if (isHindiSelected && billCategory.getHindiName() != null) {
                holder.txtBBPS.setText(billCategory.getHindiName());
            } else if (isMarathiSelected && billCategory.getMarathiName() != null) {
                holder.txtBBPS.setText(billCategory.getMarathiName());
            } else {
                holder.txtBBPS.setText(billCategory.getCategoryName());
            }
            ImageLoader.getInstance().displayImage(billCategory.getIconURL(), holder.ivBBPSImage, options);
            holder.relBBPSView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnBBPSOptionSelectedInterface != null) {
                        mOnBBPSOptionSelectedInterface.onBBPSOptionSelectedListener(position, billCategory.getCategoryName());
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivBBPSImage;
        TextView txtBBPS;
        LinearLayout relBBPSView;

        public MyHolder(View view) {
            super(view);
            ivBBPSImage = view.findViewById(R.id.iv_bbps);
            txtBBPS = view.findViewById(R.id.txt_bbps);
            relBBPSView = view.findViewById(R.id.rel_bbps);
        }
    }
}
