package spice.mudra.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executor;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.activity.NumberVerificationActivity;
import spice.mudra.dmt2_0.dmtconstants.DmtConstants;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.fraudmonitoring.TTDataSubModelsKt;
import spice.mudra.fraudmonitoring.models.ModelRFmPreHomeInit;
import spice.mudra.fraudmonitoring.workp.RFMWorkerKt;
import spice.mudra.services.HeartBeatService;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.PrivatePrefInstance;
import standin.CustomersBackgroundPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * Job 49: the background work the Application and login schedule, each run through the app's own
 * scheduling (an alarm, WorkManager) against the stand-in server: the daily heartbeat the
 * Application sets, the push registration a login schedules, the risk-monitoring models RFMWorker
 * fetches and keeps when the dashboard opens, and the server-sent SSL pins the filter worker keeps
 * when the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();
    private SharedPreferences pref;

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        pref = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        pref.edit().putString(Constants.BC_AGENT_ID_KEY, agent.bcAgentId)
                .putString(Constants.MOBILENUMBER_USER, StartChainPart.DEMO_MOBILE).apply();
        CommonUtility.setAuth(server.state().openSession(agent));
        // What login sets up: the private preferences the risk models are kept in.
        PrivatePrefInstance.INSTANCE.initPreferences(AppDriver.app(), DmtConstants.getPRIVATE_DMT_PREFERENCE());
        PrivatePrefInstance.INSTANCE.initNotNullPref(AppDriver.app());
        // The workers ask for a connected network: the phone's network is up and validated.
        ConnectivityManager connectivity = (ConnectivityManager) AppDriver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        startWorkManager(AppDriver.app());
    }

    @After
    public void tearDown() {
        server.stop();
        WorkManagerImpl.setDelegate(null);
    }

    /** A WorkManager for this test's application that runs work as soon as it is enqueued. */
    private static void startWorkManager(Context context) {
        Executor now = Runnable::run;
        Configuration configuration = new Configuration.Builder().setExecutor(now).setTaskExecutor(now).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(now), true));
    }

    /** The agent logs in on the login screen: id, password, then the OTP. */
    private void logIn() {
        AppDriver.allowStartPermissions();
        app.launch(LoginActivity.class);
        app.waitUntil("the pre-login settings", () -> server.log().stream().anyMatch(line -> line.contains("pre-login-info")));
        app.type(R.id.usertext, StartChainPart.DEMO_LOGIN_ID);
        app.type(R.id.passtext, StartChainPart.DEMO_PASSWORD);
        app.tap(R.id.loginbutton);
        app.followTo(NumberVerificationActivity.class);
        app.type(R.id.otp_edit_text, server.state().lastOtp(StartChainPart.DEMO_LOGIN_ID));
        app.tap(R.id.next_frame);
    }

    @Test
    public void dailyHeartbeatAlarmPostsTheActionAndSetsTheNextTime() {
        // MudraApplication.onCreate set the repeating alarm on this fresh install.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) AppDriver.app().getSystemService(Context.ALARM_SERVICE));
        Intent heartbeat = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null
                    && HeartBeatService.class.getName().equals(intent.getComponent().getClassName())) {
                assertEquals(24 * 60 * 60 * 1000L, alarm.interval);
                heartbeat = intent;
            }
        }
        assertNotNull("the heartbeat alarm", heartbeat);

        long before = System.currentTimeMillis();
        Robolectric.buildIntentService(HeartBeatService.class, heartbeat).create().handleIntent();
        app.waitUntil("the next heartbeat time", () -> pref.getLong("heartbeat_time", 0) > 0);

        List<JsonObject> sent = CustomersBackgroundPart.received(Constants.CORE_URL + "user/track/action");
        assertEquals("heartbeat", sent.get(0).get("userTrackAction").getAsString());
        assertEquals(agent.bcAgentId, sent.get(0).get("bcAgentId").getAsString());
        assertTrue(pref.getLong("heartbeat_time", 0) >= before + 24 * 60 * 60 * 1000L);
    }

    @Test
    public void loginRegistersThePushTokenOnlyForAKnownAgent() {
        // The push token the messaging service stored when it was issued.
        pref.edit().putString(Constants.PARSE_INSTALLATION_ID, "push-token-1").apply();
        logIn();
        app.advance(Duration.ofSeconds(3));
        app.waitUntil("the push registration", () -> !CustomersBackgroundPart.received(Constants.GCM_REGISTER_URL).isEmpty());
        JsonObject sent = CustomersBackgroundPart.received(Constants.GCM_REGISTER_URL).get(0);
        assertEquals(agent.bcAgentId, sent.get("bcAgentId").getAsString());
        assertEquals("push-token-1", sent.get("gcmId").getAsString());
        app.waitUntil("the next registration time", () -> pref.getLong("time", 0) > System.currentTimeMillis());

        // Without a stored agent id nothing is registered.
        pref.edit().putString(Constants.BC_AGENT_ID_KEY, "").apply();
        ServiceWorkManagerKt.startServiceWorkManager("", SpiceAllServices.getDAILY_GCM_SERVICE());
        app.advance(Duration.ofSeconds(3));
        app.advance(Duration.ofSeconds(1));
        assertEquals(1, CustomersBackgroundPart.received(Constants.GCM_REGISTER_URL).size());
    }

    @Test
    public void riskWorkerFetchesAndKeepsTheModelsAndAsksForOdrOnce() {
        // The dashboard schedules the risk worker before it asks for the home init.
        AppDriver.allowStartPermissions();
        app.launch(DashboardActivity.class);
        app.waitUntil("the transaction counts", () -> PrivatePrefInstance.INSTANCE.getPrefs().contains(TTDataSubModelsKt.RFMTTDATA));

        assertEquals(1, CustomersBackgroundPart.received(Constants.QUADALIN_CORE_URL + "rfm/home/init").size());
        assertEquals(1, CustomersBackgroundPart.received(Constants.QUADALIN_CORE_URL + "rfm/odr").size());
        assertEquals(1, CustomersBackgroundPart.received(Constants.QUADALIN_CORE_URL + "rfm/trans/log").size());
        ModelRFmPreHomeInit phi = (ModelRFmPreHomeInit) TTDataSubModelsKt.fetchRFMModel(TTDataSubModelsKt.RFM_INITAPI_PHI);
        assertEquals("1", phi.getPayload().getDetails().getCatid());
        assertTrue(PrivatePrefInstance.INSTANCE.getPrefs().contains(TTDataSubModelsKt.RFMODRTMODEL));

        // The one-time ODR call is not repeated.
        RFMWorkerKt.workerRFMPreHomeInit(true);
        app.advance(Duration.ofSeconds(2));
        assertEquals(1, CustomersBackgroundPart.received(Constants.QUADALIN_CORE_URL + "rfm/odr").size());
    }

    @Test
    public void sslFilterKeepsOnlyPinsNotAlreadyKnown() {
        SharedPreferences secure = PrivatePrefInstance.INSTANCE.getPrefsNotNull();
        secure.edit().putString(Constants.CERTKEY_RESPONSE, "{\"certPayload\":[{\"certKey\":\"pinB\"}]}")
                .putString(Constants.SSL_PINNER_KEYS, "pinA, pinB,pinC").apply();
        // The login screen filters the stored pins each time it opens.
        app.launch(LoginActivity.class);
        // The stored pin (pinB) is dropped; the build's own pins are none of these.
        app.waitUntil("the new pins", () -> "pinA,pinC".equals(secure.getString(Constants.SSL_PINNER_KEYS, "")));
    }
}
