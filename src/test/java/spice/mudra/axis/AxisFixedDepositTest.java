package spice.mudra.axis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;
import spice.mudra.axis.fixed_deeposit.ActivityAxisFdConfirmDetails;
import spice.mudra.axis.fixed_deeposit.ActivityAxisFdDepositCreated;
import spice.mudra.axis.fixed_deeposit.ActivityAxisFdNomineeDetails;
import spice.mudra.axis.fixed_deeposit.ActivityAxisFdScanData;
import spice.mudra.axis.fixed_deeposit.ActivityFdIntroScreen;
import spice.mudra.axis.fixed_deeposit.ActivityFdOtpValidate;
import spice.mudra.axis.fixed_deeposit.fragment.NomieeDetailsNoFragment;
import spice.mudra.aeps.RdDevice;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.PrivatePrefInstance;
import standin.BankProductsPart;
import standin.StandInServer;

/**
 * An Axis Bank fixed deposit for a customer, from the dashboard's FD tile (which fetches
 * the FD texts and limits) and the screen it opens:
 * amount and period, the customer's fingerprint for Aadhaar eKYC (the RD service hands back its
 * PID block), no nominee, the customer's OTP, and the deposit created.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisFixedDepositTest {

    static final String AADHAAR = "234567890123";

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

    private void enterDeposit(String amount, int years) {
        app.openTile("Axis Fixed Deposit");
        app.followTo(ActivityFdIntroScreen.class);
        app.type(R.id.editTextAmountET, amount);
        ((Spinner) app.current().findViewById(R.id.spnYr)).setSelection(years);
        app.settle();
    }

    private Activity scanFingerprint() {
        Activity scan = app.followTo(ActivityAxisFdScanData.class);
        app.tap(R.id.tvChange);
        app.waitUntil("the devices", () -> app.findById(R.id.relMantra) != null && app.findById(R.id.relMantra).isShown());
        app.tap(R.id.relMantra);
        app.type(R.id.editTextCustomerET, AADHAAR);
        ((CheckBox) scan.findViewById(R.id.check_box_adhar)).setChecked(true);
        // The start-capture click is bound to the button's container (the label has none).
        ((android.view.View) scan.findViewById(R.id.btnStartCapture).getParent()).performClick();
        assertEquals("com.mantra.rdservice", RdDevice.answer(app).getPackage());
        return scan;
    }

    @Test
    public void opensTheDepositWithTheCustomersFingerprintAndOtp() {
        enterDeposit("25000", 1);
        app.waitUntil("the maturity", () -> !app.visibleTexts().isEmpty()
                && app.visibleTexts().stream().anyMatch(t -> t.contains("26625.00")));
        app.tap(R.id.constraintBottom);
        scanFingerprint();

        app.followTo(ActivityAxisFdNomineeDetails.class);
        app.tap(R.id.textNo);
        app.tap(R.id.textNoAdd);
        app.waitUntil("the reasons", () -> ((Spinner) app.current().findViewById(R.id.spnNomineeReason)).getCount() > 0);
        app.tap(R.id.btnSubmit);

        app.followTo(ActivityAxisFdConfirmDetails.class);
        app.tap(R.id.btnSubmit);
        app.followTo(ActivityFdOtpValidate.class);
        String ref = PrivatePrefInstance.INSTANCE.getPrefs().getString("axis_app_ref_id_fd", "");
        BankProductsPart.FixedDeposit deposit = BankProductsPart.current.deposit(ref);
        app.type(R.id.otp_view, server.state().lastOtp(deposit.mobile));
        app.tap(R.id.proceed);

        app.followTo(ActivityAxisFdDepositCreated.class);
        assertTrue(deposit.booked);
        app.waitUntil("the deposit", () -> app.visibleTexts().contains(deposit.fdAccount));
    }

    /** A nominee living elsewhere: the city and state come from the PIN code given. */
    @Test
    public void addsANomineeWithHerOwnAddress() {
        enterDeposit("25000", 1);
        app.waitUntil("the maturity", () -> app.visibleTexts().stream().anyMatch(t -> t.contains("26625.00")));
        app.tap(R.id.constraintBottom);
        scanFingerprint();
        ActivityAxisFdNomineeDetails nominee = app.followTo(ActivityAxisFdNomineeDetails.class);
        app.tap(R.id.textNo);
        app.tap(R.id.textYesAdd);
        android.view.View form = nominee.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NomieeDetailsNoFragment).findFirst().get().getView();
        app.waitUntil("the relations", () -> ((Spinner) form.findViewById(R.id.spnRelation)).getCount() > 1);
        ((Spinner) form.findViewById(R.id.spnNomineeTitle)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spnRelation)).setSelection(1);
        app.type(R.id.ediTextNomineeFirstName, "Asha");
        app.tap(R.id.editTextDobET);
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1980, 4, 12);
        dob.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.tap(R.id.textSame);
        app.type(R.id.editTextAddressET, "12 MG Road");
        app.type(R.id.editTextPincodeET, "411001");
        app.waitUntil("the city", () -> "Pune".equals(String.valueOf(((TextView) form.findViewById(R.id.editTextCityET)).getText())));
        form.findViewById(R.id.btnSubmit).performClick();
        app.followTo(ActivityAxisFdConfirmDetails.class);
        BankProductsPart.FixedDeposit deposit = BankProductsPart.current.deposit(
                PrivatePrefInstance.INSTANCE.getPrefs().getString("axis_app_ref_id_fd", ""));
        assertEquals("Asha", deposit.nominee);
        assertEquals("411001", deposit.nomineePincode);
    }

    /** The amount must lie within the FD limits and a period be chosen before the deposit goes on. */
    @Test
    public void checksTheAmountAndThePeriod() {
        enterDeposit("4000", 1);
        app.tap(R.id.constraintBottom);
        assertEquals("Please enter an amount between \u20B95000 and \u20B91500000", String.valueOf(ShadowToast.getTextOfLatestToast()));
        app.type(R.id.editTextAmountET, "25000");
        ((Spinner) app.current().findViewById(R.id.spnYr)).setSelection(0);
        app.settle();
        app.tap(R.id.constraintBottom);
        assertEquals("Please select the deposit period", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(app.peekStarted());
    }
}
