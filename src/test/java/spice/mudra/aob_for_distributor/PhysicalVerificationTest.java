package spice.mudra.aob_for_distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Set;

import in.calnoria.R;
import spice.mudra.aob4.AOBVideoKycActivity;
import spice.mudra.aob_for_distributor.fragments.FragmentPendingVerifications;
import spice.mudra.start.AppDriver;
import spice.mudra.start.PlayServices;
import standin.DistributorPart;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * A lead's physical verification by the distributor's employee, from the login screen's
 * "Login as Distributor Employee": the Pending Verification tab lists the leads the distributor
 * approved; the employee opens one and answers the verification questions, which unlocks the
 * video step; then records the video, photographs the workplace from outside and inside, and
 * approves the lead (sent on for the partner's approval) or rejects it with a reason. An
 * unanswered question is refused, and a lead whose workplace is checked on opening
 * (AOB5) is refused while the phone is not at its workplace, and verified once it is.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhysicalVerificationTest {

    private StandInServer server;
    private State.Agent distributor;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        distributor = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentPendingVerifications pending() {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            for (Fragment page : fragment.isAdded() ? fragment.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (page instanceof FragmentPendingVerifications && page.getView() != null) {
                    return (FragmentPendingVerifications) page;
                }
            }
        }
        return null;
    }

    /** The employee logs in (the OTP sent to the employee's mobile) and opens this pending lead. */
    private DistributorPart.Lead openLead(String name) {
        String mobile = "9811100001";
        app.toLogin(shown -> { });
        app.tap(R.id.tvh_logAsDistEmp);
        app.followTo(AddEmployeeAfdScreen.class);
        app.type(R.id.mobileNo, mobile);
        app.tap(R.id.cb_terms);
        app.tap(R.id.btnProceed);
        app.followTo(AobEmpMobOtpVerificationActivity.class);
        app.type(R.id.otp_view, server.state().lastOtp(mobile));
        app.followTo(AobDistributorDashboard.class);
        return open(name);
    }

    /** On the Pending Verification tab, opens this lead. */
    private DistributorPart.Lead open(String name) {
        app.waitUntil(name + " waiting for verification", () -> pending() != null && app.visibleTexts().contains(name));
        RecyclerView rows = pending().getView().findViewById(R.id.rv_users);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.tv_h1)).getText().toString())) {
                row.findViewById(R.id.item_layout).performClick();
            }
        }
        app.followTo(PendingVerificationDetailsScreen.class);
        return lead(name);
    }

    private DistributorPart.Lead lead(String name) {
        return DistributorPart.leadsOf(distributor).values().stream().filter(l -> l.application.name.equals(name)).findFirst().get();
    }

    /** The option rows of the question at this position on the questions screen. */
    private RecyclerView options(int question) {
        RecyclerView questions = app.current().findViewById(R.id.rv_users);
        return ((ViewGroup) questions.getChildAt(question)).findViewById(R.id.rv_options_);
    }

    /** On the questions screen: the first choice of the first two questions, and the years typed into the third. */
    private void answer(String years) {
        app.waitUntil("the questions", () -> app.visibleTexts().contains("What does the shop sell?"));
        options(0).getChildAt(0).findViewById(R.id.rd_tvh).performClick();
        options(1).getChildAt(1).findViewById(R.id.cb_tvh).performClick();
        ((EditText) options(2).getChildAt(0).findViewById(R.id.inputET)).setText(years);
        app.settle();
        app.tap(R.id.btnSubmit);
    }

    @Test
    public void theEmployeeAnswersTheVerificationQuestions() {
        DistributorPart.Lead lead = openLead("Rakesh Yadav");
        app.waitUntil("the lead's workplace", () -> app.shows("Karol Bagh, New Delhi"));
        app.tap(R.id.tv_proceed);
        app.followTo(AnswerFewQuestionsScreen.class);
        answer("6");

        app.returnToPrevious();
        app.waitUntil("the video step", () -> app.isShown(R.id.qtick));
        assertEquals(3, lead.answers.size());
        assertEquals("Q2O2", lead.answers.get(1).getAsJsonObject().get("ansId").getAsString());
        assertEquals("6", lead.answers.get(2).getAsJsonObject().get("freeText").getAsString());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** Takes a picture with the phone's camera for this box (allowing the camera once) and confirms it. */
    private void takePhoto(int boxId) throws IOException {
        app.tap(boxId);
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(app.peekStarted().getAction())) {
            app.allowRequestedPermissions();
        }
        app.answerCamera();
        app.followTo(CommonImageDisplayActivity.class);
        app.tap(R.id.confirmLL);
        app.returnToPrevious();
    }

    /** Whether this step's action reads as done. */
    private boolean done(int actionId, String label) {
        return label.equals(((android.widget.TextView) app.current().findViewById(actionId)).getText().toString());
    }

    /**
     * The employee answers this lead's questions, records the video (the phone's camera app at
     * hand) and takes both photos of the workplace: the verdict's buttons open.
     */
    private DistributorPart.Lead toTheVerdict(String name) throws IOException {
        return toTheVerdict(openLead(name));
    }

    private DistributorPart.Lead toTheVerdict(DistributorPart.Lead lead) throws IOException {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        app.tap(R.id.tv_proceed);
        app.followTo(AnswerFewQuestionsScreen.class);
        answer("6");
        app.returnToPrevious();

        app.tap(R.id.tv_record);
        app.followTo(AOBVideoKycActivity.class);
        app.tap(R.id.newuser_login_layout);
        app.followTo(VidusWorkflowActivity.class);
        app.back();
        app.returnToPrevious();
        app.waitUntil("the video done", () -> done(R.id.tv_record, "Edit"));
        takePhoto(R.id.poaFront);
        app.waitUntil("the front photo done", () -> done(R.id.upload_f, "Re-click"));
        takePhoto(R.id.insideLL);
        app.waitUntil("the inside photo done", () -> done(R.id.upload_b, "Re-click"));
        assertEquals(Set.of("videoPath", "workspacefront", "insideworkPlace"), lead.media);
        return lead;
    }

    @Test
    public void theEmployeeRecordsTheVideoTakesThePhotosAndApproves() throws IOException {
        DistributorPart.Lead lead = toTheVerdict("Rakesh Yadav");
        // The front photo opened again and closed unconfirmed leaves the verdict open.
        app.tap(R.id.poaFront);
        app.answerCamera();
        app.followTo(CommonImageDisplayActivity.class);
        app.tap(R.id.ivCloseB);
        app.returnToPrevious();
        assertTrue(app.current().findViewById(R.id.btnSubmit).isClickable());
        app.tap(R.id.btnSubmit);
        app.returnToPrevious();
        assertEquals("PENDING", lead.status);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theEmployeeRejectsWithAReason() throws IOException {
        DistributorPart.Lead lead = toTheVerdict("Rakesh Yadav");
        app.tap(R.id.ll_reject);
        app.waitUntil("the reason", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.edtReason) != null);
        ((EditText) app.openDialog().findViewById(R.id.edtReason)).setText("Shop closed for good");
        app.openDialog().findViewById(R.id.btnSubmit).performClick();
        app.returnToPrevious();
        assertEquals("REJECTED", lead.status);
        assertEquals("Shop closed for good", lead.remarks);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void anUnansweredQuestionIsRefused() {
        DistributorPart.Lead lead = openLead("Rakesh Yadav");
        app.tap(R.id.tv_proceed);
        app.followTo(AnswerFewQuestionsScreen.class);
        answer("");

        assertEquals("Please answer all questions", ShadowToast.getTextOfLatestToast());
        assertNull(lead.answers);
    }

    @Test
    public void aWorkplaceCheckRefusesAPhoneAwayFromIt() {
        DistributorPart.Lead lead = openLead("Pooja Sharma");
        app.waitUntil("the refusal", () -> app.shows("You are not at the lead's workplace"));
        app.answerDialog(app.current().getString(R.string.ok));
        assertTrue(app.current().isFinishing());
        assertEquals("VERIFICATION", lead.status);
    }

    /**
     * The phone at the lead's workplace: the check on opening goes out with the fix the app last
     * stored (the screen reads it right after starting the GPS tracker; none yet) and is refused;
     * the tracker stores the phone's fix, and opened again the lead passes the check and goes on to
     * the verdict.
     */
    @Test
    @Config(shadows = {PlayServices.Installed.class, PlayServices.Connecting.class, PlayServices.FusedLocation.class})
    public void aWorkplaceCheckPassesThePhoneAtIt() throws IOException {
        DistributorPart.Lead lead = lead("Pooja Sharma");
        AppDriver.phoneAt(lead.lat, lead.lng);
        openLead(lead.application.name);
        app.runStartedServices();
        app.waitUntil("the refusal", () -> app.shows("You are not at the lead's workplace"));
        app.answerDialog(app.current().getString(R.string.ok));
        app.returnToPrevious();

        toTheVerdict(open(lead.application.name));
        assertFalse(app.shows("You are not at the lead's workplace"));
        app.tap(R.id.btnSubmit);
        app.returnToPrevious();
        assertEquals("PENDING", lead.status);
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }
}
