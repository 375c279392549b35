/*
 * Lists mobile numbers parsed from a JSON string passed in through getInstance, and makes sure the
 * scanned mobile number is in the list. The dialog is drawn full width at the bottom of the
 * screen. Tapping a row in ScanQRCodeAdapter calls back into onScanQrListener. Both that selection
 * and the "add number" action are forwarded to the host through ScanDigitalIdInterface, and the
 * dialog then closes. The host is cast to RechargeActivity in onAttach, so attaching to any other
 * activity throws ClassCastException.
 */
package spice.mudra.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.activity.RechargeActivity;
import spice.mudra.adapter.ScanQRCodeAdapter;
import spice.mudra.model.RechargeQRService;
import spice.mudra.model.ScanQRModel;
import spice.mudra.utils.Constants;

public class ScanQrCodeDialog extends DialogFragment implements ScanQRCodeAdapter.ScanQrCodeInterface {
    private Context mActivity;
    private RecyclerView listView;

    private ScanQRCodeAdapter scanQRCodeAdapter;
    private TextView tvAddNumber;
    /**
     * Assigned in onAttach. The handlers skip forwarding and dismissal while it is null.
     */
    public ScanDigitalIdInterface scanDigitalIdInterface;

    /**
     * The JSON is stored in the fragment arguments, so it is still available when the framework
     * recreates the dialog.
     */
    public static ScanQrCodeDialog getInstance(String data){
        ScanQrCodeDialog scanQrCodeDialog = new ScanQrCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("data",data);
        scanQrCodeDialog.setArguments(bundle);
        return scanQrCodeDialog;
    }




    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = activity;
        scanDigitalIdInterface = (RechargeActivity)mActivity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Unlike the call below, this is not guarded; a null window would throw out of
        // onCreateDialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scan_qr_dialog, container, false);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            listView = v.findViewById(R.id.listView);
            tvAddNumber = v.findViewById(R.id.tvAddNumber);
            listView.setLayoutManager(new LinearLayoutManager(mActivity));
            listView.setHasFixedSize(true);

            String data = getArguments().getString("data");
            // Any parse failure lands in the outer catch, leaving an
            // empty list.
            ScanQRModel scanQRModel = new Gson().fromJson(data, ScanQRModel.class);


            // A missing services object gives a null list, which is handled by the else branch.
            ArrayList<RechargeQRService> rechargeService = scanQRModel.getServices() != null ? scanQRModel.getServices().getRechargeService() : null;

            boolean isAddedLastMobileNumber = false;
            // The loop does not break; it only records whether any entry matches the scanned
            // number, ignoring case. A null scanned number never matches.
            if(rechargeService != null && rechargeService.size() > 0){

                for(int i=0;i<rechargeService.size();i++){
                    if(scanQRModel.getMobileNo() != null && scanQRModel.getMobileNo().equalsIgnoreCase(rechargeService.get(i).getMobileNumber())){
                        isAddedLastMobileNumber = true;
                    }
                }
                // Example: services hold A and B and the scanned number is C, so the list becomes
                // A, B, C. If the scanned number is null, an entry with a null number is appended.
                if(!isAddedLastMobileNumber){
                    RechargeQRService rechargeQRService = new RechargeQRService();
                    rechargeQRService.setMobileNumber(scanQRModel.getMobileNo());
                    rechargeService.add(rechargeQRService);
                }
            }else{
                // With no services, the list holds only the scanned number.
                rechargeService = new ArrayList<>();
                RechargeQRService rechargeQRService = new RechargeQRService();
                rechargeQRService.setMobileNumber(scanQRModel.getMobileNo());
                rechargeService.add(rechargeQRService);
            }

            // Passes this dialog as the adapter callback, so row taps arrive in onScanQrListener.
            scanQRCodeAdapter = new ScanQRCodeAdapter(getActivity(), rechargeService, this);
            listView.setAdapter(scanQRCodeAdapter);

            try {
                TextView tvTextHeading = v.findViewById(R.id.tvTextHeading);
                String language = PreferenceManager.getDefaultSharedPreferences(mActivity).getString(Constants.LANG_PREF, "HI");
                // The stored heading has the form "english|hindi". Index 1 is used when the
                // language is HI, which is also the default, and index 0 otherwise. Without a "|",
                // the layout's own heading stays.
                String digitalIdMsg = PreferenceManager.getDefaultSharedPreferences(mActivity).getString("digitalid_recharge_heading", "");
                if(digitalIdMsg != null && digitalIdMsg.contains("|")) {
                    String[] digitalIdMsgArray = digitalIdMsg.split("\\|");
                    // For a value like "text|", split drops the trailing empty part and leaves one
                    // element. Index 1 then throws, the inner catch logs it, and the heading stays
                    // unchanged.
                    if (language != null && language.equalsIgnoreCase("HI")){
                            tvTextHeading.setText(digitalIdMsgArray[1]);
                    }
                    else{
                            tvTextHeading.setText(digitalIdMsgArray[0]);
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        tvAddNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only when a host callback exists; otherwise the tap does nothing.
                if(scanDigitalIdInterface != null){
                    scanDigitalIdInterface.addAnotherNumber();
                    ScanQrCodeDialog.this.dismiss();
                }
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and focused to receive key events. Back is
        // acted on only at ACTION_UP, so one press dismisses once.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        ScanQrCodeDialog.this.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onScanQrListener(RechargeQRService rechargeQRService) {
        if(scanDigitalIdInterface != null){
            scanDigitalIdInterface.onScanQrListener(rechargeQRService);
            ScanQrCodeDialog.this.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null)
                return;
            int width = mActivity.getResources().getDisplayMetrics().widthPixels;
            // Full screen width; together with bottom gravity and the slide animation below, this
            // gives a bottom-sheet look.
            getDialog().getWindow().setLayout((int) (1.0F * width), WindowManager.LayoutParams.WRAP_CONTENT);
            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The host implements both methods: addAnotherNumber when the user wants to enter a new
     * number, and onScanQrListener with the chosen entry.
     */
    public interface ScanDigitalIdInterface{
        void addAnotherNumber();
        void onScanQrListener(RechargeQRService rechargeQRService);


    }
}
