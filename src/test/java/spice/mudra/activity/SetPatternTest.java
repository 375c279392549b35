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

import java.util.Arrays;

import in.calnoria.R;

import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import spice.mudra.utils.library.PatternUtils;
import spice.mudra.utils.library.PatternView;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * From the README start: setting the transaction pattern after the first login (drawn,
 * then drawn again to confirm) and resetting the password from the login screen; with the
 * rules they rest on (a pattern too short, a confirmation that differs, an unknown login id).
 */
@RunWith(RobolectricTestRunner.class)
public class SetPatternTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The agent's first login, up to the pattern screen and past its introduction. */
    private void openPatternScreen() {
        app.toLogin(name -> { });
        assertTrue(app.enterLogin(server, agent.loginId, StartChainPart.DEMO_PASSWORD, name -> { }) instanceof SetPattern);
        app.answerDialog("OK");
    }

    @Test
    public void patternDrawnTwiceIsStoredAndOpensTheDashboard() {
        openPatternScreen();
        app.drawPattern(1, 4, 7, 8, 9);
        app.tapText("Continue");
        app.drawPattern(1, 4, 7, 8, 9);
        app.tapText("Confirm");
        app.waitUntil("the pattern's confirmation", () -> app.visibleTexts().contains(app.current().getString(R.string.pattern_password)));

        String expected = PatternUtils.patternToSha1String(Arrays.asList(PatternView.Cell.of(0, 0), PatternView.Cell.of(1, 0),
                PatternView.Cell.of(2, 0), PatternView.Cell.of(2, 1), PatternView.Cell.of(2, 2)));
        assertEquals(expected, agent.pattern);
        assertEquals(expected, PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString(Constants.LOCK_KEY, ""));

        app.answerDialog("OK");
        app.started(DashboardActivity.class);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getBoolean("shouldAskPattern", true));
    }

    @Test
    public void matchingConfirmationDrawnAgainCanStillBeConfirmed() {
        openPatternScreen();
        app.drawPattern(1, 4, 7, 8, 9);
        app.tapText("Continue");
        app.drawPattern(1, 4, 7, 8, 9);
        // The user draws the matching confirmation once more before pressing Confirm.
        app.drawPattern(1, 4, 7, 8, 9);
        assertTrue(app.findShown("Confirm").isEnabled());
    }

    @Test
    public void shortOrDifferentPatternsAreNotAccepted() {
        openPatternScreen();
        app.drawPattern(1, 2, 3);
        assertTrue(app.visibleTexts().contains("Connect at least 4 dots. Try again."));

        app.drawPattern(1, 2, 3, 6);
        app.tapText("Continue");
        app.drawPattern(1, 2, 3, 5);
        assertTrue(app.visibleTexts().contains("Patterns do not match. Try again."));
        assertFalse(agent.hasPattern());
        assertNull(app.peekStarted());
    }

    @Test
    public void forgotPasswordSendsAnOtpForAKnownAgentOnly() {
        app.toLogin(name -> { });
        app.tap(R.id.forgot_pass);
        app.followTo(ForgotPasswordActivity.class);
        app.type(R.id.usertext, "AG999999");
        app.tapText("Get OTP");
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Invalid login ID. Please check and try again."));
        assertNull(app.peekStarted());

        app.answerDialog("OK");
        app.type(R.id.usertext, StartChainPart.DEMO_LOGIN_ID);
        app.tapText("Get OTP");
        Intent next = app.started(ChangePasswordActivity.class);
        assertEquals(StartChainPart.DEMO_LOGIN_ID, next.getStringExtra("agentId"));
        assertTrue(next.getStringExtra("json_result").contains(agent.mobile));

        // The OTP and the new password, twice: the agent logs in with it afterwards.
        app.followTo(ChangePasswordActivity.class);
        app.type(R.id.otp_edit_text, server.state().lastOtp(agent.loginId));
        app.type(R.id.new_password_edit_text, "Ledger#2025");
        app.type(R.id.confirm_password_edit_text, "Ledger#2025");
        app.tap(R.id.newuser_login_layout);
        app.answerDialog("OK");
        app.followTo(LoginActivity.class);
        assertTrue(app.enterLogin(server, agent.loginId, "Ledger#2025", name -> { }) instanceof SetPattern);
    }
}
