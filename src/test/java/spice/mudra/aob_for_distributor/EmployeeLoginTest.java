package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.StandInServer;

/**
 * From the README start's login screen: a distributor's employee taps "Login as
 * Distributor Employee", types the mobile number the distributor registered, and the OTP sent to
 * it; the app opens the employee's own dashboard, and opens it again from the splash on the next
 * start. A wrong OTP is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EmployeeLoginTest {

    /** One of the demo distributor's employees on the stand-in. */
    private static final String MOBILE = "9811100001";

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** From the login screen to the OTP screen, with the OTP sent to the employee's mobile. */
    private void askForOtp() {
        app.toLogin(name -> { });
        app.tap(R.id.tvh_logAsDistEmp);
        app.followTo(AddEmployeeAfdScreen.class);
        app.type(R.id.mobileNo, MOBILE);
        app.tap(R.id.cb_terms);
        app.tap(R.id.btnProceed);
        app.followTo(AobEmpMobOtpVerificationActivity.class);
    }

    @Test
    public void anEmployeeLogsInToTheirDashboard() {
        askForOtp();
        app.type(R.id.otp_view, server.state().lastOtp(MOBILE));
        app.followTo(AobDistributorDashboard.class);
        app.waitUntil("the employee's dashboard", () -> app.visibleTexts().contains("Ravi Kumar"));
        assertTrue(app.visibleTexts().contains(app.current().getString(R.string.spice_money_fse)));

        app.restart();
        app.followTo(AobDistributorDashboard.class);
        app.waitUntil("the employee's dashboard", () -> app.visibleTexts().contains("Ravi Kumar"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aWrongOtpIsRefused() {
        askForOtp();
        String otp = server.state().lastOtp(MOBILE);
        app.type(R.id.otp_view, otp.equals("000000") ? "111111" : "000000");
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("The OTP is not correct"));
        assertNull(app.peekStarted());
    }
}
