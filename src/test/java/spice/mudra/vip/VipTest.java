package spice.mudra.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.vip.view.SpiceFamilyActivity;
import spice.mudra.vip.view.VipNewPlanActivity;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * Job 41, from the More tab (the home init offers VIP and gives the agent's rank): the tab shows
 * the rank; the VIP row opens the plans with the benefits of each category; a member's family row
 * lists the agent's sales contacts and calls the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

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

    /** The dashboard's More tab, once it shows the row. */
    private void openMoreTab(int row) {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the More tab's row", () -> app.isShown(row));
    }

    @Test
    public void showsThePlansAndTheBenefitsOfEach() {
        openMoreTab(R.id.rlVip);
        assertEquals("#12", ((TextView) app.current().findViewById(R.id.txtDistrictRank)).getText().toString());

        app.tap(R.id.rlVip);
        app.followTo(VipNewPlanActivity.class);
        app.waitUntil("the basic plan's benefits", () -> app.visibleTexts().contains("Priority support"));
        app.tap(R.id.radioVipPlan);
        app.waitUntil("the VIP plan's benefits", () -> app.visibleTexts().contains("Accident insurance cover"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void familyListsTheContactsAndCallsOne() {
        // The agent is a VIP member.
        server.state().agent(StartChainPart.DEMO_LOGIN_ID).flags.put("isVipUser", "Y");
        openMoreTab(R.id.rlSpiceFamily);
        app.tap(R.id.rlSpiceFamily);
        app.followTo(SpiceFamilyActivity.class);
        app.waitUntil("the sales family", () -> app.visibleTexts().contains("Suresh Traders"));
        assertTrue(app.describe(), app.visibleTexts().contains("Distributor"));

        app.tapText("9812300011");
        Intent call = app.peekStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9812300011", call.getDataString());
    }
}
