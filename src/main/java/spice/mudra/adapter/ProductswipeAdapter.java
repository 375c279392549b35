/*
 * Shows product image URLs as RecyclerView thumbnails, loading each through Universal Image Loader
 * with one placeholder drawable for loading, empty and failed images. mypos holds the selected
 * position and starts at 0, so the first thumbnail is selected at first. The selected row gets a
 * blue box and the others a grey box. Tapping a thumbnail updates mypos, highlights that row, and
 * passes its URL to FlashProductlandingActivity.setImage, so the context must be that activity.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.activity.FlashProductlandingActivity;

public class ProductswipeAdapter extends RecyclerView.Adapter {

    private final ImageLoader imageLoader;
    private Context mContext;
    private ArrayList<String> mImagePath;

    private DisplayImageOptions options;
    /**
     * Position of the highlighted thumbnail. It is compared against each position at bind time.
     */
    int mypos = 0;

    public ProductswipeAdapter(Context context, ArrayList<String> image) {
        this.mContext = context;
        this.mImagePath = image;
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.dummy_flash_sale_product)
                .showImageOnLoading(R.drawable.dummy_flash_sale_product).showImageOnFail(R.drawable.dummy_flash_sale_product)
                .bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true).cacheOnDisc(true).build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getItemCount() {
        return mImagePath.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // Appending "" converts the entry to a String before it is passed as the image URI.
            imageLoader.displayImage(mImagePath.get(position) + "", ((ProductAdapterHolder) holder).productIV, options);

            ((ProductAdapterHolder) holder).productIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the tapped row's background is changed here. Other rows pick up the new
                    // mypos when they are next bound.
                    mypos = position;
                    ((ProductAdapterHolder) holder).bgll.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.blue_box));
                    ((FlashProductlandingActivity) mContext).setImage(mImagePath.get(position));
                }
            });

            // Each bind sets the background explicitly, so a recycled holder never keeps the
            // highlight of a different position.
            if (position == mypos)
                ((ProductAdapterHolder) holder).bgll.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.blue_box));
            else
                ((ProductAdapterHolder) holder).bgll.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.grey_bbps_box));

        } catch (Exception e) {

            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_swipe_adap, viewGroup, false);
        RecyclerView.ViewHolder holder = new ProductAdapterHolder(view);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so holders are never reused between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public static class ProductAdapterHolder extends RecyclerView.ViewHolder {
        LinearLayout bgll;
        ImageView productIV;

        public ProductAdapterHolder(View itemView) {
            super(itemView);

            this.productIV = (ImageView) itemView.findViewById(R.id.productIV);
            this.bgll = (LinearLayout) itemView.findViewById(R.id.bgll);
        }
    }
}
