package spice.mudra.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutionException;

import spice.mudra.fraudmonitoring.TTDataSubModelsKt;
import spice.mudra.fraudmonitoring.models.ModelRFmPreHomeInit;
import spice.mudra.fraudmonitoring.workp.RFMWorker;
import spice.mudra.services.HeartBeatService;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import spice.mudra.utils.PrivatePrefInstance;
import standin.CustomersBackgroundPart;
import standin.StandInServer;

/**
 * The background work the program's start schedules, run by the WorkManager that start
 * initialised (androidx.startup) and by the alarm the Application sets, against the stand-in
 * server: the install heartbeat Splash queues, the risk-monitoring models RFMWorker fetches and
 * keeps when the dashboard opens, and the daily heartbeat.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {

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

    /** The runs of this worker that the program queued, as its WorkManager reports them. */
    private static List<WorkInfo> runs(Class<?> worker) {
        try {
            return WorkManager.getInstance(AppDriver.app()).getWorkInfosByTag(worker.getName()).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The phone stays on: once the program has queued this worker's runs, time passes (a run may
     * wait a few seconds) until WorkManager has run each of them.
     */
    private void waitForRuns(Class<?> worker, int count) {
        app.waitUntil(count + " queued runs of " + worker.getSimpleName(), () -> runs(worker).size() >= count);
        app.advance(Duration.ofSeconds(3));
        app.waitUntil("the runs of " + worker.getSimpleName(),
                () -> runs(worker).stream().allMatch(run -> run.getState() == WorkInfo.State.SUCCEEDED));
    }

    @Test
    public void theStartsBackgroundWorkReachesTheServer() {
        app.logIn(server);
        // Splash queued the install heartbeat (the login queued the push registration too, which
        // sends nothing here: no push token is ever issued without Firebase).
        waitForRuns(ServiceWorkManager.class, 2);
        app.waitUntil("the install heartbeat", () -> CustomersBackgroundPart.received(Constants.CORE_URL + "user/track/action")
                .stream().anyMatch(body -> "install".equals(body.get("userTrackAction").getAsString())));

        // The dashboard queued the risk worker: the models it fetches, one after the other, are kept.
        waitForRuns(RFMWorker.class, 1);
        app.waitUntil("the transaction counts", () -> PrivatePrefInstance.INSTANCE.getPrefs().contains(TTDataSubModelsKt.RFMTTDATA));
        assertEquals(1, CustomersBackgroundPart.received(Constants.QUADALIN_CORE_URL + "rfm/home/init").size());
        assertEquals(1, CustomersBackgroundPart.received(Constants.QUADALIN_CORE_URL + "rfm/odr").size());
        assertEquals(1, CustomersBackgroundPart.received(Constants.QUADALIN_CORE_URL + "rfm/trans/log").size());
        ModelRFmPreHomeInit phi = (ModelRFmPreHomeInit) TTDataSubModelsKt.fetchRFMModel(TTDataSubModelsKt.RFM_INITAPI_PHI);
        assertEquals("1", phi.getPayload().getDetails().getCatid());
        assertTrue(PrivatePrefInstance.INSTANCE.getPrefs().contains(TTDataSubModelsKt.RFMODRTMODEL));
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

        // The alarm goes off: the system starts the service it names.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        long before = System.currentTimeMillis();
        Robolectric.buildIntentService(HeartBeatService.class, heartbeat).create().handleIntent();
        app.waitUntil("the next heartbeat time", () -> pref.getLong("heartbeat_time", 0) > 0);

        assertTrue(CustomersBackgroundPart.received(Constants.CORE_URL + "user/track/action").stream()
                .anyMatch(body -> "heartbeat".equals(body.get("userTrackAction").getAsString())));
        assertTrue(pref.getLong("heartbeat_time", 0) >= before + 24 * 60 * 60 * 1000L);
    }
}
