package spice.mudra.aob4;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import in.calnoria.R;
import spice.mudra.AOBSignActivity;
import spice.mudra.aob_for_distributor.CommonImageDisplayActivity;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;

/**
 * A new agent's onboarding as the agent goes through it: from the login screen's join
 * link, each step of the onboarding dashboard with what the agent types, takes and picks (each
 * step ends when the dashboard offers the next), then the terms, the OTP sent to the mobile and
 * the final submit, to the status screen of the application.
 */
final class NewAgentOnboarding {

    static final String NAME = "Asha Devi";
    static final String SHOP = "Asha General Store";
    static final String PAN = "ABCPD1234E";
    /** The last four digits of the agent's Aadhaar number. */
    static final String AADHAAR_DIGITS = "4321";
    static final String ACCOUNT = "30012345678";
    static final String OTHER_BUSINESS = "Mobile repairs";
    /** The distributor's ID: the number of the demo agent's id (the demo agent is a distributor). */
    static final String DISTRIBUTOR_ID = StartChainPart.DEMO_LOGIN_ID.replaceAll("\\D", "");

    private final AppDriver app;
    private final StandInServer server;
    private final String mobile;
    private AOB4Dashboard dashboard;

    NewAgentOnboarding(AppDriver app, StandInServer server, String mobile) {
        this.app = app;
        this.server = server;
        this.mobile = mobile;
    }

    /** Every step, from the join link to the status screen. */
    AOBStatusActivity all() throws IOException {
        allSteps();
        return submit();
    }

    /** From the join link through the eight steps, to the terms. */
    void allSteps() throws IOException {
        join();
        basicDetails();
        workplace();
        distributor();
        pan();
        addressProof();
        bank();
        photoAndVideo();
        otherDetails();
    }

    /**
     * The README start to the login screen, its join link and the OTP sent to the mobile: the
     * onboarding dashboard opens on its first step. The phone has a camera app, which the agent
     * lets the app use.
     */
    AOB4Dashboard join() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        app.toLogin(name -> { });
        app.joinAs(server, mobile);
        dashboard = app.followTo(AOB4Dashboard.class);
        // The step's form lists the entity types the dashboard's static data brings, which may come after the steps.
        app.waitUntil("the basic details step", () -> dashboard.binding.baseboxLL.getVisibility() == View.VISIBLE
                && dashboard.getStaticModel() != null);
        return dashboard;
    }

    /** Step 1: a live photo, the name, gender, birth date and entity type. */
    void basicDetails() {
        fillBasicDetails(1);
        app.tap(R.id.proceed);
        app.waitUntil("the workplace step", () -> dashboard.binding.workboxLL.getVisibility() == View.VISIBLE);
    }

    /** Step 1 as a proprietorship: the firm's name too, then its registration certificate on the documents screen. */
    void basicDetailsOfAFirm(String firm) {
        fillBasicDetails(2);
        app.type(R.id.ednameOfFirm, firm);
        app.tap(R.id.proceed);
        app.waitUntil("the firm's documents", () -> app.isShown(R.id.frontIV));
        pickPicture(R.id.frontIV, "registration");
        tapOnTop(R.id.proceedLL);
        app.waitUntil("the workplace step", () -> dashboard.binding.workboxLL.getVisibility() == View.VISIBLE);
    }

    private void fillBasicDetails(int entityType) {
        app.tap(R.id.newbasicproceed);
        app.waitUntil("the basic details form", () -> app.isShown(R.id.edname));
        app.tap(R.id.clickRL);
        app.followTo(FaceCaptureActivity.class);
        app.back();
        app.type(R.id.edname, NAME);
        app.tap(R.id.radioF);
        app.tap(R.id.edbday);
        pickDate(1990, 2, 14);
        ((Spinner) app.findById(R.id.entity_type)).setSelection(entityType);
        app.settle();
    }

    /** Step 2's form: the shop, its PIN code and the signed declaration. */
    void signedWorkplace() {
        app.tap(R.id.workbasicproceed);
        app.waitUntil("the workplace form", () -> app.isShown(R.id.edshopname));
        app.type(R.id.edshopname, SHOP);
        app.type(R.id.shop_address, "14 Aminabad Road");
        app.type(R.id.edPincode, "226001");
        app.waitUntil("the PIN code's district", () -> "Lucknow".equals(((EditText) app.findById(R.id.district_ET)).getText().toString()));
        app.type(R.id.gramPanchyatET, "Aminabad");
        app.tap(R.id.consentCheck);
        app.tap(R.id.signature);
        app.answerDialog(app.current().getString(R.string.proceed));
        app.followTo(AOBSignActivity.class);
        sign();
        app.tapText(app.current().getString(R.string.submit));
        app.returnToPrevious();
        app.waitUntil("the signed declaration", () -> !AOB4Dashboard.Companion.getCustomerSignature().isEmpty());
    }

    /** Step 2: the shop, its PIN code, the signed declaration and, at the shop, its place. */
    void workplace() {
        signedWorkplace();
        Location shop = new Location(LocationManager.GPS_PROVIDER);
        shop.setLatitude(26.8467);
        shop.setLongitude(80.9462);
        shop.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) AppDriver.app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(shop);
        app.tap(R.id.proceedLL);
        app.waitUntil("the shop location question", () -> app.findById(R.id.btnGetMoreBusiness) != null && app.findById(R.id.btnGetMoreBusiness).isShown());
        app.tap(R.id.btnGetMoreBusiness);
        app.followTo(AOBMapLocationActivity.class);
        app.tap(R.id.btnConfirm);
        app.returnToPrevious();
        app.waitUntil("the distributor step", () -> dashboard.binding.distboxLL.getVisibility() == View.VISIBLE);
    }

    /** Step 3: the distributor's ID, and the name the server finds for it, confirmed. */
    void distributor() {
        app.tap(R.id.distproceed);
        app.waitUntil("the distributor form", () -> app.isShown(R.id.enterDistributorID));
        app.type(R.id.enterDistributorID, DISTRIBUTOR_ID);
        app.tap(R.id.procedLL);
        String distributor = server.state().agent(StartChainPart.DEMO_LOGIN_ID).name;
        app.waitUntil("the distributor's name", () -> app.shows(distributor));
        app.tapText(app.current().getString(R.string.confirm));
        app.waitUntil("the PAN step", () -> dashboard.binding.panboxLL.getVisibility() == View.VISIBLE);
    }

    /** Step 4: no card scanner comes with the phone, so the PAN is typed in, with a picture of the card. */
    void pan() {
        app.tap(R.id.panproceed);
        app.waitUntil("the scan's fallback", () -> app.findById(R.id.fillmanual) != null && app.findById(R.id.fillmanual).isShown());
        app.tap(R.id.fillmanual);
        pickPicture(R.id.panManualIV, "pan");
        app.type(R.id.edpan, PAN);
        app.type(R.id.edname, NAME);
        app.type(R.id.edfathername, "Ram Prasad");
        app.tap(R.id.eddob);
        pickDate(1990, 2, 14);
        app.tap(R.id.proceedLL);
        app.waitUntil("the address proof step", () -> dashboard.binding.poaboxLL.getVisibility() == View.VISIBLE);
    }

    /**
     * Step 5: the Aadhaar card as the address proof; no card scanner comes with the phone, so its
     * last four digits, the name and address are typed in, with pictures of both its sides.
     */
    void addressProof() {
        app.tap(R.id.poaproceed);
        app.waitUntil("the address proofs", () -> app.visibleTexts().contains("Aadhaar Card"));
        app.tapText("Aadhaar Card");
        app.waitUntil("the proof's form", () -> app.isShown(R.id.otp_view));
        app.type(R.id.nameonDoc, NAME);
        app.type(R.id.otp_view, AADHAAR_DIGITS);
        app.type(R.id.edaddress, "14 Aminabad Road, Lucknow");
        pickPicture(R.id.fronFL, "aadhaar_front");
        pickPicture(R.id.backFL, "aadhaar_back");
        app.tap(R.id.proceedLL);
        app.waitUntil("the bank step", () -> dashboard.binding.bankboxLL.getVisibility() == View.VISIBLE);
    }

    /** Step 6: the account typed in for a bank chosen from the list, with a cancelled cheque. */
    void bank() {
        app.tap(R.id.bankproceed);
        app.waitUntil("the bank step's choice", () -> app.isShown(R.id.manualFL));
        app.tap(R.id.manualFL);
        app.followTo(AOBBankDeatilsActivity.class);
        app.waitUntil("the popular banks", () -> app.shows("State Bank of India"));
        app.tap(R.id.bankLayoutOne);
        app.returnToPrevious();
        app.waitUntil("the account form", () -> app.isShown(R.id.edacno));
        app.type(R.id.edacno, ACCOUNT);
        app.type(R.id.edifsc, "SBIN0001234");
        app.tap(R.id.proceedLL);
        app.waitUntil("the account's proofs", () -> app.isShown(R.id.CancelledCheck));
        pickPicture(R.id.CancelledCheck, "cheque");
        tapOnTop(R.id.proceed);
        app.waitUntil("the photo and video step", () -> dashboard.binding.selfboxLL.getVisibility() == View.VISIBLE);
    }

    /** Step 7: the recorded declaration, then photos of the workplace from outside and inside. */
    void photoAndVideo() throws IOException {
        app.tap(R.id.selfproceed);
        app.waitUntil("the photo and video form", () -> app.isShown(R.id.tv_record));
        app.tap(R.id.tv_record);
        app.followTo(AOBVideoKycActivity.class);
        app.tap(R.id.newuser_login_layout);
        app.followTo(VidusWorkflowActivity.class);
        app.back();
        app.returnToPrevious();
        takePhoto(R.id.boxFront);
        takePhoto(R.id.boxInside);
        app.tap(R.id.llSubmit);
        app.waitUntil("the other details step", () -> dashboard.binding.otherboxLL.getVisibility() == View.VISIBLE);
    }

    /** Step 8: another business is run from the shop (named), and a photo of the signboard. */
    void otherDetails() {
        app.tap(R.id.otherproceed);
        app.waitUntil("the questions", () -> app.shows("Do you run any other business from your shop?"));
        app.tapText("Yes");
        app.waitUntil("the follow-up question", () -> app.shows("Which other business do you run?"));
        app.type(R.id.editTextView, OTHER_BUSINESS);
        app.tap(R.id.selfieBoxLL);
        app.answerGallery("signboard.png");
        app.waitUntil("the signboard's upload", () -> server.log().stream().anyMatch(entry -> entry.contains("uploadFile -> 200")));
        app.tap(R.id.proceed);
        app.waitUntil("the terms", () -> dashboard.binding.termsLayout.getVisibility() == View.VISIBLE);
    }

    /** The terms accepted, the OTP sent to the mobile typed in: the application's status screen opens. */
    AOBStatusActivity submit() {
        toTheOtp();
        app.type(R.id.otp_view, server.state().lastOtp(mobile));
        app.tap(R.id.proceed);
        app.followTo(AOBSucessActivity.class);
        app.advance(Duration.ofSeconds(2));
        AOBStatusActivity status = app.followTo(AOBStatusActivity.class);
        app.waitUntil("the application's stages", () -> app.shows("Application submitted"));
        return status;
    }

    /** Every step, then the terms accepted: the OTP form opens, the OTP sent to the mobile. */
    void toTheOtp() {
        app.tap(R.id.check_box);
        app.tap(R.id.submitBT);
        app.waitUntil("the OTP form", () -> app.isShown(R.id.otp_view));
    }

    /** Taps the view of this id on the step screen on top (the ones below keep theirs). */
    private void tapOnTop(int viewId) {
        List<Fragment> steps = ((AOB4Dashboard) app.current()).getSupportFragmentManager().getFragments();
        steps.get(steps.size() - 1).requireView().findViewById(viewId).performClick();
        app.settle();
    }

    /** Takes a picture with the phone's camera for this box and confirms it. */
    private void takePhoto(int boxId) throws IOException {
        app.tap(boxId);
        app.answerCamera();
        app.followTo(CommonImageDisplayActivity.class);
        app.tap(R.id.confirmLL);
        app.returnToPrevious();
    }

    private void sign() {
        ViewGroup pad = (ViewGroup) ((ViewGroup) app.current().findViewById(android.R.id.content)).getChildAt(0);
        View stroke = pad.getChildAt(pad.getChildCount() - 2);
        long now = SystemClock.uptimeMillis();
        stroke.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 40, 0));
        stroke.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 120, 90, 0));
        stroke.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 220, 60, 0));
    }

    private void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /** Takes a picture from the gallery for this field, allowing the storage the app asks for. */
    private void pickPicture(int fieldId, String name) {
        app.tap(fieldId);
        app.openDialog().findViewById(R.id.galleryLL).performClick();
        app.settle();
        if (app.peekStarted() != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(app.peekStarted().getAction())) {
            app.allowRequestedPermissions();
        }
        app.answerGallery(name + ".png");
        app.followTo(ConfirmImageActivity.class);
        app.tap(R.id.confirmLL);
        app.returnToPrevious();
    }
}
