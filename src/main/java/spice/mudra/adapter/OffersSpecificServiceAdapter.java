/*
 * Shows offer strings as RecyclerView rows with alternating transparent and yellow rounded
 * backgrounds. Tapping a parsed row sends an analytics event and passes the offer's action and URL
 * to serviceOfferAction on the hosting activity. The language preference is read once, in the
 * constructor.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;

/**
 * Each offer string has the form "text|url|action"; entries with fewer than three parts show an
 * empty row with no style and no click action.
 */
public class OffersSpecificServiceAdapter extends RecyclerView.Adapter {
    private List<String> mGetOffers;
    private Context mContext;
    private String mText;
    private boolean isHindi;

    public OffersSpecificServiceAdapter(Context applicationContext, List<String> splitedOffer, String displayName) {
        mContext = applicationContext;
        mGetOffers = splitedOffer;
        mText = displayName;
        // The stored preference defaults to HINDI_PREF, so with nothing stored isHindi is true.
        if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                .equalsIgnoreCase(Constants.HINDI_PREF)) {
            isHindi = true;
        } else {
            isHindi = false;
        }
    }

    @Override
    public int getItemCount() {
        return mGetOffers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // split takes a regular expression, so the pipe is escaped. Trailing empty parts are
            // dropped, so "text|url|" yields two parts and falls to the empty-row branch.
            // "a|b|c|d" yields four parts, and only the first three are used.
            String[] offerData = mGetOffers.get(position).split("\\|");
            if (offerData != null) {
                if (offerData.length >= 3) {
                    final String text = offerData[0];
                    final String url = offerData[1];
                    final String serviceAction = offerData[2];

                    // Even positions (0, 2, 4) get the transparent drawables, and odd positions
                    // get the yellow ones.
                    if (position % 2 == 0) {
                        ((OfferSpecificViewHolder) holder).relRoundedCorner.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_corner_transparent));
                        ((OfferSpecificViewHolder) holder).relRoundedView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_transparent_cirle));
                    } else {
                        ((OfferSpecificViewHolder) holder).relRoundedCorner.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_corner_yellow));
                        ((OfferSpecificViewHolder) holder).relRoundedView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_trans_circle_yellow));
                    }
                    ((OfferSpecificViewHolder) holder).tvOfferText.setText(text);

                    ((OfferSpecificViewHolder) holder).relViewOffer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The category and label join the display name, the position and
                                // the offer text with no space between the last two. For example,
                                // "Recharge", 2 and "Cashback" give "Recharge 2Cashback".
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() +
                                        "- " + mText + " " + position + text, "clicked", mText + " " + position + text);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }

                            // Runs even if the analytics call failed. The context must be an
                            // AppCompatActivity, because this cast is outside any try.
                            KotlinCommonUtilityKt.serviceOfferAction((AppCompatActivity) mContext, serviceAction, url);
                        }
                    });
                } else {
                    ((OfferSpecificViewHolder) holder).tvOfferText.setText("");
                    ((OfferSpecificViewHolder) holder).relRoundedCorner.setBackgroundDrawable(null);
                    ((OfferSpecificViewHolder) holder).relRoundedView.setBackgroundDrawable(null);
                    ((OfferSpecificViewHolder) holder).relViewOffer.setOnClickListener(null);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, which RecyclerView
        // requires.
        View view = LayoutInflater.from(mContext).inflate(R.layout.offer_specific_layout_item, parent, false);
        return new OfferSpecificViewHolder(view);
    }

    public static class OfferSpecificViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relViewOffer, relViewBack, relRoundedView, relRoundedCorner;
        TextView tvOfferText;

        public OfferSpecificViewHolder(View itemView) {
            super(itemView);
            this.relViewOffer = (RelativeLayout) itemView.findViewById(R.id.relViewOffer);
            this.relViewBack = (RelativeLayout) itemView.findViewById(R.id.relViewBack);
            this.relRoundedView = (RelativeLayout) itemView.findViewById(R.id.relRoundedView);
            this.relRoundedCorner = (RelativeLayout) itemView.findViewById(R.id.relRoundedCorner);
            this.tvOfferText = (TextView) itemView.findViewById(R.id.tvOfferText);
        }
    }

}
