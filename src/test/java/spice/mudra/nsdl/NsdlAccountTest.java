package spice.mudra.nsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.aeps.RdDevice;
import spice.mudra.nsdl.activity.ActivityAccountCreatedNsdl;
import spice.mudra.nsdl.activity.ActivityChargesNsdl;
import spice.mudra.nsdl.activity.ActivityConfirmDetailsNsdl;
import spice.mudra.nsdl.activity.ActivityFillFormNsdl;
import spice.mudra.nsdl.activity.ActivityIncomeDetailNsdl;
import spice.mudra.nsdl.activity.ActivityIntroNsdl;
import spice.mudra.nsdl.activity.ActivityNewAdharDetailsNsdl;
import spice.mudra.nsdl.activity.ActivityNewNomineeDetailsNsdl;
import spice.mudra.nsdl.activity.ActivityNewPersonalDetailsNsdl;
import spice.mudra.nsdl.activity.ActivityNonApplicantNsdl;
import spice.mudra.nsdl.activity.ActivityOtpValidateAdharSeeding;
import spice.mudra.nsdl.activity.ActivityOtpValidateNsdl;
import spice.mudra.nsdl.activity.ActivitySavingBankNsdlAccount;
import spice.mudra.nsdl.activity.ActivitySuccessScreenNsdl;
import spice.mudra.nsdl.activity.ActivitySweapNsdl;
import spice.mudra.nsdl.activity.check_status.ActivityStatusCheckNsdl;
import spice.mudra.nsdl.activity.consent.FreshConsentActivity;
import spice.mudra.nsdl.activity.esign.WebviewActivityNsdlEsign;
import spice.mudra.nsdl.activity.instakit.ActivityLinkInstaKitNsdl;
import spice.mudra.nsdl.activity.instakit.ActivityOtpValidateInsta;
import spice.mudra.nsdl.activity.instakit.ActivitySuccessScreenInstaKit;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.PrivatePrefInstance;
import standin.BankProductsPart;
import standin.StandInServer;

/**
 * NSDL Payments Bank savings account, from the dashboard's NSDL tile (the agent's NSDL
 * status, the NSDL texts, the debit-card question) and the intro screen it opens: the customer's
 * mobile, the OTP sent to it, the application form (PAN or form 60, Aadhaar, live photo, details,
 * sweep, eSign), and the account the bank has opened, with Aadhaar seeding offered.
 */
@RunWith(RobolectricTestRunner.class)
public class NsdlAccountTest {

    private static final String MOBILE = "9822001122";
    /** An Aadhaar holder the stand-in's eKYC knows (Kavita Sharma). */
    private static final String AADHAAR = "234567890123";
    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
    }

    /** From the start: the NSDL tile, no debit card, and the intro, up to the customer's mobile. */
    private void openAccountScreen() {
        app.logIn(server);
        app.openTile("NSDL Account");
        app.waitUntil("the debit-card question", () -> app.findById(R.id.textNo) != null && app.findById(R.id.textNo).isShown());
        app.tap(R.id.textNo);
        app.tap(R.id.textGetStarted);
        app.followTo(ActivityIntroNsdl.class);
        app.waitUntil("the NSDL lists", () -> !PrivatePrefInstance.INSTANCE.getPrefs().getString("nsdl_master_data_main", "").isEmpty());
        app.tap(R.id.constraintBottom);
        app.followTo(ActivitySavingBankNsdlAccount.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void enterMobile(String mobile) {
        openAccountScreen();
        app.type(R.id.mobileNo, mobile);
        ((CheckBox) app.current().findViewById(R.id.check_box_ppe)).setChecked(true);
        ((CheckBox) app.current().findViewById(R.id.check_box_bitcoin)).setChecked(true);
        app.tap(R.id.rlButtonProceed);
    }

    /** The customer's mobile verified by the OTP sent to it. */
    private void verifyMobile() {
        app.followTo(ActivityOtpValidateNsdl.class);
        app.type(R.id.otp_view, server.state().lastOtp(MOBILE));
        app.tap(R.id.proceed);
    }

    /** A new customer's application form: his mobile, verified, and the PAN step (his PAN or none). */
    private void startForm(String pan) {
        RdDevice.install("com.mantra.rdservice");
        enterMobile(MOBILE);
        verifyMobile();
        app.followTo(ActivityFillFormNsdl.class);
        app.tapText("Fill");
        app.followTo(ActivityIncomeDetailNsdl.class);
        app.tap(R.id.rbIncomeBelow);
        app.tap(pan.isEmpty() ? R.id.rbPanNo : R.id.rbPanYes);
        if (!pan.isEmpty()) {
            app.type(R.id.ediTextPanNumber, pan);
        }
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFillFormNsdl.class);
    }

    /** The Aadhaar step: the customer's Aadhaar and consent, his fingerprint on the Mantra scanner. */
    private void captureAadhaar(String aadhaar) {
        app.tapText("Fill");
        app.followTo(ActivityNewAdharDetailsNsdl.class);
        app.tap(R.id.tvChange);
        app.waitUntil("the devices", () -> app.findById(R.id.relMantra) != null && app.findById(R.id.relMantra).isShown());
        app.tap(R.id.relMantra);
        app.type(R.id.editTextCustomerET, aadhaar);
        app.tap(R.id.check_box_adhar);
        app.tapText("Start capture");
        RdDevice.answer(app);
    }

    /** The live photo step, then the personal details (his parents, and whether a nominee follows). */
    private void photoAndPersonalDetails(boolean nominee) {
        app.tapText("Click here");
        app.followTo(ActivitySuccessScreenNsdl.class);
        app.advance(Duration.ofSeconds(2));
        app.followTo(ActivityFillFormNsdl.class);
        app.tapText("Fill");
        app.followTo(ActivityNewPersonalDetailsNsdl.class);
        app.type(R.id.ediTextFatherFirstNameET, "Rajesh");
        app.type(R.id.ediTextMotherFirstNameET, "Sunita");
        app.tap(nominee ? R.id.rbNomineeYes : R.id.rbNomineeNo);
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFillFormNsdl.class);
    }

    /** The details confirmed, the charges accepted and the form eSigned: the agent is back on the charges. */
    private void confirmAndSign() {
        app.tapText("Pay");
        app.followTo(ActivityConfirmDetailsNsdl.class);
        app.tap(R.id.check_box_bitcoin);
        app.tap(R.id.check_box_declaration);
        app.tap(R.id.btnSubmitNsdl);
        app.followTo(ActivityChargesNsdl.class);
        app.tap(R.id.constraintBottom);
        Activity esign = app.followTo(WebviewActivityNsdlEsign.class);
        // The eSign page sends the customer, once signed, back to its return address.
        WebView page = esign.findViewById(R.id.web_view);
        shadowOf(page).getWebViewClient().onPageFinished(page, BankProductsPart.nsdlEsignReturn(AppDriver.loadedPage(esign)));
        app.returnToPrevious();
    }

    /**
     * A new customer with a PAN fills the application form from the NSDL tile: PAN, Aadhaar by
     * fingerprint, live photo, personal and nominee details, sweep, the details confirmed, the
     * charges accepted and the form eSigned; the agent goes back to the customer's mobile.
     */
    private void openAccountThroughTheForm() {
        startForm("ABCPK1234F");
        captureAadhaar(AADHAAR);
        app.followTo(ActivityFillFormNsdl.class);
        photoAndPersonalDetails(true);

        app.tapText("Fill");
        app.followTo(ActivityNewNomineeDetailsNsdl.class);
        app.type(R.id.ediTextFatherFirstNameET, "Asha");
        app.tap(R.id.editTextDobET);
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1965, 4, 12);
        dob.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.waitUntil("the date of birth", () -> app.shows("12-05-1965"));
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFillFormNsdl.class);

        app.tapText("Fill");
        app.followTo(ActivitySweapNsdl.class);
        app.tap(R.id.constraintBottom);
        app.tap(R.id.btnConfirm);
        app.followTo(ActivityFillFormNsdl.class);
        confirmAndSign();
        app.back();
        app.back();
        app.tap(R.id.imgBack);
        app.returnToPrevious();
    }

    @Test
    public void showsTheAccountOpenedForTheCustomer() {
        openAccountThroughTheForm();
        app.tap(R.id.rlButtonProceed);
        verifyMobile();

        app.followTo(ActivityAccountCreatedNsdl.class);
        String account = BankProductsPart.current.nsdlApplicationOf(MOBILE).accountNumber;
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(account));
        assertTrue(app.visibleTexts().contains("Kavita Sharma"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.consytraintSeeding).getVisibility());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /**
     * A customer without PAN gives form 60 after his Aadhaar (his incomes), is offered no sweep,
     * and signs: the account is opened with form 60 in place of the PAN.
     */
    @Test
    public void opensTheAccountOfACustomerWithoutPanByForm60() {
        startForm("");
        captureAadhaar(AADHAAR);
        app.followTo(ActivityFillFormNsdl.class);
        app.tapText("Fill");
        app.followTo(ActivityNonApplicantNsdl.class);
        assertTrue(app.visibleTexts().contains("Kavita Sharma"));
        app.tap(R.id.rbPanNo);
        app.type(R.id.editTextFirstET, "40000");
        app.type(R.id.editTextMiddleET, "90000");
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFillFormNsdl.class);
        photoAndPersonalDetails(false);
        confirmAndSign();
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
        assertFalse(BankProductsPart.current.nsdlApplicationOf(MOBILE).accountNumber.isEmpty());
    }

    /**
     * The status screen with the customer's mobile, whose account is open and waits for seeding:
     * the agent goes back to the dashboard, a moment after his last tap, and taps the status tile.
     */
    private void statusOfTheAccount() {
        openAccountThroughTheForm();
        while (!(app.current() instanceof DashboardActivity)) {
            app.back();
        }
        app.advance(Duration.ofSeconds(1));
        app.openTile("NSDL Account Status");
        app.followTo(ActivityStatusCheckNsdl.class);
        app.type(R.id.editTextMobileNoET, MOBILE);
    }

    /** The dashboard's status tile finds the account opened for the customer's mobile. */
    @Test
    public void viewsTheStatusOfTheCustomersAccount() {
        statusOfTheAccount();
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityAccountCreatedNsdl.class);
        assertTrue(app.visibleTexts().contains(BankProductsPart.current.nsdlApplicationOf(MOBILE).accountNumber));
    }

    /** Insta kit: the customer's OTP (a wrong one refused), the kit checked, its debit card mapped. */
    @Test
    public void mapsAnInstaKitDebitCardToTheCustomersAccount() {
        statusOfTheAccount();
        app.tap(R.id.btnInstaKit);
        app.followTo(ActivityOtpValidateInsta.class);
        String otp = server.state().lastOtp(MOBILE);
        app.type(R.id.otp_view, otp.equals("111111") ? "222222" : "111111");
        app.tap(R.id.proceed);
        app.waitUntil("the refusal", () -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        app.type(R.id.otp_view, otp);
        app.tap(R.id.proceed);
        app.followTo(ActivityLinkInstaKitNsdl.class);
        app.type(R.id.editTextInstNoET, "IK2026000101");
        app.tap(R.id.btnSubmit);
        app.waitUntil("the card's digits", () -> app.isShown(R.id.editTextDigit));
        app.type(R.id.editTextDigit, "4417");
        app.tap(R.id.btnSubmit);
        app.followTo(ActivitySuccessScreenInstaKit.class);
        assertEquals("IK2026000101", BankProductsPart.current.nsdlApplicationOf(MOBILE).instaKit);
    }

    /** Aadhaar seeding: the OTP to the customer, the bank's consent it brings, and the seeding itself. */
    @Test
    public void seedsTheCustomersAadhaarToTheAccount() {
        statusOfTheAccount();
        BankProductsPart.NsdlApplication application = BankProductsPart.current.nsdlApplicationOf(MOBILE);
        app.tap(R.id.btnAdharSeeding);
        app.followTo(ActivityAccountCreatedNsdl.class);
        app.tap(R.id.btnYes);
        app.followTo(ActivityOtpValidateAdharSeeding.class);
        app.type(R.id.otp_view, server.state().lastOtp(MOBILE));
        app.tap(R.id.proceed);
        app.returnToPrevious();
        app.followTo(FreshConsentActivity.class);
        assertTrue(app.visibleTexts().contains("1.Government benefits (DBT) and subsidies will be credited to this account"));
        app.tap(R.id.btnProceed);
        app.returnToPrevious();
        // The account screen hides its seeding section once the seeding's reply reaches it.
        app.waitUntil("the seeding", () -> application.aadhaarSeeded
                && app.current().findViewById(R.id.consytraintSeeding).getVisibility() == View.GONE);
    }

    /**
     * The mobile must be ten digits starting 6 to 9 and the declarations ticked before an OTP is
     * asked for; a wrong OTP keeps the customer on the OTP screen.
     */
    @Test
    public void checksTheMobileTheDeclarationsAndTheOtp() {
        openAccountScreen();
        app.type(R.id.mobileNo, "5822001122");
        app.tap(R.id.rlButtonProceed);
        assertEquals(AppDriver.app().getString(R.string.please_enter_valid_number_axis), ShadowToast.getTextOfLatestToast());
        app.type(R.id.mobileNo, MOBILE);
        app.tap(R.id.rlButtonProceed);
        assertEquals(AppDriver.app().getString(R.string.plz_accept_declaration), ShadowToast.getTextOfLatestToast());
        assertNull(server.state().lastOtp(MOBILE));

        ((CheckBox) app.current().findViewById(R.id.check_box_ppe)).setChecked(true);
        ((CheckBox) app.current().findViewById(R.id.check_box_bitcoin)).setChecked(true);
        app.tap(R.id.rlButtonProceed);
        app.followTo(ActivityOtpValidateNsdl.class);
        String otp = server.state().lastOtp(MOBILE);
        app.type(R.id.otp_view, otp.equals("111111") ? "222222" : "111111");
        app.tap(R.id.proceed);
        app.waitUntil("the refusal", () -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.current() instanceof ActivityOtpValidateNsdl);
        assertNull(app.peekStarted());
    }

    /** The eKYC refuses an Aadhaar it does not know: the customer stays on the Aadhaar step. */
    @Test
    public void refusesAnAadhaarTheEkycDoesNotKnow() {
        startForm("ABCPK1234F");
        captureAadhaar("999988887777");
        app.waitUntil("the refusal", () -> "Aadhaar authentication failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.current() instanceof ActivityNewAdharDetailsNsdl);
    }
}
