package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.dmt2_0.DMTMainActivity;
import spice.mudra.onebcdmt.NewRefundOtpActivity;
import spice.mudra.onebcdmt.RefundMobileFragment;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Refunds, from the dashboard's "DMT 2.0" tile: on DMT 2.0's "Eligible for refund" tab the agent enters the customer's
 * number, sees the transfer the bank refused, claims it with the OTP sent to the customer, and
 * the amount comes back to the wallet; a wrong OTP refunds nothing. The "Ledger" tab lists the
 * refused transfer among the agent's transfers, of the status the agent filters for.
 */
@RunWith(RobolectricTestRunner.class)
public class DmtRefundTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        AppDriver.goOnline();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The refund tab's page: the number typed into it, then its button; the list shows on the same page. */
    private NewRefundOtpActivity claimTheRefusedTransfer() {
        DMTMainActivity main = Dmt2TransferTest.openDmt(app);
        ViewPager pager = main.findViewById(R.id.viewPager);
        app.waitUntil("the tabs", () -> pager.getAdapter() != null);
        pager.setCurrentItem(3); // the refund tab, fourth and beyond the pages kept alive at first
        app.settle();
        app.waitUntil("the refund tab", () -> refundTab(main) != null && refundTab(main).getView() != null);
        View page = refundTab(main).getView();
        ((EditText) page.findViewById(R.id.mobileNo)).setText(MoneyTransferPart.DEMO_SENDER_MOBILE);
        page.findViewById(R.id.newuser_login_layout).performClick();
        app.settle();

        app.waitUntil("the refused transfer", () -> app.shows(MoneyTransferPart.FAILING_ACCOUNT));
        app.tap(R.id.claimrefundTv);
        NewRefundOtpActivity otpScreen = app.followTo(NewRefundOtpActivity.class);
        // The countdown starts once the OTP request is answered and its request id kept.
        app.waitUntil("the OTP countdown", () -> app.visibleTexts().stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d")));
        return otpScreen;
    }

    private static Fragment refundTab(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RefundMobileFragment) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void refundsTheRefusedTransferToTheWallet() {
        BigDecimal before = agent.balance;
        claimTheRefusedTransfer();
        String otp = server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE);
        assertNotNull("no OTP was sent to the customer", otp);

        app.type(R.id.otp_view, otp);
        app.waitUntil("the refund confirmation", () -> app.shows("refunded to your wallet"));
        assertEquals(before.add(MoneyTransferPart.DEMO_FAILED_AMOUNT), agent.balance);

        app.tap(R.id.newuser_login_layout);
        app.returnToPrevious();
        // The refund tab's own list (the ledger's page beside it may list the transfer too).
        View page = refundTab((FragmentActivity) app.current()).getView();
        app.waitUntil("the emptied list", () -> page.findViewById(R.id.norecTV).isShown());
    }

    @Test
    public void theLedgerListsTheTransfersOfTheStatusChosen() {
        // The dashboard has the history filters fetched in the background; the ledger needs them.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        app.waitUntil("the history filters", () -> pref.contains("history_filter"));
        DMTMainActivity main = Dmt2TransferTest.openDmt(app);
        app.waitUntil("the tabs", () -> ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter() != null);
        app.tapText(AppDriver.app().getString(R.string.ledger));
        app.waitUntil("the refused transfer", () -> app.shows(MoneyTransferPart.DEMO_FAILED_TXN) && app.shows(MoneyTransferPart.FAILING_ACCOUNT));

        app.tapText("Status");
        app.tapText("SUCCESS");
        app.tap(R.id.btnApply);
        app.waitUntil("the successful transfers only", () -> !app.shows(MoneyTransferPart.DEMO_FAILED_TXN));
        assertTrue(app.shows("Status: Success"));
        assertTrue(server.unanswered().isEmpty());
    }

    @Test
    public void wrongOtpRefundsNothing() {
        BigDecimal before = agent.balance;
        claimTheRefusedTransfer();
        String otp = server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.type(R.id.otp_view, "000000".equals(otp) ? "111111" : "000000");

        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertEquals(before, agent.balance);
        assertTrue(app.current() instanceof NewRefundOtpActivity);
    }

    @Test
    public void aNewOtpIsAskedForAfterAWrongOneAndRefunds() {
        BigDecimal before = agent.balance;
        claimTheRefusedTransfer();
        String otp = server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.type(R.id.otp_view, "000000".equals(otp) ? "111111" : "000000");
        app.answerDialog(AppDriver.app().getString(R.string.ok));

        app.waitUntil("the resend option", () -> app.isShown(R.id.resendOTP));
        app.tap(R.id.resendOTP);
        app.waitUntil("the new OTP's countdown", () -> app.visibleTexts().stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d")));
        app.type(R.id.otp_view, server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE));
        app.waitUntil("the refund confirmation", () -> app.shows("refunded to your wallet"));
        assertEquals(before.add(MoneyTransferPart.DEMO_FAILED_AMOUNT), agent.balance);
    }
}
