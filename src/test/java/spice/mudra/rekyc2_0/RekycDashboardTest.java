package spice.mudra.rekyc2_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.start.AppDriver;
import spice.mudra.rekyc2_0.fragments.PanDetailsFragment;
import spice.mudra.rekyc2_0.fragments.PanValidateFragment;
import standin.EkycPart;
import standin.RekycPart;
import standin.StandInServer;
import spice.mudra.AOBSignActivity;
import spice.mudra.aob4.AOBMapLocationActivity;
import spice.mudra.aob4.ConfirmImageActivity;
import spice.mudra.utils.CommonUtility;
import standin.StartChainPart;
import standin.State;

/**
 * The agent's re-KYC, from the dashboard's re-KYC banner and the offline re-KYC sheet it
 * shows (BtmOfflineRekyc), whose button opens the re-KYC dashboard. The re-KYC dashboard
 * loads its settings and the agent's details, shows the step after the last one done and keeps
 * the later ones locked; the live video step records through the video SDK; with every step done
 * the agent submits and the status screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RekycDashboardTest {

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
        // The agent's re-KYC is due: the home init's banner and sheet texts say so
        // (flag|message|link and flag|skippable|heading|text|button|days left|Hindi heading|text|button).
        agent.flags.put("OFFLINE_BANNER_TEXT", "Y|Your re-KYC is due|Know more");
        agent.flags.put("OFFLINE_REKYC", "Y|Y|Re-KYC|Complete your re-KYC to keep your services|Do re-KYC|10"
                + "|\u0930\u0940-\u0915\u0947\u0935\u093e\u0908\u0938\u0940|\u0930\u0940-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u092a\u0942\u0930\u093e \u0915\u0930\u0947\u0902|\u0930\u0940-\u0915\u0947\u0935\u093e\u0908\u0938\u0940 \u0915\u0930\u0947\u0902");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The README start, the dashboard's re-KYC banner, then the sheet's re-KYC button.
     */
    private RekycDashboard open() {
        app.logIn(server);
        app.waitUntil("the re-KYC banner", () -> app.visibleTexts().contains("Your re-KYC is due"));
        app.tap(R.id.rlOfflineRekyc);
        app.waitUntil("the re-KYC sheet", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btnDoKyc) != null);
        app.openDialog().findViewById(R.id.btnDoKyc).performClick();
        app.settle();
        RekycDashboard dashboard = app.followTo(RekycDashboard.class);
        app.waitUntil("the agent's re-KYC details and the address proofs", () -> dashboard.fetchModel != null && dashboard.staticModel != null);
        return dashboard;
    }

    @Test
    public void theCompletedReKycIsSubmittedAndTheStatusFollows() {
        RekycPart.setStage(agent, RekycPart.LAST_STEP);
        RekycDashboard dashboard = open();
        assertEquals(View.VISIBLE, dashboard.binding.buttonLL.getVisibility());

        app.tap(R.id.submitBT);

        app.followTo(RekycStatusDetailsActivity.class);
        app.waitUntil("the re-KYC under verification", () -> app.visibleTexts().contains("Verification by the bank"));
        assertTrue(RekycPart.isSubmitted(agent));
        assertTrue(app.describe(), app.visibleTexts().contains("Re-KYC submitted") && app.visibleTexts().contains(agent.name));
        assertTrue(app.describe(), app.visibleTexts().contains("Application will be verified within"));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void theVideoIsRecordedAndTheReKycIsSubmitted() {
        RekycPart.setStage(agent, 4);
        RekycDashboard dashboard = open();
        app.tap(R.id.videoProceed);
        app.waitUntil("the video step's sheet", () -> app.openDialog() != null && app.openDialog().findViewById(R.id.btnProcced) != null);
        app.tap(R.id.btnProcced);
        app.followTo(com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity.class);
        app.back();

        app.waitUntil("every step done", () -> dashboard.binding.buttonLL.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.binding.videoBoxLL.getVisibility());
        app.tap(R.id.submitBT);
        app.followTo(RekycStatusDetailsActivity.class);
        app.waitUntil("the re-KYC under verification", () -> app.visibleTexts().contains("Verification by the bank"));
        assertTrue(RekycPart.isSubmitted(agent));
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    /** The step screen of this kind on top of the dashboard. */
    private <F extends androidx.fragment.app.Fragment> View step(Class<F> kind) {
        for (androidx.fragment.app.Fragment fragment : ((RekycDashboard) app.current()).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void thePanOnRecordIsConfirmedAndTheAddressProofStepOpens() {
        RekycDashboard dashboard = open();
        assertEquals(View.VISIBLE, dashboard.binding.panboxLL.getVisibility());
        app.tap(R.id.panproceed);
        app.waitUntil("the PAN on record", () -> step(PanValidateFragment.class) != null);
        assertEquals(EkycPart.pan(agent), ((TextView) step(PanValidateFragment.class).findViewById(R.id.ed_pan)).getText().toString());
        step(PanValidateFragment.class).findViewById(R.id.llConfirm).performClick();

        app.waitUntil("the PAN holder's details", () -> step(PanDetailsFragment.class) != null);
        View details = step(PanDetailsFragment.class);
        assertEquals(agent.name, ((TextView) details.findViewById(R.id.ed_name)).getText().toString());
        ((EditText) details.findViewById(R.id.ed_fname)).setText("Ramesh Sharma");
        details.findViewById(R.id.llConfirm).performClick();

        app.waitUntil("the address proof step", () -> dashboard.binding.poaboxLL.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.binding.panboxLL.getVisibility());
        assertEquals("Ramesh Sharma", dashboard.fetchModel.getPayload().getPanPoaDetail().getPanFatherName());
        assertTrue(server.unanswered().toString(), server.unanswered().isEmpty());
    }

    @Test
    public void aPanOtherThanTheAgentsIsRefused() {
        open();
        app.tap(R.id.panproceed);
        app.waitUntil("the PAN on record", () -> step(PanValidateFragment.class) != null);
        ((EditText) step(PanValidateFragment.class).findViewById(R.id.ed_pan)).setText("ZZZPK9999Z");
        step(PanValidateFragment.class).findViewById(R.id.llConfirm).performClick();
        app.waitUntil("the refusal", () -> app.shows("This PAN does not match your account"));
        assertNull(step(PanDetailsFragment.class));
    }

    @Test
    public void onlyTheStepAfterTheLastOneDoneOpens() {
        RekycPart.setStage(agent, 1);
        RekycDashboard dashboard = open();

        assertEquals(View.GONE, dashboard.binding.panboxLL.getVisibility());
        assertEquals(View.VISIBLE, dashboard.binding.poaboxLL.getVisibility());
        assertEquals(View.GONE, dashboard.binding.workboxLL.getVisibility());
        assertEquals(View.GONE, dashboard.binding.buttonLL.getVisibility());

        app.tap(R.id.poaproceed);
        app.waitUntil("the address proofs", () -> app.visibleTexts().contains("Voter ID"));
        assertFalse(RekycPart.isSubmitted(agent));
    }

    /** Picks a picture from the gallery for the field with this id and confirms it. */
    private void pickPicture(int fieldId, String name) {
        app.tap(fieldId);
        app.openDialog().findViewById(R.id.galleryLL).performClick();
        app.settle();
        app.answerGallery(name + ".png");
        app.followTo(ConfirmImageActivity.class);
        app.tap(R.id.confirmLL);
        app.returnToPrevious();
    }

    @Test
    public void theAddressProofIsSentAndTheSelfieStepOpens() {
        shadowOf(AppDriver.app()).grantPermissions(CommonUtility.permissionsReadWriteValues());
        RekycPart.setStage(agent, 1);
        RekycDashboard dashboard = open();
        app.tap(R.id.poaproceed);
        app.waitUntil("the address proofs", () -> app.visibleTexts().contains("Voter ID"));
        app.tapText("Voter ID");
        app.waitUntil("the proof's form", () -> app.isShown(R.id.eddocnum));

        app.type(R.id.nameonDoc, agent.name);
        app.type(R.id.eddocnum, "ABC1234567");
        app.type(R.id.edaddress, "12 Market Road, Kanpur");
        app.type(R.id.edPincode, "208001");
        pickPicture(R.id.fronFL, "voter_front");
        pickPicture(R.id.backFL, "voter_back");
        app.tap(R.id.proceedLL);

        app.waitUntil("the selfie step", () -> dashboard.binding.selfieBoxLL.getVisibility() == View.VISIBLE);
        assertEquals("ABC1234567", RekycPart.proof(agent).get("proofNo").getAsString());
        assertEquals(View.GONE, dashboard.binding.poaboxLL.getVisibility());
    }

    @Test
    public void theSelfieIsTakenAndTheWorkplaceStepOpens() {
        RekycPart.setStage(agent, 2);
        RekycDashboard dashboard = open();
        app.tap(R.id.llSelfieBg);
        app.followTo(com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity.class);
        app.back();

        app.waitUntil("the workplace step", () -> dashboard.binding.workboxLL.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.binding.selfieBoxLL.getVisibility());
    }

    @Test
    public void theWorkplaceIsSentFromTheShopAndTheVideoStepOpens() {
        RekycPart.setStage(agent, 3);
        RekycDashboard dashboard = open();
        app.tap(R.id.workbasicproceed);
        app.waitUntil("the workplace form", () -> app.isShown(R.id.edshopname));
        app.type(R.id.edshopname, "Sharma Kirana Store");
        app.type(R.id.shop_address, "14 Aminabad Road");
        app.type(R.id.edPincode, "226001");
        app.waitUntil("the PIN code's district", () -> "Lucknow".equals(((android.widget.EditText) app.findById(R.id.district_ET)).getText().toString()));
        app.type(R.id.gramPanchyatET, "Aminabad");
        ((android.widget.Spinner) app.findById(R.id.opentimeLL)).setSelection(9);
        ((android.widget.Spinner) app.findById(R.id.closetimeLL)).setSelection(20);
        app.tap(R.id.consentCheck);

        // The agent signs the shop declaration with a finger.
        app.tap(R.id.signature);
        app.answerDialog(app.current().getString(R.string.proceed));
        app.followTo(AOBSignActivity.class);
        ViewGroup pad = (ViewGroup) ((ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
        View stroke = pad.getChildAt(pad.getChildCount() - 2);
        long now = SystemClock.uptimeMillis();
        stroke.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 40, 0));
        stroke.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 120, 90, 0));
        stroke.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 220, 60, 0));
        app.tapText(app.current().getString(R.string.submit));
        app.returnToPrevious();
        app.waitUntil("the signed declaration", () -> !RekycDashboard.Companion.getConsentpdfpath().isEmpty());

        // At the shop: the phone knows where it is, and the map confirms it.
        Location shop = new Location(LocationManager.GPS_PROVIDER);
        shop.setLatitude(26.8467);
        shop.setLongitude(80.9462);
        shop.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) AppDriver.app().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(shop);
        app.tap(R.id.proceedLL);
        app.waitUntil("the shop location question", () -> app.findById(R.id.btnGetMoreBusiness) != null && app.findById(R.id.btnGetMoreBusiness).isShown());
        app.tap(R.id.btnGetMoreBusiness);
        app.followTo(AOBMapLocationActivity.class);
        app.tap(R.id.btnConfirm);
        app.returnToPrevious();

        app.waitUntil("the video step", () -> dashboard.binding.videoBoxLL.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.binding.workboxLL.getVisibility());
    }
}
