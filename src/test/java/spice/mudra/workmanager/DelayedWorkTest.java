package spice.mudra.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * Background work the program queues with a delay, run once the delay has passed on the app's
 * clock: WorkManager's classes are instrumented here, so that they read the time from Robolectric's
 * clock (which app.advance moves on) instead of the host's. On a restart with an agent logged in,
 * Splash queues the fetch of the agent's money transfer senders (30 seconds on), which the app
 * keeps in a file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.work")
public class DelayedWorkTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.goOnline();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRestartFetchesTheAgentsSenders() throws Exception {
        app.logIn(server);
        app.restart();
        app.advance(Duration.ofSeconds(2));
        app.followTo(DashboardActivity.class);
        // The agent stays on the dashboard for the worker's delay.
        app.advance(Duration.ofSeconds(30));
        app.waitUntil("the agent's senders", () -> PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getBoolean("all_sender_dmt", false));
        String senders = new String(Files.readAllBytes(new File(AppDriver.app().getFilesDir(), "ALL_SENDER_DMT.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(senders, senders.contains(MoneyTransferPart.DEMO_SENDER_MOBILE) && senders.contains(MoneyTransferPart.DEMO_SENDER_NAME));
        assertEquals("[]", server.unanswered().toString());
    }
}
