package spice.mudra.adapter;

import android.content.Context;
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

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import spice.mudra.activity.BaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;

/**
 * Grid adapter for bill-payment category tiles; each tile shows a localized name, an optional
 * badge or "new" marker, and an icon chosen from the display name.
 */
public class BBPSGridAdapter extends RecyclerView.Adapter<BBPSGridAdapter.MyHolder> {

    private Context mContext;
    private ArrayList<BillCategory> bbpsArrayList = null;
    private OnBBPSOptionSelectedInterface mOnBBPSOptionSelectedInterface = null;
    private boolean isHindiSelected, isMarathiSelected;

    private DisplayImageOptions options;
    private ImageLoader imageLoader = null;


    public BBPSGridAdapter(Context context, ArrayList<BillCategory> bbpsArrayList,
                           OnBBPSOptionSelectedInterface listener) {
        mContext = context;
        this.bbpsArrayList = bbpsArrayList;
        this.mOnBBPSOptionSelectedInterface = listener;


        // Only the loader instance and options are prepared here; no icon in onBindViewHolder is
        // loaded through them, all use local drawables.
        imageLoader = ImageLoader.getInstance();


        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bbps)
                .showImageOnFail(R.drawable.bbps)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();


        // A null context falls back to the application context only for the language lookup below;
        // mContext keeps the null, so the fastag and loan repayment preference reads and the click
        // tracking use whatever was passed in.
        if (context == null) {
            context = MudraApplication.getAppContext();
        }

        // The language is read once at construction, so a language change shows only after a new
        // adapter is made. A missing preference defaults to Hindi.
        this.isHindiSelected = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANG_PREF, Constants.HINDI_PREF).
                equalsIgnoreCase(Constants.HINDI_PREF);
        this.isMarathiSelected = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.LANG_PREF, Constants.HINDI_PREF).
                equalsIgnoreCase(Constants.MARATHI_PREF);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbps_adapter_item, parent, false);
        return new MyHolder(view);
    }

    /**
     * Binds the category name, click handling, badge and icon for the given position.
     */
    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        try {

            final BillCategory billCategory = this.bbpsArrayList.get(position);

            // Hindi wins over Marathi; both flags are exclusive since they compare the same stored
            // string.
            if(isHindiSelected) {
                holder.txtBBPS.setText(billCategory.getHindiName());
            }else if(isMarathiSelected) {
                holder.txtBBPS.setText(billCategory.getMarathiName());
            }else {
                holder.txtBBPS.setText(billCategory.getCatDisplayName());
            }

            // The listener captures the bound position and category, so the callback reports the
            // position as it was at bind time.
            holder.relBBPSView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tracking failures are logged and swallowed so the selection callback below
                    // still runs.
                    try {
                        ((BaseActivity)getAdapterContext()).trackEvent("Dashboard" + billCategory.getCatDisplayName(),
                                "clicked", "BBPS Service", (long) 1);
                        try {
                            HashMap<String, Object> profile = new HashMap<>();
                            profile.put("Login Date", PreferenceManager.getDefaultSharedPreferences(getAdapterContext()).getString(Constants.LOGIN_DATE, ""));
                            profile.put("Tile Cick Status", "Y");
                            profile.put("Mode", "APP");
                            profile.put("Service Selected_Name", billCategory.getCatDisplayName());
                            KotlinCommonUtilityKt.trackEvents(Constants.BBPS_CATEGORY__NETCORE,profile);
                        }catch (Exception e1){
                            Crashlytics.logException(e1);
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                    // Builds "catName#Y" when isNewFlight is true and "catName#N" when it is false
                    // or null; for example "FLIGHT" becomes "FLIGHT#N" if the flag is unset.
                    String reversalTask = (billCategory.isNewFlight()!=null && billCategory.isNewFlight())?billCategory.getCatName()+"#Y":billCategory.getCatName()+"#N";
                    getAdapterListener().onBBPSOptionSelectedListener(position,reversalTask);
                }
            });


        // A new item with non-empty title text shows that text as a badge; otherwise it shows the
        // "new" marker.
        if(billCategory.isNewItem()){
            if(billCategory.getTitleText()!=null && billCategory.getTitleText().length() > 0){
                holder.textLimit.setVisibility(View.VISIBLE);
                holder.textLimit.setText(billCategory.getTitleText());
                holder.ivNew.setVisibility(position < 4 ? View.INVISIBLE : View.GONE);
            }else {
                holder.ivNew.setVisibility(View.VISIBLE);
                holder.textLimit.setVisibility(View.GONE);
            }
        }else {
            holder.textLimit.setVisibility(View.GONE);
            // Non-new tiles in the first four positions keep the marker's space with INVISIBLE so
            // the top row stays aligned; later tiles collapse it with GONE.
            if(position < 4) {
                holder.ivNew.setVisibility(View.INVISIBLE);
            }else {
                holder.ivNew.setVisibility(View.GONE);
            }
        }

        // Order matters: the equality checks run before the broad contains checks, so a name is
        // matched by the first branch that fits. contains checks are case-sensitive unless
        // lowercased first.
        if(billCategory.getCatDisplayName().equalsIgnoreCase("dth")){

            holder.ivBBPSImage.setImageResource(R.drawable.dth);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("landline")){

            holder.ivBBPSImage.setImageResource(R.drawable.landline);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("mobile postpaid")){

            holder.ivBBPSImage.setImageResource(R.drawable.postpaid);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("broadband")){

            holder.ivBBPSImage.setImageResource(R.drawable.broadband);


        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("electricity")){

            holder.ivBBPSImage.setImageResource(R.drawable.power);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("water")){

            holder.ivBBPSImage.setImageResource(R.drawable.water);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("gas")){

            holder.ivBBPSImage.setImageResource(R.drawable.gas);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("mobile prepaid")){

            holder.ivBBPSImage.setImageResource(R.drawable.postpaid);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("Flights") || billCategory.getCatDisplayName().equalsIgnoreCase("Flight")
                ||billCategory.getCatDisplayName().contains("Flights")){

            holder.ivBBPSImage.setImageResource(R.drawable.flight);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("fastag")){
            // The stored value is "flag|text"; only a leading "Y" shows the text, e.g. "Y|Up to
            // 5%" shows "Up to 5%". A value with no "|" hides the badge.
            String stripeValue = PreferenceManager.getDefaultSharedPreferences(mContext).getString("FASTAG_STRIPE", "");
            if(stripeValue!=null && stripeValue.contains("|")) {
                if( stripeValue.split("\\|")[0].equalsIgnoreCase("Y")) {
                    holder.textLimit.setText(stripeValue.split("\\|")[1]);
                    holder.textLimit.setVisibility(View.VISIBLE);
                }else {
                    holder.textLimit.setVisibility(View.GONE);
                }
            }else{
                holder.textLimit.setVisibility(View.GONE);
            }
            holder.ivBBPSImage.setImageResource(R.drawable.fastag);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("lpg gas") || billCategory.getCatDisplayName().equalsIgnoreCase("Book a cylinder")){

            holder.ivBBPSImage.setImageResource(R.drawable.lpg_gas);

        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("loan repayment")){
            // Same "flag|text" format as the fastag badge, read from its own preference key.
            String stripeValue = PreferenceManager.getDefaultSharedPreferences(mContext).getString("REPAYMENT_STRIPE", "");
            if(stripeValue!=null && stripeValue.contains("|")) {
                if( stripeValue.split("\\|")[0].equalsIgnoreCase("Y")) {
                    holder.textLimit.setText(stripeValue.split("\\|")[1]);
                    holder.textLimit.setVisibility(View.VISIBLE);
                }else {
                    holder.textLimit.setVisibility(View.GONE);
                }
            }else{
                holder.textLimit.setVisibility(View.GONE);
            }
            holder.ivBBPSImage.setImageResource(R.drawable.loan_repayment);

        }else if(billCategory.getCatDisplayName().contains("PAN")){

            holder.ivBBPSImage.setImageResource(R.drawable.apply_pan);

        }else if(billCategory.getCatDisplayName().contains("Gold")){

            holder.ivBBPSImage.setImageResource(R.drawable.gold_new);

        }else if(billCategory.getCatDisplayName().contains("UPI")) {
            holder.ivBBPSImage.setImageResource(R.drawable.upi_qr);
        }else if(billCategory.getCatDisplayName().contains("Spice Pay")) {
            holder.ivBBPSImage.setImageResource(R.drawable.upi_p2m);
        }else if(billCategory.getCatDisplayName().contains("AEPS")){
            holder.ivBBPSImage.setImageResource(R.drawable.ic_aeps_settlement);
        }else if(billCategory.getCatDisplayName().contains("Life")){
            holder.ivBBPSImage.setImageResource(R.drawable.life_insurance);
        }else if(billCategory.getCatDisplayName().contains("Hotels") ||
                billCategory.getCatDisplayName().equalsIgnoreCase("Hotel")){
            holder.ivBBPSImage.setImageResource(R.drawable.hotel_icon);
        }else if(billCategory.getCatDisplayName().contains("Yuva")){
            holder.ivBBPSImage.setImageResource(R.drawable.youth_icon);
        }else if(billCategory.getCatDisplayName().equalsIgnoreCase("LIC Payments")){
            holder.ivBBPSImage.setImageResource(R.drawable.lic_ic);
        }else if(billCategory.getCatDisplayName().contains("Municipal Serv")){
            holder.ivBBPSImage.setImageResource(R.drawable.municipal_service);
        }else if(billCategory.getCatDisplayName().contains("Municipal Tax")){
            holder.ivBBPSImage.setImageResource(R.drawable.munciple_taxes);
        }else if(billCategory.getCatDisplayName().contains("Education")){
            holder.ivBBPSImage.setImageResource(R.drawable.education_fees);
        }else if(billCategory.getCatDisplayName().contains("Cable")){
            holder.ivBBPSImage.setImageResource(R.drawable.cable_tv);
        }else if(billCategory.getCatDisplayName().contains("Health")){
            holder.ivBBPSImage.setImageResource(R.drawable.health_bbps);
        }else if(billCategory.getCatDisplayName().contains("Housing")){
            holder.ivBBPSImage.setImageResource(R.drawable.housing_society);
        }else if(billCategory.getCatDisplayName().toLowerCase().contains("hospital")){
            holder.ivBBPSImage.setImageResource(R.drawable.bbps_hosp);
        }else if(billCategory.getCatDisplayName().toLowerCase().contains("irctc")){
            holder.ivBBPSImage.setImageResource(R.drawable.irctc_app);
        }else if(billCategory.getCatDisplayName().toLowerCase().equalsIgnoreCase("Flight and Hotel")){
            holder.ivBBPSImage.setImageResource(R.drawable.flight_hotel);
            try {
                mOnBBPSOptionSelectedInterface.onViewSetRelative(holder.relBBPSView);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if(billCategory.getCatDisplayName().toLowerCase().contains("credit")){
            holder.ivBBPSImage.setImageResource(R.drawable.bbps_creditcard);
        }else if(billCategory.getCatDisplayName().toLowerCase().contains("subscription")){
            holder.ivBBPSImage.setImageResource(R.drawable.bbps_subscription);
        }else if(billCategory.getCatDisplayName().toLowerCase().contains("traffic")){
            holder.ivBBPSImage.setImageResource(R.drawable.trafic_chalan);
        }else if(billCategory.getCatDisplayName().toLowerCase().contains("clubs")){
            holder.ivBBPSImage.setImageResource(R.drawable.club_associate);
        }else if(billCategory.getCatDisplayName().toLowerCase().contains("rental")){
            holder.ivBBPSImage.setImageResource(R.drawable.rental);
        }else if(billCategory.getCatDisplayName().toLowerCase().contains("recurring")){
            holder.ivBBPSImage.setImageResource(R.drawable.recuring_deposit);
        }else {
            holder.ivBBPSImage.setImageResource(R.drawable.bbps);
        }


        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     *
     * Returns the adapter's context
     *
     * @return
     */
    private Context getAdapterContext() {
        return this.mContext;
    }

    /**
     *
     * Returns the option-selected listener
     *
     * @return
     */
    private OnBBPSOptionSelectedInterface getAdapterListener() {
        return this.mOnBBPSOptionSelectedInterface;
    }

    /**
     *
     * Get the item count
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return bbpsArrayList.size();
    }

    /**
     * Viewholder class to findViewById
     *
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        public ImageView ivBBPSImage;
        public TextView txtBBPS;
        public LinearLayout relBBPSView;
        public TextView textLimit;
        public ImageView ivNew;

        public MyHolder(View view) {
            super(view);

            ivBBPSImage = (ImageView) view.findViewById(R.id.iv_bbps);
            relBBPSView = (LinearLayout) view.findViewById(R.id.rel_bbps);
            txtBBPS = view.findViewById(R.id.txt_bbps);
            textLimit= view.findViewById(R.id.textLimit);
            ivNew= view.findViewById(R.id.ivNew);
        }
    }


}
