package spice.mudra.start;

import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;

import java.io.File;
import java.time.Duration;

import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.LanguageSelectionActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.activity.NumberVerificationActivity;
import spice.mudra.activity.RequiredPermissionActivity;
import spice.mudra.activity.SetPattern;
import spice.mudra.activity.SplashActivity;
import spice.mudra.intro.WelcomeActivity;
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
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(AppDriver.app(), SplashActivity.class);
        app.launch(SplashActivity.class, launcher);
        show("splash");

        // The splash waits a moment, checks the device and, on a first start, asks for a language.
        app.advance(Duration.ofSeconds(2));
        app.followTo(LanguageSelectionActivity.class);
        show("language");
        app.tap(R.id.frame_english_top);
        app.tap(R.id.next_frame);

        app.followTo(WelcomeActivity.class);
        show("welcome");
        app.tap(R.id.getStartedButton);

        Activity next = app.follow();
        if (next instanceof RequiredPermissionActivity) {
            show("permissions");
            app.allowRequestedPermissions();
        }
        app.followTo(LoginActivity.class);
        app.waitUntil("the pre-login settings", () -> server.log().stream().anyMatch(line -> line.contains("pre-login-info")));
        show("login");
        app.type(R.id.usertext, StartChainPart.DEMO_LOGIN_ID);
        app.type(R.id.passtext, StartChainPart.DEMO_PASSWORD);
        app.tap(R.id.loginbutton);

        app.followTo(NumberVerificationActivity.class);
        show("otp");
        String otp = server.state().lastOtp(StartChainPart.DEMO_LOGIN_ID);
        System.out.println("SMS to " + StartChainPart.DEMO_MOBILE + ": your OTP is " + otp);
        app.type(R.id.otp_edit_text, otp);
        app.tap(R.id.next_frame);

        app.followTo(SetPattern.class);
        show("pattern-intro");
        app.answerDialog("OK");
        app.drawPattern(1, 2, 3, 6, 9);
        show("pattern-drawn");
        app.tapText("Continue");
        app.drawPattern(1, 2, 3, 6, 9);
        app.tapText("Confirm");
        app.answerDialog("OK");

        DashboardActivity dashboard = app.followTo(DashboardActivity.class);
        app.waitUntil("the dashboard's tiles", () -> app.visibleTexts().contains("Cash Withdrawal"));
        show("dashboard");
        System.out.println("Reached " + dashboard.getClass().getName() + "; requests the stand-in server had no answer for: " + server.unanswered());
    }

    private void show(String name) throws Exception {
        screens++;
        String file = String.format("%02d-%s", screens, name);
        System.out.println("== Screen " + screens + ": " + app.current().getClass().getName());
        System.out.println("   texts: " + app.visibleTexts());
        System.out.println("   picture: " + app.screenshot(folder, file));
    }
}
