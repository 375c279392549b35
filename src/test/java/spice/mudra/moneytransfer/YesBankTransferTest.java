package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.rkbYesModule.RKBYBLBottomTransactionSummary;
import spice.mudra.rkbYesModule.RKBYBLConfirmationPatteran;
import spice.mudra.rkbYesModule.RKBYBLSenderActivity;
import spice.mudra.rkbYesModule.RKBYBLSenderLedger;
import spice.mudra.rkbYesModule.RKBYBLSenderLedgerActivity;
import spice.mudra.rkbYesModule.RKBYBLViewMoreTransaction;
import spice.mudra.start.AppDriver;
import spice.mudra.yblmodule.YBLAddBeneMoneyTransfer;
import spice.mudra.yblmodule.YBLSenderActivity;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Yes Bank money transfer (the RKB channel), from the dashboard: through the "RBL Money
 * Transfer" tile to the RBL sender screen of a sender whose RBL monthly limit is used up; RBL refuses
 * the transfer with code 040 and, once the agent agrees, the RBL sender screen hands the sender over
 * to Yes Bank (NewMoneyTransferModule with "DMT_SELECTED" 2, the "bcTnxCode" 040 and the sender's
 * number), which finds the sender, lists the beneficiaries, and a transfer to one, confirmed on
 * the transfer sheet and with the agent's pattern, ends on the summary while the agent's wallet
 * pays amount and charges. The dashboard's "Yes Bank Money Transfer" tile opens Yes Bank's own
 * module, whose sender screen hands the transfer to the same sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class YesBankTransferTest {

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
    public void sendsMoneyToABeneficiaryAndShowsTheSummary() {
        BigDecimal before = agent.balance;
        openYesBankSenderThroughRbl(app);
        sendsOnTheSheetWithThePattern(before);
    }

    /** The RBL-limited sender's transfer offered to Yes Bank: the Yes Bank (RKB) sender screen with her beneficiaries. */
    static void openYesBankSenderThroughRbl(AppDriver app) {
        RblTransferTest.openRblSender(app, MoneyTransferPart.DEMO_RBL_FULL_SENDER_MOBILE);
        app.tapRow(MoneyTransferPart.DEMO_BENE_ACC, R.id.item_layout);
        app.waitUntil("the transfer sheet", () -> app.findById(R.id.amountEditText) != null);
        app.type(R.id.amountEditText, "1500");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the offer to send through Yes Bank", () -> app.shows("Send through Yes Bank"));
        app.answerDialog("OK");
        app.followTo(NewMoneyTransferModule.class);
        app.followTo(RKBYBLSenderActivity.class);
        app.waitUntil("the beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
    }

    /** The Yes Bank sender ledger lists the sender's refused transfer, whose row opens its details; its refund tab refunds it to the agent's wallet with the sender's OTP. */
    @Test
    public void theSenderLedgerRefundsARefusedTransfer() {
        BigDecimal before = agent.balance;
        openYesBankSenderThroughRbl(app);
        app.tap(R.id.senderLedgerTextView);
        RKBYBLSenderLedger ledger = app.followTo(RKBYBLSenderLedger.class);
        // The Eligible Refund page beside it loads at the same time, and its row opens nothing: the row to tap is the one on All Transactions, the page shown.
        View allTransactions = ledger.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof RKBYBLSenderLedgerActivity).findFirst().get().getView();
        app.waitUntil("the refused transfer on All Transactions", () -> allTransactions.findViewById(R.id.trsns_id) != null);
        app.tapRow(AppDriver.app().getString(R.string.trans_id) + MoneyTransferPart.DEMO_YBL_FAILED_TXN, R.id.cv);
        app.followTo(RKBYBLViewMoreTransaction.class);
        assertTrue(app.describe(), app.shows(MoneyTransferPart.DEMO_YBL_FAILED_TXN));
        app.back();
        app.tapText(AppDriver.app().getString(R.string.eligible_refund));
        app.waitUntil("the refund offer", () -> app.visibleTexts().contains("Refund"));
        app.tapText("Refund");
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        app.type(R.id.edit_query, server.state().lastOtp(MoneyTransferPart.DEMO_RBL_FULL_SENDER_MOBILE));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the refunded transfer", () -> app.shows("REFUNDED"));
        assertEquals(before.add(MoneyTransferPart.DEMO_FAILED_AMOUNT), agent.balance);
    }

    /**
     * From the dashboard's "Yes Bank Money Transfer" tile: the Yes Bank module's own sender
     * screen, whose transfer is confirmed on the same sheet and with the agent's pattern.
     */
    @Test
    public void sendsMoneyFromTheYesBankTile() {
        BigDecimal before = agent.balance;
        RblTransferTest.openSender(app, "Yes Bank Money Transfer", MoneyTransferPart.DEMO_SENDER_MOBILE, YBLSenderActivity.class);
        sendsOnTheSheetWithThePattern(before);
    }

    /**
     * The Yes Bank sender screen's add beneficiary: the form, the OTP sent to the sender, then the
     * account check the screen offers (the wallet pays its charge); the new beneficiary is listed.
     */
    @Test
    public void addsABeneficiaryWithTheSendersOtp() {
        BigDecimal before = agent.balance;
        RblTransferTest.openSender(app, "Yes Bank Money Transfer", MoneyTransferPart.DEMO_SENDER_MOBILE, YBLSenderActivity.class);
        app.tap(R.id.add_bene_fab);
        app.followTo(YBLAddBeneMoneyTransfer.class);
        app.type(R.id.beneficiaryNameEditText, "Ramesh Yadav");
        app.type(R.id.spineer_bank_name, "HDFC Bank");
        app.type(R.id.beneficiaryAccountNumberEditText, "555566667777");
        app.type(R.id.ifscEditText, "HDFC0001234");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        app.type(R.id.edit_query, server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE));
        app.answerDialog(AppDriver.app().getString(R.string.submit));
        app.waitUntil("the account check", () -> app.findById(R.id.yes) != null && app.findById(R.id.yes).isShown());
        app.tap(R.id.yes);
        app.waitUntil("the verified account", () -> app.findById(R.id.closeButton) != null && app.findById(R.id.closeButton).isShown());
        app.tap(R.id.closeButton);

        app.returnToPrevious();
        app.waitUntil("the new beneficiary", () -> app.shows("555566667777"));
        assertEquals(before.subtract(MoneyTransferPart.VERIFY_CHARGES), agent.balance);
    }

    /** Rs. 1500 to the demo beneficiary, confirmed on the transfer sheet and with the pattern: the summary, and the wallet pays amount and charges. */
    private void sendsOnTheSheetWithThePattern(BigDecimal before) {
        app.tapRow(MoneyTransferPart.DEMO_BENE_ACC, R.id.item_layout);
        app.waitUntil("the transfer sheet", () -> app.findById(R.id.amountEditText) != null);
        app.type(R.id.amountEditText, "1500");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the confirmation", () -> app.findById(R.id.submit) != null && app.findById(R.id.submit).isShown());
        app.tap(R.id.submit);

        app.followTo(RKBYBLConfirmationPatteran.class);
        app.drawPattern(AppDriver.PATTERN);
        app.advance(Duration.ofSeconds(6));
        app.followTo(RKBYBLBottomTransactionSummary.class);

        assertTrue(app.describe(), app.shows(AppDriver.app().getString(R.string.transaction_suuccessful)));
        assertEquals(before.subtract(new BigDecimal("1500")).subtract(MoneyTransferPart.CHARGES), agent.balance);
    }
}
