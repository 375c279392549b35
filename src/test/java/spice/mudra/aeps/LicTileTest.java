package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import spice.mudra.activity.WebViewLoadData;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The dashboard's LIC tile, for an agent whose video KYC is done: the server's page for the agent
 * opens in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class LicTileTest {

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
        // The agent's video KYC is done.
        agent.flags.put("magicash_video_flag", "Y");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLicTileOpensTheAgentsPage() {
        app.openTile("LIC");
        WebViewLoadData page = app.followTo(WebViewLoadData.class);
        assertEquals(Constants.QUADALIN_CORE_URL + "partner/LIC/POLICY?agent=" + agent.bcAgentId, AppDriver.loadedPage(page));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
