package spice.mudra.activity.fundrequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MenuItem;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.activity.NewTransactionHistoryDetail;
import spice.mudra.start.AppDriver;
import standin.DistributorPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * A distributor answers the fund requests of the retailers. From the dashboard's "Fund
 * Request" tile, the Funds Request tab lists the retailers' requests; one opened and approved
 * sends its amount out of the distributor's wallet; a rejection needs one of the server's
 * reasons. The list then shows the decided request's status.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FundRequestTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        AppDriver.goOnline();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.balance = new BigDecimal("10000.00");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DistributorPart.FundRequest request(String retailer) {
        return DistributorPart.fundRequestsOf(agent).values().stream().filter(r -> r.retailer.name.equals(retailer)).findFirst().get();
    }

    /** From the README start and the Fund Request tile to the details of this retailer's request. */
    private void openRequest(String retailer) {
        app.logIn(server);
        // The dashboard has the history screens' filters fetched in the background.
        app.waitUntil("the history filters", () -> !android.preference.PreferenceManager.getDefaultSharedPreferences(AppDriver.app())
                .getString("history_filter", "").isEmpty());
        app.openTile("Fund Request");
        app.followTo(ScreenFundRequests.class);
        app.waitUntil("the requests", () -> app.visibleTexts().contains(retailer));
        app.tapRow(retailer, R.id.relItemClick);
        app.followTo(NewTransactionHistoryDetail.class);
        app.waitUntil("the request's actions", () -> app.isShown(R.id.tvApprove));
    }

    private Dialog dialogOf(String tag) {
        java.util.function.Supplier<DialogFragment> sheet = () -> (DialogFragment) ((FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentByTag(tag);
        app.waitUntil("the " + tag + " sheet", () -> sheet.get() != null && sheet.get().getDialog() != null
                && sheet.get().getDialog().findViewById(R.id.btnApply) != null);
        return sheet.get().getDialog();
    }

    @Test
    public void approvesARetailersFundRequest() {
        openRequest("Asha Stores");
        app.tap(R.id.tvApprove);
        dialogOf("FilterFundRequestApprove").findViewById(R.id.btnApply).performClick();
        app.settle();

        app.waitUntil("the approval", () -> app.shows("Rs. 2000 sent to Asha Stores"));
        app.tap(R.id.btn_okay);
        app.returnToPrevious();
        assertEquals("APPROVED", request("Asha Stores").status);
        assertEquals(new BigDecimal("8000.00"), agent.balance);
        app.waitUntil("the request approved in the list", () -> app.visibleTexts().contains("APPROVED"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** A request the server no longer lists after it was decided leaves the list; the other stays once. */
    @Test
    public void aDecidedRequestNoLongerListedLeavesTheList() {
        openRequest("Asha Stores");
        app.tap(R.id.tvApprove);
        dialogOf("FilterFundRequestApprove").findViewById(R.id.btnApply).performClick();
        app.settle();
        app.waitUntil("the approval", () -> app.shows("Rs. 2000 sent to Asha Stores"));
        DistributorPart.fundRequestsOf(agent).remove(request("Asha Stores").reqId);
        app.tap(R.id.btn_okay);
        app.returnToPrevious();
        app.waitUntil("the request gone from the list", () -> !app.visibleTexts().contains("Asha Stores"));
        assertEquals(1, java.util.Collections.frequency(app.visibleTexts(), "Vinod Mobiles"));
    }

    @Test
    public void aRejectionNeedsOneOfTheReasons() {
        openRequest("Vinod Mobiles");
        app.tap(R.id.tvReject);
        Dialog sheet = dialogOf("FilterFundRequestReject");
        sheet.findViewById(R.id.btnApply).performClick();
        app.settle();
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        assertEquals("PENDING", request("Vinod Mobiles").status);

        sheet.findViewById(R.id.edtReason).performClick();
        app.settle();
        android.widget.PopupMenu reasons = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem wrongAmount = reasons.getMenu().getItem(1);
        shadowOf(reasons).getOnMenuItemClickListener().onMenuItemClick(wrongAmount);
        sheet.findViewById(R.id.btnApply).performClick();
        app.settle();

        app.waitUntil("the rejection", () -> app.current().isFinishing());
        assertEquals("REJECTED", request("Vinod Mobiles").status);
        assertEquals("Wrong amount", request("Vinod Mobiles").remarks);
        assertEquals(new BigDecimal("10000.00"), agent.balance);
        app.returnToPrevious();
        app.waitUntil("the request rejected in the list", () -> app.visibleTexts().contains("REJECTED"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
