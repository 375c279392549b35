/*
 * Shows saved recharge entries from a scanned QR code as a RecyclerView list, each row labelled
 * with the mobile number and the matching biller name and icon. The constructor loads a biller
 * catalogue from JSON kept in the default shared preferences. onBindViewHolder then matches each
 * entry's operator id against that catalogue, and entries with no match get a placeholder icon and
 * "NA". Tapping a row hands its RechargeQRService to the ScanQrCodeInterface callback.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.model.RechargeQRService;

public class ScanQRCodeAdapter extends RecyclerView.Adapter<ScanQRCodeAdapter.ScanQrViewHolder> {
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Rows to display, read by position at bind time and again at click time. A null list yields
     * zero rows, and the caller must call a notify method after changing the list.
     */
    public ArrayList<RechargeQRService> rechargeQRServices;

    public ScanQrCodeInterface scanQrCodeInterface;
    /**
     * Biller catalogue parsed in the constructor. It stays null when the preference is empty or
     * parsing fails, and every row then shows the "NA" label.
     */
    private List<BillerMdmItem> dtls;
    private CategoryBillerDetailsResponse mdmDatum;

    public interface ScanQrCodeInterface
    {
        public void onScanQrListener(RechargeQRService rechargeQRService);
    }


    public Context context;

    public ScanQRCodeAdapter(Context context, ArrayList<RechargeQRService> rechargeQRServices,ScanQrCodeInterface scanQrCodeInterface)
    {
        this.context = context;
        this.rechargeQRServices = rechargeQRServices;
        this.scanQrCodeInterface = scanQrCodeInterface;

        imageLoader = ImageLoader.getInstance();
        // Shared display settings: the no_operator_bg drawable stands in for an empty or failing
        // icon URL, and icons are cached both in memory and on disk. RGB_565 stores two bytes per
        // pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.no_operator_bg) // resource or drawable
                .showImageOnFail(R.drawable.no_operator_bg) // resource or  drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        try {
            // With the empty default, nothing is parsed when the preference was never written.
            String rechareg_category_data = PreferenceManager.getDefaultSharedPreferences(context).getString("rechareg_category_data", "");
            if (rechareg_category_data != null && !rechareg_category_data.isEmpty()) {
                mdmDatum = new Gson().fromJson(rechareg_category_data, CategoryBillerDetailsResponse.class);
                // A missing payload throws here; the catch below logs it and leaves dtls null.
                dtls = mdmDatum.getPayload().getBillerMdm();
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        if ( rechargeQRServices != null) {
            return  rechargeQRServices.size();
        } else {
            return 0;
        }
    }

    public class ScanQrViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout relView4;
        ImageView ivCategoryImage;
        TextView tvCategoryName;
        TextView tvmobileNumber;

        public ScanQrViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCategoryImage=(ImageView) itemView.findViewById(R.id.ivCategoryImage);
            relView4=(RelativeLayout) itemView.findViewById(R.id.relView4);
            tvCategoryName=(TextView) itemView.findViewById(R.id.tvCategoryName);
            tvmobileNumber=(TextView) itemView.findViewById(R.id.tvmobileNumber);
        }
    }



    @Override
    public void onBindViewHolder(@NonNull ScanQrViewHolder holder, int position) {
        try {
            boolean iconFound = false;
            // If dtls is null no biller is matched and the row falls through to the "NA" label.
            for(int i = 0 ; dtls != null && i  < dtls.size() ; i++){
                BillerMdmItem billerMdmItem = dtls.get(i);
                // Linear scan where the first case-insensitive match wins, so biller id "abc"
                // matches operator id "ABC". A null biller id throws, and the outer catch logs it
                // and leaves the row partly bound.
                if (billerMdmItem.getBillerId().equalsIgnoreCase(rechargeQRServices.get(position).getOperatorId())) {
                    imageLoader.displayImage(billerMdmItem.getBillerIcon(), holder.ivCategoryImage, options);
                    iconFound = true;
                    holder.tvCategoryName.setText(rechargeQRServices.get(position).getMobileNumber() + " | " + billerMdmItem.getBillerDisplayName());
                    break;
                }
            }

            if (!iconFound) {
                // The empty URI makes the image loader show the showImageForEmptyUri drawable,
                // which also replaces any icon left over from a recycled row.
                imageLoader.displayImage("", holder.ivCategoryImage, options);
                holder.tvCategoryName.setText(rechargeQRServices.get(position).getMobileNumber() + " | NA");
            }

            // A new listener is set on every bind so a recycled row never reports its previous
            // item. With no callback, taps do nothing.
            holder.relView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scanQrCodeInterface!=null)
                    {
                        scanQrCodeInterface.onScanQrListener(rechargeQRServices.get(position));
                    }
                }
            });
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }

    }

    @NonNull
    @Override
    public ScanQrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_recharge_item,parent,false);
        return new ScanQrViewHolder(view);

    }
}
