package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;


import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * From the README start: a distributor the server has no photo of (the agent's flag
 * dist_photoflag) opens their dashboard with the distributor button; the photo screen comes
 * first, the distributor takes a photo with the phone's camera and uploads it, with the place it
 * was taken at, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DistributorPhotoTest {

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
        agent.flags.put("physical_veri_flag", "distlead");
        agent.flags.put(Constants.DIST_PHOTOFLAG, "Y");
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDistributorUploadsTheirPhotoFirst() throws Exception {
        app.logIn(server);
        app.waitUntil("the distributor button", () -> app.isShown(R.id.fabdistributer));
        app.tap(R.id.fabdistributer);
        app.followTo(UploadDistPhotoActivity.class);
        app.tap(R.id.newuser_login_layout);
        app.allowRequestedPermissions();

        app.answerCamera();
        app.waitUntil("the photo and its upload button", () -> app.isShown(R.id.upload));
        app.tap(R.id.upload);

        app.waitUntil("the photo screen to close", () -> app.current().isFinishing());
        assertNotNull(OnboardingPart.distributorPhoto(agent));
        assertFalse(agent.flags.containsKey(Constants.DIST_PHOTOFLAG));
        assertEquals("[]", server.unanswered().toString());
    }
}
