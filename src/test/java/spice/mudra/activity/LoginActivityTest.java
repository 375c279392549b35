package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;

import spice.mudra.model.LoginResponseModel;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * From the README start: login with agent id and password (sent as the salted hash), then
 * the OTP; and the rules it rests on (empty fields, unknown id, wrong password, wrong OTP).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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

    private void logIn(String loginId, String password) {
        app.type(R.id.usertext, loginId);
        app.type(R.id.passtext, password);
        app.tap(R.id.loginbutton);
    }

    private boolean requested(String path) {
        return server.log().stream().anyMatch(line -> line.contains(path));
    }

    @Test
    public void passwordThenOtpLogsTheAgentIn() {
        app.toLogin(name -> { });
        logIn(StartChainPart.DEMO_LOGIN_ID, StartChainPart.DEMO_PASSWORD);
        app.followTo(NumberVerificationActivity.class);
        assertTrue(app.visibleTexts().contains("XXXXXX5670"));
        assertFalse(app.visibleTexts().contains("Verify") || app.visibleTexts().contains("Resend call"));

        app.type(R.id.otp_edit_text, server.state().lastOtp(StartChainPart.DEMO_LOGIN_ID));
        app.tap(R.id.next_frame);

        Intent next = app.started(SetPattern.class);
        LoginResponseModel login = next.getParcelableExtra("data_list");
        assertEquals(StartChainPart.DEMO_NAME, login.getPayloadLogin().getAgentName());
        assertEquals(login.getPayloadLogin().getToken(), CommonUtility.getAuth());
        assertEquals("BC" + StartChainPart.DEMO_LOGIN_ID,
                PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString(Constants.BC_AGENT_ID_KEY, ""));
    }

    @Test
    public void otpCanBeSentAgainOnceTheTimerRunsOut() {
        app.toLogin(name -> { });
        logIn(StartChainPart.DEMO_LOGIN_ID, StartChainPart.DEMO_PASSWORD);
        app.followTo(NumberVerificationActivity.class);
        String first = server.state().lastOtp(StartChainPart.DEMO_LOGIN_ID);
        assertFalse(app.visibleTexts().contains("Resend"));

        app.advance(java.time.Duration.ofSeconds(31));
        assertTrue(app.visibleTexts().containsAll(java.util.List.of("Unable to receive the OTP?", "Resend")));
        app.tap(R.id.resend_txt);
        app.waitUntil("the timer again", () -> !app.visibleTexts().contains("Resend"));
        String second = server.state().lastOtp(StartChainPart.DEMO_LOGIN_ID);
        assertFalse(first.equals(second));

        app.type(R.id.otp_edit_text, second);
        app.tap(R.id.next_frame);
        app.started(SetPattern.class);
    }

    @Test
    public void emptyFieldsAreNotSent() {
        app.toLogin(name -> { });
        logIn("", "");
        assertEquals("Please enter the user ID and password", ShadowToast.getTextOfLatestToast());

        app.type(R.id.usertext, StartChainPart.DEMO_LOGIN_ID);
        app.tap(R.id.loginbutton);
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        assertFalse(requested("agentLogin/v1"));
    }

    @Test
    public void unknownIdAndWrongPasswordAreRefused() {
        app.toLogin(name -> { });
        logIn("AG999999", StartChainPart.DEMO_PASSWORD);
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Invalid login ID. Please check and try again."));

        app.answerDialog("OK");
        logIn(StartChainPart.DEMO_LOGIN_ID, "kirana@2024");
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Invalid password. Please try again."));
        assertNull(app.peekStarted());
        assertNull(server.state().lastOtp(StartChainPart.DEMO_LOGIN_ID));
    }

    @Test
    public void wrongOrEmptyOtpIsRefused() {
        app.toLogin(name -> { });
        logIn(StartChainPart.DEMO_LOGIN_ID, StartChainPart.DEMO_PASSWORD);
        app.followTo(NumberVerificationActivity.class);

        app.tap(R.id.next_frame);
        assertEquals("Please enter the OTP", ShadowToast.getTextOfLatestToast());

        String otp = server.state().lastOtp(StartChainPart.DEMO_LOGIN_ID);
        app.type(R.id.otp_edit_text, otp.equals("000000") ? "111111" : "000000");
        app.tap(R.id.next_frame);
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Invalid OTP. Please enter the OTP sent to your mobile number."));
        assertNull(app.peekStarted());
        assertEquals("", CommonUtility.getAuth());
    }
}
