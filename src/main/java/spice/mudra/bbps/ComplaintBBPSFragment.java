/*
 * Screen offering two complaint choices. onAttach stores the context that onCreateView and onClick
 * later use. onCreateView inflates the layout, loads the default preferences, reports the screen
 * name and sets this fragment as the click handler of both choices. Only the transaction choice
 * acts: it logs an analytics event and opens the transaction complaint category screen with
 * "category" set to "Transaction".
 */
package spice.mudra.bbps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;

public class ComplaintBBPSFragment extends Fragment implements View.OnClickListener{

    private Context mContext;
    private SharedPreferences pref;

    private RelativeLayout relServiceView,relTransactionView;

    private LinearLayout linearLayout;
    private RelativeLayout rel_;
    public ComplaintBBPSFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onCreateView and onClick need a context, and both run after attach.
        mContext=context;

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The service choice has no action, so tapping it does nothing.
        if(id == R.id.rel_service){

        }
        else if(id == R.id.rel_transaction){
            // The analytics call and the navigation sit in separate try blocks, so a failed event
            // still lets the screen open.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Transaction Complaint Selected", "Clicked", "Transaction Complaint Selected");
            }catch (Exception e){
               Crashlytics.logException(e);
            }
            try {

                Intent intent= new Intent(mContext, TransactionComplaintCategory.class);
                // The next screen reads this extra under the key "category".
                intent.putExtra("category", "Transaction");
                startActivity(intent);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View affiliatesList = inflater.inflate(R.layout.complaint_bbps_layout, container, false);

        try {

            // A failure to load preferences is logged and leaves pref null, without stopping the
            // view from being built.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        catch (Exception e){
            Crashlytics.logException(e);

        }
        try
        {
            MudraApplication.setScreenName(getActivity()
                    , "ComplaintBBPSFragment", "ComplaintBBPSFragment");
        }
        catch (Exception e){
            Crashlytics.logException(e);

        }

        relServiceView = (RelativeLayout) affiliatesList.findViewById(R.id.rel_service);
        relTransactionView = (RelativeLayout)affiliatesList.findViewById(R.id.rel_transaction);
        linearLayout = (LinearLayout) affiliatesList.findViewById(R.id.linearView);

        // Both rows share this fragment as their handler, and onClick tells them apart by view id.
        relServiceView.setOnClickListener(this);
        relTransactionView.setOnClickListener(this);
        return affiliatesList;
    }


}
