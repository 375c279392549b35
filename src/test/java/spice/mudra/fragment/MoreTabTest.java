package spice.mudra.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.activity.ContactusActivityNew;
import spice.mudra.activity.DistributorDetailsActivity;
import spice.mudra.activity.SelfcareWebActivity;
import spice.mudra.activity.accessdmtonweb.AccessDMTOnWebActivity;
import spice.mudra.settingtds_more.SettingTDSCertificateActivity;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import spice.mudra.voicefeatures.SetVoiceLang;
import spice.mudra.voicefeatures.VoiceReceiptSettingsMore;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The dashboard's More tab from the README start: its rows show as the home init switches them
 * on, and each opens its job: contact us (and its helpline token), the distributor's details and
 * call, voice receipts, self care, the code for services on the web, and the marketing kit.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreTabTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openMoreTab() {
        app.logIn(server);
        app.tap(R.id.action_more_new);
        app.waitUntil("the More tab's rows", () -> app.isShown(R.id.settings));
    }

    @Test
    public void rowsShowAndContactUsAndTheMarketingKitOpen() {
        openMoreTab();
        for (int row : new int[] {R.id.contactus, R.id.tdsLetter, R.id.marLetter, R.id.rlVoiceReceiptSettings, R.id.selfcare,
                R.id.access_service_on_web, R.id.relativeDistributer, R.id.constraintButton}) {
            assertTrue(app.current().getResources().getResourceEntryName(row), app.isShown(row));
        }
        assertTrue(app.visibleTexts().contains(OnboardingPart.distributorOf(agent).name));

        app.tap(R.id.contactus);
        app.followTo(ContactusActivityNew.class);
        app.back();
        app.tap(R.id.marLetter);
        app.followTo(SettingTDSCertificateActivity.class);
        app.waitUntil("the marketing kit", () -> app.visibleTexts().contains("Shop banner"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void contactUsGivesAHelplineToken() {
        openMoreTab();
        app.tap(R.id.contactus);
        app.followTo(ContactusActivityNew.class);
        app.waitUntil("the token card's button", () -> app.isShown(R.id.btnGenerateToken)
                && ((TextView) app.findById(R.id.btnGenerateToken)).getText().toString().equals("Get token"));
        app.tap(R.id.btnGenerateToken);
        app.waitUntil("the token sheet", () -> app.shows("Your token number"));
        assertEquals(OnboardingPart.callTokenOf(agent), ((TextView) app.findById(R.id.tvToken)).getText().toString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void showsTheDistributorAndCallsThem() {
        OnboardingPart.Distributor distributor = OnboardingPart.distributorOf(agent);
        openMoreTab();
        app.tap(R.id.relativeDistributer);
        app.followTo(DistributorDetailsActivity.class);
        assertTrue(app.visibleTexts().containsAll(java.util.Arrays.asList(distributor.name, distributor.mobile, distributor.email)));

        app.back();
        app.tap(R.id.constraintButton);
        Intent dial = app.peekStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + distributor.mobile, dial.getDataString());
    }

    /** The More tab's Voice Receipt Settings row: the first tap fetches the agent's voice settings and keeps them; the next opens them. */
    private void openVoiceSettings() {
        openMoreTab();
        app.tap(R.id.rlVoiceReceiptSettings);
        app.waitUntil("the voice settings", () -> !PreferenceManager.getDefaultSharedPreferences(AppDriver.app())
                .getString(Constants.VOICE_DATA, "").isEmpty());
        app.tap(R.id.rlVoiceReceiptSettings);
        app.followTo(VoiceReceiptSettingsMore.class);
    }

    @Test
    public void voiceReceiptsOpenWithTheServicesSwitchedOn() {
        openVoiceSettings();
        assertTrue(app.isShown(R.id.switchAeps));
        assertTrue(((CompoundButton) app.current().findViewById(R.id.switchAeps)).isChecked());
    }

    @Test
    public void theVoiceChangesToTheLanguageChosen() {
        // The phone plays the samples the server sends.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(sample -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        openVoiceSettings();
        app.tap(R.id.rlChangeVoiceSettings);
        app.followTo(SetVoiceLang.class);
        // The agent listens to the English sample, then chooses English.
        android.view.View english = ((android.view.ViewGroup) app.current().findViewById(R.id.tv_1).getParent().getParent().getParent()).getChildAt(1);
        english.findViewById(R.id.txtListen).performClick();
        app.waitUntil("the sample playing", () -> english.findViewById(R.id.lottie_main).isShown());
        app.advance(java.time.Duration.ofSeconds(2));
        app.tapText("English");
        app.tapText(AppDriver.app().getString(R.string.proceed));
        app.waitUntil("the language kept", () -> app.current().isFinishing());
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString(Constants.VOICE_LANG_CODE, ""));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void selfCareOpensItsSession() {
        openMoreTab();
        app.tap(R.id.selfcare);
        Intent page = app.started(SelfcareWebActivity.class);
        assertEquals(Constants.SELF_CARE_URL + "page?service=postlogin", page.getStringExtra("url"));
        assertFalse(page.getStringExtra("token").isEmpty());
    }

    @Test
    public void servicesOnTheWebShowACode() {
        openMoreTab();
        app.tap(R.id.access_service_on_web);
        app.followTo(AccessDMTOnWebActivity.class);
        app.waitUntil("the code", () -> app.isShown(R.id.passcode_view)
                && ((TextView) app.current().findViewById(R.id.passcode)).getText().toString().matches("[0-9]{6}"));
    }
}
