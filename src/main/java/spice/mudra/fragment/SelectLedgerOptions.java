/*
 * Shows a menu of three rows, each opening a separate ledger or refund screen. Every row uses this
 * fragment as its click listener. onClick dispatches on the view id and starts the matching
 * activity. The host must be NewMoneyTransferModule, because onClick casts the stored context to
 * it.
 */
package spice.mudra.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.activity.AvailableForRefund;
import spice.mudra.newdmt.MoneyTransferSenderHistory;
import spice.mudra.newdmt.NewMoneyTransferModule;

public class SelectLedgerOptions extends Fragment implements View.OnClickListener{

    private Context mContext;
    private FrameLayout frame_container;
    private RelativeLayout rlAgentLedger,rlLedgerFederal,rlRefund;

    public SelectLedgerOptions(){

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for starting activities and for the host cast in onClick; it is valid only while
        // the fragment is attached.
        mContext = context;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.select_dmt_ledger, container, false);

        frame_container = rootView.findViewById(R.id.frame_container);
        rlAgentLedger = rootView.findViewById(R.id.rlAgentLedger);
        rlLedgerFederal = rootView.findViewById(R.id.rlLedgerFederal);
        rlRefund = rootView.findViewById(R.id.rlRefund);

        rlAgentLedger.setOnClickListener(this);
        rlLedgerFederal.setOnClickListener(this);
        rlRefund.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // This cast is outside any try, so a click while hosted by another activity throws
        // ClassCastException.
        FragmentManager fragmentManager = ((NewMoneyTransferModule)mContext).getSupportFragmentManager();
        fragmentManager.findFragmentById(R.id.frame_container);

        // Ids are compared in an if chain, not a switch. A view other than the three rows falls
        // through and does nothing.
        int id = v.getId();
        if (id == R.id.rlAgentLedger) {
                // Each start is wrapped, so a launch failure such as an undeclared activity is
                // logged instead of crashing.
                try{
                            startActivity(new Intent(mContext, MoneyTransferSenderHistory.class));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.rlLedgerFederal) {
                try{
                        // FederalLedgerHistory has no import, so it resolves to the
                        // spice.mudra.fragment package.
                        startActivity(new Intent(mContext, FederalLedgerHistory.class));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.rlRefund) {
                try{
                        startActivity(new Intent(mContext, AvailableForRefund.class));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
        }
    }
}
