/*
 * Binds a list of flash-sale products to list rows. Each row shows the product's first image, its
 * name, its sale price, its original price struck through, a discount label and an HTML
 * description. Tapping the row hands that product to the callback given to the constructor.
 * getView reuses rows through a holder kept as the view's tag. Errors during binding are logged to
 * Crashlytics instead of thrown, so a row can be left partly filled. The context must be an
 * Activity because rows are inflated with its inflater.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.List;

import spice.mudra.model.FlashProductDtl;

public class FlashSaleSelectedAdapter extends BaseAdapter {

    private Context mContext;
    private List<FlashProductDtl> mProductDtls;
    /**
     * The same placeholder drawable is shown while loading, when loading fails and when the URI is
     * empty; decoded images are cached both in memory and on disk.
     */
    private final DisplayImageOptions options;
    private final ImageLoader imageLoader;
    private spice.mudra.adapter.FlashSaleSelectedAdapter.FlashProductInterface flashProductInterface;


    /**
     * The product list is kept by reference, so later changes to it show in the rows only after
     * notifyDataSetChanged.
     */
    public FlashSaleSelectedAdapter(Context c, List<FlashProductDtl> popProductDtls,
                                    FlashProductInterface flashProductInterface) {
        mContext = c;
        mProductDtls = popProductDtls;
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.dummy_flash_sale_product)
                .showImageOnLoading(R.drawable.dummy_flash_sale_product)
                .showImageOnFail(R.drawable.dummy_flash_sale_product)
                .bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true).cacheOnDisc(true).build();
        imageLoader = ImageLoader.getInstance();
        this.flashProductInterface = flashProductInterface;
    }

    @Override
    public int getCount() {
        return mProductDtls.size();
    }

    @Override
    public FlashProductDtl getItem(int position) {
        return mProductDtls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderItem holder;

        try {
            if (convertView == null) {
                // The cast requires an Activity context; any other context throws, the outer catch
                // logs it, and the method returns the null convertView.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(
                        R.layout.flash_sale_top_item, parent, false);
                holder = new ViewHolderItem();
                holder.ivProductImage = (ImageView) convertView.findViewById(R.id.ivProductImage);
                holder.tvProductName = (TextView) convertView.findViewById(R.id.tvProductName);
                holder.tvProductPrice = (TextView) convertView.findViewById(R.id.tvProductPrice);
                holder.tvProductActual = (TextView) convertView.findViewById(R.id.tvProductActual);
                holder.tvDisc = (TextView) convertView.findViewById(R.id.tvDisc);
                holder.tvDisc1 = (TextView) convertView.findViewById(R.id.tvDisc1);
                holder.linearView = (LinearLayout) convertView.findViewById(R.id.llView);
                holder.fmLayout = (FrameLayout) convertView.findViewById(R.id.fmLayout);
                holder.tvProductDesc = (TextView) convertView.findViewById(R.id.tvProductDesc);
                // Storing the holder as the tag lets a recycled row skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderItem) convertView.getTag();
            }
            final FlashProductDtl flashProductDtl = getItem(position);
            try {
                // Only the first image path is shown. A null or empty path list throws here and is
                // logged, and a recycled row then keeps the image it showed before.
                imageLoader.displayImage(flashProductDtl.getImagePath().get(0), holder.ivProductImage,
                        options);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                holder.tvProductName.setText(flashProductDtl.getProductName());
                holder.tvProductPrice.setText(mContext.getResources().getString(R.string.rupayy) + flashProductDtl.getEup());
                holder.tvProductActual.setText(mContext.getResources().getString(R.string.rupayy) + flashProductDtl.getOriginalPrice());
                // The strike-through bit is ORed into the existing flags so that the other paint
                // flags are kept.
                holder.tvProductActual.setPaintFlags(holder.tvProductActual.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // "ABS" in any case gives an absolute amount: a discount of 50 shows the rupayy
                // string and 50 inside "(… off)". Any other type gives a percentage, "50% off". A
                // null type throws, so the description and the click listener are not set for that
                // row.
                if (flashProductDtl.getDiscountType().equalsIgnoreCase("ABS")) {
                    holder.tvDisc.setText("(" + mContext.getResources().getString(R.string.rupayy)
                            + flashProductDtl.getDiscount() + " off)");
                } else {
                    holder.tvDisc.setText(flashProductDtl.getDiscount() + "% off");
                }

                // The description is parsed as HTML so that its markup renders and does not show
                // as raw tags.
                holder.tvProductDesc.setText(Html.fromHtml(flashProductDtl.getProductDesc()));

                // The listener is set again on every bind, so a recycled row reports the product
                // it shows now and not the one it showed earlier.
                holder.linearView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            flashProductInterface.flashProductListener(flashProductDtl);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return convertView;
    }


    public static class ViewHolderItem {
        private FrameLayout fmLayout;
        private ImageView ivProductImage;
        private TextView tvProductName;
        private TextView tvProductPrice;
        private TextView tvProductActual;
        private TextView tvDisc;
        private TextView tvDisc1;
        private LinearLayout linearView;
        private TextView tvProductDesc;
    }


    /**
     * Receives the product whose row was tapped; exceptions it throws are logged and do not
     * propagate.
     */
    public interface FlashProductInterface {
        void flashProductListener(FlashProductDtl flashProductDtl);
    }
}
