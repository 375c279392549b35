package spice.mudra.rbldmt.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Locale;

import in.calnoria.R;
import spice.mudra.interfaces.CheckSenderAdapter;
import spice.mudra.interfaces.CheckSenderStatus;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.rbldmt.responses.RBLBeneDetail;
import spice.mudra.rbldmt.responses.RBLLoginResponse;
import spice.mudra.rbldmt.responses.RBLRemitterDetails;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;

/**
 * The RBL sender's beneficiary list, laid out like the Yes Bank one (RKBYBLBeneListAdapter):
 * positions 0 and 1 are the spacing header and the name row (the caller passes two null
 * placeholders), beneficiaries follow. A tap on a row opens RBLMoneyTransferDialog with the
 * arguments it reads; the deactivate/delete button asks and then calls
 * RBLSenderActivity.callBeneDeletion, which runs the delete OTP flow.
 */
public class RBLBeneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NAME = 1;
    private static final int TYPE_ITEM = 2;

    private final Context activity;
    private final CheckSenderAdapter mCheckAdapter;
    private final CheckSenderStatus checkStatus;
    private final RBLLoginResponse senderModel;
    private ArrayList<RBLBeneDetail> listBene;
    private ArrayList<RBLBeneDetail> orig;

    public RBLBeneListAdapter(Context activity, ArrayList<RBLBeneDetail> listBene, String senderMobile,
                              CheckSenderAdapter adapter, RBLLoginResponse senderModel, CheckSenderStatus checkSenderStatus) {
        this.activity = activity;
        this.listBene = listBene;
        this.orig = listBene;
        this.mCheckAdapter = adapter;
        this.checkStatus = checkSenderStatus;
        this.senderModel = senderModel;
    }

    private RBLRemitterDetails remitter() {
        return senderModel.getPayload().getRemitterDetails();
    }

    @Override
    public int getItemCount() {
        return listBene == null ? 0 : listBene.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        if (position == 1) return TYPE_NAME;
        RBLBeneDetail data = listBene.get(position);
        return data != null && data.getBeneAccountNo() != null && data.getBeneAccountNo().length() > 0 ? TYPE_ITEM : TYPE_NAME;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            return new BeneHolder(inflater.inflate(R.layout.bene_list_item, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new PlainHolder(inflater.inflate(R.layout.item_bene_spacing, parent, false));
        }
        return new PlainHolder(inflater.inflate(R.layout.sender_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BeneHolder)) return;
        BeneHolder h = (BeneHolder) holder;
        final RBLBeneDetail bene = listBene.get(position);
        try {
            String name = bene.getBeneName() == null ? "" : bene.getBeneName();
            h.name.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT) + name.substring(1).toLowerCase(Locale.ROOT));
            h.number.setText(" " + bene.getBeneAccountNo());
            h.paymentType.setText(bene.getIfsc());
            h.textFirstLetter.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT));
            if (bene.getImageBackground() != 0) h.letterBackImage.setImageResource(bene.getImageBackground());
            h.beneStatus.setVisibility(View.VISIBLE);
            h.beneStatus.setImageResource("1".equals(bene.getBeneBankVerifiedStatus()) || "Y".equalsIgnoreCase(bene.getBeneBankVerifiedStatus())
                    ? R.drawable.verify_bene : R.drawable.non_veri);
            h.textActDeact.setText(R.string.delete);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        h.textActDeact.setOnClickListener(v -> AlertManagerKt.showAlertDialog(activity,
                activity.getString(R.string.delete),
                Html.fromHtml(activity.getString(R.string.do_you_want_deactivate) + "<b>" + bene.getBeneName() + "</b>" + activity.getString(R.string.from_bene_list)),
                activity.getString(R.string.yes), activity.getString(R.string.dialog_cancel), confirmed -> {
                    if (confirmed && activity instanceof RBLSenderActivity) {
                        ((RBLSenderActivity) activity).callBeneDeletion(bene.getBeneId());
                    }
                    return null;
                }));
        h.itemLayout.setOnClickListener(v -> openTransfer(bene));
    }

    /** Opens the transfer dialog with the beneficiary and the sender's limits. */
    private void openTransfer(RBLBeneDetail bene) {
        try {
            RBLRemitterDetails r = remitter();
            RBLMoneyTransferDialog dialog = new RBLMoneyTransferDialog();
            Bundle bundle = new Bundle();
            bundle.putString("beneid", bene.getBeneId());
            bundle.putString("beneifsc", bene.getIfsc());
            bundle.putString("beneacc", bene.getBeneAccountNo());
            bundle.putString("benename", bene.getBeneName());
            bundle.putString("bankName", bene.getBankName());
            bundle.putString("benemobno", bene.getBeneMobileNumber());
            bundle.putString("beneImpsStatus", bene.getBeneImpsStatus());
            bundle.putString("beneStatus", bene.getBeneficiaryStatus());
            bundle.putString("senderLimit", r.getRemaininglimit());
            bundle.putString("monthLimitLeft", r.getRemaininglimit());
            bundle.putString("mobile", r.getRemitterMobileNo());
            bundle.putString("senderMobile", r.getRemitterMobileNo());
            bundle.putString("senderName", r.getRemittername());
            bundle.putString("senderId", r.getRemitterId());
            bundle.putString("senderID", r.getRemitterId());
            bundle.putString("wallet_type", r.getRemitterWalletType());
            bundle.putString("kycStatus", r.getKycstatus());
            bundle.putString("senderStatus", r.getRemitterstatus());
            bundle.putString("TransactionDone", r.getConsumedLimit());
            dialog.setArguments(bundle);
            dialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), Constants.ADD_BENE_FRAGMENT_TAG);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /** Filters by beneficiary name (the query comes lower-cased), keeping the two leading slots. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                FilterResults out = new FilterResults();
                ArrayList<RBLBeneDetail> results = new ArrayList<>();
                results.add(null);
                results.add(null);
                String q = query == null ? "" : query.toString().toLowerCase(Locale.ROOT);
                if (orig != null) {
                    for (RBLBeneDetail g : orig) {
                        if (g != null && g.getBeneName() != null && g.getBeneName().toLowerCase(Locale.ROOT).contains(q)) {
                            results.add(g);
                        }
                    }
                }
                out.values = results;
                out.count = results.size() - 2;
                return out;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                listBene = (ArrayList<RBLBeneDetail>) results.values;
                if (mCheckAdapter != null) {
                    mCheckAdapter.onSenderData(results.count > 0 ? View.VISIBLE : View.GONE);
                }
                notifyDataSetChanged();
            }
        };
    }

    static class PlainHolder extends RecyclerView.ViewHolder {
        PlainHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class BeneHolder extends RecyclerView.ViewHolder {
        final TextView name, number, paymentType, textFirstLetter, textActDeact;
        final ImageView letterBackImage, beneStatus;
        final RelativeLayout itemLayout;

        BeneHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.phonenum);
            paymentType = itemView.findViewById(R.id.transfertype);
            textFirstLetter = itemView.findViewById(R.id.text_first);
            letterBackImage = itemView.findViewById(R.id.letterBackImage);
            beneStatus = itemView.findViewById(R.id.beneStatus);
            itemLayout = itemView.findViewById(R.id.item_layout);
            textActDeact = itemView.findViewById(R.id.text_act_deact);
        }
    }
}
