package spice.mudra.aeps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.aeps.activity.AEPSAuthOtpVerificationActivity;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.aeps.activity.AepsAuthSuccess;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.AepsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The agent's daily biometric authentication, from the dashboard's "Aadhaar Pay" tile (no
 * screen starts its intro, AePS2FAIntroActivity). When it is due, the Aadhaar Pay screen's
 * settings say so, the prompt offers it, the agent enters an Aadhaar number and gives a finger
 * through the RD service, and the success screen shows the server's confirmation; after that the
 * authentication is no longer due.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsDailyAuthTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        RdDevice.install("com.mantra.rdservice");
        AepsPart.dueForAuthentication(agent);
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The prompt, the Aadhaar number and the fingerprint: the authentication screen's capture. */
    private void authenticateWithTheFingerprint() {
        app.openTile("Aadhaar Pay");
        app.followTo(AadhaarPayBaseActivity.class);
        app.waitUntil("the authentication prompt", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.rlScan) != null);
        Dialog prompt = app.openDialog();
        prompt.findViewById(R.id.rlScan).performClick();
        app.settle();

        app.followTo(AEPSAuthValidation.class);
        app.type(R.id.edAadhaarNumber, AepsTransactionTest.AADHAAR);
        app.tap(R.id.checkBox);
        app.tap(R.id.relStartCapture);
        RdDevice.answer(app);
    }

    @Test
    public void theDailyAuthenticationEndsOnTheSuccessScreen() {
        authenticateWithTheFingerprint();
        app.followTo(AepsAuthSuccess.class);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Authentication successful for " + agent.name));
        assertFalse(AepsPart.authenticationDue(agent));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** A tap on the capture button's own label, once the Aadhaar number is in, starts the capture as well. */
    @Test
    public void theCaptureButtonItselfStartsTheCapture() {
        app.openTile("Aadhaar Pay");
        app.followTo(AadhaarPayBaseActivity.class);
        app.waitUntil("the authentication prompt", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.rlScan) != null);
        app.openDialog().findViewById(R.id.rlScan).performClick();
        app.settle();
        app.followTo(AEPSAuthValidation.class);
        app.type(R.id.edAadhaarNumber, AepsTransactionTest.AADHAAR);
        app.tap(R.id.checkBox);
        assertTrue(app.findById(R.id.btnStartCapture).isEnabled());
        app.tap(R.id.btnStartCapture);
        RdDevice.answer(app);

        app.followTo(AepsAuthSuccess.class);
        assertFalse(AepsPart.authenticationDue(agent));
    }

    /** Where the server asks for both factors, the fingerprint is followed by the OTP sent to the agent. */
    @Test
    public void withBothFactorsTheOtpEndsTheAuthentication() {
        AepsPart.dueForAuthenticationWithOtp(agent);
        authenticateWithTheFingerprint();
        app.followTo(AEPSAuthOtpVerificationActivity.class);
        app.waitUntil("the OTP screen's text", () -> app.shows("mobile number ending " + agent.mobile.substring(6)));
        assertTrue(AepsPart.authenticationDue(agent));
        app.type(R.id.otp_view, server.state().lastOtp(agent.loginId));
        app.tap(R.id.proceed);

        app.followTo(AepsAuthSuccess.class);
        assertTrue(app.visibleTexts().toString(), app.visibleTexts().contains("Authentication successful for " + agent.name));
        assertFalse(AepsPart.authenticationDue(agent));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** A wrong OTP is refused, and the authentication stays due. */
    @Test
    public void aWrongOtpIsRefused() {
        AepsPart.dueForAuthenticationWithOtp(agent);
        authenticateWithTheFingerprint();
        app.followTo(AEPSAuthOtpVerificationActivity.class);
        String otp = server.state().lastOtp(agent.loginId);
        app.type(R.id.otp_view, otp.equals("000000") ? "111111" : "000000");
        app.tap(R.id.proceed);

        app.waitUntil("the refusal", () -> app.shows("Invalid OTP. Please try again."));
        assertTrue(AepsPart.authenticationDue(agent));
    }
}
