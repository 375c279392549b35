package spice.mudra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.List;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import standin.CustomersBackgroundPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The dashboard's LIC tile opens DoVideoKycActivity ("for" lic) when the agent has no
 * video KYC yet; from its instructions the agent picks a recorded video from the gallery, which
 * is uploaded, and the KYC status the server then reports is kept and shown on the success
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoKycTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();
    private SharedPreferences pref;

    /** The server's video KYC settings: skip allowed, declaration, size limit (MB) in field 14. */
    private static String videoVerify(String limitMb) {
        return "1|Y|x|I declare that I am the agent|https://video.example/kyc|Y|Record in a quiet place|x|N|x|x|N|x|x|" + limitMb;
    }

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        pref = PreferenceManager.getDefaultSharedPreferences(AppDriver.app());
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With the server's video KYC settings for this agent, from the start and the LIC tile's
     * screen to the picker the gallery option opens; returns that screen.
     */
    private Activity pickFromGallery(String limitMb, int videoBytes) {
        agent.flags.put("video_verify", videoVerify(limitMb));
        app.logIn(server);
        app.openTile("LIC");
        DoVideoKycActivity kyc = app.followTo(DoVideoKycActivity.class);
        assertEquals("lic", kyc.getIntent().getStringExtra("for"));
        app.tap(R.id.doKyclayout);
        Activity instructions = app.followTo(VideoKYCInstructionsActivity.class);

        app.tap(R.id.galleryLayout);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) instructions).getSupportFragmentManager().findFragmentByTag("VideoKYC");
        Dialog shown = dialog.getDialog();
        shown.findViewById(R.id.btnProceed).performClick();
        app.settle();

        // The system's chooser is answered below, not opened as a screen.
        Intent chooser = app.takeStartedForResult().intent;
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", picker.getType());
        Uri video = Uri.parse("content://media.picker/video/kyc_1.mp4");
        shadowOf(AppDriver.app().getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[videoBytes]));
        shadowOf(instructions).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
        return instructions;
    }

    @Test
    public void pickedVideoIsUploadedAndTheStatusKept() {
        pickFromGallery("20", 64 * 1024);

        SuccessfulVideoKYCActivity done = app.followTo(SuccessfulVideoKYCActivity.class);
        assertTrue(app.visibleTexts().contains("Your video has been received and will be verified shortly."));
        List<JsonObject> uploads = CustomersBackgroundPart.received(Constants.UPLOAD_VIDEO_DOC);
        assertEquals(1, uploads.size());
        assertEquals("VIDEO_KYC", uploads.get(0).getAsJsonObject("documents").get("docType").getAsString());
        assertTrue(uploads.get(0).get("mediaBytes").getAsInt() > 0);
        assertEquals("I", pref.getString("magicash_video_flag", ""));
        assertEquals("Your video KYC is under review", pref.getString("magicash_video_desc", ""));
        assertTrue(done != null);
    }

    @Test
    public void videoOverTheSizeLimitIsNotUploaded() {
        pickFromGallery("0.01", 64 * 1024);

        app.waitUntil("the size message", () -> app.visibleTexts().contains("You can upload a video max size 0.01Mb"));
        assertTrue(CustomersBackgroundPart.received(Constants.UPLOAD_VIDEO_DOC).isEmpty());
    }

    @Test
    public void videoOfAThousandKbOverTheLimitIsNotUploaded() {
        pickFromGallery("0.5", 1010 * 1024);

        app.waitUntil("the size message", () -> app.visibleTexts().contains("You can upload a video max size 0.5Mb"));
        assertTrue(CustomersBackgroundPart.received(Constants.UPLOAD_VIDEO_DOC).isEmpty());
    }
}
