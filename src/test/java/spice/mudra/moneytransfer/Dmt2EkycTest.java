package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.calnoria.R;
import spice.mudra.aeps.RdDevice;
import spice.mudra.dmt2_0.CustomerEkyc;
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity;
import spice.mudra.dmt2_0.DmtCommonSuccessScreen;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * DMT 2.0's customer eKYC, from the customer's dashboard (the "DMT 2.0" tile, the customer
 * found by number): Do eKYC asks for the customer's Aadhaar name, birth date and gender, the OTP
 * sent to the customer brings the fingerprint screen, and the finger captured with the Aadhaar
 * number brings the Aadhaar details, whose confirmation completes the eKYC.
 */
@RunWith(RobolectricTestRunner.class)
public class Dmt2EkycTest {

    /** An Aadhaar number whose check digit is right. */
    private static final String AADHAAR = "234567890124";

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

    /**
     * On the eKYC details sheet (DialogDoEkycVerifcationNeeded), the name given: the birth date
     * 10/03/1985 picked, Female chosen, and Confirm.
     */
    static void giveAadhaarDetails(AppDriver app) {
        app.waitUntil("the Aadhaar details form", () -> app.findById(R.id.tv_gender) != null && app.findById(R.id.tv_gender).isShown());
        // The field's first tap sets up its date picker (dobPopup), the second opens it.
        app.tap(R.id.dob);
        app.tap(R.id.dob);
        app.waitUntil("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog birthDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birthDate.updateDate(1985, 2, 10);
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("the birth date", () -> app.shows("10/03/1985"));
        app.tap(R.id.tv_gender);
        app.waitUntil("the genders", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        genders.getListView().performItemClick(null, 1, 1);
        app.waitUntil("the gender", () -> app.shows("Female"));
        app.tap(R.id.btnConfirm);
    }

    /** Do eKYC and the customer's Aadhaar details, confirmed: the OTP screen. */
    private MoneyTransferPart.Sender askForTheOtp() {
        Dmt2TransferTest.openCustomer(app, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.tap(R.id.btnDoEkyc);
        giveAadhaarDetails(app);
        app.followTo(DmtCommonOtpVerificationActivity.class);
        return MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE);
    }

    @Test
    public void ekycsTheCustomerWithOtpAndFingerprint() {
        MoneyTransferPart.Sender sender = askForTheOtp();
        app.type(R.id.otp_view, server.state().lastOtp(sender.mobile));
        app.followTo(CustomerEkyc.class);
        app.tap(R.id.relBioDevice);
        app.waitUntil("the fingerprint devices", () -> app.findById(R.id.relMantra) != null && app.findById(R.id.relMantra).isShown());
        app.tap(R.id.relMantra);
        app.type(R.id.adharnumber, AADHAAR);
        app.tapText("Start capture");
        RdDevice.answer(app);

        app.waitUntil("the Aadhaar details", () -> app.shows("10/03/1985") && app.findById(R.id.btnConfirm) != null && app.findById(R.id.btnConfirm).isShown());
        assertFalse(sender.kyc);
        app.tap(R.id.btnConfirm);
        app.followTo(DmtCommonSuccessScreen.class);
        assertTrue(app.describe(), app.shows("The customer's eKYC is complete"));
        assertTrue(sender.kyc);
        assertEquals("[]", server.unanswered().toString());
    }

    /** The phone turns on the fingerprint screen: the capture still asks the RD service. */
    @Test
    public void theCaptureStartsAfterThePhoneTurns() {
        MoneyTransferPart.Sender sender = askForTheOtp();
        app.type(R.id.otp_view, server.state().lastOtp(sender.mobile));
        app.followTo(CustomerEkyc.class).recreate();
        app.settle();
        app.tap(R.id.relBioDevice);
        app.waitUntil("the fingerprint devices", () -> app.findById(R.id.relMantra) != null && app.findById(R.id.relMantra).isShown());
        app.tap(R.id.relMantra);
        app.type(R.id.adharnumber, AADHAAR);
        app.tapText("Start capture");
        app.waitUntil("the RD service request", () -> app.peekStarted() != null
                && "in.gov.uidai.rdservice.fp.CAPTURE".equals(app.peekStarted().getAction()));
    }

    /** A wrong OTP keeps the customer on the OTP screen, without eKYC. */
    @Test
    public void aWrongOtpIsRefused() {
        MoneyTransferPart.Sender sender = askForTheOtp();
        String sent = server.state().lastOtp(sender.mobile);
        app.type(R.id.otp_view, sent.equals("000000") ? "111111" : "000000");
        app.waitUntil("the refusal", () -> app.shows("Invalid OTP"));
        assertTrue(app.current() instanceof DmtCommonOtpVerificationActivity);
        assertFalse(sender.kyc);
    }
}
