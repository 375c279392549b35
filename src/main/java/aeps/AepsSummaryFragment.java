/*
 * Shows the outcome of an AEPS transaction and hands it back to the caller. onCreateView binds the
 * views and hides the total-amount row when AppConfig's transaction code is "152". showSummary
 * then fills the fields from an AEPSBean, keeps that bean and starts an optional auto-finish
 * timer. Tapping finish, or the timer firing, calls onClick, which returns the bean's client
 * response as RESULT_OK and closes the activity. The host must be MainTransactionActivity, whose
 * subtitle and autoFinishSeconds are read here.
 */
package aeps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvario.finosdk.R;
import com.ralvario.finosdk.activity.MainTransactionActivity;
import com.ralvario.finosdk.helpers.Utils;
import com.ralvario.finosdk.models.AEPSBean;

import config.AppConfig;

public class AepsSummaryFragment extends Fragment implements View.OnClickListener{

    public TextView subtitleText, txnNumberText,  uidText, confirmationText, availableBalanceText, totalAmountText, totalAmountLabel;
    public Button finishButton;
    public String transactionCode;
    public Context context;
    public AEPSBean aepsBean;
    public LinearLayout statusLayout;
    public ImageView statusLogo;
    /**
     * Created on the first scheduling and reused after that; its callbacks are cancelled in
     * onClick and onDestroyView.
     */
    private Handler autoFinishHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_summary_frag, container, false);
        subtitleText =  view.findViewById(R.id.tv_subtitle);
        subtitleText.setText(((MainTransactionActivity) getActivity()).subtitle);
        availableBalanceText =  view.findViewById(R.id.tvAvailableBalance);
        totalAmountText = view.findViewById(R.id.tv_total_amt);
        totalAmountLabel = view.findViewById(R.id.tv_label_total_amt);
        txnNumberText =  view.findViewById(R.id.tvTxnNo);
        uidText =  view.findViewById(R.id.tv_uid);
        finishButton =  view.findViewById(R.id.btn_finish);
        confirmationText = view.findViewById(R.id.tvConfirmationText);
        statusLayout = view.findViewById(R.id.lin_status);
        statusLogo = view.findViewById(R.id.img_status_logo);
        finishButton.setOnClickListener(this);
        transactionCode = AppConfig.getInstance().getTransactionCode();
        context = getActivity();
        if (transactionCode.equals("152")) {
            totalAmountText.setVisibility(View.GONE);
            totalAmountLabel.setVisibility(View.GONE);
        } else {
            totalAmountText.setVisibility(View.VISIBLE);
            totalAmountLabel.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void showSummary(AEPSBean responseBean){
        availableBalanceText.setText(responseBean.getAepsAvailableBal());
        totalAmountText.setText(responseBean.getAepsAmount());
        txnNumberText.setText(responseBean.getRefrenceNo());
        // getAepsUid must be non-null, since isEmpty is called on it; an empty UID shows blank
        // text.
        if (!responseBean.getAepsUid().isEmpty()) {
            uidText.setText(Utils.getMaskNumber(responseBean.getAepsUid(), 4));
        }
        else {
            uidText.setText("");
        }
        // Stored for onClick, which reads its client response, so onClick must not run before
        // showSummary.
        aepsBean = responseBean;
        statusLayout.setVisibility(View.VISIBLE);
        Utils.hideKeyboard(context);

        scheduleAutoFinish();
    }

    // Finishes the screen automatically after the activity's configured number of seconds, if any.
    public final void scheduleAutoFinish() {
        // Zero turns the timer off; otherwise, for example, 5 seconds posts onClick after 5 * 1000
        // = 5000 ms. Each showSummary call posts one more callback.
        int t = ((MainTransactionActivity) getActivity()).autoFinishSeconds;
        if (t != 0) {
            if (autoFinishHandler == null) {
                autoFinishHandler = new Handler();
            }
            autoFinishHandler.postDelayed(new Runnable() {
                public void run() {
                    onClick(null);
                }
            }, t * 1000);
        }
    }

    @Override
    public void onClick(View view) {
        if (autoFinishHandler != null) {
            // Cancels a pending auto-finish so that a manual tap does not lead to a second finish.
            autoFinishHandler.removeCallbacksAndMessages(null);
        }
        Intent intent = new Intent();
        intent.putExtra("ClientResponse", aepsBean.getClientRes());
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops pending callbacks so the timer cannot run onClick after the view is gone.
        if (autoFinishHandler != null) {
            autoFinishHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
