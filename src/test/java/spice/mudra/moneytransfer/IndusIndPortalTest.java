package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.WebViewLoadData;
import spice.mudra.start.AppDriver;
import standin.IndusIndPortalPart;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * IndusInd's money transfer from the offers of the month: its banner opens the bank's transfer
 * portal in the app's web view, logged in with the session the server opened for the agent.
 */
@RunWith(RobolectricTestRunner.class)
public class IndusIndPortalTest {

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
    public void theOffersBannerOpensIndusIndsPortal() {
        app.logIn(server);
        app.openTile("Offers of the Month");
        OfferOfMonth offers = app.followTo(OfferOfMonth.class);
        app.waitUntil("the month's banners", () -> {
            RecyclerView banners = offers.findViewById(R.id.mRecyclerView);
            return banners != null && banners.isShown() && banners.getChildCount() > 1;
        });
        // The second banner, after digital gold's.
        ((RecyclerView) offers.findViewById(R.id.mRecyclerView)).getChildAt(1).findViewById(R.id.bannerIcon).performClick();

        WebViewLoadData portal = app.followTo(WebViewLoadData.class);
        String page = portal.getIntent().getStringExtra("url");
        assertEquals(1, IndusIndPortalPart.current.sessions.size());
        String session = IndusIndPortalPart.current.sessions.keySet().iterator().next();
        assertTrue(page, page.contains("action='" + IndusIndPortalPart.PORTAL_URL + "'") && page.contains("value='" + session + "'")
                && page.contains(server.state().agent(StartChainPart.DEMO_LOGIN_ID).bcAgentId));
        assertEquals("[]", server.unanswered().toString());
    }
}
