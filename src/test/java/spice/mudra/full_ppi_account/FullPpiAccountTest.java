package spice.mudra.full_ppi_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import in.calnoria.R;
import spice.mudra.full_ppi_account.view.FullPPIAccountOpeningActivity;
import spice.mudra.full_ppi_account.view.FullPPIActivity;
import spice.mudra.full_ppi_account.view.SPAccountCreatedActivity;
import spice.mudra.full_ppi_account.view.SPSuccessActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import spice.mudra.utils.PrivatePrefInstance;
import standin.BankProductsPart;
import standin.StandInServer;

/**
 * A full-KYC PPI wallet for a minimum-KYC customer, from the dashboard's full KYC tile
 * (which pulls the PPI screens' texts) and the screen it opens: the customer's mobile is looked up, the steps the customer has done are shown, and
 * Submit makes the wallet full KYC.
 */
@RunWith(RobolectricTestRunner.class)
public class FullPpiAccountTest {

    private static final String MOBILE = "9822003344";
    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void lookUp(String mobile) {
        app.openTile("Full KYC Account");
        app.followTo(FullPPIActivity.class);
        app.type(R.id.mobileNo, mobile);
        app.tap(R.id.txtProceed);
    }

    @Test
    public void makesTheWalletFullKyc() {
        BankProductsPart.Customer customer = BankProductsPart.current.addCustomer(MOBILE, "Ramesh", "Yadav", "10");
        customer.aadhaar = customer.photo = customer.income = customer.profiling = true;
        customer.laststepAction = "SET_PIN";

        lookUp(MOBILE);
        app.followTo(FullPPIAccountOpeningActivity.class);
        app.waitUntil("the steps done", () -> app.current().findViewById(R.id.btnSubmit).isEnabled());
        app.tap(R.id.btnSubmit);

        app.followTo(SPSuccessActivity.class);
        app.advance(Duration.ofSeconds(2));
        app.followTo(SPAccountCreatedActivity.class);
        assertEquals("100", customer.hostKyc);
        assertEquals("9190" + MOBILE, PrivatePrefInstance.INSTANCE.getPrefs().getString(Constants.PPI_WALLET_ACCNO, ""));
    }

    /** A customer who already has a full-KYC wallet is told so, and no steps open. */
    @Test
    public void turnsAwayAFullKycCustomer() {
        lookUp("9876543210");
        app.waitUntil("the alert", () -> app.visibleTexts().contains("This customer already has a full KYC account."));
        assertNull(app.peekStarted());
    }

    /** The mobile must be ten digits from 6 to 9; Submit stays off while a step is left. */
    @Test
    public void checksTheMobileAndTheSteps() {
        lookUp("512345678");
        assertEquals(AppDriver.app().getString(R.string.enter_valid_mobile_number),
                String.valueOf(((TextInputLayout) app.current().findViewById(R.id.tilMobileNumber)).getError()));
        assertNull(app.peekStarted());

        BankProductsPart.Customer customer = BankProductsPart.current.addCustomer(MOBILE, "Ramesh", "Yadav", "10");
        customer.aadhaar = customer.photo = true;
        app.type(R.id.mobileNo, MOBILE);
        app.tap(R.id.txtProceed);
        app.followTo(FullPPIAccountOpeningActivity.class);
        app.waitUntil("the progress", () -> PrivatePrefInstance.INSTANCE.getPrefs().contains(Constants.PPI_WALLET_APPID));
        assertFalse(app.current().findViewById(R.id.btnSubmit).isEnabled());
        assertEquals("10", customer.hostKyc);
    }
}
