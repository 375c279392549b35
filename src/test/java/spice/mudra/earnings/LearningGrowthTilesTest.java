package spice.mudra.earnings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.FlutterRedirectionWebview;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.settingtds_more.TrainingCertificateActivity;
import spice.mudra.start.AppDriver;
import standin.EarningsPart;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * The dashboard's "Learning & Growth" tiles (the home init serves them with their programmes'
 * redirections): each opens its programme's page in the app's web view (through the service
 * redirect, or the address the home init gives), the academy its certificates; the dashboard's
 * ticker counts down to the academy's next live training session; once a programme's page reports a
 * finished course, the academy lists the agent's courses and gives the certificate of a passed one.
 */
@RunWith(RobolectricTestRunner.class)
public class LearningGrowthTilesTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachTileOpensItsProgramme() {
        app.logIn(server);
        opens("Yuva", WebViewActivity.class, "partner/YUVA/yuvahome");
        opens("Kamaal Ka Mauka", WebViewActivity.class, "kamaal/home");
        opens("Star Programme", FlutterRedirectionWebview.class, "partner/SPICE_STAR_MODULE/star");
        opens("Academy", TrainingCertificateActivity.class, null);
        opens("Training Calendar", FlutterRedirectionWebview.class, "partner/iibfsession/iibfsessionredr");
        opens("IIBF Certification", FlutterRedirectionWebview.class, "partner/iibfcerti/certificate");
        opens("Data Toolkit", FlutterRedirectionWebview.class, "partner/SPICE_DATA/datakit");
        opens("Marketing Toolkit", FlutterRedirectionWebview.class, "partner/SPICE_MARKETING/toolkit");
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theTickerCountsDownToTheNextTrainingSession() {
        app.logIn(server);
        // The home tab shown again reads the ticker's flags the home init stored.
        app.tap(R.id.action_more_new);
        app.tap(R.id.action_home);
        app.waitUntil("the training ticker", () -> app.isShown(R.id.trainingSession));
        // The next of the day's sessions (at 11:00 and 17:00).
        String title = ((android.widget.TextView) app.current().findViewById(R.id.trainingTitle)).getText().toString();
        assertTrue(title, title.equals("Money transfer basics") || title.equals("Serving an AEPS customer step by step"));
        app.waitUntil("the countdown", () -> ((android.widget.TextView) app.current().findViewById(R.id.timer)).getText().toString().matches("\\d\\d : \\d\\d"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theAcademyGivesTheCertificateOfAPassedCourse() throws Exception {
        EarningsPart.current.passCourse(server.state().agent(StartChainPart.DEMO_LOGIN_ID), "BBPS");
        app.logIn(server);
        app.openTile("Yuva");
        WebViewActivity page = app.followTo(WebViewActivity.class);
        // The programme's page calls the app's script interface when the agent finishes a course.
        ((WebViewActivity.WebAppInterface) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("app")).processDone();
        app.waitUntil("the agent's courses", () -> android.preference.PreferenceManager.getDefaultSharedPreferences(page)
                .getString("training_certificate_data", "").contains("BBPS"));
        app.back();
        app.openTile("Academy");
        app.followTo(TrainingCertificateActivity.class);
        app.waitUntil("the passed course", () -> app.shows("BBPS"));
        app.tap(R.id.buttonDownloadCertificate);
        app.waitUntil("the certificate", () -> app.peekStarted() != null && Intent.ACTION_VIEW.equals(app.peekStarted().getAction()));
        String pdf = new String(java.nio.file.Files.readAllBytes(new java.io.File(app.current().getExternalFilesDir(null), "training_certificate.pdf").toPath()));
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("has completed the BBPS course"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** Taps the tile, checks the screen it opens (and the page it shows), and goes back. */
    private void opens(String tile, Class<? extends Activity> screen, String page) {
        app.openTile(tile);
        Activity opened = app.followTo(screen);
        if (page != null) {
            String url = opened.getIntent().getStringExtra("url");
            assertTrue(tile + " opened " + url, url != null && url.contains(page));
        }
        app.back();
    }
}
