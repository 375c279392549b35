package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.math.BigDecimal;
import java.time.Duration;

import spice.mudra.application.MudraApplication;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * Where the splash sends the agent when the app is started again (first start, logged
 * out, logged in) and the checks it makes first (rooted device, emulator, ended session).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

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

    private void splashTimerRuns() {
        app.restart();
        app.advance(Duration.ofSeconds(2));
    }

    @Test
    public void firstStartAsksForTheLanguage() {
        splashTimerRuns();
        app.started(LanguageSelectionActivity.class);
    }

    @Test
    public void loggedOutAgentGoesToLogin() {
        app.toLogin(name -> { });
        splashTimerRuns();
        app.started(LoginActivity.class);
    }

    @Test
    public void loggedInAgentGoesToTheDashboardWithItsHomeInit() {
        app.logIn(server);
        server.state().agent(StartChainPart.DEMO_LOGIN_ID).balance = new BigDecimal("9120.75");
        app.restart();
        // The splash asks for the home init and keeps its reply for the dashboard it opens.
        app.waitUntil("the splash's home init", () -> MudraApplication.splashInitRes.contains("9120.75"));
        app.advance(Duration.ofSeconds(2));

        Intent next = app.started(DashboardActivity.class);
        assertEquals("SPLASH", next.getStringExtra("NAVIGATE"));
        app.followTo(DashboardActivity.class);
        app.waitUntil("the new balance", () -> app.visibleTexts().contains("Rs. 9120.75"));
    }

    @Test
    public void rootedAndEmulatedDevicesAreRefused() {
        ShadowBuild.setTags("test-keys");
        splashTimerRuns();
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Device Rooted"));
        assertNull(app.peekStarted());

        AppDriver.presentPhone();
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:13/TE1A.220922.012/9302419:userdebug/dev-keys");
        splashTimerRuns();
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("Device not supported"));
        assertNull(app.peekStarted());
    }

    @Test
    public void endedSessionLogsOutAtHomeInit() {
        app.logIn(server);
        server.state().endSession(CommonUtility.getAuth());
        app.restart();
        app.waitUntil("the logout message", () -> app.visibleTexts().contains("Your session has expired. Please log in again."));
        app.advance(Duration.ofSeconds(2));
        assertNull(app.peekStarted());

        app.answerDialog("OK");
        app.started(LoginActivity.class);
    }
}
