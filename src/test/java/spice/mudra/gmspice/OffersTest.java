package spice.mudra.gmspice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.FlutterRedirectionWebview;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.gmspice.spicemoneyoffers.offers.HowItActivity;
import spice.mudra.gmspice.spicemoneyoffers.offers.SpiceOffersActivity;
import spice.mudra.start.AppDriver;
import standin.OffersPart;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * From the dashboard's "Offers & Shopping" tiles: each opens its screen or its partner's
 * page; the daily offers go on from their introduction to the agent's offers and the scan that
 * unlocks one, and a banner of the month's offers opens the service it offers.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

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
    public void eachTileOpensItsOffersOrShop() {
        app.logIn(server);
        opens("Daily Offers", HowItActivity.class, null);
        opens("Offers of the Month", OfferOfMonth.class, null);
        opens("Amazon Easy", WebViewActivity.class, "partner/SAMAZON/easy");
        opens("Bada Bazaar", WebViewActivity.class, "partner/BADAABAZAAR/bazaar");
        opens("JioMart", FlutterRedirectionWebview.class, "partner/JIOMARTSHOP/jiomart");
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void dailyOffersListTheAgentsOffers() {
        app.logIn(server);
        app.openTile("Daily Offers");
        app.followTo(HowItActivity.class);
        // The offers are unlocked by scanning: the agent allows the camera.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        app.tap(R.id.btn_scan_qr_code);
        app.followTo(SpiceOffersActivity.class);
        app.waitUntil("the agent's offers", () -> app.visibleTexts().contains("Active offers"));
        app.scrollListTo(R.id.rcv_active_inactive_offers, "Earn 20 on 5 cash withdrawals");
        // An offer opens its details, whose Proceed goes on to scan the offer's QR code.
        app.tapText("Earn 20 on 5 cash withdrawals");
        app.waitUntil("the offer's details", () -> app.openDialog() != null);
        app.tapText("Proceed");
        app.waitUntil("the scanner", () -> app.peekStarted() != null && app.peekStarted().getComponent().getClassName().endsWith("ScanQrCodeActivity"));
        // The phone turns while the scanner is open: the offers screen is made anew.
        app.current().recreate();
        app.settle();
        // The scanner reads the bar code on the offer: the offer is unlocked.
        shadowOf(app.current()).receiveResult(app.takeStartedForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, OffersPart.current.offerCode(server.state().agent(StartChainPart.DEMO_LOGIN_ID)))
                .putExtra(Intents.Scan.RESULT_FORMAT, "CODE_128"));
        app.waitUntil("the unlocked offer", () -> app.visibleTexts().contains("Offer unlocked"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aBannerOfTheMonthOpensItsService() {
        app.logIn(server);
        app.openTile("Offers of the Month");
        OfferOfMonth offers = app.followTo(OfferOfMonth.class);
        app.waitUntil("the month's banners", () -> {
            RecyclerView banners = offers.findViewById(R.id.mRecyclerView);
            return banners != null && banners.isShown() && banners.getChildCount() > 0;
        });
        RecyclerView banners = offers.findViewById(R.id.mRecyclerView);
        banners.getChildAt(0).findViewById(R.id.bannerIcon).performClick();
        app.followTo(DigiGoldNewRegistration.class);
    }

    /**
     * The Bada Bazaar (IFFCO's) page opens a product in a page of its own with the agent's IFFCO
     * session; leaving it ends that session with IFFCO, and the page closes on IFFCO's answer.
     */
    @Test
    public void leavingIffcosProductPageEndsItsSession() throws Exception {
        app.logIn(server);
        app.openTile("Bada Bazaar");
        app.followTo(WebViewActivity.class);
        // The partner's page opens its product with the IFFCO session (the page calls the app).
        Object page = shadowOf((android.webkit.WebView) app.current().findViewById(R.id.web_view)).getJavascriptInterface("app");
        page.getClass().getMethod("redirectedToProduct", String.class, String.class, boolean.class, boolean.class, String.class)
                .invoke(page, standin.PartnerServicesPart.partnerPage("BADAABAZAAR", "product", server.state().agent(standin.StartChainPart.DEMO_LOGIN_ID)),
                        "IFFCO Bazar", false, true, "WEBVIEW");
        app.follow();
        app.tapText(AppDriver.app().getString(R.string.nav_item_logout));
        app.answerDialog(AppDriver.app().getString(R.string.ok));
        app.waitUntil("the product page to close", () -> app.current().isFinishing());
        assertTrue(standin.ServicesRestPart.current.partnerSessionsEnded(server.state().agent(standin.StartChainPart.DEMO_LOGIN_ID)) == 1);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** Taps the tile, checks the screen it opens (and the page it shows), and goes back. */
    private void opens(String tile, Class<? extends Activity> screen, String page) {
        app.openTile(tile);
        Activity opened = app.followTo(screen);
        if (page != null) {
            String url = opened.getIntent().getStringExtra("url");
            assertTrue(tile + " opened " + url, url != null && url.contains(page));
        }
        app.back();
    }
}
