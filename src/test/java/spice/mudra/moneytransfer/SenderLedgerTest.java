package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.activity.AvailableForRefund;
import spice.mudra.activity.SenderSelectLedger;
import spice.mudra.fragment.FederalLedgerHistory;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The older money transfer's sender ledger (the demo sender's screen, "Sender ledger"): the
 * transfers IndusInd and Fino refused are listed as available for refund, and each is claimed
 * with the OTP sent to the sender, which brings the amount back to the agent's wallet; the Fino
 * ledger then shows the refund. A wrong OTP refunds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SenderLedgerTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the demo sender's screen to the refund list of this row of the sender ledger, with the transfer shown. */
    private void openRefunds(int row, String txnId) {
        SenderScreenTest.openDemoSender(app);
        app.tap(R.id.senderLedgerTextView);
        app.followTo(SenderSelectLedger.class);
        app.tap(row);
        app.followTo(AvailableForRefund.class);
        app.waitUntil("the refused transfer", () -> app.shows(txnId));
    }

    /** Taps "Claim refund" on the row of this transfer and types the OTP sent to the sender. */
    private void claim(String txnId, boolean rightOtp) {
        ListView list = app.current().findViewById(R.id.transaction_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), txnId)) {
                list.getChildAt(i).findViewById(R.id.txtClaimRefund).performClick();
            }
        }
        app.waitUntil("the OTP form", () -> app.findById(R.id.panNumberEditText) != null && app.findById(R.id.panNumberEditText).isShown());
        String otp = server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.type(R.id.panNumberEditText, rightOtp ? otp : "000000".equals(otp) ? "111111" : "000000");
        app.tap(R.id.nextButton);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void refundsTheTransferIndusIndRefused() {
        BigDecimal before = agent.balance;
        openRefunds(R.id.rl_ibl_refund, MoneyTransferPart.DEMO_IBL_FAILED_TXN);
        claim(MoneyTransferPart.DEMO_IBL_FAILED_TXN, true);

        app.waitUntil("the refund", () -> app.shows("refunded to your wallet"));
        assertEquals(before.add(MoneyTransferPart.DEMO_FAILED_AMOUNT), agent.balance);
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        assertTrue(app.current().isFinishing());
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void refundsTheTransferFinoRefusedAndItsLedgerShowsTheRefund() {
        BigDecimal before = agent.balance;
        openRefunds(R.id.rl_fino_refund, MoneyTransferPart.DEMO_FINO_FAILED_TXN);
        assertTrue(!app.shows(MoneyTransferPart.DEMO_IBL_FAILED_TXN));
        claim(MoneyTransferPart.DEMO_FINO_FAILED_TXN, true);

        app.waitUntil("the refund", () -> app.shows("refunded to your wallet"));
        assertEquals(before.add(MoneyTransferPart.DEMO_FAILED_AMOUNT), agent.balance);
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        app.returnToPrevious();
        app.tap(R.id.rlLedgerFino);
        app.followTo(FederalLedgerHistory.class);
        app.waitUntil("the refund in the Fino ledger", () -> app.shows(MoneyTransferPart.DEMO_FINO_FAILED_TXN) && app.shows("Refund: "));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aWrongOtpRefundsNothing() {
        BigDecimal before = agent.balance;
        openRefunds(R.id.rl_ibl_refund, MoneyTransferPart.DEMO_IBL_FAILED_TXN);
        claim(MoneyTransferPart.DEMO_IBL_FAILED_TXN, false);

        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertEquals(before, agent.balance);
    }
}
