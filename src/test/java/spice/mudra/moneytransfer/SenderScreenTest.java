package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.activity.BottomTransactionSummary;
import spice.mudra.activity.ConfirmPattern;
import spice.mudra.activity.DMTSelectBankActivity;
import spice.mudra.activity.ImportBeneActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The older money transfer's sender screen (the "Money Transfer" tile, the demo sender found by
 * number): a beneficiary is deactivated; a forgotten MPIN is set again with the OTP sent to the sender; the monthly limit is changed with
 * the OTP; a new beneficiary is added with a first transfer, confirmed with the agent's pattern;
 * an added beneficiary is verified for the fee.
 * A new sender (registered first) finds a beneficiary by account number among those other senders
 * hold, and imports the demo sender's beneficiaries with the demo sender's MPIN.
 * From the "Yes Bank Money Transfer" tile: an inactive sender activated with her OTP, and the
 * sender's own bank account added and viewed.
 */
@RunWith(RobolectricTestRunner.class)
public class SenderScreenTest {

    private StandInServer server;
    private State.Agent agent;
    private MoneyTransferPart.Sender demo;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        demo = MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the "Money Transfer" tile to the demo sender's screen with her beneficiaries. */
    static SenderActivity openDemoSender(AppDriver app) {
        app.openTile("Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
        app.tap(R.id.edSearchSender);
        app.followTo(SearchSenderActivity.class);
        app.type(R.id.searchEd, MoneyTransferPart.DEMO_SENDER_MOBILE);
        SenderActivity screen = app.followTo(SenderActivity.class);
        app.waitUntil("the beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        return screen;
    }

    @Test
    public void deactivatesABeneficiary() {
        openDemoSender(app);
        // The sender's login shows her beneficiaries; the list fetched after it is awaited, so that
        // it does not arrive after the deactivation's own list.
        app.waitUntil("the beneficiary list", () -> server.log().stream().anyMatch(l -> l.contains("/beneficiary-list-url ")));
        long answered = System.currentTimeMillis();
        app.waitUntil("its reply on the screen", () -> System.currentTimeMillis() - answered > 500);
        app.tapText(AppDriver.app().getString(R.string.deactivate));
        app.answerDialog(AppDriver.app().getString(R.string.yes));

        app.waitUntil("the beneficiary to offer activation", () -> app.shows(AppDriver.app().getString(R.string.activate)));
        assertFalse(demo.benes.get(0).active);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void setsAForgottenMpinWithTheOtp() {
        openDemoSender(app);
        app.tap(R.id.forgotMPINTextView);
        app.waitUntil("the new MPIN form", () -> app.findById(R.id.edSenderotp) != null && app.findById(R.id.edSenderotp).isShown());
        app.type(R.id.edSendermpin, "3691");
        app.type(R.id.edSenderconfirmMpin, "3691");
        app.type(R.id.edSenderotp, server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE));
        app.tap(R.id.pay_btn);

        app.answerDialog(AppDriver.app().getString(R.string.ok));
        assertEquals(State.sha256("3691"), demo.mpin);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void changesTheMonthlyLimitWithTheOtp() {
        openDemoSender(app);
        app.tap(R.id.changeLimitLayout);
        app.type(R.id.transaction_amt, "20000");
        app.answerDialog(AppDriver.app().getString(R.string.submit));
        app.waitUntil("the OTP dialog", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        app.type(R.id.edit_query, server.state().lastOtp(MoneyTransferPart.DEMO_SENDER_MOBILE));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the new limit", () -> app.shows("Rs. 20000"));
        assertEquals(new BigDecimal("20000"), demo.monthlyLimit());
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void addsABeneficiaryWithAFirstTransfer() {
        BigDecimal before = agent.balance;
        openDemoSender(app);
        app.tap(R.id.add_bene_fab);
        app.waitUntil("the beneficiary form", () -> app.findById(R.id.beneficiaryNameEditText) != null && app.findById(R.id.beneficiaryNameEditText).isShown());
        app.type(R.id.beneficiaryNameEditText, "Ramesh Yadav");
        app.type(R.id.beneficiaryAccountNumberEditText, "555566667777");
        app.type(R.id.ifscEditText, "HDFC0001234");
        app.waitUntil("the branch", () -> app.shows("HDFC Bank"));
        app.type(R.id.amountEditText, "1000");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the confirmation", () -> app.findById(R.id.submit) != null && app.findById(R.id.submit).isShown());
        app.tap(R.id.submit);
        app.followTo(ConfirmPattern.class);
        app.drawPattern(AppDriver.PATTERN);
        app.advance(Duration.ofSeconds(6));
        app.followTo(BottomTransactionSummary.class);

        assertTrue(demo.benes.stream().anyMatch(bene -> bene.acc.equals("555566667777") && bene.name.equals("Ramesh Yadav")));
        assertEquals(before.subtract(new BigDecimal("1000")).subtract(MoneyTransferPart.CHARGES), agent.balance);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void verifiesANewBeneficiary() {
        openDemoSender(app);
        app.tap(R.id.add_bene_fab);
        app.waitUntil("the beneficiary form", () -> app.findById(R.id.beneficiaryNameEditText) != null && app.findById(R.id.beneficiaryNameEditText).isShown());
        app.type(R.id.beneficiaryNameEditText, "Ramesh Yadav");
        app.type(R.id.beneficiaryAccountNumberEditText, "555566667777");
        app.type(R.id.ifscEditText, "HDFC0001234");
        app.waitUntil("the branch", () -> app.shows("HDFC Bank"));
        app.type(R.id.amountEditText, "1000");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the confirmation", () -> app.findById(R.id.close) != null && app.findById(R.id.close).isShown());
        app.tap(R.id.close);
        app.waitUntil("the new beneficiary", () -> app.shows("555566667777"));
        BigDecimal before = agent.balance;
        app.tapRow("555566667777", R.id.item_layout);
        app.waitUntil("the choice", () -> app.findById(R.id.verify_account) != null && app.findById(R.id.verify_account).isShown());
        app.tap(R.id.verify_account);
        app.waitUntil("the verify prompt", () -> app.findById(R.id.yes) != null && app.findById(R.id.yes).isShown());
        app.tap(R.id.yes);

        app.waitUntil("the verified status", () -> app.shows("The bank verified this account for Ramesh Yadav"));
        assertEquals(before.subtract(MoneyTransferPart.VERIFY_CHARGES), agent.balance);
        assertTrue(demo.benes.stream().anyMatch(bene -> bene.acc.equals("555566667777") && bene.verified));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aNewSenderFindsABeneficiaryByItsAccountNumber() {
        NewSenderTest.registerNewSender(app, server);
        app.type(R.id.search_fav, MoneyTransferPart.DEMO_BENE_ACC);
        app.tap(R.id.tvSearchBene);

        app.waitUntil("the beneficiary found", () -> app.findById(R.id.beneficiaryNameEditText) != null && app.findById(R.id.beneficiaryNameEditText).isShown());
        assertTrue(app.describe(), app.shows(MoneyTransferPart.DEMO_BENE_NAME));
        assertTrue(app.shows(MoneyTransferPart.DEMO_BENE_IFSC));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aNewSenderImportsTheBeneficiariesOfAnother() {
        NewSenderTest.registerNewSender(app, server);
        app.tap(R.id.import_bene_fab);
        app.type(R.id.mobileNumber, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.submitButton);
        app.followTo(ImportBeneActivity.class);
        app.waitUntil("the demo sender's beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        app.tap(R.id.selectAllText);
        app.tap(R.id.importButton);
        app.type(R.id.enterMpinEditText, MoneyTransferPart.DEMO_SENDER_MPIN);
        app.tap(R.id.submitButton);

        app.returnToPrevious();
        app.waitUntil("the imported beneficiary", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        assertEquals(1, MoneyTransferPart.current.sender(NewSenderTest.NEW_SENDER).benes.size());
        assertEquals("[]", server.unanswered().toString());
    }

    /** A sender the bank holds inactive (Yes Bank tile): Activate sender, with the OTP sent to her, activates her. */
    @Test
    public void activatesAnInactiveSenderWithTheOtp() {
        MoneyTransferPart.Sender sender = MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_INACTIVE_SENDER_MOBILE);
        SenderPanTest.openSender(app, sender.mobile);
        app.waitUntil("Activate sender", () -> app.shows(AppDriver.app().getString(R.string.activate_sender)));
        app.tap(R.id.upgrade_kyc_rel);
        app.waitUntil("the OTP", () -> app.findById(R.id.panNumberEditText) != null && app.findById(R.id.panNumberEditText).isShown());
        app.type(R.id.panNumberEditText, server.state().lastOtp(sender.mobile));
        app.tap(R.id.nextButton);

        app.returnToPrevious();
        assertTrue(sender.active);
        assertTrue(app.current() instanceof NewMoneyTransferModule);
        assertEquals("[]", server.unanswered().toString());
    }

    /** The sender's own bank account (Yes Bank tile), added on the sender screen's bank row, is verified and shown by View. */
    @Test
    public void addsAndViewsTheSendersBankAccount() {
        SenderPanTest.openSender(app, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.tvAdd);
        app.followTo(DMTSelectBankActivity.class);
        app.allowRequestedPermissions();
        app.type(R.id.spineer_bank_name, "HDFC Bank");
        app.type(R.id.beneficiaryAccountNumberEditText, "555566667777");
        app.type(R.id.ifscEditText, "HDFC0001234");
        app.tap(R.id.checkBox);
        app.tap(R.id.set_primary_btn);
        app.waitUntil("the account saved", () -> app.shows("The bank account of " + MoneyTransferPart.DEMO_SENDER_NAME + " is saved"));
        app.answerDialog("OK");

        app.returnToPrevious();
        app.waitUntil("the account verified", () -> app.shows("Verified"));
        app.tap(R.id.tvView);
        app.followTo(DMTSelectBankActivity.class);
        app.waitUntil("the account", () -> app.shows("555566667777") && app.shows("HDFC Bank"));
        assertEquals("[]", server.unanswered().toString());
    }
}
