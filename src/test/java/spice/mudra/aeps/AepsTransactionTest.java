package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.activity.TransactionConfirmationEkyc;
import spice.mudra.aeps.fragments.MiniStatementFragment;
import spice.mudra.matm_newdevice.ConfirmImageAcitivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.AepsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * AEPS cash withdrawal, from the dashboard's "Cash Withdrawal" tile (onAepsCWClick,
 * aepsClicked, goToAeps): the AEPS settings load, the agent fills in the customer's Aadhaar and mobile numbers,
 * the bank and the amount, the customer's finger is captured through the RD service, and the
 * receipt shows the customer's new balance. Then the rules the withdrawal rests on: a mistyped
 * Aadhaar number is stopped before any capture, and the bank's refusal (more than the balance)
 * is shown instead of a receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsTransactionTest {

    static final String AADHAAR = "234567890124";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        // Storage too: the withdrawal tab asks for it as it opens (to read its bank list).
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        RdDevice.install("com.mantra.rdservice");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens AEPS on the cash withdrawal tab from the dashboard's tile and fills in the form for
     * this amount.
     */
    private void fillWithdrawal(String aadhaar, String amount) {
        app.logIn(server);
        app.openTile("Cash Withdrawal");
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        app.type(R.id.aid_no, aadhaar);
        app.type(R.id.mobileNo, "9876543210");
        app.type(R.id.transaction_amt, amount);
        chooseBank();
        // The customer's consent to the Aadhaar authentication, which the agent ticks.
        app.tap(R.id.check_box);
    }

    /**
     * Opens the bank list and picks the customer's bank, as the list hands it back.
     */
    private void chooseBank() {
        app.tap(R.id.llSpinner);
        Activity activity = app.current();
        ShadowActivity.IntentForResult list = app.takeStartedForResult();
        Intent chosen = new Intent()
                .putExtra("BANK_IIN", AepsPart.BANK_IIN)
                .putExtra("BANK_NAME", "Example Bank")
                .putExtra("BANK_NICKNAME", "Example Bank")
                .putExtra("BANK_ISENABLED", "Y");
        shadowOf(activity).receiveResult(list.intent, Activity.RESULT_OK, chosen);
        app.settle();
    }

    private void confirm() {
        app.tap(R.id.btnStartCapture);
        app.waitUntil("the confirmation", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btn_confirm) != null);
        Dialog dialog = app.openDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        app.settle();
    }

    @Test
    public void cashWithdrawalEndsOnTheReceipt() {
        BigDecimal wallet = agent.balance;
        fillWithdrawal(AADHAAR, "1500");
        confirm();
        RdDevice.answer(app);

        app.followTo(TransactionConfirmationEkyc.class);
        String rupee = AppDriver.app().getString(R.string.rupee_symbol);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Withdrawal Amount: " + rupee + "1500"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Account Balance: " + rupee + "11000.00"));
        assertEquals(new BigDecimal("11000.00"), AepsPart.account(AADHAAR).balance);
        assertEquals(wallet.add(new BigDecimal("1500.00")), agent.balance);
    }

    /**
     * A refused withdrawal offers the customer a micro ATM (the agent's flag aeps_matm_promo_text):
     * its button opens the micro ATM, and the server keeps the agent's choice.
     */
    @Test
    public void aRefusedWithdrawalOffersTheMicroAtm() {
        agent.flags.put("aeps_matm_promo_text", "Y|Withdraw with the customer's debit card on a micro ATM|Try a micro ATM");
        AepsPart.account(AADHAAR).balance = new BigDecimal("500.00");
        fillWithdrawal(AADHAAR, "1500");
        confirm();
        RdDevice.answer(app);

        app.waitUntil("the offer", () -> app.shows("Try a micro ATM") && app.shows("Insufficient funds in customer's account"));
        app.tap(R.id.btnMatmMovement);
        app.followTo(spice.mudra.matm.activity.MicroATMIntroduction.class);
        assertEquals(java.util.List.of("MATM"), AepsPart.matmPromotions.get(agent.loginId));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /**
     * The agent's AEPS is held to the AOB threshold (the agent's flags AOBThresholdMasterFlag and
     * AOBthresholdservice): the tile first shows the agent's business against it, and Confirm
     * opens the withdrawal.
     */
    @Test
    public void theWithdrawalTileShowsTheAobThresholdFirst() {
        agent.flags.put("AOBThresholdMasterFlag", "Y");
        agent.flags.put("AOBthresholdservice", "AEPS|AADHARPAY");
        app.logIn(server);
        app.openTile("Cash Withdrawal");
        app.waitUntil("the threshold", () -> app.shows("You can use AEPS up to its limits"));
        assertTrue(app.describe(), app.shows(AppDriver.app().getString(R.string.rupayy) + AepsPart.AOB_MAX_AMOUNT));
        app.tap(R.id.btn_confirm);
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aMistypedAadhaarNumberIsStoppedBeforeTheCapture() {
        fillWithdrawal("234567890125", "1500");
        app.tap(R.id.btnStartCapture);

        assertEquals(AppDriver.app().getString(R.string.valid_customer_aadhaar_num), ShadowToast.getTextOfLatestToast());
        assertTrue(app.peekStarted() == null || !"in.gov.uidai.rdservice.fp.CAPTURE".equals(app.peekStarted().getAction()));
    }

    @Test
    public void theBanksRefusalIsShownAndNothingMoves() {
        BigDecimal wallet = agent.balance;
        AepsPart.account(AADHAAR).balance = new BigDecimal("500.00");
        fillWithdrawal(AADHAAR, "1500");
        confirm();
        RdDevice.answer(app);

        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Insufficient funds in customer's account"));
        assertFalse(app.peekStarted() != null && TransactionConfirmationEkyc.class.getName().equals(app.peekStarted().getComponent().getClassName()));
        assertEquals(new BigDecimal("500.00"), AepsPart.account(AADHAAR).balance);
        assertEquals(wallet, agent.balance);
    }

    @Test
    public void theDeclarationLinkShowsTheConsentText() {
        app.logIn(server);
        app.openTile("Cash Withdrawal");
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        TextView consent = (TextView) app.findById(R.id.terms_and_cond);
        ClickableSpan declaration = ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class)[0];
        declaration.onClick(consent);
        app.settle();

        assertTrue(app.visibleTexts().toString(), app.visibleTexts().stream().anyMatch(t ->
                t.startsWith("I allow my Aadhaar number and fingerprint to be used to authenticate me with UIDAI")));
    }

    /**
     * The bottom bar's balance enquiry: the bank is found by typing part of its name in the bank
     * list, and the receipt shows the customer's balance.
     */
    @Test
    public void balanceEnquiryFromTheBottomBarShowsTheBalance() {
        balanceEnquiry();
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("State Bank of India"));
    }

    /** The bottom bar's balance enquiry, up to the balance shown. */
    private void balanceEnquiry() {
        app.logIn(server);
        app.openTile("Cash Withdrawal");
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        app.tap(R.id.llBalEnq);
        assertTrue(app.findById(R.id.aid_no).isShown());
        app.type(R.id.aid_no, AADHAAR);
        app.type(R.id.mobileNo, "9876543210");
        app.tap(R.id.llSpinner);
        app.followTo(BankListActivity.class);
        app.type(R.id.searchBank, "state");
        assertFalse(app.visibleTexts().toString(), app.visibleTexts().contains("ICICI Bank"));
        app.tapRow("State Bank of India", R.id.selectedBank);
        app.returnToPrevious();
        app.tap(R.id.check_box);
        app.tap(R.id.btnStartCapture);
        RdDevice.answer(app);

        String balance = AppDriver.app().getString(R.string.rupayy) + " 12500.00";
        app.waitUntil("the balance", () -> app.visibleTexts().contains(balance));
    }

    /** The balance's OK sends its receipt to the customer's mobile by SMS. */
    @Test
    public void theBalanceReceiptIsSentToTheCustomerBySms() {
        balanceEnquiry();
        app.tap(R.id.txt_ok);
        app.waitUntil("the receipt sent", () -> app.shows("Receipt sent by SMS to 9876543210"));
        assertEquals("9876543210", AepsPart.transactionsOf(agent).get(0).get("smsTo").getAsString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /**
     * The customer is divyang: after the balance the agent uploads the customer's disability form
     * (a picture from the gallery), and the bank confirms it received it.
     */
    @Test
    public void aDivyangCustomersFormIsUploadedAfterTheBalance() {
        AepsPart.account(AADHAAR).divyang = true;
        balanceEnquiry();
        app.tapText("Upload the customer's disability form");
        ListView sources = ((androidx.appcompat.app.AlertDialog) app.openDialog()).getListView();
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        app.settle();
        app.answerGallery("form.jpg");
        app.followTo(ConfirmImageAcitivity.class);
        app.tapText("Confirm");
        app.returnToPrevious();
        app.waitUntil("the form received", () -> app.shows("Disability form received for request"));
        assertEquals("Y", AepsPart.forms.values().iterator().next()[3]);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /**
     * The dashboard's "AEPS Mini Statement" tile: the customer's last transactions (here the account's
     * opening deposit) and balance show on the mini statement receipt.
     */
    @Test
    public void miniStatementShowsTheCustomersLastTransactions() {
        app.logIn(server);
        app.openTile("AEPS Mini Statement");
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        app.type(R.id.aid_no, AADHAAR);
        app.type(R.id.mobileNo, "9876543210");
        chooseBank();
        app.tap(R.id.check_box);
        app.tap(R.id.btnStartCapture);
        RdDevice.answer(app);

        app.followTo(spice.mudra.activity.MiniStamentActivity.class);
        String rupee = AppDriver.app().getString(R.string.Rs);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("+ " + rupee + "12500.00"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(rupee + "12500.00"));
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("State Bank of India"));
    }

    /**
     * The balance enquiry offers the customer's bank's mini statement (the server's promotion for
     * the bank picked); its button opens the mini statement with that bank chosen.
     */
    @Test
    public void theBalanceEnquiryPromotesTheBanksMiniStatement() {
        app.logIn(server);
        app.openTile("AEPS Balance Enquiry");
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        app.tap(R.id.llSpinner);
        app.followTo(BankListActivity.class);
        app.type(R.id.searchBank, "state");
        app.tapRow("State Bank of India", R.id.selectedBank);
        app.returnToPrevious();
        app.waitUntil("the promotion", () -> app.shows("Get the last transactions at State Bank of India with a mini statement"));
        aeps.findViewById(R.id.mini_redirectView).findViewById(R.id.llMiniStatement).performClick();
        app.settle();

        app.waitUntil("the mini statement form", () -> aeps.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MiniStatementFragment && f.isVisible()));
        assertTrue(app.describe(), app.shows("State Bank of India"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
