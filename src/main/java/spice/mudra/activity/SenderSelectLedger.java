/*
 * Presents a menu of sender ledger and refund screens for one sender and routes each tap to the
 * matching activity. onCreate binds the toolbar and option rows and registers this activity as
 * their shared click listener, and onClick then switches on the tapped view's id. Each option
 * branch logs an analytics event and starts an activity that receives the caller's senderMobile
 * extra, so the screen depends on being launched with that extra. Ledger screens are told which
 * bank to show through a type extra, and the YES option picks its target activity from a stored
 * preference flag.
 */
package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.FederalLedgerHistory;
import spice.mudra.rkbYesModule.RKBYBLSenderLedger;

/**
 * Acts as its own OnClickListener, so the option rows and the back arrow are all handled by the
 * single onClick dispatcher below.
 */
public class SenderSelectLedger extends AppCompatActivity implements View.OnClickListener {
    private Toolbar mToolbar;

    ImageView backArrowImage, walletIcon;
    TextView toolbarTitleText, walletBalance;
    View view;
    TextView emptyView;
    /**
     * Tappable rows, one per ledger or refund option; each row's id is matched by a branch in
     * onClick.
     */
    private RelativeLayout rlLedgerFederal, rlAgentLedger, rlRefund, rlLedgerFino, rl_fino_refund, rlLedgerIBL,rl_ibl_refund,rlLedgerYes;

    private FrameLayout frame_container;

    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null without
        // it.
        setContentView(R.layout.select_dmt_ledger);
        try {
            mContext = this;
            mToolbar = findViewById(R.id.toolbar);
            mToolbar.setVisibility(View.VISIBLE);

            view = mToolbar.getRootView();
            emptyView = findViewById(R.id.empty);
            toolbarTitleText = findViewById(R.id.title_text);
            toolbarTitleText.setText(getResources().getString(R.string.sender_led));
            walletIcon = findViewById(R.id.wallet_icon);
            walletBalance = findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = findViewById(R.id.back_arrow);
            // The back arrow uses the same listener and is handled by the last branch of onClick.
            backArrowImage.setOnClickListener(this);

            frame_container = findViewById(R.id.frame_container);

            rlAgentLedger = findViewById(R.id.rlAgentLedger);
            rlLedgerFederal = findViewById(R.id.rlLedgerFederal);
            rlRefund = findViewById(R.id.rlRefund);
            rlLedgerFino = findViewById(R.id.rlLedgerFino);
            rl_fino_refund = findViewById(R.id.rl_fino_refund);
            rlLedgerIBL = findViewById(R.id.rlLedgerIBL);
            rl_ibl_refund = findViewById(R.id.rl_ibl_refund);
            rlLedgerYes = findViewById(R.id.rlLedgerYes);


            // Registration runs in this order inside the try, so if a row is missing from the
            // layout its null reference throws, the catch logs it, and that row and every row
            // after it get no listener.
            rlAgentLedger.setOnClickListener(this);

            rlLedgerFederal.setOnClickListener(this);

            rlRefund.setOnClickListener(this);
            rlLedgerFino.setOnClickListener(this);
            rl_fino_refund.setOnClickListener(this);
            rlLedgerIBL.setOnClickListener(this);
            rl_ibl_refund.setOnClickListener(this);
            rlLedgerYes.setOnClickListener(this);

        } catch (Exception e) {
            // Setup failures are reported to Crashlytics instead of crashing, which can leave the
            // screen only partly wired.
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch is keyed on the view id; a view whose id matches no branch does nothing.
        int i = v.getId();
        if (i == R.id.rlAgentLedger) {

            // Analytics sits in its own try, so a failing event never stops the navigation that
            // follows.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Ledger Option", "Clicked", "Sender Ledger Option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(SenderSelectLedger.this, SenderLedgerActivity.class);
            // senderMobile is passed through unchanged from the launching intent; if the caller
            // did not set it, the target receives null.
            intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
            // The caller's fromSenderLedger flag is forwarded, defaulting to true when the
            // launching intent did not set it.
            intent.putExtra("fromSenderLedger", getIntent().getBooleanExtra("fromSenderLedger", true));
            startActivity(intent);

        } else if (i == R.id.rlLedgerFederal) {

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Federal Ledger Option", "Clicked", "Sender Federal Ledger Option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Federal and Fino ledgers open the same FederalLedgerHistory screen and differ only
            // in the type extra: FB here, FN in the next branch.
            Intent intent = new Intent(SenderSelectLedger.this, FederalLedgerHistory.class);
            intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
            intent.putExtra("fromSenderLedger", getIntent().getBooleanExtra("fromSenderLedger", true));
            intent.putExtra("type", "FB");
            startActivity(intent);

        }
        else if (i == R.id.rlLedgerFino) {

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Fino Ledger Option", "Clicked", "Sender Fino Ledger Option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(SenderSelectLedger.this, FederalLedgerHistory.class);
            intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
            intent.putExtra("fromSenderLedger", getIntent().getBooleanExtra("fromSenderLedger", true));
            intent.putExtra("type", "FN");
            startActivity(intent);

        } else if (i == R.id.rlRefund) {

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender Available For Refund Option", "Clicked", "Sender Available For Refund Option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(SenderSelectLedger.this, AvailableForRefund.class);
            intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
            // Refund branches always send fromSenderLedger as true, unlike the ledger branches,
            // which forward the caller's value.
            intent.putExtra("fromSenderLedger", true);
            intent.putExtra("type", "FB");
            startActivity(intent);

        }
        else if (i == R.id.rl_fino_refund) {

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender FINO Available For Refund Option", "Clicked", "Sender FINO Available For Refund Option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(SenderSelectLedger.this, AvailableForRefund.class);
            intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
            intent.putExtra("fromSenderLedger", true);
            intent.putExtra("type", "FN");
            startActivity(intent);

        } else if (i == R.id.rlLedgerIBL) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender IBL Ledger Option", "Clicked", "Sender IBL Ledger Option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // IBL has its own history screen but still receives a type extra, here IBL.
            Intent intent = new Intent(SenderSelectLedger.this, IBLLedgerHistory.class);
            intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
            intent.putExtra("fromSenderLedger", getIntent().getBooleanExtra("fromSenderLedger", true));
            intent.putExtra("type", "IBL");
            startActivity(intent);
        } else if (i == R.id.rl_ibl_refund) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender IBL Available For Refund Option", "Clicked", "Sender IBL Available For Refund Option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(SenderSelectLedger.this, AvailableForRefund.class);
            intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
            intent.putExtra("fromSenderLedger", true);
            // The IBL refund row opens AvailableForRefund with type ALL, not the IBL type that its
            // ledger branch uses.
            intent.putExtra("type", "ALL");
            startActivity(intent);
        }  else if (i == R.id.rlLedgerYes) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sender YES Ledger Option", "Clicked", "Sender YES Ledger Option");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The yes_or_rkb preference, read as false when never stored, chooses between two YES
            // ledger screens: true opens RKBYBLSenderLedger, otherwise YesBankLedgerActivity.
            if (preferences.getBoolean("yes_or_rkb", false)) {
                Intent intent = new Intent(SenderSelectLedger.this, RKBYBLSenderLedger.class);
                intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
                // This screen gets the sender mobile under both senderMobile and senderId, and
                // receives no type extra.
                intent.putExtra("senderId", getIntent().getStringExtra("senderMobile"));
                intent.putExtra("fromSenderLedger", true);

                startActivity(intent);
            } else {
                Intent intent = new Intent(SenderSelectLedger.this, YesBankLedgerActivity.class);
                intent.putExtra("senderMobile", getIntent().getStringExtra("senderMobile"));
                intent.putExtra("fromSenderLedger", true);
                // Only the non-RKB YES screen receives a type extra.
                intent.putExtra("type", "YES");
                startActivity(intent);
            }

        }
        else if (i == R.id.back_arrow) {


            try {
                // Back is routed through onBackPressed for the default back behaviour, and any
                // exception it throws is logged.
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }



        }


    }
}
