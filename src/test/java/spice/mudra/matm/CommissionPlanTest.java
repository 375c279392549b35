package spice.mudra.matm;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.DacsIntroActivity;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The commission plans, which the micro-ATM screen opens on the agent's first visit when the
 * plans are offered to the agent: the plans with their slabs, the agent's current one marked; the
 * agent picks another and activates it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionPlanTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The micro-ATM screens need a spinner that tells of a selection only when it changes
        // (see MicroAtmTest).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        // The commission plans are offered to this agent.
        agent.flags.put("matm_dacs_plan_visibility#$", "Y");
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The plan card titled so, scrolled to. */
    private View planCard(String title) {
        RecyclerView plans = app.current().findViewById(R.id.recyclerView);
        for (int position = 0; position < plans.getAdapter().getItemCount(); position++) {
            plans.scrollToPosition(position);
            app.settle();
            for (int i = 0; i < plans.getChildCount(); i++) {
                TextView name = plans.getChildAt(i).findViewById(R.id.txtTitlePlan);
                if (title.equals(name.getText().toString())) {
                    return plans.getChildAt(i);
                }
            }
        }
        throw new AssertionError("No plan " + title + " on " + app.describe());
    }

    @Test
    public void theAgentSwitchesToAnotherPlan() {
        app.openTile("Micro ATM");
        app.followTo(MicroATMIntroduction.class);
        app.tap(R.id.btnNext);
        app.followTo(SpiceATMActivity.class);
        app.followTo(DacsIntroActivity.class);
        app.waitUntil("the plans", () -> app.shows("Choose your MATM commission plan"));
        assertTrue(app.describe(), app.shows(AppDriver.app().getString(R.string.currently_active)));

        planCard("Percentage").findViewById(R.id.rlActivate).performClick();
        app.settle();
        app.waitUntil("the plan's confirmation", () -> app.shows("Change your plan?"));
        app.openDialog().findViewById(R.id.activatePlan).performClick();
        app.settle();
        app.waitUntil("the activation", () -> app.shows("Percentage plan activated"));
        app.openDialog().findViewById(R.id.activatePlan).performClick();
        app.settle();
        app.waitUntil("the screen to close", () -> app.current().isFinishing());

        // The plans, opened again from the micro-ATM screen, show the new plan as the agent's.
        app.returnToPrevious();
        app.tap(R.id.rlDacsPlan);
        app.followTo(DacsIntroActivity.class);
        app.waitUntil("the plans", () -> app.shows("Choose your MATM commission plan"));
        TextView active = planCard("Percentage").findViewById(R.id.txtActivePlan);
        assertTrue(app.describe(), AppDriver.app().getString(R.string.currently_active).equals(active.getText().toString()));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
