/*
 * Displays a list of offer images in a RecyclerView, one row per URL string in the list passed in.
 * Each row's ImageView is filled through the shared Universal Image Loader instance, using one set
 * of display options built in the constructor. Those options show a banner placeholder while
 * loading and on failure.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.util.ArrayList;

public class CrossServiceOfferAdapter extends RecyclerView.Adapter {
    private ArrayList<String> arrayList;
    private Context context;

    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    public CrossServiceOfferAdapter(Context context, ArrayList<String> offerList) {
        this.arrayList = offerList;
        this.context=context;
        // getInstance() returns the process-wide loader, which must be initialised with a
        // configuration before displayImage is called.
        imageLoader = ImageLoader.getInstance();
        // ARGB_8888 keeps full colour and alpha per pixel and EXACTLY_STRETCHED scales the image to
        // the view bounds; images are cached in memory and on disk.
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).
                imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.placeholder_bannner)
                .showImageOnFail(R.drawable.placeholder_bannner).
                        cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        String URL=arrayList.get(i);

        // The cast holds because onCreateViewHolder only ever creates ViewModel holders.
        // displayImage cancels any earlier load for the same view, so a recycled row does not end
        // up with the previous row's image.
        imageLoader.displayImage(URL, ((ViewModel)viewHolder).imageView, options);


    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cross_service_layout, viewGroup,false);
        return new ViewModel(view);
    }

    /**
     * Holder for one offer row; imageView is public so the outer adapter's bind step can reach it
     * through the cast.
     */
    public class ViewModel extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewModel(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivImage);


        }
    }
}
