/*
 * Binds flash sale products to a RecyclerView in one of two layouts chosen by the type passed to
 * the constructor: type 1 inflates flash_sale_item and type 2 flash_sale_top_item, which also
 * shows an HTML description. onCreateViewHolder picks the layout from type, and onBindViewHolder
 * fills image, name, sale price, a struck-through original price and a discount label whose form
 * depends on both the discount type and the layout type. Images load through the shared
 * ImageLoader with display options built once in the constructor. A tap on a row passes the
 * product and the category id given at construction to the FlashProductInterface.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.List;

import spice.mudra.model.FlashProductDtl;

public class FlashProductListPopularAdapter extends RecyclerView.Adapter {
    private List<FlashProductDtl> flashProductDtls;
    private Context mContext;
    private int type;
    private String catID;
    private final DisplayImageOptions options;
    private final ImageLoader imageLoader;
    private FlashProductInterface flashProductInterface;

    public FlashProductListPopularAdapter(Context context, List<FlashProductDtl> flashProductDtls, int type, FlashProductInterface flashProductInterface, String catID) {
        this.flashProductDtls = flashProductDtls;
        this.mContext = context;
        this.type = type;
        // Every loading, empty or failed image shows the placeholder; images keep their colours
        // (ARGB_8888) in memory and disk cache.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.dummy_flash_sale_product)
                .showImageOnLoading(R.drawable.dummy_flash_sale_product)
                .showImageOnFail(R.drawable.dummy_flash_sale_product)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        // getInstance returns the library's shared loader, which must have been initialized with a
        // configuration before displayImage is called; otherwise that call throws and the image
        // catch in onBindViewHolder logs it.
        this.imageLoader = ImageLoader.getInstance();
        this.flashProductInterface = flashProductInterface;
        this.catID = catID;
    }

    @Override
    public int getItemCount() {
        return flashProductDtls.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            final FlashProductDtl flashProductDtl = flashProductDtls.get(position);
            try {
                // Only the first image path is shown; an empty or null path list throws here, is
                // logged, and the rest of the row still binds because this try is separate from
                // the outer one.
                imageLoader.displayImage(flashProductDtl.getImagePath().get(0), ((ProductListAdapterHolder) holder).ivProductImage, options);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            ((ProductListAdapterHolder) holder).tvProductName.setText(flashProductDtl.getProductName());
            ((ProductListAdapterHolder) holder).tvProductPrice.setText(mContext.getResources().getString(R.string.rupayy) + flashProductDtl.getEup());
            ((ProductListAdapterHolder) holder).tvProductActual.setText(mContext.getResources().getString(R.string.rupayy) + flashProductDtl.getOriginalPrice());
            ((ProductListAdapterHolder) holder).tvProductActual.setPaintFlags(((ProductListAdapterHolder) holder).tvProductActual.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // ABS, matched case-insensitively, gives a fixed amount label, so discount 50 shows
            // "(" plus the currency string plus "50 off)". A null discount type throws here; the
            // outer catch logs it and the description and click listener are left unset for this
            // row.
            if (flashProductDtl.getDiscountType().equalsIgnoreCase("ABS")) {
                if (type == 1) {
                    ((ProductListAdapterHolder) holder).fmLayout.setVisibility(View.VISIBLE);
                    ((ProductListAdapterHolder) holder).circleGreen.setVisibility(View.GONE);
                    ((ProductListAdapterHolder) holder).tvDisc1.setText("(" + mContext.getResources().getString(R.string.rupayy) + flashProductDtl.getDiscount() + " off)");
                } else {
                    ((ProductListAdapterHolder) holder).tvDisc.setText("(" + mContext.getResources().getString(R.string.rupayy) + flashProductDtl.getDiscount() + " off)");
                }
            } else {
                // Percentage labels: with discount 20, type 1 shows "20%\noff" on two lines inside
                // the green circle and hides the frame, while type 2 shows "20% off" on one line.
                if (type == 1) {
                    ((ProductListAdapterHolder) holder).fmLayout.setVisibility(View.GONE);
                    ((ProductListAdapterHolder) holder).circleGreen.setVisibility(View.VISIBLE);
                    ((ProductListAdapterHolder) holder).tvDisc.setText(flashProductDtl.getDiscount() + "%\noff");
                } else {
                    ((ProductListAdapterHolder) holder).tvDisc.setText(flashProductDtl.getDiscount() + "% off");
                }
            }
            // Only the type 2 layout gets the description, parsed from HTML markup into styled
            // text.
            if (type == 2) {
                ((ProductListAdapterHolder) holder).tvProductDesc.setText(Html.fromHtml(flashProductDtl.getProductDesc()));
            }

            ((ProductListAdapterHolder) holder).linearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Passes the product captured at this bind and the constructor's category
                        // id, so a recycled holder reports the product it now shows; a null
                        // interface or a throwing callback is logged here instead of ending the
                        // click with an exception.
                        flashProductInterface.flashProductListener(flashProductDtl,catID);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The layout follows only the constructor's type, not viewType; for any type other than 1
        // or 2 null is returned.
        if (type == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flash_sale_item, parent, false);
            return new ProductListAdapterHolder(view);
        } else if (type == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flash_sale_top_item, parent, false);
            return new ProductListAdapterHolder(view);
        }
        return null;
    }

    /**
     * Looks up every child view once; the casts in onBindViewHolder rely on onCreateViewHolder
     * creating no holder class other than this one.
     */
    public static class ProductListAdapterHolder extends RecyclerView.ViewHolder {

        private ImageView ivProductImage;
        private TextView tvProductName;
        private TextView tvProductPrice;
        private TextView tvProductActual;
        private TextView tvDisc, tvDisc1;
        private TextView tvProductDesc;
        private LinearLayout linearView;
        private final FrameLayout fmLayout;
        private RelativeLayout circleGreen;


        public ProductListAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ivProductImage = itemView.findViewById(R.id.ivProductImage);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductPrice = itemView.findViewById(R.id.tvProductPrice);
            tvProductActual = itemView.findViewById(R.id.tvProductActual);
            tvDisc = itemView.findViewById(R.id.tvDisc);
            tvDisc1 = itemView.findViewById(R.id.tvDisc1);
            tvProductDesc = itemView.findViewById(R.id.tvProductDesc);
            linearView = itemView.findViewById(R.id.llView);
            fmLayout = itemView.findViewById(R.id.fmLayout);
            circleGreen = itemView.findViewById(R.id.circleGreen);
        }
    }

    /**
     * Receives the tapped product and the category id.
     */
    public interface FlashProductInterface {
        void flashProductListener(FlashProductDtl flashProductDtl,String catId);
    }
}
