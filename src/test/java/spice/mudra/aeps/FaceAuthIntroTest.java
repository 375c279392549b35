package spice.mudra.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.aeps.activity.AePSWebViewActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Face authentication's introduction: an agent for whom AEPS by face is switched on and who has
 * not seen its introduction gets the introduction page from the "Cash Withdrawal" tile; the server
 * is told it was seen, and "do it later" goes on to AEPS with the agent's fingerprint device.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthIntroTest {

    private static final String INTRO_PAGE = Constants.QUADALIN_CORE_URL + "partner/FACEAUTH/INTRO";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.flags.put("faceauthenableflag%$^&^", "Y");
        agent.flags.put("faceintroflag%$^&^", "Y");
        agent.flags.put("faceintrourl%$^&^", INTRO_PAGE);
        RdDevice.install("com.mantra.rdservice");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theIntroductionIsShownOnceThenAepsOpens() {
        app.openTile("Cash Withdrawal");
        AePSWebViewActivity intro = app.followTo(AePSWebViewActivity.class);
        assertEquals(INTRO_PAGE, AppDriver.loadedPage(intro));
        app.waitUntil("the server told", () -> "N".equals(agent.flags.get("faceintroflag%$^&^")));
        app.tap(R.id.textDoLater);
        NewAepsActivity aeps = app.followTo(NewAepsActivity.class);
        app.waitUntil("the AEPS settings", () -> aeps.apiStatus);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
