package spice.mudra.religare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static standin.PartnerServicesPart.partnerPage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.CreditWebviewActivity;
import spice.mudra.activity.IIFLWebviewActivity;
import spice.mudra.activity.LoanCenterWebviewActivity;
import spice.mudra.activity.QuadaLinAppIntroScreen;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.start.WebPermissionRequest;
import standin.PartnerServicesPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * From the dashboard's "Credit Score & Partners" and "Government Services" tiles: each
 * hands the agent on to its partner's page through the service redirect (the app's web views,
 * or the Umang SDK's page); the travel tile offers the travel app, which the phone lacks; ePAN
 * goes on from its intro to the PAN application.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerTilesTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void creditScoreAndPartnerTilesOpenTheirPages() {
        app.logIn(server);
        opensPage("Credit Score", LoanCenterWebviewActivity.class, partnerPage("CREDIT_SCORE", "SCORE", agent));
        opensPage("Check Credit Score", LoanCenterWebviewActivity.class, partnerPage("CREDIT_SCORE", "CHECK", agent));
        opensPage("Health Insurance", WebViewActivity.class, partnerPage("RINSURANCE", "HEALTH", agent));
        opensPage("Life Insurance", WebViewActivity.class, partnerPage("INDIAFIRST", "902", agent));
        opensPage("Demat Account", CreditWebviewActivity.class, partnerPage("RELIGAREDEMET", "DEMAT", agent));
        opensPage("Microfinance", WebViewActivity.class, partnerPage("MFINRED", "MICROFINANCE", agent));
        opensPage("TDS Lead", WebViewActivity.class, partnerPage("TDSLEAD", "LEAD", agent));
        app.openTile("Travel App");
        app.waitUntil("the travel app's offer", () -> app.shows("Get the travel app"));
        app.tap(R.id.relCross);
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void governmentServiceTilesOpenTheirPages() {
        app.logIn(server);
        opensPage("Covid Vaccination", WebViewActivity.class, partnerPage("COVID", "VACCINE", agent));
        opensPage("Janta Covid Care", WebViewActivity.class, partnerPage("COVIDJANTA", "JANTA", agent));
        opensPage("Covid Registration", WebViewActivity.class, partnerPage("COVREG", "REGISTER", agent));
        opensPage("ePAN Card", QuadaLinAppIntroScreen.class, PartnerServicesPart.EPAN_INTRO_URL);
        app.openTile("Umang");
        app.waitUntil("the Umang page", () -> app.peekStarted() != null && Intent.ACTION_VIEW.equals(app.peekStarted().getAction()));
        Intent umang = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, umang.getAction());
        assertEquals(partnerPage("UMANG", "REGISTER", agent), umang.getDataString());
        opensPage("Umang Help", WebViewActivity.class, partnerPage("UMANGHELP", "MANUAL", agent));
        opensPage("Udyam Registration", IIFLWebviewActivity.class, partnerPage("UDHYAM_MODULE", "REGISTER", agent));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void ePanIntroLeadsToThePanApplication() {
        app.logIn(server);
        app.openTile("ePAN Card");
        app.followTo(QuadaLinAppIntroScreen.class);
        app.tapText("Apply PAN Card");
        WebViewActivity application = app.followTo(WebViewActivity.class);
        assertEquals(PartnerServicesPart.EPAN_INTRO_URL, application.getIntent().getStringExtra("url"));
    }

    /** The demat page is given the camera it asks for; another site shown in its web view is not. */
    @Test
    public void theDematPageAloneIsGivenTheCamera() {
        app.logIn(server);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        app.openTile("Demat Account");
        WebView web = app.followTo(CreditWebviewActivity.class).findViewById(R.id.web_view);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        WebPermissionRequest demat = new WebPermissionRequest(partnerPage("RELIGAREDEMET", "DEMAT", agent));
        WebPermissionRequest other = new WebPermissionRequest("https://other.example/page");
        chrome.onPermissionRequest(demat);
        chrome.onPermissionRequest(other);
        assertEquals("granted", demat.answer);
        assertEquals("denied", other.answer);
    }

    /** The tile opens this screen with this page; back goes to the dashboard. */
    private void opensPage(String tile, Class<? extends Activity> screen, String page) {
        app.openTile(tile);
        assertEquals(tile, page, app.followTo(screen).getIntent().getStringExtra("url"));
        app.back();
    }
}
