/*
 * Supplies rows for an AdapterView listing billers, each row showing the biller's display name and
 * its icon loaded by Universal Image Loader. getView inflates a fresh row on every call and
 * ignores the recycled view it is given. getItem returns the BillerMdmItem at that index.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.bbps.bbpsnew.BillerMdmItem;

public class CustomOperatorAdapter extends BaseAdapter {

    LayoutInflater mLayoutInflater;
    private Context mContext;
    private ImageLoader imageLoader = null;
    private DisplayImageOptions options;
    private ArrayList<BillerMdmItem> mOperatorList;

    public CustomOperatorAdapter(Context context, ArrayList<BillerMdmItem> operatorList) {
        mContext = context;
        mOperatorList = operatorList;
        mLayoutInflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        // RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888. no_operator_bg is
        // shown when the icon URL is null or empty and when loading fails.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_operator_bg)
                .showImageOnFail(R.drawable.no_operator_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return mOperatorList.size();
    }

    @Override
    public BillerMdmItem getItem(int i) {
        return mOperatorList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflating with a null root means the row root's layout_* attributes are not applied as
        // layout params.
        View vi = mLayoutInflater.inflate(R.layout.select_bank_item, null);
        ImageView bankImage = (ImageView) vi.findViewById(R.id.imgBank);
        TextView bankname = (TextView) vi.findViewById(R.id.txtBankname);
        bankname.setText(getItem(i).getBillerDisplayName());
        imageLoader.displayImage(getItem(i).getBillerIcon(), bankImage, options);
        return vi;
    }

}
