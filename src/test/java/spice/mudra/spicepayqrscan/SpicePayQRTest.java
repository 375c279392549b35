package spice.mudra.spicepayqrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.BankProductsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * SpicePay QR cash in and out, from the dashboard's QR tiles and the screen they open
 * (SpicePayQRMainActivity with the tile in "SPTile").
 */
@RunWith(RobolectricTestRunner.class)
public class SpicePayQRTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.balance = new BigDecimal("5000.00");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The dashboard's QR tile with this label, up to the screen it opens. */
    private SpicePayQRMainActivity tile(String label) {
        app.openTile(label);
        return app.followTo(SpicePayQRMainActivity.class);
    }

    @Test
    public void addsCashToTheCustomersWallet() {
        BankProductsPart.Customer customer = BankProductsPart.current.customer("9876543210");
        tile("QR Add Cash");
        app.tap(R.id.btnProceed);
        app.followTo(SpicePayQRAddCashActivity.class);

        app.type(R.id.mobileNo, customer.mobile);
        app.waitUntil("the customer's name", () -> app.visibleTexts().contains(customer.name()));
        app.type(R.id.edAmountNumber, "500");
        app.tap(R.id.ll_depoist_cash);

        app.followTo(SpicePayQRSuccessTransactActivity.class);
        assertTrue(app.visibleTexts().contains("Rs.500.00/-"));
        assertTrue(app.visibleTexts().contains(customer.mobile));
        assertEquals(new BigDecimal("1750.00"), customer.walletBalance);
        assertEquals(new BigDecimal("4500.00"), agent.balance);
    }

    /**
     * The deposit is offered only for a full-KYC wallet, and refused when the agent's wallet can't
     * pay for it.
     */
    @Test
    public void addCashNeedsAFullKycWalletAndEnoughAgentBalance() {
        tile("QR Add Cash");
        app.tap(R.id.btnProceed);
        app.followTo(SpicePayQRAddCashActivity.class);
        app.type(R.id.mobileNo, "9123456780");
        app.waitUntil("the lookup", () -> "Customer not found".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, app.current().findViewById(R.id.ll_depoist_cash).getVisibility());

        agent.balance = new BigDecimal("100.00");
        app.type(R.id.mobileNo, "9876543210");
        app.waitUntil("the customer's name", () -> app.visibleTexts().contains("Sunita Devi"));
        app.type(R.id.edAmountNumber, "500");
        app.tap(R.id.ll_depoist_cash);
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Insufficient balance in your wallet"));
        assertEquals(new BigDecimal("100.00"), agent.balance);
        assertEquals(new BigDecimal("1250.00"), BankProductsPart.current.customer("9876543210").walletBalance);
    }

    /**
     * Cash out: the scanner hands back what it read. A bar code is refused; the customer's QR sends
     * the customer an OTP and opens the OTP screen for it.
     */
    @Test
    public void cashOutTakesOnlyTheCustomersQr() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = tile("QR Cash Withdrawal");

        app.tap(R.id.btnProceed);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, "8901234567890").putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"));
        app.settle();
        assertEquals("Invalid QR Code", String.valueOf(ShadowToast.getTextOfLatestToast()));

        app.tap(R.id.btnProceed);
        scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(AppDriver.app()).clearNextStartedActivities(); // the scanner screens started so far
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, "SPQR|9876543210|300").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"));
        app.waitUntil("the OTP screen", () -> app.peekStarted() != null
                && "spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity".equals(app.peekStarted().getComponent().getClassName()));
        Intent otpScreen = app.peekStarted();
        assertEquals("SPQR|9876543210|300", otpScreen.getStringExtra("spqrData"));
        assertTrue(otpScreen.getStringExtra("spqrOtpId").startsWith("OTP"));
        // The OTP screen's text comes from the intro data the QR screen fetches when it opens.
        assertTrue(otpScreen.getStringExtra("spqrDesc"), otpScreen.getStringExtra("spqrDesc").contains("(+91) 9876543210"));
        assertTrue(server.state().lastOtp("9876543210") != null);
    }
}
