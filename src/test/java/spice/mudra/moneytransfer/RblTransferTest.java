package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.activity.SenderActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.rbldmt.activity.RBLAddBeneMoneyTransfer;
import spice.mudra.rbldmt.activity.RBLBottomTransactionSummary;
import spice.mudra.rbldmt.activity.RBLConfirmPattern;
import spice.mudra.rbldmt.activity.RBLSenderLedger;
import spice.mudra.rbldmt.activity.RBLSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * RBL money transfer, from the dashboard: the "RBL Money Transfer" tile opens the module
 * for RBL; the sender searched there is added to its list (the search also opens the older sender
 * screen, which the agent leaves), and tapping the sender opens the RBL sender screen with the
 * beneficiaries. A transfer to one, confirmed on the transfer sheet and with the
 * agent's pattern, ends on the summary while the agent's wallet pays amount and charges.
 */
@RunWith(RobolectricTestRunner.class)
public class RblTransferTest {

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

    /** From the dashboard's RBL tile to the RBL sender screen of this sender, with the beneficiaries. */
    static RBLSenderActivity openRblSender(AppDriver app, String mobile) {
        return openSender(app, "RBL Money Transfer", mobile, RBLSenderActivity.class);
    }

    /** From this dashboard tile's transfer module to the sender screen of this sender, with the beneficiaries. */
    static <T extends Activity> T openSender(AppDriver app, String tile, String mobile, Class<T> senderScreen) {
        app.openTile(tile);
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
        app.tap(R.id.edSearchSender);
        app.followTo(SearchSenderActivity.class);
        app.type(R.id.searchEd, mobile);
        app.returnToPrevious();
        app.followTo(SenderActivity.class);
        app.back();
        app.waitUntil("the sender in the list", () -> app.shows(mobile));
        app.tapRow(mobile, R.id.item_layout);
        T sender = app.followTo(senderScreen);
        app.waitUntil("the beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        return sender;
    }

    @Test
    public void sendsMoneyToABeneficiaryAndShowsTheSummary() {
        BigDecimal before = agent.balance;
        openRblSender(app, MoneyTransferPart.DEMO_SENDER_MOBILE);

        app.tapRow(MoneyTransferPart.DEMO_BENE_ACC, R.id.item_layout);
        app.waitUntil("the transfer sheet", () -> app.findById(R.id.amountEditText) != null);
        app.type(R.id.amountEditText, "1500");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the confirmation", () -> app.findById(R.id.submit) != null && app.findById(R.id.submit).isShown());
        app.tap(R.id.submit);

        app.followTo(RBLConfirmPattern.class);
        app.drawPattern(AppDriver.PATTERN);
        app.advance(Duration.ofSeconds(6));
        app.followTo(RBLBottomTransactionSummary.class);

        assertTrue(app.describe(), app.shows(AppDriver.app().getString(R.string.transaction_suuccessful)));
        assertEquals(before.subtract(new BigDecimal("1500")).subtract(MoneyTransferPart.CHARGES), agent.balance);
    }

    /** The add button's form: the bank verifies the new account, the agent pays the charge, and the list shows it. */
    @Test
    public void addsABeneficiaryTheBankVerifies() {
        BigDecimal before = agent.balance;
        openRblSender(app, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.add_bene_fab);
        RBLAddBeneMoneyTransfer screen = app.followTo(RBLAddBeneMoneyTransfer.class);
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Ramesh Yadav");
        ((EditText) form.getChildAt(1)).setText("555566667777");
        ((EditText) form.getChildAt(2)).setText("HDFC0001234");
        app.tapText("Add");

        app.returnToPrevious();
        app.waitUntil("the new beneficiary", () -> app.shows("555566667777"));
        assertEquals(before.subtract(MoneyTransferPart.VERIFY_CHARGES), agent.balance);
    }

    /** The sender ledger lists the RBL transfer the bank refused; the sender's OTP refunds it to the agent's wallet. */
    @Test
    public void theSenderLedgerRefundsARefusedTransfer() {
        BigDecimal before = agent.balance;
        String mobile = MoneyTransferPart.DEMO_RBL_FULL_SENDER_MOBILE;
        openRblSender(app, mobile);
        app.tap(R.id.senderLedgerTextView);
        app.followTo(RBLSenderLedger.class);
        app.waitUntil("the refused transfer", () -> app.shows(MoneyTransferPart.DEMO_RBL_FAILED_TXN));
        app.tap(R.id.btn_refund);
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        app.type(R.id.edit_query, server.state().lastOtp(mobile));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the refunded transfer to leave the list", () -> !app.shows(MoneyTransferPart.DEMO_RBL_FAILED_TXN));
        assertEquals(before.add(MoneyTransferPart.DEMO_FAILED_AMOUNT), agent.balance);
    }
}
