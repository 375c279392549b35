/*
 * Lists gold buy and sell transactions with their date, price, weight, gold rate, a coloured
 * status and a transaction id that copies to the clipboard when tapped. The list can be filtered
 * by customer mobile number or by transaction type, and then narrowed by status. setType("filter",
 * status, txType) starts a two-stage filter. The first pass keeps rows of txType from orig, which
 * is the list captured on the first filter call. publishResults then stores that result in
 * Transorig and filters again by status. The flags isTransStatus and isAgainTransStatus pick which
 * pass performFiltering runs and stop further chaining. For example, ("filter", "success", "buy")
 * first keeps the buy rows and then keeps only the successful ones.
 */
package spice.mudra.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import spice.mudra.GoldTransHistoryPojo.Dtl;

public class GoldTransHIstoryAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    List<Dtl> mDataList;
    SimpleDateFormat format;
    Random rand;
    List<Dtl> orig,Transorig;

    private String type;
    private String transStatus;
    private boolean isAgainTransStatus,isTransStatus;

    public int[] randIntArray = {R.drawable.circle_image_view_red, R.drawable.circle_image_view_blue,
            R.drawable.circle_image_view_brown, R.drawable.circle_image_view_orange, R.drawable.circle_image_view_purple};

    /**
     * The list is kept by reference; filtering later points mDataList at result lists and leaves
     * this list unchanged.
     */
    public GoldTransHIstoryAdapter(Context context, List<Dtl> trasnsList) {
        mContext = context;
        mDataList = trasnsList;
        format = new SimpleDateFormat("dd/MM/yyyy");
        rand = new Random();
    }

    @Override
    public int getCount() {
            // The count follows the list currently shown, which is the filtered result once a
            // filter has been published.
            return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderItem holder;
        if (convertView == null) {
            // The cast requires an Activity context; any other context throws before a holder
            // exists.
            convertView = ((Activity) mContext).getLayoutInflater().inflate(
                    R.layout.gold_passbook_item, parent, false);
            holder = new ViewHolderItem();

            holder.tvGoldBuy = ((TextView) convertView.findViewById(R.id.tvGoldBuy));
            holder.tvGoldDate = ((TextView) convertView.findViewById(R.id.tvGoldDate));
            holder.tvGoldprice = ((TextView) convertView.findViewById(R.id.tvGoldprice));
            holder.tvGoldWeight = ((TextView) convertView.findViewById(R.id.tvGoldWeight));
            holder.tvGoldTransId = ((TextView) convertView.findViewById(R.id.tvGoldTransId));
            holder.tvGoldStatus = ((TextView) convertView.findViewById(R.id.tvGoldStatus));
            holder.tvGoldRate = ((TextView) convertView.findViewById(R.id.tvGoldRate));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();

        }
        try {
            // "sell" in any case shows "Gold sold" and any other value shows "Gold bought". A null
            // type throws, and the outer catch then skips the rest of this row's binding.
            if(mDataList.get(position).getTransType().equalsIgnoreCase("sell"))
                holder.tvGoldBuy.setText("Gold sold");
            else
                holder.tvGoldBuy.setText("Gold bought");

            holder.tvGoldTransId.setText(mContext.getString(R.string.trans_id) + mDataList.get(position).getRequestId());
            holder.tvGoldDate.setText(mDataList.get(position).getLogDateTime());
            // A buy price of 500 shows the Rs string followed by "500/-".
            holder.tvGoldprice.setText(mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getBuyPrice() + "/-");
            holder.tvGoldWeight.setText("(" + mDataList.get(position).getGoldAmt() + " g)");
            holder.tvGoldStatus.setText(mDataList.get(position).getFinalStatus());
            holder.tvGoldRate.setText("Gold Price " + mContext.getResources().getString(R.string.Rs) + mDataList.get(position).getGoldRate() + "/-");
            // Only a status of "success" (in any case) is shown in green; every other status is
            // red.
            if(mDataList.get(position).getFinalStatus().equalsIgnoreCase("success"))
                holder.tvGoldStatus.setTextColor(mContext.getResources().getColor(R.color.new_green));
            else
                holder.tvGoldStatus.setTextColor(mContext.getResources().getColor(R.color.red));

            try {
                holder.tvGoldTransId.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.copy, 0);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                // The listener is rebuilt on each bind and reads the request id from the list when
                // tapped, then confirms the copy with a toast.
                holder.tvGoldTransId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(mDataList.get(position).getRequestId());
                        Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return convertView;
    }

    public static class ViewHolderItem {
        public TextView tvGoldBuy,tvGoldDate,tvGoldprice ,tvGoldWeight ,tvGoldTransId,tvGoldStatus,tvGoldRate ;

    }

    /**
     * Returns a value in min..max inclusive: min 0 and max 4 give nextInt(5) + 0, so 0 to 4. If
     * max is below min, nextInt throws, the exception is logged and 0 is returned.
     */
    public int randInt(int min, int max) {
        int randomNum = 0;
        try {
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return randomNum;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                final List<Dtl> list = new ArrayList<>();
               try {
                   // orig is captured once, from the list at the first filter call. Later type
                   // passes search this full list and not an already narrowed mDataList.
                   if (orig == null) {
                       orig = mDataList;
                   }

                   if (constraint != null) {
                       // An empty constraint shows every row. A null constraint leaves values
                       // null, and publishResults then keeps the current list.
                       if (constraint.length() == 0) {
                           results.values = orig;
                       } else {
                           // In the type pass, "search" keeps rows whose customer mobile number
                           // equals the constraint, ignoring case. Any other type keeps rows whose
                           // transaction type matches. A null type throws and is swallowed below.
                           if(isTransStatus==false) {
                               if (orig != null && orig.size() > 0) {
                                   for (Dtl beans : orig) {
                                       if (beans != null) {
                                           if (type.equalsIgnoreCase("search")) {
                                               if (beans.getCustMobNo().equalsIgnoreCase(constraint.toString()))
                                                   list.add(beans);
                                           } else {
                                               if (beans.getTransType().equalsIgnoreCase(constraint.toString()))
                                                   list.add(beans);
                                           }
                                       }
                                   }
                               }
                           }else {
                               // Marking the status pass stops publishResults from chaining yet
                               // another pass.
                               isAgainTransStatus = true;
                               if (Transorig != null && Transorig.size() > 0) {
                                   for (Dtl beans : Transorig) {
                                       if (beans != null) {
                                           // "all" keeps every row of the type result; otherwise
                                           // rows are kept by final status, ignoring case.
                                           if(transStatus.equalsIgnoreCase("all")){
                                               list.add(beans);
                                           }else {
                                               if (beans.getFinalStatus().equalsIgnoreCase(transStatus.toString())) {
                                                   list.add(beans);
                                               }
                                           }

                                       }
                                   }
                               }
                           }
                           // A pass that matches nothing publishes an empty list, which empties
                           // the displayed rows.
                           results.values = list;
                       }
                   }
               }catch (Exception e){

               }
                // An exception above leaves values null, so publishResults keeps the list already
                // shown.
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint,
                                          FilterResults results) {
               try {
                   // Only non-null results replace the displayed list; a null result keeps the
                   // previous rows.
                   if (results.values != null)
                       mDataList = (List<Dtl>) results.values;
                   if(results.values != null && type.equalsIgnoreCase("filter")){
                       isTransStatus = true;
                       // A "filter" publish chains a second pass by transStatus over the type
                       // result, and this happens only once. Because isTransStatus stays true
                       // until setType resets it, later filter calls are treated as status passes
                       // over Transorig.
                       if(!isAgainTransStatus) {
                           Transorig = mDataList;
                           // The status pass runs through the same Filter machinery, off the UI
                           // thread. A null transStatus keeps the type result, and an empty one
                           // has length 0, so it publishes the full orig list.
                           getFilter().filter(transStatus);
                       }
                   }
               }catch (Exception e){

               }
               try {
                   // Listeners are notified even when nothing changed, so the rows are simply
                   // rebound.
                   notifyDataSetChanged();
               }catch (Exception e){

               }
            }
        };
    }

    /**
     * Only type "filter" with a non-empty transactionType starts filtering. It resets both flags
     * so that the two-stage chain runs again. Any other type is only recorded for a later
     * getFilter().filter call, and a null type throws to the caller. transStatus is stored only in
     * the "filter" branch.
     */
    public void setType(String type, String transStatus, String transactionType) {
        this.type = type;
        if (type.equalsIgnoreCase("filter")) {
            if (transactionType != null && transactionType.length() > 0) {
                this.transStatus = transStatus;
                isTransStatus = false;
                isAgainTransStatus = false;
                getFilter().filter(transactionType);
            }
        }
    }
}
