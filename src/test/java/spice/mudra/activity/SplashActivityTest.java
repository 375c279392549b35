package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * Job 1: where the splash sends the agent (first start, logged out, logged in) and the checks it
 * makes first (rooted device, emulator, ended session).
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

    private void installedBefore() {
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit()
                .putString("lan_flag_spice_check", "Y").putBoolean("intro_flag_s", false).apply();
        AppDriver.allowStartPermissions();
    }

    private void splashTimerRuns() {
        app.launch(SplashActivity.class);
        app.advance(Duration.ofSeconds(2));
    }

    @Test
    public void firstStartAsksForTheLanguage() {
        splashTimerRuns();
        assertEquals(LanguageSelectionActivity.class.getName(), app.peekStarted().getComponent().getClassName());
    }

    @Test
    public void loggedOutAgentGoesToLogin() {
        installedBefore();
        splashTimerRuns();
        assertEquals(LoginActivity.class.getName(), app.peekStarted().getComponent().getClassName());
    }

    @Test
    public void loggedInAgentGoesToTheDashboardAfterHomeInit() {
        installedBefore();
        CommonUtility.setAuth(server.state().openSession(server.state().agent(StartChainPart.DEMO_LOGIN_ID)));
        splashTimerRuns();
        app.waitUntil("home init", () -> server.log().stream().anyMatch(line -> line.contains("agent/postgres/init/v1 -> 200")));

        Intent next = app.peekStarted();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SPLASH", next.getStringExtra("NAVIGATE"));
        app.waitUntil("the init reply", () -> !spice.mudra.application.MudraApplication.splashInitRes.isEmpty());
        assertEquals("Y", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("dynamicdashboardflag", ""));
    }

    @Test
    public void rootedAndEmulatedDevicesAreRefused() {
        installedBefore();
        ShadowBuild.setTags("test-keys");
        splashTimerRuns();
        assertNull(app.peekStarted());
        assertTrue(app.visibleTexts().contains("Device Rooted"));

        AppDriver.presentPhone();
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:13/TE1A.220922.012/9302419:userdebug/dev-keys");
        splashTimerRuns();
        assertNull(app.peekStarted());
        assertTrue(app.visibleTexts().contains("Device not supported"));
    }

    @Test
    public void endedSessionLogsOutAtHomeInit() {
        installedBefore();
        CommonUtility.setAuth("a-token-the-server-no-longer-knows");
        app.launch(SplashActivity.class);
        app.waitUntil("the logout message", () -> app.visibleTexts().contains("Your session has expired. Please log in again."));
        app.advance(Duration.ofSeconds(2));
        assertNull(app.peekStarted());

        app.answerDialog("OK");
        assertEquals(LoginActivity.class.getName(), app.peekStarted().getComponent().getClassName());
    }
}
