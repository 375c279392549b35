package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;
import spice.mudra.aob_for_distributor.fragments.FragmentDashLeads;
import spice.mudra.aob_for_distributor.fragments.FragmentNewLeads;
import spice.mudra.aob_for_distributor.fragments.FragmentPendingVerifications;
import spice.mudra.aob_for_distributor.fragments.FragmentSubmittingForApproval;
import spice.mudra.start.AppDriver;
import standin.DistributorPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The distributor's leads, from the README start and the dashboard's distributor button:
 * the New Leads tab lists the new agents who applied; the distributor opens one and approves it,
 * and it waits in Pending Verification; a rejection needs a reason. Submitted by Partner lists
 * the leads whose verification was submitted, by the status the server gave them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DistributorLeadsTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        // The agent is a distributor: the home init's flag that shows the dashboard's distributor button.
        agent.flags.put("physical_veri_flag", "distlead");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The shown fragment of this class on the current screen (in its pager's pages too), or null. */
    private <T extends Fragment> T shown(Class<T> type) {
        return find(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The list of a leads page, once it shows a row with this name. */
    private RecyclerView rows(Class<? extends Fragment> page, String name) {
        app.waitUntil(name + " on " + page.getSimpleName(), () -> shown(page) != null && app.visibleTexts().contains(name));
        return shown(page).getView().findViewById(R.id.rv_users);
    }

    /** From the README start to the distributor's leads, on the page of this number. */
    private void openLeads(int page) {
        app.logIn(server);
        app.waitUntil("the distributor button", () -> app.isShown(R.id.fabdistributer));
        app.tap(R.id.fabdistributer);
        app.followTo(AobDistributorDashboard.class);
        app.waitUntil("the leads' pages", () -> shown(FragmentDashLeads.class) != null
                && ((ViewPager) shown(FragmentDashLeads.class).getView().findViewById(R.id.viewPager)).getAdapter() != null);
        ((ViewPager) shown(FragmentDashLeads.class).getView().findViewById(R.id.viewPager)).setCurrentItem(page);
        app.settle();
    }

    /** Opens the new lead of this name from the New Leads page. */
    private DistributorPart.Lead openNewLead(String name) {
        openLeads(0);
        rows(FragmentNewLeads.class, name).getChildAt(0).findViewById(R.id.item_layout).performClick();
        NewLeadsDetailsScreen details = app.followTo(NewLeadsDetailsScreen.class);
        app.waitUntil("the lead's application", () -> details.getNewFetchDetailsmodel() != null);
        return DistributorPart.leadsOf(agent).values().stream().filter(l -> l.application.name.equals(name)).findFirst().get();
    }

    @Test
    public void approvesANewLeadForVerification() {
        DistributorPart.Lead lead = openNewLead("Meena Devi");
        app.tap(R.id.btnApprove);
        app.returnToPrevious();

        // Back on the dashboard, the approved lead waits in Pending Verification.
        rows(FragmentPendingVerifications.class, "Meena Devi");
        assertEquals("VERIFICATION", lead.status);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aRejectedLeadNeedsAReason() {
        DistributorPart.Lead lead = openNewLead("Meena Devi");
        app.tap(R.id.btnReject);
        app.tap(R.id.btnSubmit);
        assertEquals("Enter reason", ShadowToast.getTextOfLatestToast());
        assertEquals("NEW", lead.status);

        ((EditText) app.findById(R.id.edtReason)).setText("Shop is closed");
        app.tap(R.id.btnSubmit);
        app.returnToPrevious();
        app.waitUntil("the new leads again", () -> shown(FragmentNewLeads.class) != null && app.shows("No data"));
        assertEquals("REJECTED", lead.status);
        assertEquals("Shop is closed", lead.remarks);
    }

    @Test
    public void showsSubmittedLeadsByTheirStatus() {
        openLeads(2);
        rows(FragmentSubmittingForApproval.class, "Arjun Singh");
        assertTrue(app.visibleTexts().contains("Pending"));

        // The server accepts the lead; the Accepted filter shows it.
        DistributorPart.leadsOf(agent).values().stream().filter(l -> l.application.name.equals("Arjun Singh")).findFirst().get()
                .decide(true, "Agent id created");
        app.tapText("Approved");
        app.waitUntil("the accepted lead", () -> app.visibleTexts().contains("Agent id created"));
        app.tapText("Rejected");
        app.waitUntil("no rejected lead", () -> !app.visibleTexts().contains("Arjun Singh"));
        assertFalse(app.visibleTexts().contains("Agent id created"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
