package spice.mudra.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.OffersPart;
import standin.StandInServer;

/**
 * Background work the program queues with a delay, run once the delay has passed on the app's
 * clock: WorkManager's classes are instrumented here, so that they read the time from Robolectric's
 * clock (which app.advance moves on) instead of the host's. On a restart with an agent logged in,
 * Splash queues the fetch of the agent's money transfer senders (30 seconds on), which the app
 * keeps in a file; a device asked for from the month's offers is sent 30 seconds on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.work")
public class DelayedWorkTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.goOnline();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRestartFetchesTheAgentsSenders() throws Exception {
        app.logIn(server);
        app.restart();
        app.advance(Duration.ofSeconds(2));
        app.followTo(DashboardActivity.class);
        // The agent stays on the dashboard for the worker's delay.
        app.advance(Duration.ofSeconds(30));
        app.waitUntil("the agent's senders", () -> PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getBoolean("all_sender_dmt", false));
        String senders = new String(Files.readAllBytes(new File(AppDriver.app().getFilesDir(), "ALL_SENDER_DMT.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(senders, senders.contains(MoneyTransferPart.DEMO_SENDER_MOBILE) && senders.contains(MoneyTransferPart.DEMO_SENDER_NAME));
        assertEquals("[]", server.unanswered().toString());
    }

    @Test
    public void aDeviceAskedForFromTheMonthsOffersIsSent() {
        app.logIn(server);
        app.openTile("Offers of the Month");
        OfferOfMonth offers = app.followTo(OfferOfMonth.class);
        app.waitUntil("the month's banners", () -> {
            RecyclerView banners = offers.findViewById(R.id.mRecyclerView);
            return banners != null && banners.isShown() && banners.getChildCount() > 0;
        });
        // The stand-in lists the biometric scanner's banner last but one, before the card machine's.
        RecyclerView banners = offers.findViewById(R.id.mRecyclerView);
        int biometric = banners.getAdapter().getItemCount() - 2;
        banners.scrollToPosition(biometric);
        app.settle();
        banners.findViewHolderForAdapterPosition(biometric).itemView.findViewById(R.id.bannerIcon).performClick();
        app.settle();
        app.type(R.id.upload_name, "Ravi Kumar");
        app.tap(R.id.editTextState);
        ListView states = app.openDialog().findViewById(R.id.lv_state);
        int maharashtra = -1;
        for (int i = 0; i < states.getAdapter().getCount(); i++) {
            maharashtra = "Maharashtra".equals(states.getAdapter().getItem(i)) ? i : maharashtra;
        }
        assertTrue("Maharashtra listed", maharashtra >= 0);
        states.performItemClick(states.getAdapter().getView(maharashtra, null, states), maharashtra, maharashtra);
        app.settle();
        // The city field suggests the state's cities as the agent types; the dialog's window has no
        // focus under Robolectric, so the suggestions don't pop up: the one offered is taken as a tap does.
        AutoCompleteTextView city = (AutoCompleteTextView) app.findById(R.id.editTextCity);
        app.type(R.id.editTextCity, "Pu");
        app.waitUntil("the city suggestion", () -> city.getAdapter().getCount() == 1 && "Pune".equals(city.getAdapter().getItem(0)));
        app.type(R.id.editTextCity, (String) city.getAdapter().getItem(0));
        app.tap(R.id.submit);
        app.advance(Duration.ofSeconds(30));
        app.waitUntil("the device request", () -> !OffersPart.current.deviceRequests.isEmpty());
        JsonObject asked = OffersPart.current.deviceRequests.get(0);
        assertEquals("102 Ravi Kumar Maharashtra Pune", asked.get("requestCode").getAsString() + " " + asked.get("name").getAsString()
                + " " + asked.get("state").getAsString() + " " + asked.get("city").getAsString());
        assertEquals("[]", server.unanswered().toString());
    }
}
