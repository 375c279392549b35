package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.activity.TakeRefundOtpActivity;
import spice.mudra.assitance.PPIAssitanceMobileNumber;
import spice.mudra.assitance.WithdrawAmountPPI;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The dashboard's "More Money Transfer" tiles: the IndusInd, Yes Bank and NSDL tiles open the
 * transfer module for their bank, and PPI assistance asks for the customer's number; PPI
 * assistance goes on to pay the customer's PPI wallet out in cash, confirmed with the OTP sent to
 * the customer, and the agent's wallet gets the amount; an amount beyond the refund limits that the
 * home init gives is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTilesTest {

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

    @Test
    public void bankTransferAndPpiTilesOpenTheirScreens() {
        assertTrue(opensModule("IndusInd Money Transfer", R.id.edSearchSender).getIntent().getBooleanExtra("IBL", false));
        assertTrue(opensModule("NSDL Money Transfer", R.id.edSearchSender).getIntent().getBooleanExtra("NSDL", false));
        assertEquals(2, opensModule("Yes Bank Money Transfer", R.id.edSearchSender).getIntent().getIntExtra("DMT_SELECTED", 1));
        app.openTile("PPI Assistance");
        app.followTo(PPIAssitanceMobileNumber.class);
        assertTrue(app.isShown(R.id.mobileNo));
        app.back();
        assertEquals("[]", server.unanswered().toString());
    }

    /** The tile opens the transfer module, which shows its sender search and the agent's balance; back goes to the dashboard. */
    private NewMoneyTransferModule opensModule(String tile, int searchId) {
        app.openTile(tile);
        NewMoneyTransferModule module = app.followTo(NewMoneyTransferModule.class);
        app.waitUntil(tile + "'s sender search and balance", () -> app.isShown(searchId) && app.shows(agent.balance.toPlainString()));
        // The sender list is a fragment on the module's back stack: back leaves it first, then the module.
        app.waitUntil(tile + "'s module to close", () -> {
            module.onBackPressed();
            return module.isFinishing();
        });
        app.back();
        return module;
    }

    /** From the "PPI Assistance" tile to the amount to pay out of the demo customer's PPI wallet. */
    private void openPpiWithdrawal() {
        app.openTile("PPI Assistance");
        app.followTo(PPIAssitanceMobileNumber.class);
        app.type(R.id.mobileNo, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.proceed);
        app.followTo(WithdrawAmountPPI.class);
    }

    @Test
    public void ppiAssistancePaysTheCustomersWalletOut() {
        BigDecimal before = agent.balance;
        openPpiWithdrawal();
        app.type(R.id.edamt, "1200");
        app.tap(R.id.btnNext);
        app.followTo(TakeRefundOtpActivity.class);
        app.waitUntil("the OTP countdown", () -> app.visibleTexts().stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d")));

        app.type(R.id.otp_view, server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE));
        app.waitUntil("the refund confirmation", () -> app.shows("Refund of Rs. 1200 done"));
        assertEquals(before.add(new BigDecimal("1200")), agent.balance);
        app.tap(R.id.newuser_login_layout);
        assertTrue(app.current().isFinishing());
    }

    @Test
    public void aWrongPpiRefundOtpOffersAResend() {
        openPpiWithdrawal();
        app.type(R.id.edamt, "1200");
        app.tap(R.id.btnNext);
        app.followTo(TakeRefundOtpActivity.class);
        app.waitUntil("the OTP countdown", () -> app.visibleTexts().stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d")));

        String otp = server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.type(R.id.otp_view, otp.equals("000000") ? "111111" : "000000");
        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        app.answerDialog("OK");
        assertTrue(app.describe(), app.isShown(R.id.resendOTP));
        assertFalse(app.isShown(R.id.countDownTimer));
    }

    @Test
    public void ppiRefundAboveTheLimitIsNotSent() {
        openPpiWithdrawal();
        app.type(R.id.edamt, String.valueOf(MoneyTransferPart.PPI_REFUND_MAX + 1));
        app.tap(R.id.btnNext);

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(" " + MoneyTransferPart.PPI_REFUND_MAX));
        assertNull(app.peekStarted());
        assertTrue(app.current() instanceof WithdrawAmountPPI);
    }
}
