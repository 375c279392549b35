package spice.mudra.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.activity.SelfcareWebActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.addtools.ToolsActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.start.AppDriver;
import standin.PartnerServicesPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The dashboard's "Agent Support" tiles from the README start: self care, the broadcast tools,
 * the agent's team, jobs and AEPS settlement each open what their handler opens; the team page
 * opens for the agent in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SupportTilesTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits for the screen this tile opens and takes it off the queue, staying on the dashboard. */
    private Intent opened(String tile, Class<? extends android.app.Activity> screen) {
        app.openTile(tile);
        Intent intent = app.started(screen);
        shadowOf(AppDriver.app()).getNextStartedActivity();
        return intent;
    }

    @Test
    public void eachSupportTileOpensItsService() {
        app.logIn(server);
        Intent selfCare = opened("Self Care", SelfcareWebActivity.class);
        assertFalse(selfCare.getStringExtra("token").isEmpty());

        app.openTile("Broadcast Tools");
        app.followTo(ToolsActivity.class);
        app.back();

        assertEquals(PartnerServicesPart.partnerPage("MYTEAM", "TEAMDASH", agent), opened("My Team", WebViewActivity.class).getStringExtra("url"));
        Intent jobs = opened("Jobs", WebViewActivity.class);
        assertEquals(PartnerServicesPart.partnerPage("SPICEJOBS", "JOBLIST", agent), jobs.getStringExtra("url"));
        assertEquals("true", jobs.getStringExtra("isSpiceJobs"));
        // AEPS asks for storage first: the agent allows it and taps the tile again.
        app.openTile("AEPS Settlement");
        app.allowRequestedPermissions();
        assertEquals(3, opened("AEPS Settlement", NewAepsActivity.class).getIntExtra("selected_item", 0));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theTeamPageOpensForTheAgent() {
        app.logIn(server);
        app.openTile("My Team");
        WebViewActivity screen = app.followTo(WebViewActivity.class);
        assertFalse(app.isShown(R.id.toolbar));
        WebView web = screen.findViewById(R.id.web_view);
        app.waitUntil("the team page", () -> PartnerServicesPart.partnerPage("MYTEAM", "TEAMDASH", agent).equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
