package spice.mudra.start;

import static org.junit.Assume.assumeTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import spice.mudra.activity.DashboardActivity;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * Starts the app the way its user does, on a fresh install: the launcher opens SplashActivity,
 * the agent picks English, goes past the welcome pages, allows the permissions asked for, logs in
 * with agent id and password, types the OTP the server sent to the agent's mobile, sets a
 * transaction pattern (drawn twice) and reaches the dashboard. The stand-in server answers the
 * app. Each screen reached is printed (activity and visible texts) and saved as a PNG in
 * target/start (or the folder named by -Dstart.dir).
 *
 * <p>Run it with {@code mvn -B test -Dtest=StartApp -Dstart=true}; without -Dstart=true it is
 * skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    private StandInServer server;
    private final AppDriver app = new AppDriver();
    private final File folder = new File(System.getProperty("start.dir", "target/start"));
    private int screens = 0;

    @Before
    public void setUp() throws Exception {
        assumeTrue("Run with -Dstart=true", Boolean.getBoolean("start"));
        AppDriver.presentPhone();
        AppDriver.goOnline();
        AppDriver.freshProcess();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void start() throws Exception {
        DashboardActivity dashboard = app.logIn(server, StartChainPart.DEMO_LOGIN_ID, StartChainPart.DEMO_PASSWORD, this::show);
        System.out.println("SMS to " + StartChainPart.DEMO_MOBILE + ": your OTP was " + server.state().lastOtp(StartChainPart.DEMO_LOGIN_ID));
        // The phone stays on the dashboard a few seconds: the background work the start queued
        // (heartbeat, push registration, the risk worker's calls) runs.
        for (int second = 0; second < 5; second++) {
            app.advance(java.time.Duration.ofSeconds(1));
            Thread.sleep(1000);
        }
        app.settle();
        System.out.println("Requests the stand-in server received: " + server.log());
        System.out.println("Reached " + dashboard.getClass().getName() + "; requests the stand-in server had no answer for: " + server.unanswered());
    }

    private void show(String name) {
        screens++;
        String file = String.format("%02d-%s", screens, name);
        System.out.println("== Screen " + screens + ": " + app.current().getClass().getName());
        System.out.println("   texts: " + app.visibleTexts());
        try {
            System.out.println("   picture: " + app.screenshot(folder, file));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
