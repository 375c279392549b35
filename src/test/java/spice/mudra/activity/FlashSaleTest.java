package spice.mudra.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import standin.OffersPart;
import standin.StandInServer;

/**
 * The flash sale, opened from the flash sale banner the recharge screen shows when the
 * agent opens it from the dashboard's recharge tile (while a sale is on, the home init gives the
 * banner, with the flash sale as its cross service; the dashboard's own banners have no flash
 * sale action): the agent sees the products on sale with their sale and list prices, and
 * picking one opens its page, where the agent orders it and pays from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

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
    public void listsTheProductsOnSaleAndOpensOne() {
        OffersPart.current.addFlashProduct("Popular", "Fingerprint scanner", "2999", "2499");
        OffersPart.Product printer = OffersPart.current.addFlashProduct("Popular", "Thermal printer", "1899", "1599");

        app.logIn(server);
        // The recharge tile asks for the prepaid operators once the dashboard has its bill categories.
        app.waitUntil("the bill categories", () -> app.visibleTexts().contains("Electricity") && app.openDialog() == null);
        app.openTile("Mobile Recharge");
        RechargeActivity recharge = app.followTo(RechargeActivity.class);
        app.waitUntil("the flash sale banner", () -> recharge.findViewById(R.id.relImageBanner).getVisibility() == View.VISIBLE);
        app.tap(R.id.relImageBanner);
        app.followTo(FlashSaleProductListActivity.class);
        app.waitUntil("the products", () -> app.visibleTexts().contains("Thermal printer"));
        assertTrue(app.describe(), app.visibleTexts().contains("Popular"));
        assertTrue(app.describe(), app.visibleTexts().contains("Fingerprint scanner"));
        String sale = AppDriver.app().getString(R.string.rupayy) + "1599";
        assertTrue(app.describe(), app.visibleTexts().contains(sale));

        RecyclerView list = app.current().findViewById(R.id.popRecyclerView);
        list.getChildAt(1).findViewById(R.id.llView).performClick();
        app.waitUntil("the product's page", () -> app.peekStarted() != null
                && FlashProductlandingActivity.class.getName().equals(app.peekStarted().getComponent().getClassName()));
        Intent next = app.peekStarted();
        assertTrue(next.getStringExtra("result"), next.getStringExtra("result").contains(printer.id));

        // Its "Order now" asks the quantity, whose "Proceed" opens the order's confirmation.
        app.followTo(FlashProductlandingActivity.class);
        app.tapText("Order now");
        app.waitUntil("the quantity", () -> app.findById(R.id.quantity) != null && app.findById(R.id.quantity).isShown());
        app.tapText("Proceed");
        app.followTo(FlashOrderConfirmationActivity.class);

        // Confirming pays the sale price from the wallet and shows the placed order.
        java.math.BigDecimal before = server.state().agent("AG100234").balance;
        app.tap(R.id.submit);
        app.followTo(FlashOrderSuccessActivity.class);
        assertTrue(app.describe(), app.visibleTexts().stream().anyMatch(t -> t.contains("Thermal printer") && t.contains("placed")));
        assertTrue(before.subtract(new java.math.BigDecimal("1599")).compareTo(server.state().agent("AG100234").balance) == 0);
    }
}
