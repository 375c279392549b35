/*
 * Binds card transaction records to recycled list rows, showing date, amount, reference,
 * description, RRN, a success or failed badge and a card-network icon. Each row's views are looked
 * up once and cached in a holder kept as the view's tag. Tapping a row turns its record into Gson
 * JSON and opens the summary screen with it. The copy icon puts the record's external reference on
 * the clipboard. A network request helper is built with this adapter as its callback, whose body
 * is empty.
 */
package spice.mudra.rennetix;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.List;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.RennetixTransDetails;
import spice.mudra.utils.VolleyResponse;

/**
 * The type Transaction history adapter.
 *
 */
public class TransactionHistoryAdapter extends BaseAdapter implements VolleyResponse {


    /**
     * Created in the constructor with this adapter as the response callback.
     */
    private CustomDialogNetworkRequest request;
    /**
     * Must be an Activity, because getView casts it to get a layout inflater; it also starts the
     * summary screen and reaches the clipboard service.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so the count and every row read the caller's current list.
     */
    private List<RennetixTransDetails> mDataList;
    private TransactionFragment fragment;

    /**
     * Instantiates a new Transaction history adapter.
     *
     * @param mContext the m context
     * @param mdata    the mdata
     */
    public TransactionHistoryAdapter(Context mContext, List<RennetixTransDetails> mdata, TransactionFragment fragment) {
        this.mContext = mContext;
        this.mDataList = mdata;
        this.fragment = fragment;
        request = new CustomDialogNetworkRequest(this, mContext);
    }

    @Override
    public int getCount() {
        // The row count follows the list size directly; a null list would throw here.
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids never tell rows apart.
        return 0;
    }

    /**
     * The type View holder item.
     */
    public class ViewHolderItem {
        /**
         * The Date time.
         */
        TextView dateTime, amount;

        /**
         * The Trsns id.
         */
        public TextView trsns_id;

        /**
         * The transaction description.
         */
        public TextView transdesc;
        public TextView txt_rrn;

        public TextView details;

        public ImageView cardType,ivCopy;

        /**
         * The outer class reaches this field and cardView only through the static accessors below.
         */
        private FrameLayout frameLayout;

        private CardView cardView;

        /**
         * The static accessors take the holder as an argument instead of acting on an instance.
         */
        public static CardView getCardView(ViewHolderItem holderItem){
            return holderItem.cardView;
        }

        public static FrameLayout getFrameLayout(ViewHolderItem holderItem){
            return holderItem.frameLayout;
        }

        public static void setCardView(ViewHolderItem holderItem, CardView cardView) {
            holderItem.cardView = cardView;
        }

        public static void setFrameLayout(ViewHolderItem holderItem, FrameLayout frameLayout) {
            holderItem.frameLayout = frameLayout;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            ViewHolderItem viewHolderItem;
            if (convertView == null) {
                // If the context is not an Activity, this cast throws; the outer catch logs it and
                // null is returned as the row.
                LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();

                // Passing the parent with false takes layout parameters from the list without
                // attaching the row twice.
                convertView = layoutInflater.inflate(R.layout.transaction_history_activity, parent, false);

                viewHolderItem = new ViewHolderItem();
                viewHolderItem.dateTime = (TextView) convertView.findViewById(R.id.date_time);
                viewHolderItem.amount = (TextView) convertView.findViewById(R.id.amount);
                viewHolderItem.trsns_id = (TextView) convertView.findViewById(R.id.trsns_id);
                viewHolderItem.transdesc = (TextView) convertView.findViewById(R.id.transdesc);
                viewHolderItem.cardType = (ImageView) convertView.findViewById(R.id.cardtype);
                viewHolderItem.ivCopy = (ImageView) convertView.findViewById(R.id.ivCopy);
                ViewHolderItem.setCardView(viewHolderItem, (CardView) convertView.findViewById(R.id.cardView));
                viewHolderItem.txt_rrn = (TextView) convertView.findViewById(R.id.txt_rrn);
                viewHolderItem.details = (TextView) convertView.findViewById(R.id.details);
                ViewHolderItem.setFrameLayout(viewHolderItem, (FrameLayout) convertView.findViewById(R.id.frame_details));
                // Storing the holder as the tag lets recycled rows skip every findViewById call.
                convertView.setTag(viewHolderItem);
            } else {
                viewHolderItem = (ViewHolderItem) convertView.getTag();
            }

            // Every field is set again on each bind, because a recycled row still shows the last
            // record it held.
            viewHolderItem.dateTime.setText(mDataList.get(position).getSpiceLogDate());
            // Shows the rupayy string, a space, then the amount, so an amount of "150" follows the
            // symbol after a single space.
            viewHolderItem.amount.setText(mContext.getString(R.string.rupayy) + " " + mDataList.get(position).getAmount());
            viewHolderItem.trsns_id.setText("Trans ID: " + mDataList.get(position).getExternalRefNo());
            viewHolderItem.transdesc.setText(mDataList.get(position).getDesc());
            viewHolderItem.txt_rrn.setText("RRN: " + mDataList.get(position).getRrn());
            // Only a status of "authorized" in any case counts as success; every other status,
            // or a missing one, shows as failed.
            if ("authorized".equalsIgnoreCase(mDataList.get(position).getStatus())) {
                viewHolderItem.details.setText(mContext.getString(R.string.success));
                ViewHolderItem.getFrameLayout(viewHolderItem).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_success));
            }
            else{
                viewHolderItem.details.setText(mContext.getString(R.string.failed));
                ViewHolderItem.getFrameLayout(viewHolderItem).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_fail));
            }

            // The listener is replaced on each bind and captures this position, so a recycled card
            // opens the record it now shows.
            ViewHolderItem.getCardView(viewHolderItem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards against a tap arriving after the list has been emptied.
                    if (mDataList.size() > 0) {
                        try {
                            // Analytics sits in its own try so that a failure there still lets the
                            // summary open.
                            MudraApplication.setGoogleEvent("MPOS history item clicked", "Clicked", "MPOS history item clicked");
                        } catch (final Exception e) {
                            Crashlytics.logException(e);
                        }
                        RennetixTransDetails details = mDataList.get(position);
                        Gson gson = new Gson();

                        // The record travels as a JSON string under the "value" extra; the summary
                        // screen must read that same key.
                        String json = gson.toJson(details);

                        Intent intent = new Intent(mContext, RennetixTransactionSummary.class);
                        intent.putExtra("value", json);
                        mContext.startActivity(intent);
                    }
                }
            });

            String payment_mode = mDataList.get(position).getPaymentMode();
            // A null payment mode is treated as empty, so that row gets the placeholder icon.
            if (payment_mode == null) {
                payment_mode = "";
            }
            // Matching ignores case, so "MasterCard" and "master_card" both get the mastercard
            // icon, while an unlisted value such as "amex" falls to the dummy icon.
            if (payment_mode.equalsIgnoreCase("visa")) {
                viewHolderItem.cardType.setImageResource(R.drawable.visa);
            } else if (payment_mode.equalsIgnoreCase("master_card") || payment_mode.equalsIgnoreCase("mastercard")) {
                viewHolderItem.cardType.setImageResource(R.drawable.mastercard);
            } else if (payment_mode.equalsIgnoreCase("american")) {
                viewHolderItem.cardType.setImageResource(R.drawable.american);
            } else if (payment_mode.equalsIgnoreCase("rupay")) {
                viewHolderItem.cardType.setImageResource(R.drawable.rupay);
            } else if (payment_mode.equalsIgnoreCase("diners")) {
                viewHolderItem.cardType.setImageResource(R.drawable.diners);
            } else if (payment_mode.equalsIgnoreCase("maestro")) {
                viewHolderItem.cardType.setImageResource(R.drawable.maestro);
            } else {
                viewHolderItem.cardType.setImageResource(R.drawable.dummy);
            }
            // Visibility is set on every bind, so a recycled row always shows the copy icon.
            viewHolderItem.ivCopy.setVisibility(View.VISIBLE);
            try {
                viewHolderItem.ivCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the same external reference shown after "Trans ID:".
                        clipboardManager.setText(mDataList.get(position).getExternalRefNo());
                        Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            // Any failure while binding is logged, and the possibly half-filled row is still
            // returned.
            Crashlytics.logException(e);
        }

        return convertView;
    }
    /**
     * The body is empty, so responses from the request helper change nothing in the list.
     */
    @Override
    public void onResult(String response, String type) {}
}
