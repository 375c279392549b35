package spice.mudra.prefferedplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import in.calnoria.R;
import spice.mudra.miniplans.view.MiniPlanSuccessActivity;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * Job 41, from the More tab's plans row (the home init switches the plans strip on): the plans
 * screen lists the service packs on offer, and the pack the agent ticks is priced by the server;
 * the agent buys it from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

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
    public void ticksAServicePackAndSeesItsPrice() {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the plans row", () -> app.isShown(R.id.rlAdrpSettings));
        app.tap(R.id.rlAdrpSettings);
        app.followTo(PlansActivity.class);
        app.waitUntil("the service packs", () -> app.visibleTexts().contains("Buy a pack once and use its services all year"));

        packRow("Money Transfer Pack").findViewById(R.id.relAddValueCheck).performClick();
        String price = AppDriver.app().getString(R.string.rupee_symbol) + "499.0";
        app.waitUntil("the pack's price", () -> app.visibleTexts().contains(price));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void buysAPackFromTheWallet() {
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        BigDecimal before = agent.balance;
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the plans row", () -> app.isShown(R.id.rlAdrpSettings));
        app.tap(R.id.rlAdrpSettings);
        app.followTo(PlansActivity.class);
        app.waitUntil("the service packs", () -> app.visibleTexts().contains("Buy a pack once and use its services all year"));
        packRow("Recharge Pack").findViewById(R.id.relAddValueCheck).performClick();
        String price = AppDriver.app().getString(R.string.rupee_symbol) + "199.0";
        app.waitUntil("the pack's price", () -> app.visibleTexts().contains(price));

        app.tap(R.id.btnBuyPack);
        // One pack: the offer of a bundle discount; the agent goes on without adding one.
        app.waitUntil("the discount offer", () -> app.openDialog() != null);
        app.openDialog().findViewById(R.id.btnCancel).performClick();
        app.waitUntil("the review", () -> app.visibleTexts().contains("Confirm buy"));
        app.openDialog().findViewById(R.id.btnConfirmBuy).performClick();
        app.waitUntil("the last confirmation", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btn_confirm) != null);
        app.openDialog().findViewById(R.id.btn_confirm).performClick();

        app.followTo(MiniPlanSuccessActivity.class);
        assertEquals(before.subtract(new BigDecimal("199")), agent.balance);
    }

    /** The row of the service pack list that shows this pack. */
    private View packRow(String pack) {
        app.scrollListTo(R.id.recyclerviewServices, pack);
        RecyclerView list = app.current().findViewById(R.id.recyclerviewServices);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txPacksValue);
            if (name != null && name.isShown() && pack.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row for " + pack + " on " + app.describe());
    }
}
