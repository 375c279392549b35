package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import in.calnoria.R;
import spice.mudra.activity.ConfirmPANImage;
import spice.mudra.activity.DistributorSuccessfulVideoActivity;
import spice.mudra.activity.PANCardImageActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.aeps.RdDevice;
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.rkbYesModule.RBKYBLFavTransferSenderFragment;
import spice.mudra.rkbYesModule.RKBSenderEkycActivity;
import spice.mudra.rkbYesModule.RKBYBLAddBeneMoneyTransfer;
import spice.mudra.rkbYesModule.RKBYBLAddSenderActivity;
import spice.mudra.rkbYesModule.RKBYBLSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * The Yes Bank (RKB) sender screen past a transfer, reached as RBL hands over the sender whose
 * RBL monthly limit is used up: a beneficiary deactivated and activated again, the sender made a
 * favourite, the sender's eKYC (the OTP sent to the sender, then the fingerprint), beneficiaries
 * added with the sender's OTP, a customer new to Yes Bank registered from the details the
 * platform holds, and the sender's PAN card uploaded from the settings menu.
 */
@RunWith(RobolectricTestRunner.class)
public class RkbSenderTest {

    /** An Aadhaar number whose check digit is right. */
    private static final String AADHAAR = "234567890124";
    private static final String NEW_CUSTOMER = "9876500013";
    private static final String MOBILE = MoneyTransferPart.DEMO_RBL_FULL_SENDER_MOBILE;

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

    private MoneyTransferPart.Sender openRkbSender() {
        YesBankTransferTest.openYesBankSenderThroughRbl(app);
        return MoneyTransferPart.current.sender(MOBILE);
    }

    private void confirmed(String action) {
        app.tapText(action);
        app.answerDialog(AppDriver.app().getString(R.string.yes));
    }

    /** The beneficiary (named as the bank knows the account holder)'s Deactivate and then Activate, each confirmed, switch it off and on with the bank. */
    @Test
    public void deactivatesAndActivatesABeneficiary() {
        MoneyTransferPart.Bene bene = openRkbSender().benes.get(0);
        assertTrue(app.describe(), app.visibleTexts().stream().anyMatch(bene.name::equalsIgnoreCase));
        confirmed(AppDriver.app().getString(R.string.deactivate));
        app.waitUntil("the beneficiary off", () -> !bene.active && app.shows(AppDriver.app().getString(R.string.activate)));
        confirmed(AppDriver.app().getString(R.string.activate));
        app.waitUntil("the beneficiary on", () -> bene.active && app.shows(AppDriver.app().getString(R.string.deactivate)));
        assertEquals("[]", server.unanswered().toString());
    }

    /** Add to Favourite marks the sender, whom the module's Favourites tab then lists. */
    @Test
    public void favouriteSenderIsListedUnderFavourites() {
        MoneyTransferPart.Sender sender = openRkbSender();
        app.tapText(AppDriver.app().getString(R.string.add_to_favourite));
        app.waitUntil("the favourite mark", () -> app.shows(AppDriver.app().getString(R.string.remove_favourite)));
        assertTrue(sender.favourite);
        app.back();
        app.tap(R.id.llFavourites);
        app.waitUntil("the favourite sender", () -> ((NewMoneyTransferModule) app.current()).getSupportFragmentManager()
                .findFragmentById(R.id.frame_container_ybl) instanceof RBKYBLFavTransferSenderFragment && app.shows(sender.mobile));
        assertEquals("[]", server.unanswered().toString());
    }

    /**
     * Upgrade KYC: the bank's offer (its heading and note from the Yes Bank init), the sender's
     * Aadhaar name, birth date and gender, the OTP sent to the sender, then the Aadhaar number and
     * the finger captured by the RD service; the details come back and the sender's KYC is done.
     */
    @Test
    public void upgradesTheSendersKycWithOtpAndFingerprint() {
        MoneyTransferPart.Sender sender = openRkbSender();
        app.tap(R.id.upgrade_kyc_rel);
        app.waitUntil("the bank's offer", () -> app.shows("Raise the sender's monthly limit"));
        app.tapText("Do eKYC");
        Dmt2EkycTest.giveAadhaarDetails(app);

        app.followTo(DmtCommonOtpVerificationActivity.class);
        app.type(R.id.otp_view, server.state().lastOtp(MOBILE));
        app.followTo(RKBSenderEkycActivity.class);
        app.type(R.id.aid_no, AADHAAR);
        app.tap(R.id.btnStartCapture);
        RdDevice.answer(app);
        app.waitUntil("the Aadhaar details", () -> app.shows("10/03/1985") && app.findById(R.id.btnStartConfirm) != null && app.findById(R.id.btnStartConfirm).isShown());
        assertTrue(sender.kyc);
        app.tap(R.id.btnStartConfirm);
        app.followTo(DistributorSuccessfulVideoActivity.class);
        assertEquals("[]", server.unanswered().toString());
    }

    /** The add form, sent: the OTP dialog of the new beneficiary. */
    private void addBeneficiary() {
        openRkbSender();
        app.tap(R.id.fab_menu);
        app.tap(R.id.add_bene_fab);
        app.followTo(RKBYBLAddBeneMoneyTransfer.class);
        app.type(R.id.beneficiaryNameEditText, "Ramesh Yadav");
        app.type(R.id.spineer_bank_name, "HDFC Bank");
        app.type(R.id.beneficiaryAccountNumberEditText, "555566667777");
        app.type(R.id.ifscEditText, "HDFC0001234");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
    }

    /** A beneficiary added with the OTP sent to the sender is listed. */
    @Test
    public void addsABeneficiaryWithTheSendersOtp() {
        addBeneficiary();
        app.type(R.id.edit_query, server.state().lastOtp(MOBILE));
        app.answerDialog(AppDriver.app().getString(R.string.submit));
        app.waitUntil("the account check offer", () -> app.findById(R.id.no) != null && app.findById(R.id.no).isShown());
        app.tap(R.id.no);

        app.returnToPrevious();
        app.waitUntil("the new beneficiary", () -> app.shows("555566667777"));
        assertTrue(MoneyTransferPart.current.sender(MOBILE).benes.stream().anyMatch(b -> b.acc.equals("555566667777") && b.otpConfirmed));
        assertEquals("[]", server.unanswered().toString());
    }

    /** A beneficiary whose OTP was left: its row sends the OTP again, which confirms it. */
    @Test
    public void confirmsALeftBeneficiaryWithANewOtp() {
        addBeneficiary();
        app.answerDialog(AppDriver.app().getString(R.string.cancel));
        app.returnToPrevious();
        app.waitUntil("the unconfirmed beneficiary", () -> app.shows("555566667777"));
        MoneyTransferPart.Bene bene = MoneyTransferPart.current.sender(MOBILE).benes.get(1);
        assertFalse(bene.otpConfirmed);
        app.tapRow("555566667777", R.id.item_layout);
        app.waitUntil("the offer to send the OTP", () -> app.findById(R.id.verify_account) != null && app.findById(R.id.verify_account).isShown());
        app.tap(R.id.verify_account);
        app.waitUntil("the OTP", () -> app.findById(R.id.edit_query) != null && app.findById(R.id.edit_query).isShown());
        app.type(R.id.edit_query, server.state().lastOtp(MOBILE));
        app.answerDialog(AppDriver.app().getString(R.string.submit));

        app.waitUntil("the beneficiary confirmed", () -> bene.otpConfirmed);
        assertEquals("[]", server.unanswered().toString());
    }

    /**
     * A customer new to Yes Bank (registered before through DMT 2.0, and searched in the RBL
     * module's list): in the RKB list RBL hands over to, the form comes filled from the details
     * the platform holds, and registration opens the RKB sender screen.
     */
    @Test
    public void registersANewCustomerFromTheDetailsHeld() {
        RblSenderTest.registerCustomer(app, server, NEW_CUSTOMER);
        app.openTile("RBL Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        for (String mobile : new String[] {NEW_CUSTOMER, MOBILE}) {
            app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
            app.tap(R.id.edSearchSender);
            app.followTo(SearchSenderActivity.class);
            app.type(R.id.searchEd, mobile);
            app.returnToPrevious();
            app.followTo(SenderActivity.class);
            app.back();
        }
        app.waitUntil("the sender in the list", () -> app.shows(MOBILE));
        app.tapRow(MOBILE, R.id.item_layout);
        app.followTo(spice.mudra.rbldmt.activity.RBLSenderActivity.class);
        app.waitUntil("the beneficiaries", () -> app.shows(MoneyTransferPart.DEMO_BENE_ACC));
        app.tapRow(MoneyTransferPart.DEMO_BENE_ACC, R.id.item_layout);
        app.waitUntil("the transfer sheet", () -> app.findById(R.id.amountEditText) != null);
        app.type(R.id.amountEditText, "1500");
        app.tap(R.id.sendMoneyButton);
        app.waitUntil("the offer to send through Yes Bank", () -> app.shows("Send through Yes Bank"));
        app.answerDialog("OK");
        app.followTo(NewMoneyTransferModule.class);
        app.followTo(RKBYBLSenderActivity.class);
        app.back();

        app.waitUntil("the new customer in the list", () -> app.shows(NEW_CUSTOMER));
        app.tapRow(NEW_CUSTOMER, R.id.item_layout);
        app.followTo(RKBYBLAddSenderActivity.class);
        app.waitUntil("the form filled from the details held", () -> app.shows("12 Gandhi Nagar") && app.shows("Delhi"));
        app.tap(R.id.cb_aggree);
        app.tap(R.id.pay_btn);
        app.followTo(RKBYBLSenderActivity.class);
        app.waitUntil("the new sender", () -> app.shows("Meena Kumari"));
        assertTrue(MoneyTransferPart.current.sender(NEW_CUSTOMER).banks.get("YBL"));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The settings menu's Upload PAN: the PAN, the name on it and a photo of the card; the PAN is under review. */
    @Test
    public void uploadsTheSendersPanCard() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MoneyTransferPart.Sender sender = openRkbSender();
        app.tap(R.id.dmt_settings);
        ListView menu = (ListView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, menu.getAdapter().getItemId(0));
        app.waitUntil("the PAN dialog", () -> app.findById(R.id.panNumberEditText) != null && app.findById(R.id.panNumberEditText).isShown());
        app.allowRequestedPermissions();
        app.type(R.id.panNumberEditText, "ABCPK1234F");
        app.type(R.id.nameEditText, sender.name);
        app.tap(R.id.nextButton);
        app.followTo(PANCardImageActivity.class);
        app.answerCamera();
        app.followTo(ConfirmPANImage.class);
        app.tap(R.id.confirm_button);
        app.waitUntil("the PAN under review", () -> app.shows("The PAN card ABCPK1234F of " + sender.name + " is under review"));
        app.answerDialog("OK");

        app.returnToPrevious();
        assertEquals("ABCPK1234F", sender.pan);
        assertEquals("[]", server.unanswered().toString());
    }
}
