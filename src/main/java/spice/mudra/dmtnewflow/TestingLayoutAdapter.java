/*
 * Adapts a list of `FavDtl` sender entries to list rows, reusing row views through a holder kept
 * in each view's tag. Each row shows the sender's name with only its first letter capitalised, the
 * mobile number without a 12-digit prefix, an "Upgrade KYC" label for some minimum-KYC wallets,
 * and a letter avatar drawn on a background taken from the entry. The context must be an
 * `Activity`, because the row layout is inflated through its layout inflater.
 */
package spice.mudra.dmtnewflow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.List;

import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.SendSenderDetailsInterface;

public class TestingLayoutAdapter extends BaseAdapter {

    /**
     * Cast to `Activity` in `getView`, so passing any other kind of context fails when the first
     * row is inflated.
     */
    private Context activity;
    private List<FavDtl> listBene;
    /**
     * Refers to the same list object as `listBene`, not a separate copy.
     */
    private List<FavDtl> orig;
    private CheckMoneyTransferAdapter mCheckAdapter;
    private SendSenderDetailsInterface mSendSenderDetailsInterface;


    /**
     * The two callbacks are only stored here; `getView` does not call them.
     */
    public TestingLayoutAdapter(Context activity, List<FavDtl> beneficiaryList, CheckMoneyTransferAdapter mCheckAdapter, SendSenderDetailsInterface mCheckAdapterSender) {
        this.activity = activity;
        this.listBene = beneficiaryList;
        this.mCheckAdapter = mCheckAdapter;
        this.mSendSenderDetailsInterface = mCheckAdapterSender;
        orig = beneficiaryList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows rather than failing.
        try {
            if (listBene != null)
                return listBene.size();
            else
                return 0;
        } catch (Exception ex) {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // The index is not checked, so a position outside the list throws.
        return listBene.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        final CategoryViewHolder holder;

        // A new row view is inflated only when no recycled view is supplied; otherwise the cached
        // holder is reused and every field below must be reset for this position.
        if (view == null) {
            holder = new CategoryViewHolder();
            view = ((Activity) activity).getLayoutInflater().inflate(R.layout.sender_listitem_new, viewGroup, false);

            holder.name = (TextView) view.findViewById(R.id.name);
            holder.number = (TextView) view.findViewById(R.id.phonenum);
            holder.paymentType = (TextView) view.findViewById(R.id.transfertype);
            holder.upgrade = (TextView) view.findViewById(R.id.upgrade);
            holder.textFirstLetter = (TextView) view.findViewById(R.id.text_first);
            holder.letterBackImage = (ImageView) view.findViewById(R.id.letterBackImage);
            holder.item_layout = (RelativeLayout) view.findViewById(R.id.item_layout);
            view.setTag(holder);

        } else {
            holder = (CategoryViewHolder) view.getTag();
        }
        // This capitalises the first letter and lowercases the rest, so "rAJ kumar" becomes "Raj
        // kumar". An empty or null name is shown as empty text.
        String senderName = listBene.get(position).getSenderName();
        String benName = (senderName == null || senderName.isEmpty()) ? "" : senderName.substring(0, 1).toUpperCase() + senderName.substring(1).toLowerCase();
        holder.name.setText(benName);


        try {
            String strNumber = listBene.get(position).getSenderMobile();

            // A 12-character number drops its first two characters, so "919876543210" shows as
            // "9876543210"; any other length is shown as it is.
            if (strNumber.length() == 12) {
                try {
                    holder.number.setText(strNumber.substring(2, 12));
                } catch (Exception e) {
                    holder.number.setText(listBene.get(position).getSenderMobile());
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    holder.number.setText(strNumber);
                } catch (Exception e) {
                    holder.number.setText(listBene.get(position).getSenderMobile());
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            holder.number.setText(listBene.get(position).getSenderMobile());
        }


        try {
            // The upgrade text is cleared first; otherwise the row is only changed for "min kyc"
            // wallets, and recycled rows keep whatever payment type text a previous entry set.
            holder.upgrade.setText("");
            if (listBene.get(position).getWalletType() != null && listBene.get(position).getWalletType().equalsIgnoreCase("min kyc")) {
                try {
                    holder.paymentType.setVisibility(View.GONE);
                    holder.paymentType.setText(" | " + listBene.get(position).getWalletType());
                } catch (Exception ex) {
                }

                // The label appears only when the document status is "nu", in any case, and only
                // for minimum-KYC wallets.
                if (listBene.get(position).getDocStatus() != null && listBene.get(position).getDocStatus().equalsIgnoreCase("nu")) {
                    holder.upgrade.setText("Upgrade KYC");
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // The letter comes from the name as displayed. An empty name makes `substring` throw,
            // so the letter and background image keep whatever a recycled row last showed.
            holder.textFirstLetter.setText(holder.name.getText().toString().substring(0, 1));
            holder.textFirstLetter.setAllCaps(true);
            holder.letterBackImage.setImageResource(listBene.get(position).getImageBackground());
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }


        // The avatar view is tagged with this row's entry, so code holding that view can get the
        // entry back.
        holder.letterBackImage.setTag(listBene.get(position));

        return view;
    }

    /**
     * Holds the looked-up views of one row and is stored as the row view's tag.
     */
    public class CategoryViewHolder {
        TextView name;
        TextView number;
        TextView paymentType;
        TextView textFirstLetter;
        TextView upgrade;
        ImageView letterBackImage;
        RelativeLayout item_layout;

    }

}
