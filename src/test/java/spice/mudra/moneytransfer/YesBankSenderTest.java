package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import java.time.LocalDate;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;
import spice.mudra.aeps.RdDevice;
import spice.mudra.start.AppDriver;
import spice.mudra.yblmodule.YBLEkycActivity;
import spice.mudra.yblmodule.YBLImportActivity;
import spice.mudra.yblmodule.YBLSenderActivity;
import spice.mudra.yblmodule.YBLSenderLedger;
import spice.mudra.ybpdmt.YBLAddSenderActivity;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * The Yes Bank sender screen past a transfer, from the dashboard's "Yes Bank Money Transfer"
 * tile: a beneficiary deleted with the sender's OTP, the sender made a favourite, the sender's KYC
 * upgraded by fingerprint eKYC, the sender's ledger and the module's, beneficiaries imported from
 * another sender, and a customer new to Yes Bank (registered before through DMT 2.0) registered
 * with a first beneficiary and the OTP sent to the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class YesBankSenderTest {

    /** An Aadhaar number whose check digit is right. */
    private static final String AADHAAR = "234567890124";
    private static final String NEW_CUSTOMER = "9876500012";

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MoneyTransferPart.Sender openDemoSender() {
        RblTransferTest.openSender(app, "Yes Bank Money Transfer", MoneyTransferPart.DEMO_SENDER_MOBILE, YBLSenderActivity.class);
        return MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE);
    }

    /** The beneficiary row's Delete, confirmed and then the sender's OTP: the beneficiary leaves the list. */
    @Test
    public void deletesABeneficiaryWithTheSendersOtp() {
        MoneyTransferPart.Sender sender = openDemoSender();
        app.tapText(AppDriver.app().getString(R.string.delete));
        app.answerDialog(AppDriver.app().getString(R.string.yes));
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        app.type(R.id.edit_query, server.state().lastOtp(sender.mobile));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the beneficiary to leave the list", () -> !app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        assertTrue(sender.benes.isEmpty());
        assertEquals("[]", server.unanswered().toString());
    }

    /** Add to Favourite marks the sender, whom the module's Favourites tab then lists. */
    @Test
    public void favouriteSenderIsListedUnderFavourites() {
        MoneyTransferPart.Sender sender = openDemoSender();
        app.tapText(AppDriver.app().getString(R.string.add_to_favourite));
        app.waitUntil("the favourite mark", () -> app.shows(AppDriver.app().getString(R.string.remove_favourite)));
        assertTrue(sender.favourite);
        app.back();
        app.tap(R.id.llFavourites);
        app.waitUntil("the favourite sender", () -> ((spice.mudra.newdmt.NewMoneyTransferModule) app.current()).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container_ybl) instanceof spice.mudra.ybpdmt.YBLFavTransferSenderFragment && app.shows(sender.mobile));
        assertEquals("[]", server.unanswered().toString());
    }

    /**
     * Upgrade KYC, past the bank's notice: the fingerprint eKYC with the sender's Aadhaar number
     * and consent, the finger captured by the RD service, the Aadhaar details confirmed; the
     * sender's KYC is done.
     */
    @Test
    public void upgradesTheSendersKycByFingerprint() {
        MoneyTransferPart.Sender sender = openDemoSender();
        app.tap(R.id.upgrade_kyc_rel);
        app.waitUntil("the bank's notice", () -> app.shows("As the RBI requires"));
        app.answerDialog(AppDriver.app().getString(R.string.pro_ceed));
        app.followTo(YBLEkycActivity.class);
        app.waitUntil("the eKYC choices", () -> app.isShown(R.id.fingerprint_layout));
        app.tap(R.id.fingerprint_layout);
        app.waitUntil("the Aadhaar number", () -> app.findById(R.id.et_aadhaar_no_first) != null && app.findById(R.id.et_aadhaar_no_first).isShown());
        app.type(R.id.et_aadhaar_no_first, AADHAAR.substring(0, 4));
        app.type(R.id.et_aadhaar_no_center, AADHAAR.substring(4, 8));
        app.type(R.id.et_aadhaar_no_last, AADHAAR.substring(8));
        app.tap(R.id.check_box);
        app.tap(R.id.proceed);
        app.waitUntil("the fingerprint devices", () -> app.isShown(R.id.mantra_device));
        app.tap(R.id.mantra_device);
        RdDevice.answer(app);

        app.waitUntil("the Aadhaar details", () -> app.shows(sender.name) && app.isShown(R.id.next_button));
        assertFalse(sender.kyc);
        app.tap(R.id.cb_aggree);
        app.tap(R.id.next_button);
        app.waitUntil("the KYC done", () -> sender.kyc && app.shows("The sender's KYC is complete"));
        assertEquals("[]", server.unanswered().toString());
    }

    /**
     * Consent ticked in the Aadhaar popup, the popup closed with back and opened again from the
     * fingerprint row: its box shows unticked, so Proceed asks for the consent; ticked there, the
     * fingerprint devices follow.
     */
    @Test
    public void aReopenedAadhaarPopupAsksForTheConsentAgain() {
        openDemoSender();
        app.tap(R.id.upgrade_kyc_rel);
        app.waitUntil("the bank's notice", () -> app.shows("As the RBI requires"));
        app.answerDialog(AppDriver.app().getString(R.string.pro_ceed));
        app.followTo(YBLEkycActivity.class);
        app.waitUntil("the eKYC choices", () -> app.isShown(R.id.fingerprint_layout));
        app.tap(R.id.fingerprint_layout);
        app.waitUntil("the Aadhaar number", () -> app.findById(R.id.et_aadhaar_no_first) != null && app.findById(R.id.et_aadhaar_no_first).isShown());
        app.tap(R.id.check_box);
        app.openDialog().onBackPressed();
        app.settle();

        app.tap(R.id.fingerprint_layout);
        app.waitUntil("the Aadhaar number again", () -> app.findById(R.id.et_aadhaar_no_first) != null && app.findById(R.id.et_aadhaar_no_first).isShown());
        app.type(R.id.et_aadhaar_no_first, AADHAAR.substring(0, 4));
        app.type(R.id.et_aadhaar_no_center, AADHAAR.substring(4, 8));
        app.type(R.id.et_aadhaar_no_last, AADHAAR.substring(8));
        app.tap(R.id.proceed);
        assertEquals(AppDriver.app().getString(R.string.accept_terms), ShadowToast.getTextOfLatestToast());
        app.tap(R.id.check_box);
        app.tap(R.id.proceed);
        app.waitUntil("the fingerprint devices", () -> app.isShown(R.id.mantra_device));
        assertEquals("[]", server.unanswered().toString());
    }

    /** Sender ledger: the sender's Yes Bank transfers, and on Eligible Refund the failed one. */
    @Test
    public void theSenderLedgerListsTheSendersTransfers() {
        RblTransferTest.openSender(app, "Yes Bank Money Transfer", MoneyTransferPart.DEMO_RBL_FULL_SENDER_MOBILE, YBLSenderActivity.class);
        app.tap(R.id.senderLedgerTextView);
        app.followTo(YBLSenderLedger.class);
        app.waitUntil("the sender's transfer", () -> app.shows(MoneyTransferPart.DEMO_YBL_FAILED_TXN));
        app.tapText(AppDriver.app().getString(R.string.eligible_refund));
        app.waitUntil("the failed transfer", () -> app.shows(MoneyTransferPart.DEMO_YBL_FAILED_TXN));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The module's Ledger tab: the agent's Yes Bank transfers. */
    @Test
    public void theLedgerTabListsTheAgentsTransfers() {
        app.openTile("Yes Bank Money Transfer");
        app.followTo(spice.mudra.newdmt.NewMoneyTransferModule.class);
        app.waitUntil("the tabs", () -> app.isShown(R.id.llLedger));
        app.tap(R.id.llLedger);
        app.waitUntil("the agent's transfer", () -> app.shows(MoneyTransferPart.DEMO_YBL_FAILED_TXN));
        assertEquals("[]", server.unanswered().toString());
    }

    /**
     * A sender whose beneficiary was deleted imports it again from another Yes Bank sender (by
     * that sender's number), with the OTP sent to the sender: it is listed again.
     */
    @Test
    public void importsABeneficiaryFromAnotherSender() {
        String mobile = MoneyTransferPart.DEMO_RBL_FULL_SENDER_MOBILE;
        RblTransferTest.openSender(app, "Yes Bank Money Transfer", mobile, YBLSenderActivity.class);
        MoneyTransferPart.Sender sender = MoneyTransferPart.current.sender(mobile);
        app.tapText(AppDriver.app().getString(R.string.delete));
        app.answerDialog(AppDriver.app().getString(R.string.yes));
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        app.type(R.id.edit_query, server.state().lastOtp(mobile));
        app.answerDialog(AppDriver.app().getString(R.string.submit));
        app.waitUntil("the beneficiary to leave the list", () -> !app.shows(MoneyTransferPart.DEMO_BENE_ACC));

        app.tap(R.id.fab_menu);
        app.tap(R.id.import_bene_fab);
        app.waitUntil("the import dialog", () -> app.findById(R.id.mobileNumber) != null && app.findById(R.id.mobileNumber).isShown());
        app.type(R.id.mobileNumber, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.submitButton);
        app.followTo(YBLImportActivity.class);
        app.waitUntil("the other sender's beneficiary", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        app.tapRow(MoneyTransferPart.DEMO_BENE_ACC, R.id.item_layout);
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        app.type(R.id.edit_query, server.state().lastOtp(mobile));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the imported beneficiary", () -> sender.benes.stream().anyMatch(b -> b.acc.equals(MoneyTransferPart.DEMO_BENE_ACC)));
        app.returnToPrevious();
        app.waitUntil("the beneficiary listed again", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The Yes Bank registration form of a customer Yes Bank does not know, with its first beneficiary, sent: the OTP dialog. */
    private void registerWithYesBank() {
        RblSenderTest.registerCustomer(app, server, NEW_CUSTOMER);
        RblSenderTest.tapSenderInModule(app, "Yes Bank Money Transfer", NEW_CUSTOMER);
        app.followTo(YBLAddSenderActivity.class);
        app.waitUntil("the registration form", () -> app.isShown(R.id.edSenderFirstName));
        app.type(R.id.edSenderFirstName, "Meena");
        app.type(R.id.edLastName, "Kumari");
        app.tap(R.id.edDOB);
        app.waitUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog birthDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The customer turns 18 today: old enough.
        LocalDate eighteenth = LocalDate.now().minusYears(18);
        birthDate.updateDate(eighteenth.getYear(), eighteenth.getMonthValue() - 1, eighteenth.getDayOfMonth());
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("the birth date", () -> app.shows(String.valueOf(eighteenth.getYear())));
        app.type(R.id.edpincode, "110001");
        app.waitUntil("the state from the pincode", () -> app.shows("Delhi"));
        app.type(R.id.edaddress, "12 Gandhi Nagar");
        app.tap(R.id.pay_btn);
        app.waitUntil("the beneficiary form", () -> app.isShown(R.id.edBeneficiaryName));
        app.type(R.id.edBeneficiaryName, "Ramesh Yadav");
        app.type(R.id.edAccountNumber, "555566667777");
        app.type(R.id.edIFSCCode, "HDFC0001234");
        app.tap(R.id.cb_aggree);
        app.tap(R.id.submit);
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
    }

    /** A birth date picked on the Yes Bank registration form is shown as dd-MM-yyyy. */
    @Test
    public void showsThePickedBirthDateFormatted() {
        RblSenderTest.registerCustomer(app, server, NEW_CUSTOMER);
        RblSenderTest.tapSenderInModule(app, "Yes Bank Money Transfer", NEW_CUSTOMER);
        app.followTo(YBLAddSenderActivity.class);
        app.waitUntil("the registration form", () -> app.isShown(R.id.edDOB));
        app.tap(R.id.edDOB);
        app.waitUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog birthDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birthDate.updateDate(2000, 0, 5);
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("the birth date", () -> app.shows("05-01-2000"));
    }

    /** The customer's OTP confirms the registration: the Yes Bank sender screen with the first beneficiary. */
    @Test
    public void registersANewCustomerWithAFirstBeneficiary() {
        registerWithYesBank();
        app.type(R.id.edit_query, server.state().lastOtp(NEW_CUSTOMER));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.followTo(YBLSenderActivity.class);
        app.waitUntil("the first beneficiary", () -> app.shows("555566667777"));
        assertTrue(MoneyTransferPart.current.sender(NEW_CUSTOMER).banks.get("YBL"));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The OTP dialog left: the customer's next Yes Bank login sends the OTP again, which confirms the registration. */
    @Test
    public void resendsTheOtpOfAnUnconfirmedRegistration() {
        registerWithYesBank();
        app.answerDialog(AppDriver.app().getString(R.string.cancel));
        app.back();
        app.tapRow(NEW_CUSTOMER, R.id.item_layout);
        app.waitUntil("the OTP sent again", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        assertFalse(MoneyTransferPart.current.sender(NEW_CUSTOMER).banks.get("YBL"));
        app.type(R.id.edit_query, server.state().lastOtp(NEW_CUSTOMER));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.followTo(YBLSenderActivity.class);
        app.waitUntil("the first beneficiary", () -> app.shows("555566667777"));
        assertEquals("[]", server.unanswered().toString());
    }

    /** A wrong OTP leaves the registration unconfirmed. */
    @Test
    public void aWrongOtpConfirmsNothing() {
        registerWithYesBank();
        String sent = server.state().lastOtp(NEW_CUSTOMER);
        app.type(R.id.edit_query, sent.equals("000000") ? "111111" : "000000");
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertFalse(MoneyTransferPart.current.sender(NEW_CUSTOMER).banks.get("YBL"));
    }
}
