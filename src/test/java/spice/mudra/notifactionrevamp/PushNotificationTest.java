package spice.mudra.notifactionrevamp;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.services.ParseGCMService;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * A push message with an offer reaches a logged-in agent's phone (delivered to the app's
 * messaging service as the push SDK does); the agent finds it, unread, in the notification
 * screen's offers. An update a sales executive recorded for the agent is in the Updates tab and
 * opens, read, in its own screen. A transaction push is in the Transaction Alerts tab with the
 * remark the server marks to show.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushNotificationTest {

    private static final String TITLE = "Zero fee cash withdrawals this week";
    private static final String TEXT = "No charge on fingerprint cash withdrawals till Sunday";

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        // A new process opens the app's database afresh (not the one an earlier test's app held).
        Field database = MudraApplication.class.getDeclaredField("mInstance");
        database.setAccessible(true);
        database.set(null, null);
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anOfferPushLandsInTheNotificationScreen() {
        app.logIn(server);
        Bundle push = new Bundle();
        push.putString("id", "7001");
        push.putString("udf1", "OFFERS");
        push.putString("type", "OFFER");
        push.putString("title", TITLE);
        push.putString("longDescription", TEXT);
        push.putString("message", "");
        push.putString("bitmap", "");
        push.putString("url", "");
        push.putString("packageName", "in.calnoria");
        Robolectric.setupService(ParseGCMService.class).onMessageReceived(new RemoteMessage(push));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getBoolean("unread_noti", false));

        app.launch(NotificationRevampActivity.class);
        app.waitUntil("the offer in the list", () -> app.visibleTexts().contains(TITLE));
        assertTrue(app.visibleTexts().contains(TEXT));
    }

    @Test
    public void aTransactionPushIsInTheTransactionAlertsWithItsRemark() {
        app.logIn(server);
        Bundle push = new Bundle();
        push.putString("id", "7002");
        push.putString("udf1", "TRANSACTION");
        push.putString("title", "Cash withdrawal");
        push.putString("message", "");
        push.putString("bitmap", "");
        push.putString("header", "Cash withdrawal of Rs. 500");
        push.putString("body", "State Bank of India XXXX1234");
        push.putString("footer", "Success");
        push.putString("leftHeader1", "Txn ID: AEP7002");
        push.putString("transactionId", "AEP7002");
        push.putString("remarks", "Y|N|Paid to the customer in cash");
        push.putString("copyOrNot", "N");
        Robolectric.setupService(ParseGCMService.class).onMessageReceived(new RemoteMessage(push));

        app.launch(NotificationRevampActivity.class);
        app.tapText("Transaction Alerts");
        app.waitUntil("the alert in the list", () -> app.visibleTexts().contains("Cash withdrawal of Rs. 500"));
        assertTrue(app.visibleTexts().contains("Paid to the customer in cash"));
    }

    @Test
    public void anUpdateIsInTheUpdatesTab() {
        JsonObject update = new JsonObject();
        update.addProperty("interactionId", "INT501");
        update.addProperty("salesId", "SE2041");
        update.addProperty("salesName", "Anil Sharma");
        update.addProperty("date", "15 Dec 2026 11:20");
        update.addProperty("interactionType", "Visit");
        update.addProperty("product", "AEPS");
        update.addProperty("comment", "Shared the new AEPS commission slabs");
        update.addProperty("otherComment", "Agent asked for a second scanner");
        update.addProperty("status", "UNREAD");
        server.state().agent(StartChainPart.DEMO_LOGIN_ID).updates.add(update);
        app.logIn(server);

        app.launch(NotificationRevampActivity.class);
        app.tapText("Updates");
        app.waitUntil("the update in the list", () -> app.visibleTexts().contains("Anil Sharma added interaction for you"));
        assertTrue(app.visibleTexts().contains("Shared the new AEPS commission slabs"));
        app.tap(R.id.list_item);
        app.followTo(UpdateDetailActivity.class);
        app.waitUntil("the update read", () -> "READ".equals(update.get("status").getAsString()));
        assertTrue(app.visibleTexts().contains("Agent asked for a second scanner"));
    }
}
