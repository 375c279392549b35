package spice.mudra.religare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.religare.activity.LoyaltyPointsActivity;
import spice.mudra.start.AppDriver;
import standin.PartnerServicesPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Partner services, from the dashboard's loyalty tile: the service redirect opens the
 * partner's web page, which hands over to the loyalty points screen; it shows the agent's
 * points; redeeming takes them off the balance and lists the redemption.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyPointsTest {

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
    public void redeemsTheAgentsPoints() {
        PartnerServicesPart.current.setLoyaltyPoints(agent, 1200);
        app.logIn(server);
        app.openTile("Loyalty Points");
        WebViewActivity page = app.followTo(WebViewActivity.class);
        // The partner's page calls the app's script interface to hand over to the points screen.
        WebView web = page.findViewById(R.id.web_view);
        ((WebViewActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("app")).loyaltyPage();
        app.followTo(LoyaltyPointsActivity.class);
        app.waitUntil("the points", () -> app.visibleTexts().contains("1200"));

        app.tap(R.id.tvRendemNow);
        app.waitUntil("the redemption", () -> app.openDialog() != null && app.visibleTexts().contains("Points redeemed"));
        assertEquals(0, PartnerServicesPart.current.loyaltyPoints(agent));

        app.openDialog().findViewById(R.id.btnProceed).performClick();
        app.settle();
        // The history and the new balance come back in two replies: wait for both.
        app.waitUntil("the history and the balance left", () -> app.visibleTexts().contains("Redeemed") && app.visibleTexts().contains("0"));
    }

    /** A page of another site that the partner's page led to cannot call the app's script interface. */
    @Test
    public void aPageOfAnotherSiteCannotOpenThePointsScreen() {
        app.logIn(server);
        app.openTile("Loyalty Points");
        WebViewActivity page = app.followTo(WebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/offer", null);
        ((WebViewActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("app")).loyaltyPage();
        assertNull(app.peekStarted());
    }
}
