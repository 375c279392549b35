package spice.mudra.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.calnoria.R;
import spice.mudra.SignUpAccountVerificationCamera.CameraActivity;
import spice.mudra.activity.AboutUsActivity;
import spice.mudra.activity.AccountVerificationActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.InviteActivity;
import spice.mudra.activity.LoginActivity;
import spice.mudra.activity.SettingsActivityNew;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.csp_cred.AccountSettingsActivity;
import spice.mudra.csp_cred.changeMobileEmail.ChangeMobileIntroActivity;
import spice.mudra.csp_cred.changeMobileEmail.ChangeMobileNoActivity;
import spice.mudra.csp_cred.changeMobileEmail.ChangeSuccessActivity;
import spice.mudra.csp_cred.changeMobileEmail.EmailChangeActivity;
import spice.mudra.csp_cred.changeMobileEmail.EmailChangeIntroActivity;
import spice.mudra.csp_cred.changeMobileEmail.OtpActivityNew;
import spice.mudra.csp_cred.changeMobileEmail.VerifyEmailActivity;
import spice.mudra.csp_profilling.activity.AboutMe;
import spice.mudra.csp_profilling.activity.CspProfilingActivity;
import spice.mudra.csplocationcapture.activities.MyProfileActivity;
import spice.mudra.devicerepair.DeviceRepairActivity;
import spice.mudra.matm_newdevice.MatmNewDeviceActivity;
import spice.mudra.services.UploadAWSData;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.Constants;
import standin.CustomersBackgroundPart;
import standin.EkycPart;
import standin.OnboardingPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * The settings screen from the README start: each row the home init and the settings reply show
 * opens its screen (or the page it links to), and the last one logs the agent out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsRowsTest {

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();
    /** The phone's language, which a language row changes for the whole process. */
    private final Locale locale = Locale.getDefault();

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
        Locale.setDefault(locale);
    }

    /** Taps the row once it shows and follows the app to the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        app.waitUntil(app.current().getResources().getResourceEntryName(row), () -> app.isShown(row));
        app.tap(row);
        return app.followTo(screen);
    }

    /** Taps the row and takes the page it hands to another app (none of this one's screens). */
    private Intent view(int row) {
        app.tap(row);
        Intent page = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        return page;
    }

    @Test
    public void eachRowOpensItsScreen() {
        app.logIn(server);
        app.openSettings();
        String approved = app.current().getString(R.string.approved);
        app.waitUntil("the agent's settings", () -> approved.equals(((TextView) app.current().findViewById(R.id.pan_status)).getText().toString()));
        assertFalse("an approved PAN is not sent again", app.current().findViewById(R.id.pan_update).isEnabled());

        // The settlement choice is sent (and answered: nothing is left unanswered at the end).
        app.tap(R.id.radioTransferToBank);
        app.waitUntil("the choice sent", () -> server.log().stream().anyMatch(line -> line.contains("mer/setting/upd")) && app.openDialog() == null);

        open(R.id.my_devices, MyDeviceListActivity.class);
        app.back();
        open(R.id.about_me, AboutMe.class);
        app.back();
        open(R.id.quesShow, CspProfilingActivity.class);
        app.back();
        open(R.id.myRepairDevices, DeviceRepairActivity.class);
        app.back();
        open(R.id.change_rel, DoVideoKycActivity.class);
        app.waitUntil("the video KYC instruction", () -> app.shows("Record your video in a quiet, well lit place"));
        app.back();

        open(R.id.matmmy_devices, MatmNewDeviceActivity.class);
        app.waitUntil("its tabs", () -> app.visibleTexts().containsAll(java.util.Arrays.asList(
                app.current().getString(R.string.add_new_dev), app.current().getString(R.string.dev_hist))));
        app.back();
        open(R.id.my_profile, MyProfileActivity.class);
        app.waitUntil("the agent's e-mail", () -> app.visibleTexts().contains(agent.email));
        app.back();
        open(R.id.bank_details, AccountVerificationActivity.class);
        assertEquals(agent.name, ((TextView) app.current().findViewById(R.id.firm_name)).getText().toString());
        app.back();
        open(R.id.acc_settings, AccountSettingsActivity.class);
        assertTrue(app.isShown(R.id.bank_account_setting));
        app.back();
        open(R.id.rel_invite, InviteActivity.class);
        app.waitUntil("the customers' invite", () -> app.visibleTexts().contains("Invite your customers"));
        app.back();
        open(R.id.rel_about, AboutUsActivity.class);
        assertTrue(app.shows(app.current().getString(R.string.app_name)));
        app.back();

        assertEquals(OnboardingPart.BC_CERTIFICATE_URL, open(R.id.rlYblCertificate, WebViewActivity.class).getIntent().getStringExtra("url"));
        app.back();
        assertTrue(open(R.id.rel_help, WebViewActivity.class).getIntent().getStringExtra("url").contains("faq"));
        app.back();
        assertEquals("Privacy Policy", open(R.id.rel_privacy, WebViewActivity.class).getIntent().getStringExtra("title"));
        app.back();
        assertTrue(view(R.id.facebook).getDataString().contains("facebook.com"));
        assertTrue(view(R.id.instagram).getDataString().contains("youtube"));
        assertTrue(view(R.id.linkedIn).getDataString().contains("linkedin.com"));
        assertTrue(view(R.id.twitter).getDataString().contains("twitter.com"));

        // Forgetting the pattern is offered and can be cancelled; logging out ends the session.
        app.tap(R.id.rel_pattern);
        app.answerDialog(app.current().getString(R.string.cancel));
        assertTrue(app.current() instanceof SettingsActivityNew);
        app.tap(R.id.newuser_login_layout);
        app.answerDialog(app.current().getString(R.string.ok));
        // A permission the dashboard below asks for meanwhile is left unanswered as the user logs out.
        app.waitUntil("the login screen", () -> {
            Intent next = app.peekStarted();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                shadowOf(AppDriver.app()).getNextStartedActivity();
            }
            next = app.peekStarted();
            return next != null && next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        app.followTo(LoginActivity.class);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theAgentSendsARejectedPanAgain() {
        agent.panStatus = "r";
        agent.videoKyc = CustomersBackgroundPart.KYC_UNDER_REVIEW;
        app.logIn(server);
        app.openSettings();
        app.waitUntil("the rejected PAN", () -> app.current().getString(R.string.rejected).equals(((TextView) app.current().findViewById(R.id.pan_status)).getText().toString()));
        assertTrue("the video KYC's state", app.shows("Your video KYC is under review") && !app.isShown(R.id.change_rel));
        app.tap(R.id.pan_update);
        app.allowRequestedPermissions();
        CameraActivity camera = app.followTo(CameraActivity.class);
        shadowOf(camera).receiveResult(app.takeStartedForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888)));
        app.followTo(AccountVerificationActivity.class);
        app.type(R.id.bank_name_spinner, "State Bank of India");
        app.type(R.id.beneficiaryAccountNumberEditText, "30012345678");
        app.type(R.id.ifscEditText, "SBIN0001234");
        app.type(R.id.PANEditText, EkycPart.pan(agent));
        app.type(R.id.firm_name, agent.name);
        app.tap(R.id.submit_details);
        app.answerDialog(app.current().getString(R.string.skip));
        app.answerDialog(app.current().getString(R.string.ok));
        app.returnToPrevious();
        app.waitUntil("the pending PAN", () -> app.current().getString(R.string.pending).equals(((TextView) app.current().findViewById(R.id.pan_status)).getText().toString()));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aLanguageRowRestartsTheDashboardInIt() {
        app.logIn(server);
        app.openSettings();
        app.tap(R.id.frame_hindi);
        app.followTo(DashboardActivity.class);
        assertEquals(Constants.HINDI_PREF, Locale.getDefault().getLanguage());
        assertEquals(Constants.HINDI_PREF, PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString(Constants.LANG_PREF, ""));
        app.waitUntil("the tiles", () -> app.visibleTexts().contains("Cash Withdrawal"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theAgentChangesTheirMobileNumberWithTwoOtps() {
        app.logIn(server);
        app.openSettings();
        open(R.id.acc_settings, AccountSettingsActivity.class);
        app.tap(R.id.mobile_number_setting);
        app.followTo(ChangeMobileIntroActivity.class);
        app.tap(R.id.proceed);
        app.followTo(OtpActivityNew.class);
        app.type(R.id.otp_view, server.state().lastOtp(agent.mobile));
        app.tap(R.id.proceed);
        app.followTo(ChangeMobileNoActivity.class);
        app.type(R.id.new_Mobile_et, "9876512345");
        app.type(R.id.pan_no, EkycPart.pan(agent));
        app.tap(R.id.proceed);
        app.followTo(OtpActivityNew.class);
        app.type(R.id.otp_view, server.state().lastOtp("9876512345"));
        app.tap(R.id.proceed);
        app.followTo(ChangeSuccessActivity.class);
        assertTrue(app.shows("Your mobile number is changed to 9876512345"));
        assertEquals("9876512345", agent.mobile);
        app.tapText("Okay");
        app.followTo(AccountSettingsActivity.class);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** A new e-mail with a five-letter top-level domain is accepted and its verification link sent. */
    @Test
    public void theAgentChangesTheirEmailToALongTopLevelDomain() {
        app.logIn(server);
        app.openSettings();
        open(R.id.acc_settings, AccountSettingsActivity.class);
        app.tap(R.id.email_id_setting);
        app.followTo(EmailChangeIntroActivity.class);
        app.tap(R.id.proceed);
        app.followTo(OtpActivityNew.class);
        app.type(R.id.otp_view, server.state().lastOtp(agent.mobile));
        app.tap(R.id.proceed);
        app.followTo(EmailChangeActivity.class);
        app.type(R.id.new_email_et, "ravi@shop.store");
        app.tap(R.id.proceed);
        app.followTo(VerifyEmailActivity.class);
        assertTrue(app.shows("We have sent a verification link to ravi@shop.store. Open it to change your e-mail."));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The log of an invite, with the agent's and device's details, is kept in the app's private files. */
    @Test
    public void keepsTheInviteLogInTheAppsPrivateFiles() {
        Intent invite = new Intent(AppDriver.app(), UploadAWSData.class).putExtra("UPLOAD_TYPE", "INVITE").putExtra("REFERRAL_URL", "https://refer.example/agent");
        Robolectric.buildIntentService(UploadAWSData.class, invite).create().get().onHandleIntent(invite);
        File log = new File(new File(AppDriver.app().getFilesDir(), Environment.DIRECTORY_NOTIFICATIONS), "Invite.csv");
        app.waitUntil("the invite log", log::exists);
    }
}
