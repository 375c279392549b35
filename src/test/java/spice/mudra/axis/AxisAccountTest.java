package spice.mudra.axis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.time.Duration;

import in.calnoria.R;
import spice.mudra.axis.activity.ActivityAccountCreated;
import spice.mudra.axis.activity.ActivityAadharDetailsAxis;
import spice.mudra.axis.activity.newactivity.ActivityNonApplicant;
import spice.mudra.axis.activity.ActivityFillForm;
import spice.mudra.aeps.RdDevice;
import spice.mudra.axis.activity.ActivityAddressDetails;
import spice.mudra.axis.activity.ActivityIncomeDetail;
import spice.mudra.axis.activity.ActivityInitialAccountFunding;
import spice.mudra.axis.activity.newactivity.ActivityNewNomineeDetails;
import spice.mudra.axis.activity.newactivity.ActivityNewPersonalDetails;
import spice.mudra.axis.activity.newactivity.ActivitySuccessScreen;
import spice.mudra.axis.activity.newactivity.ActivityNewAdharDetails;
import spice.mudra.axis.activity.newactivity.ActivityOtpValidate;
import spice.mudra.axis.activity.ActivityOtpValidatePrint;
import spice.mudra.axis.activity.ActivitySavingBankAccount;
import spice.mudra.axis.activity.newactivity.ActivityIntroAxis;
import spice.mudra.axis.activity.return_user.ActivityOtpValidateReturnUser;
import spice.mudra.start.AppDriver;
import standin.BankProductsPart;
import standin.StandInServer;

/**
 * Axis Bank savings account, from the dashboard's Axis tile (no service-pack gate on it)
 * to the intro screen it opens: the customer's mobile and declaration; a customer who has applied before confirms with the OTP
 * and sees the account the bank has opened, a new one fills the application form's steps and sees the account opened;
 * one without a PAN fills Form 60, and one who comes back after the eKYC links the Aadhaar.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisAccountTest {

    private static final String MOBILE = "9822005566";
    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        // From the start: the Axis tile and its intro, up to the customer's mobile.
        app.logIn(server);
        app.openTile("Axis Account");
        app.followTo(ActivityIntroAxis.class);
        app.tap(R.id.constraintBottom);
        app.followTo(ActivitySavingBankAccount.class);
        app.waitUntil("the Axis lists", () -> !PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("axis_state_data", "").isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void enterMobile(String mobile, boolean declared) {
        app.type(R.id.mobileNo, mobile);
        ((CheckBox) app.current().findViewById(R.id.check_box)).setChecked(declared);
        app.tap(R.id.rlButtonProceed);
    }

    @Test
    public void showsTheAccountOfAReturningCustomer() {
        BankProductsPart.AxisApplication application = BankProductsPart.current.axisApplication(MOBILE, "SA", "RETURNING-USER");
        BankProductsPart.current.openAxisAccount(application, "Meena Patil");

        enterMobile(MOBILE, true);
        app.followTo(ActivityOtpValidateReturnUser.class);
        app.type(R.id.otp_view, server.state().lastOtp(MOBILE));
        app.tap(R.id.proceed);

        app.followTo(ActivityAccountCreated.class);
        app.waitUntil("the account", () -> app.visibleTexts().contains(application.accountNumber));
        app.waitUntil("the customer's name", () -> app.visibleTexts().contains("Meena Patil"));
        assertTrue(app.shows("Meena Patil is eligible for a Gold loan"));
        app.tap(R.id.layoutPrintReceipt);
        app.followTo(ActivityOtpValidatePrint.class);
    }

    /**
     * The mobile must be ten digits starting 6 to 9 and the declaration ticked; a wrong OTP keeps
     * a returning customer on the OTP screen; a new customer goes on to the application form.
     */
    @Test
    public void checksTheMobileTheDeclarationAndTheOtp() {
        BankProductsPart.current.axisApplication(MOBILE, "SA", "RETURNING-USER");
        enterMobile("5822005566", true);
        assertEquals(AppDriver.app().getString(R.string.please_enter_valid_number_axis), ShadowToast.getTextOfLatestToast());
        enterMobile(MOBILE, false);
        assertEquals(AppDriver.app().getString(R.string.plz_accept_declaration), ShadowToast.getTextOfLatestToast());
        assertNull(app.peekStarted());

        enterMobile(MOBILE, true);
        app.followTo(ActivityOtpValidateReturnUser.class);
        String otp = server.state().lastOtp(MOBILE);
        app.type(R.id.otp_view, otp.equals("111111") ? "222222" : "111111");
        app.tap(R.id.proceed);
        app.waitUntil("the refusal", () -> "Invalid OTP, please try again".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(app.current() instanceof ActivityOtpValidateReturnUser);
        assertNull(app.peekStarted());

        app.back();
        enterMobile("9822005577", true);
        app.followTo(ActivityFillForm.class);
    }

    /** A new customer's first steps: the income with this PAN (or none), the OTP, the Aadhaar eKYC by fingerprint. */
    private void incomeAndEkyc(String mobile, String pan) {
        RdDevice.install("com.mantra.rdservice");
        enterMobile(mobile, true);
        app.followTo(ActivityFillForm.class);
        app.tapText("Fill");
        app.followTo(ActivityIncomeDetail.class);
        app.tap(R.id.rbIncomeBelow);
        app.tap(pan == null ? R.id.rbPanNo : R.id.rbPanYes);
        if (pan != null) {
            app.type(R.id.ediTextPanNumber, pan);
        }
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityOtpValidate.class);
        app.type(R.id.otp_view, server.state().lastOtp(mobile));
        app.tap(R.id.proceed);
        app.followTo(ActivityFillForm.class);
        app.tapText("Fill");
        app.followTo(ActivityNewAdharDetails.class);
        app.tap(R.id.tvChange);
        app.waitUntil("the devices", () -> app.findById(R.id.relMantra) != null && app.findById(R.id.relMantra).isShown());
        app.tap(R.id.relMantra);
        app.type(R.id.editTextCustomerET, AxisFixedDepositTest.AADHAAR);
        app.tapText("Start capture");
        RdDevice.answer(app);
        app.followTo(ActivityFillForm.class);
    }

    /** A new customer fills the form's steps, from income and OTP to the account created. */
    @Test
    public void opensTheAccountOfANewCustomer() {
        String mobile = "9822005577";
        incomeAndEkyc(mobile, "ABCPE1234F");
        app.tapText("Click here");
        locate();
        app.followTo(ActivitySuccessScreen.class);
        app.advance(Duration.ofSeconds(2));
        app.followTo(ActivityFillForm.class);

        app.tapText("Fill");
        app.followTo(ActivityNewPersonalDetails.class);
        app.tap(R.id.rbFemale);
        app.type(R.id.ediTextFatherFirstNameET, "Ramesh");
        app.type(R.id.ediTextMotherFirstNameET, "Sunita");
        app.type(R.id.ediTextnumberPurposeAccountET, "Savings");
        app.tap(R.id.rbNomineeYes);
        app.tap(R.id.check_box);
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFillForm.class);

        app.tapText("Fill");
        app.followTo(ActivityNewNomineeDetails.class);
        app.type(R.id.ediTextFatherFirstNameET, "Asha");
        app.tap(R.id.rbFemale);
        app.tap(R.id.editTextDobET);
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1965, 4, 12);
        dob.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.waitUntil("the date of birth", () -> app.shows("12-05-1965"));
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFillForm.class);

        app.tapText("Fill");
        locate();
        app.followTo(ActivityAddressDetails.class);
        app.tapText("Axis Bank");
        app.tap(R.id.check_box);
        app.tap(R.id.btnDone);
        app.followTo(ActivityFillForm.class);

        app.tapText("Pay");
        app.followTo(ActivityInitialAccountFunding.class);
        app.tap(R.id.btnDone);
        app.followTo(ActivitySuccessScreen.class);
        app.advance(Duration.ofSeconds(2));
        app.followTo(ActivityAccountCreated.class);
        String account = BankProductsPart.current.axisApplicationOf(mobile).accountNumber;
        app.waitUntil("the account", () -> app.visibleTexts().contains(account));
    }

    /** A customer without a PAN fills Form 60 after the eKYC; the live photo comes next. */
    @Test
    public void aCustomerWithoutAPanFillsForm60() {
        incomeAndEkyc("9822005599", null);
        app.tapText("Fill");
        app.followTo(ActivityNonApplicant.class);
        app.type(R.id.editTextFirstET, "40000");
        app.type(R.id.editTextMiddleET, "60000");
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFillForm.class);
        app.waitUntil("the live photo step", () -> app.shows("Click here"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** A customer who left after the eKYC comes back: the form asks first to link the Aadhaar. */
    @Test
    public void aReturningApplicantLinksTheAadhaar() {
        String mobile = "9822005588";
        incomeAndEkyc(mobile, "ABCPE1234F");
        app.current().onBackPressed();
        app.answerDialog("OK");
        assertTrue(app.returnToPrevious() instanceof ActivitySavingBankAccount);
        enterMobile(mobile, true);
        app.followTo(ActivityFillForm.class);
        app.tapText("Fill");
        app.followTo(ActivityAadharDetailsAxis.class);
        assertTrue(app.shows(AxisFixedDepositTest.AADHAAR));
        app.tap(R.id.check_box);
        app.tap(R.id.btnDone);
        app.followTo(ActivityFillForm.class);
        app.waitUntil("the live photo step", () -> app.shows("Click here"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The phone's location service reports where the agent is (GPSTracker's broadcast). */
    private void locate() {
        LocalBroadcastManager.getInstance(AppDriver.app()).sendBroadcast(new Intent("locationReceiver"));
        app.settle();
    }
}
