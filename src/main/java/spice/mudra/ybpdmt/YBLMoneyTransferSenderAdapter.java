/*
 * Fills a ListView with YBLTransLedger transaction rows and recycles row views through a holder
 * stored in each view's tag. Each row shows the first word of the sender and beneficiary names,
 * the transaction id with its remittance mode, the date, the amount, and a status that is green
 * with a tick for SUCCESS and red with a cross and remarks for anything else. Tapping the row or
 * its activate_deactivate frame opens YBLViewMoreTransaction with the transaction id and sender
 * mobile. The copy icon puts the transaction id on the clipboard. The adapter reads the caller's
 * list directly, so that list's size and order decide what appears.
 */
package spice.mudra.ybpdmt;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;

import spice.mudra.yblmodels.YBLTransLedger;

public class YBLMoneyTransferSenderAdapter extends BaseAdapter {

    Context mContext;
    /**
     * The constructor stores the caller's list as given. getCount calls size on it, so the list
     * must not be null.
     */
    List<YBLTransLedger> mDataList = null;
    Random rand;
    SimpleDateFormat format;
    public int[] randIntArray = new int[]{R.drawable.circle_image_view_red, R.drawable.circle_image_view_blue, R.drawable.circle_image_view_brown, R.drawable.circle_image_view_orange, R.drawable.circle_image_view_purple};

    /**
     * Holds the views looked up for one inflated row, so a recycled row can be rebound without
     * calling findViewById again.
     */
    public static class ViewHolderItem {

        TextView mobile, bene_name, amount, transId,
                dateTime, trans_mode,creditDebittext;
        FrameLayout activate_deactivate;
        ImageView imgViewStatus, ivCopy;
        LinearLayout llMainView;
        TextView tranStatus;
        FrameLayout backCreditDebit;

    }


    public YBLMoneyTransferSenderAdapter(Context context,
                                      List<YBLTransLedger> transLedger) {
        this.mContext = context;
        this.mDataList = transLedger;
        format = new SimpleDateFormat("dd/MM/yyyy");
        rand = new Random();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so code using this adapter has to identify rows by position, not
        // by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;

        try {
            if (convertView == null) {
                // The cast means the adapter must be built with an Activity context. Any other
                // context throws, and the outer catch logs the error.
                LayoutInflater inflater = ((Activity) mContext)
                        .getLayoutInflater();
                convertView = inflater.inflate(R.layout.ybl_money_transfer_item, parent, false);
                viewHolder = new ViewHolderItem();

                viewHolder.mobile = (TextView) convertView.findViewById(R.id.mobile);
                viewHolder.bene_name = (TextView) convertView.findViewById(R.id.bene_name);
                viewHolder.transId = (TextView) convertView.findViewById(R.id.trsns_id);
                viewHolder.dateTime = (TextView) convertView.findViewById(R.id.date_time);
                viewHolder.imgViewStatus = (ImageView) convertView.findViewById(R.id.imvStatus);
                viewHolder.ivCopy = (ImageView) convertView.findViewById(R.id.ivCopy);
                viewHolder.amount = (TextView) convertView.findViewById(R.id.amount);
                viewHolder.trans_mode = (TextView) convertView.findViewById(R.id.trans_mode);
                viewHolder.tranStatus = (TextView) convertView.findViewById(R.id.txt_trans_status);
                viewHolder.llMainView = (LinearLayout) convertView.findViewById(R.id.cv);
                viewHolder.creditDebittext = (TextView) convertView.findViewById(R.id.credit_debt_text);
                viewHolder.activate_deactivate = (FrameLayout) convertView.findViewById(R.id.activate_deactivate);


                convertView.setTag(viewHolder);
            } else {
                // A recycled row keeps whatever the previous row set. For that reason each bind
                // below sets text, colour, image and visibility again on every view it uses.
                viewHolder = (ViewHolderItem) convertView.getTag();
            }

            String senderName = mDataList.get(position).getSenderName();
            // Only the first word of the name is shown, for example "Ravi Kumar" becomes "Ravi". A
            // null name is shown as empty.
            if (senderName != null && senderName.contains(" ")) {
                senderName = senderName.split("\\s+")[0];
            }
            viewHolder.mobile.setText(senderName);

            String beneName = mDataList.get(position).getBeneName();
            // Same first-word rule as the sender name: "Anil Sharma" is shown as "Anil", and a
            // null name is shown as empty.
            if (beneName != null && beneName.contains(" ")) {
                beneName = beneName.split("\\s+")[0];
            }

            viewHolder.bene_name.setText(beneName);
            // The mode is appended in brackets, for example id 123 with mode IMPS gives the label
            // followed by "123 (IMPS)". trans_mode is filled and then hidden, so the mode is
            // visible only inside this line.
            viewHolder.transId.setText(mContext.getString(R.string.trans_id) + mDataList.get(position).getTransId() + " (" + mDataList.get(position).getRemittMode() + ")");
            viewHolder.trans_mode.setText(mDataList.get(position).getRemittMode());
            viewHolder.trans_mode.setVisibility(View.GONE);
            viewHolder.dateTime.setText(mDataList.get(position).getTransDate());
            // String concatenation turns a null amount into the text "null" after the currency
            // string.
            viewHolder.amount.setText(mContext.getResources().getString(R.string.Rs) +mDataList.get(position).getAmount());


                // Status matching ignores case. Any status other than SUCCESS is drawn as a
                // failure and shows its remarks. A null status is also drawn as a failure.
                if ("SUCCESS".equalsIgnoreCase(mDataList.get(position).getTransStatus())) {
                    viewHolder.creditDebittext.setText(mDataList.get(position).getTransStatus());
                    viewHolder.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.new_green));
                    viewHolder.imgViewStatus.setImageResource(R.drawable.bbps_tick);
                    // Both branches set tranStatus visibility, so a reused failure row does not
                    // keep showing old remarks once it holds a success.
                    viewHolder.tranStatus.setVisibility(View.GONE);
                } else  {
                    viewHolder.creditDebittext.setTextColor(mContext.getResources().getColor(R.color.red));
                    viewHolder.creditDebittext.setText(mDataList.get(position).getTransStatus());
                    viewHolder.imgViewStatus.setImageResource(R.drawable.bbps_cross);
                    viewHolder.tranStatus.setVisibility(View.VISIBLE);
                    viewHolder.tranStatus.setText(mDataList.get(position).getTransRemarks());
                }

            // Both click targets capture the bound position and send the same two extras. The item
            // is read from mDataList at the moment of the click, not at bind time.
            viewHolder.activate_deactivate.setVisibility(View.VISIBLE);
            viewHolder.activate_deactivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YBLViewMoreTransaction.class);
                    intent.putExtra("transID", mDataList.get(position).getTransId());
                    intent.putExtra("senderMobile", mDataList.get(position).getSenderMobile());
                    mContext.startActivity(intent);
                }
            });

            viewHolder.llMainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, YBLViewMoreTransaction.class);
                    intent.putExtra("transID", mDataList.get(position).getTransId());
                    intent.putExtra("senderMobile", mDataList.get(position).getSenderMobile());
                    mContext.startActivity(intent);
                }
            });

            viewHolder.ivCopy.setVisibility(View.VISIBLE);
            viewHolder.ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // This uses the text-only clipboard API. The transaction id is copied as plain
                    // text with no label.
                    clipboard.setText(mDataList.get(position).getTransId());
                    Toast.makeText(mContext, R.string.trans_copied, Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        return convertView;
    }

    /**
     * Returns a value from min to max inclusive. For example, min 0 and max 4 calls nextInt(5) and
     * yields 0 to 4. If max is less than min, nextInt throws, the catch logs it, and 0 is
     * returned.
     */
    public int randInt(int min, int max) {
        int randomNum = 0;
        try {
            // nextInt is normally exclusive of the top value,
            // so add 1 to make it inclusive
            randomNum = rand.nextInt((max - min) + 1) + min;
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return randomNum;
    }

}
