package spice.mudra.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.time.LocalDate;

import in.calnoria.R;
import spice.mudra.activity.SelfcareWebActivity;
import spice.mudra.activity.WalletHistoryTest;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.addtools.ToolsActivity;
import spice.mudra.addtools.ToolsAddActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.start.AppDriver;
import standin.PartnerServicesPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The dashboard's "Agent Support" tiles from the README start: self care, the broadcast tools,
 * the agent's team, jobs and AEPS settlement each open what their handler opens; the team page
 * opens for the agent in the app's web view; a broadcast made from a template goes to the
 * agent's customers.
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
    public void aBroadcastGoesToTheAgentsCustomers() {
        app.logIn(server);
        app.openTile("Broadcast Tools");
        app.followTo(ToolsActivity.class);
        app.tap(R.id.buttonCreate);
        ToolsAddActivity tools = app.followTo(ToolsAddActivity.class);
        // The agent picks a template and fills in its words and the days it runs.
        app.waitUntil("the templates", () -> app.shows("Cash withdrawal at my shop"));
        app.tapRow("Cash withdrawal at my shop", R.id.constraintMain);
        app.tap(R.id.buttonProceed);
        app.waitUntil("the template's fields", () -> app.isShown(R.id.editTextEntry));
        // Back on the templates once (the list lays out again without the fields' screen), then on.
        tools.onBackPressed();
        app.waitUntil("the templates again", () -> app.shows("Cash withdrawal at my shop") && !app.isShown(R.id.editTextEntry));
        app.advance(Duration.ofSeconds(1));
        app.tapRow("Cash withdrawal at my shop", R.id.constraintMain);
        app.tap(R.id.buttonProceed);
        app.waitUntil("the template's fields", () -> app.isShown(R.id.editTextEntry));
        RecyclerView fields = tools.findViewById(R.id.recyclerMain);
        ((EditText) fields.getChildAt(0).findViewById(R.id.editTextEntry)).setText("Gupta Store");
        ((EditText) fields.getChildAt(1).findViewById(R.id.editTextEntry)).setText("9 am");
        app.advance(Duration.ofSeconds(1));
        WalletHistoryTest.pick(app, R.id.editTextStart, LocalDate.now());
        WalletHistoryTest.pick(app, R.id.editTextEnd, LocalDate.now().plusDays(7));
        app.tap(R.id.buttonProceed);
        // It goes to all of the agent's customers by SMS, at the SMS price for each.
        app.tapText("All customers");
        app.tapRow("SMS", R.id.constraintMain);
        View customers = tools.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        app.waitUntil("the price", () -> "0.4".contentEquals(((TextView) customers.findViewById(R.id.textAmount)).getText()));
        customers.findViewById(R.id.buttonProceed).performClick();
        app.waitUntil("the broadcast sent", () -> app.shows("Your message goes to 2 customers by SMS from "
                + LocalDate.now() + " to " + LocalDate.now().plusDays(7)));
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
