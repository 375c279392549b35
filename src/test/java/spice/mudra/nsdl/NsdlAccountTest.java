package spice.mudra.nsdl;

import static org.junit.Assert.assertEquals;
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
import spice.mudra.aeps.RdDevice;
import spice.mudra.nsdl.activity.ActivityAccountCreatedNsdl;
import spice.mudra.nsdl.activity.ActivityChargesNsdl;
import spice.mudra.nsdl.activity.ActivityConfirmDetailsNsdl;
import spice.mudra.nsdl.activity.ActivityFillFormNsdl;
import spice.mudra.nsdl.activity.ActivityIncomeDetailNsdl;
import spice.mudra.nsdl.activity.ActivityNewAdharDetailsNsdl;
import spice.mudra.nsdl.activity.ActivityNewNomineeDetailsNsdl;
import spice.mudra.nsdl.activity.ActivityNewPersonalDetailsNsdl;
import spice.mudra.nsdl.activity.ActivitySuccessScreenNsdl;
import spice.mudra.nsdl.activity.ActivitySweapNsdl;
import spice.mudra.nsdl.activity.esign.WebviewActivityNsdlEsign;
import spice.mudra.nsdl.activity.ActivityIntroNsdl;
import spice.mudra.nsdl.activity.ActivityOtpValidateAdharSeeding;
import spice.mudra.nsdl.activity.ActivityOtpValidateNsdl;
import spice.mudra.nsdl.activity.ActivitySavingBankNsdlAccount;
import spice.mudra.nsdl.activity.check_status.ActivityStatusCheckNsdl;
import spice.mudra.nsdl.activity.consent.FreshConsentActivity;
import spice.mudra.nsdl.activity.instakit.ActivityLinkInstaKitNsdl;
import spice.mudra.nsdl.activity.instakit.ActivityOtpValidateInsta;
import spice.mudra.nsdl.activity.instakit.ActivitySuccessScreenInstaKit;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.PrivatePrefInstance;
import standin.BankProductsPart;
import standin.StandInServer;

/**
 * Job 33: NSDL Payments Bank savings account, from the dashboard's NSDL tile (the agent's NSDL
 * status, the NSDL texts, the debit-card question) and the intro screen it opens: the customer's
 * mobile, the OTP sent to it, and the account the bank has opened, with Aadhaar seeding offered.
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

    /** The customer's mobile verified by the OTP sent to it: the application form opens. */
    private void verifyMobile() {
        app.followTo(ActivityOtpValidateNsdl.class);
        app.type(R.id.otp_view, server.state().lastOtp(MOBILE));
        app.tap(R.id.proceed);
    }

    /** The PAN step: income below 2.5 lakh, and the customer's PAN or none. */
    private void fillPan(String pan) {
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
    private void verifyAadhaar() {
        app.tapText("Fill");
        app.followTo(ActivityNewAdharDetailsNsdl.class);
        app.tap(R.id.tvChange);
        app.waitUntil("the devices", () -> app.findById(R.id.relMantra) != null && app.findById(R.id.relMantra).isShown());
        app.tap(R.id.relMantra);
        app.type(R.id.editTextCustomerET, AADHAAR);
        app.tap(R.id.check_box_adhar);
        app.tapText("Start capture");
        RdDevice.answer(app);
        app.followTo(ActivityFillFormNsdl.class);
    }

    /**
     * A new customer with a PAN fills the application form from the NSDL tile: PAN, Aadhaar by
     * fingerprint, live photo, personal and nominee details, sweep, the details confirmed, the
     * charges accepted and the form eSigned; the agent is back on the customer's mobile.
     */
    private void openAccountThroughTheForm() {
        RdDevice.install("com.mantra.rdservice");
        enterMobile(MOBILE);
        verifyMobile();
        app.followTo(ActivityFillFormNsdl.class);
        fillPan("ABCPK1234F");
        verifyAadhaar();

        app.tapText("Click here");
        app.followTo(ActivitySuccessScreenNsdl.class);
        app.advance(Duration.ofSeconds(2));
        app.followTo(ActivityFillFormNsdl.class);

        app.tapText("Fill");
        app.followTo(ActivityNewPersonalDetailsNsdl.class);
        app.type(R.id.ediTextFatherFirstNameET, "Rajesh");
        app.type(R.id.ediTextMotherFirstNameET, "Sunita");
        app.tap(R.id.rbNomineeYes);
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFillFormNsdl.class);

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

        app.tapText("Pay");
        app.followTo(ActivityConfirmDetailsNsdl.class);
        app.tap(R.id.check_box_bitcoin);
        app.tap(R.id.check_box_declaration);
        app.tap(R.id.btnSubmitNsdl);
        app.followTo(ActivityChargesNsdl.class);
        app.tap(R.id.constraintBottom);
        Activity esign = app.followTo(WebviewActivityNsdlEsign.class);
        // The eSign page sends the signed customer back to its return address.
        WebView page = esign.findViewById(R.id.web_view);
        shadowOf(page).getWebViewClient().onPageFinished(page, BankProductsPart.nsdlEsignReturn(AppDriver.loadedPage(esign)));
        app.returnToPrevious();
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
        String account = BankProductsPart.current.nsdlAccountOf(MOBILE);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains(account));
        assertTrue(app.visibleTexts().contains("Kavita Sharma"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.consytraintSeeding).getVisibility());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The dashboard's status tile finds the account opened for the customer's mobile. */
    @Test
    public void viewsTheStatusOfTheCustomersAccount() {
        BankProductsPart.NsdlApplication application = BankProductsPart.current.nsdlApplication(MOBILE, "Kavita Sharma", "ADHAR_SEEDING");
        BankProductsPart.current.openNsdlAccount(application);
        app.logIn(server);
        app.openTile("NSDL Account Status");
        app.followTo(ActivityStatusCheckNsdl.class);
        app.type(R.id.editTextMobileNoET, MOBILE);
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityAccountCreatedNsdl.class);
        assertTrue(app.visibleTexts().contains(application.accountNumber));
    }

    /** The status screen with the customer's mobile, whose account is open and waits for seeding. */
    private BankProductsPart.NsdlApplication statusOfTheAccount() {
        BankProductsPart.NsdlApplication application = BankProductsPart.current.nsdlApplication(MOBILE, "Kavita Sharma", "ADHAR_SEEDING");
        BankProductsPart.current.openNsdlAccount(application);
        app.logIn(server);
        app.openTile("NSDL Account Status");
        app.followTo(ActivityStatusCheckNsdl.class);
        app.type(R.id.editTextMobileNoET, MOBILE);
        return application;
    }

    /** Insta kit: the customer's OTP (a wrong one refused), the kit checked, its debit card mapped. */
    @Test
    public void mapsAnInstaKitDebitCardToTheCustomersAccount() {
        BankProductsPart.NsdlApplication application = statusOfTheAccount();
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
        assertEquals("IK2026000101", application.instaKit);
    }

    /** Aadhaar seeding: the OTP to the customer, the bank's consent it brings, and the seeding itself. */
    @Test
    public void seedsTheCustomersAadhaarToTheAccount() {
        BankProductsPart.NsdlApplication application = statusOfTheAccount();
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
}
