/*
 * Shows beneficiaries taken from a sender-search JSON response and opens YBLBeneDetailsFragment,
 * either with a tapped entry or blank from the pay button. onCreateView parses the "response"
 * argument into YBLSenderSearchModel with Gson. It merges the payload's otherBeneDetails with its
 * beneDetails, converted to YBLOtherBeneDetails, into one list and hands it to
 * YBLImportBeneAdapter, which calls yblImportListener when an entry is chosen. Both navigation
 * paths forward the sender fields from this fragment's arguments, so those arguments must be set
 * before it is shown. The host must be YBLAddSenderActivity, since onCreateView casts the context
 * to it.
 */
package spice.mudra.yblmodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.yblmodels.YBLBeneDetails;
import spice.mudra.yblmodels.YBLOtherBeneDetails;
import spice.mudra.yblmodels.YBLSenderSearchModel;
import spice.mudra.ybpdmt.YBLAddSenderActivity;
import spice.mudra.ybpdmt.YBLBeneDetailsFragment;

public class YBLAddBeneSuggestionFragment extends Fragment implements YBLImportBeneAdapter.YBLImportBeneInterface, View.OnClickListener {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private Toolbar mToolbar;
    private TextView mTitleTv;
    private SharedPreferences pref;
    /**
     * Backing list shared with the adapter by reference. It is filled in onCreateView before the
     * adapter is built and not changed afterward in this class.
     */
    private ArrayList<YBLOtherBeneDetails> yblOtherBeneDetailsArrayList=new ArrayList<YBLOtherBeneDetails>();
    private Button add_other_bene;
    /**
     * Raw JSON copied from the "response" argument in onCreateView and parsed there.
     */
    private String response="";
    private YBLImportBeneAdapter mAdapter;

    /**
     * Binds the title, toolbar and pay button, and registers this fragment as the button's click
     * handler. A lookup failure is only logged, which leaves the later fields unset.
     */
    private void initView(View view) {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            mToolbar = view.findViewById(R.id.toolbar);
            mTitleTv = view.findViewById(R.id.title);
            add_other_bene = view.findViewById(R.id.pay_btn);
            add_other_bene.setOnClickListener(this);
            mTitleTv.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.GONE);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for view setup and for the YBLAddSenderActivity casts in
        // onCreateView, which throw ClassCastException if any other host attaches this fragment.
        mContext = context;
    }


    @Override
    public void onClick(View v) {
        // Only the pay button uses this listener. It opens a blank beneficiary form, forwarding
        // the nine title and sender fields but no "response" key, so YBLBeneDetailsFragment gets
        // no beneficiary from this path.
        if (v == add_other_bene) {
            Bundle arg = new Bundle();
            arg.putString("title", getArguments().getString("title"));
            arg.putString("mobileNumber", getArguments().getString("mobileNumber"));
            arg.putString("edFirstName", getArguments().getString("edFirstName"));
            arg.putString("edLastName", getArguments().getString("edLastName"));
            arg.putString("edDOB", getArguments().getString("edDOB"));
            arg.putString("edpincode", getArguments().getString("edpincode"));
            arg.putString("edstate", getArguments().getString("edstate"));
            arg.putString("edcity", getArguments().getString("edcity"));
            arg.putString("edaddress", getArguments().getString("edaddress"));
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment ybl_bene_details = new YBLBeneDetailsFragment();
            // Using add rather than replace keeps this fragment under the new one in
            // frame_container. addToBackStack(null) lets Back remove the form and return here.
            // setArguments runs before commit, while the new fragment is not yet attached.
            fragmentTransaction.add(R.id.frame_container, ybl_bene_details);
            fragmentTransaction.addToBackStack(null);
            ybl_bene_details.setArguments(arg);
            fragmentTransaction.commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ybl_import_activity, container, false);
        initView(inflate);
        try {
            // A missing arguments Bundle is only logged, and response keeps its initial value.
            response = getArguments().getString("response");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        ((YBLAddSenderActivity)mContext).animateProgress(1, 50, 100);
        ((YBLAddSenderActivity)mContext).skipVisibility(View.GONE);
        try {
            // A single try covers all parsing. If the JSON or its payload is absent, the exception
            // is logged, the list keeps whatever was added so far (possibly nothing), and the
            // screen still builds.
            YBLSenderSearchModel yblSenderSearchModel = new Gson().fromJson(response, YBLSenderSearchModel.class);
            if(yblSenderSearchModel.getPayload().getOtherBeneDetails()!=null &&
                    yblSenderSearchModel.getPayload().getOtherBeneDetails().size()>0) {
                // Other beneficiaries come first; entries converted from beneDetails are appended
                // after them.
                yblOtherBeneDetailsArrayList.addAll(yblSenderSearchModel.getPayload().getOtherBeneDetails());
            }

            ArrayList<YBLBeneDetails> beneDetailsArrayList=yblSenderSearchModel.getPayload().getBeneDetails();
            if(beneDetailsArrayList!=null && beneDetailsArrayList.size()>0){
                // Each YBLBeneDetails is copied field by field into a YBLOtherBeneDetails so the
                // adapter sees one type. Only IFSC, account number, name, source and the
                // OTP-verified flag carry over. Example: two other beneficiaries plus three from
                // beneDetails give five rows, with the converted ones at positions 2 to 4.
                for(int x=0;x<beneDetailsArrayList.size();x++){
                    YBLOtherBeneDetails yblOtherBeneDetails=new YBLOtherBeneDetails();
                    yblOtherBeneDetails.setBankIfsc(beneDetailsArrayList.get(x).getBankIfsc());
                    yblOtherBeneDetails.setBeneAccNo(beneDetailsArrayList.get(x).getBeneAccNo());
                    yblOtherBeneDetails.setBeneName(beneDetailsArrayList.get(x).getBeneName());
                    yblOtherBeneDetails.setBeneSource(beneDetailsArrayList.get(x).getBeneSource());
                    yblOtherBeneDetails.setOtpVerified(beneDetailsArrayList.get(x).getOtpVerified());
                    yblOtherBeneDetailsArrayList.add(yblOtherBeneDetails);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        // The adapter gets the shared list and this fragment as its YBLImportBeneInterface
        // callback, which is how a selection reaches yblImportListener.
        mRecyclerView = inflate.findViewById(R.id.listView);
        try {
            mAdapter = new YBLImportBeneAdapter(mContext, yblOtherBeneDetailsArrayList, YBLAddBeneSuggestionFragment.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return inflate;
    }

    @Override
    public void yblImportListener(YBLOtherBeneDetails yblOtherBeneDetails, int y) {
        try {
            YBLBeneDetails yblBeneDetails=new YBLBeneDetails();
            yblBeneDetails.setBeneName(yblOtherBeneDetails.getBeneName());
            yblBeneDetails.setBeneAccNo(yblOtherBeneDetails.getBeneAccNo());
            yblBeneDetails.setBankIfsc(yblOtherBeneDetails.getBankIfsc());
            yblBeneDetails.setOtpVerified(yblOtherBeneDetails.getOtpVerified());
            yblBeneDetails.setBeneSource(yblOtherBeneDetails.getBeneSource());
            String yblResponse=new Gson().toJson(yblBeneDetails);
            Bundle arg = new Bundle();
            arg.putString("response", yblResponse);
            arg.putString("title", getArguments().getString("title"));
            arg.putString("mobileNumber", getArguments().getString("mobileNumber"));
            arg.putString("edFirstName", getArguments().getString("edFirstName"));
            arg.putString("edLastName", getArguments().getString("edLastName"));
            arg.putString("edDOB", getArguments().getString("edDOB"));
            arg.putString("edpincode", getArguments().getString("edpincode"));
            arg.putString("edstate", getArguments().getString("edstate"));
            arg.putString("edcity", getArguments().getString("edcity"));
            arg.putString("edaddress", getArguments().getString("edaddress"));
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment ybl_bene_details = new YBLBeneDetailsFragment();
            // Same add-plus-back-stack navigation as onClick. Any failure in building the
            // arguments or the transaction is logged, and no form opens.
            fragmentTransaction.add(R.id.frame_container, ybl_bene_details);
            fragmentTransaction.addToBackStack(null);
            ybl_bene_details.setArguments(arg);
            fragmentTransaction.commit();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
