package spice.mudra.activity.fundrequests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;
import standin.WalletMoneyPart;

/**
 * A distributor settles with the retailers who paid in. From the dashboard's "Fund
 * Request" tile (the tests start at the dashboard and tap it), the Settlement tab lists the
 * retailers with pending settlements; a retailer's requests can be approved (the distributor's
 * wallet is credited) or rejected with a reason, and the retailer's settlement history of the
 * dates chosen downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettlementRequestTest {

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
        agent.balance = new BigDecimal("10000.00");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the first retailer's pending requests: the README start, the dashboard's "Fund
     * Request" tile, then the Settlement tab's list.
     */
    private ScreenSelectedSmaSettlement openPendingRequests() {
        app.logIn(server);
        app.openTile("Fund Request");
        app.followTo(ScreenFundRequests.class);
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(2);
        app.settle();
        app.waitUntil("the retailers", () -> app.visibleTexts().contains("Asha Stores"));
        RecyclerView retailers = findList(R.id.recTransaction, "Asha Stores");
        retailers.getChildAt(0).findViewById(R.id.relItemClick).performClick();
        ScreenSelectedSmaSettlement screen = app.followTo(ScreenSelectedSmaSettlement.class);
        app.tap(R.id.tvRequested);
        app.waitUntil("the requests", () -> {
            RecyclerView list = app.current().findViewById(R.id.recTransaction);
            return list.getAdapter() != null && list.getChildCount() > 0;
        });
        return screen;
    }

    private RecyclerView findList(int id, String text) {
        for (Fragment fragment : ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            View view = fragment.getView() == null ? null : fragment.getView().findViewById(id);
            if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
                return (RecyclerView) view;
            }
        }
        throw new AssertionError("No list with " + text + " on " + app.describe());
    }

    private Dialog dialogOf(String tag) {
        java.util.function.Supplier<DialogFragment> sheet = () -> (DialogFragment) ((androidx.fragment.app.FragmentActivity) app.current())
                .getSupportFragmentManager().findFragmentByTag(tag);
        app.waitUntil("the " + tag + " sheet", () -> sheet.get() != null && sheet.get().getDialog() != null
                && sheet.get().getDialog().findViewById(R.id.btnApply) != null);
        return sheet.get().getDialog();
    }

    @Test
    public void approvesASettlementAndCreditsTheWallet() {
        openPendingRequests();
        RecyclerView list = app.current().findViewById(R.id.recTransaction);
        list.getChildAt(0).findViewById(R.id.tvApprove).performClick();
        app.settle();
        dialogOf("ApproveRequest").findViewById(R.id.btnApply).performClick();

        app.waitUntil("the approval", () -> app.visibleTexts().contains("Settlement of Rs. 1500 approved"));
        assertEquals(new BigDecimal("11500.00"), agent.balance);
        assertEquals("APPROVED", WalletMoneyPart.current.settlements(agent).get(0).status);
    }

    @Test
    public void anApprovedSettlementInTheHistoryOpensItsDetails() {
        openPendingRequests();
        RecyclerView requests = app.current().findViewById(R.id.recTransaction);
        requests.getChildAt(0).findViewById(R.id.tvApprove).performClick();
        app.settle();
        dialogOf("ApproveRequest").findViewById(R.id.btnApply).performClick();
        app.waitUntil("the approval", () -> app.visibleTexts().contains("Settlement of Rs. 1500 approved"));
        app.tap(R.id.btn_okay);
        // The requested list is fetched again without the approved request before the History tab is asked for.
        app.waitUntil("the requests refreshed", () -> ((RecyclerView) app.current().findViewById(R.id.recTransaction)).getChildCount() == 1);

        app.tap(R.id.tvHistory);
        app.waitUntil("the history", () -> {
            RecyclerView list = app.current().findViewById(R.id.recTransaction);
            return list.getChildCount() == 2;
        });
        RecyclerView history = app.current().findViewById(R.id.recTransaction);
        // The pending request's row opens nothing; the approved one's opens its details.
        history.getChildAt(1).findViewById(R.id.llMainLayout).performClick();
        app.settle();
        assertEquals(null, app.peekStarted());
        history.getChildAt(0).findViewById(R.id.llMainLayout).performClick();
        app.followTo(spice.mudra.activity.NewSettlementHistoryDetails.class);
        app.waitUntil("the details", () -> app.shows("Asha Stores (SMA2001)"));
        assertTrue(app.describe(), app.visibleTexts().contains("APPROVED") && app.visibleTexts().contains("₹1500"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void downloadsTheRetailersSettlementHistory() throws Exception {
        openPendingRequests();
        app.tap(R.id.btnDownlaod);
        app.tap(R.id.relFromDate);
        app.answerDialog("OK");
        app.tap(R.id.relToDate);
        app.answerDialog("OK");
        app.tapText("Download filter");

        File pdf = new File(app.current().getCacheDir(), "SMA_History.pdf");
        app.waitUntil("the downloaded history", () -> pdf.length() > 0);
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("CASH,1500,PENDING"));
        assertFalse("another retailer's request", text.contains("2500"));
    }

    @Test
    public void aRejectionNeedsAReason() {
        openPendingRequests();
        RecyclerView list = app.current().findViewById(R.id.recTransaction);
        list.getChildAt(0).findViewById(R.id.tvReject).performClick();
        app.settle();
        Dialog sheet = dialogOf("RejectRequest");
        sheet.findViewById(R.id.btnApply).performClick();
        app.settle();

        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertEquals("PENDING", WalletMoneyPart.current.settlements(agent).get(0).status);
        assertEquals(new BigDecimal("10000.00"), agent.balance);
    }
}
