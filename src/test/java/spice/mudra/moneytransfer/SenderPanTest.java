package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import in.calnoria.R;
import spice.mudra.activity.ConfirmPANImage;
import spice.mudra.activity.Form60Activity;
import spice.mudra.activity.PANCardImageActivity;
import spice.mudra.activity.SenderActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * The sender's PAN on the sender screen that a sender search opens (from the dashboard's "Yes Bank
 * Money Transfer" tile, where the screen offers the PAN upload): instead of a PAN card, the sender
 * declares the income below the taxable limit; a photo of the PAN card; the Form 60 of a sender
 * whom the bank asks for a PAN or Form 60.
 */
@RunWith(RobolectricTestRunner.class)
public class SenderPanTest {

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        // The phone's camera, which the PAN card upload needs.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The sender screen of this sender, found from the "Yes Bank Money Transfer" tile's sender search. */
    static void openSender(AppDriver app, String mobile) {
        app.openTile("Yes Bank Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
        app.tap(R.id.edSearchSender);
        app.followTo(SearchSenderActivity.class);
        app.type(R.id.searchEd, mobile);
        app.returnToPrevious();
        app.followTo(SenderActivity.class);
    }

    /** This sender's screen and this upload offer on it: the PAN dialog, with the camera and storage allowed. */
    private void openThePanDialog(String mobile, int offer) {
        openSender(app, mobile);
        app.waitUntil("the upload offer", () -> app.shows(AppDriver.app().getString(offer)));
        app.tapText(AppDriver.app().getString(offer));
        app.waitUntil("the PAN dialog", () -> app.findById(R.id.panNumberEditText) != null && app.findById(R.id.panNumberEditText).isShown());
        app.allowRequestedPermissions();
    }

    private void openThePanDialog() {
        openThePanDialog(MoneyTransferPart.DEMO_SENDER_MOBILE, R.string.upload_pan_card);
    }

    @Test
    public void recordsTheSendersIncomeDeclaration() {
        openThePanDialog();
        app.tap(R.id.cbConcentCheck);
        app.tap(R.id.decLayout);
        app.waitUntil("the recorded declaration", () -> app.shows("The declaration of " + MoneyTransferPart.DEMO_SENDER_NAME + " is recorded"));
        app.answerDialog("OK");

        app.followTo(SenderActivity.class);
        assertTrue(app.describe(), app.shows(MoneyTransferPart.DEMO_SENDER_MOBILE));
        assertEquals("[]", server.unanswered().toString());
    }

    /** A photo of the PAN card, confirmed: the PAN is under review, and the transfer module comes back. */
    @Test
    public void uploadsAPhotoOfThePanCard() throws Exception {
        openThePanDialog();
        app.type(R.id.panNumberEditText, "ABCPD1234E");
        app.tap(R.id.pancardLayout);
        app.followTo(PANCardImageActivity.class);
        app.answerCamera();
        app.followTo(ConfirmPANImage.class);
        app.tap(R.id.confirm_button);
        app.waitUntil("the PAN under review", () -> app.shows("The PAN card ABCPD1234E of " + MoneyTransferPart.DEMO_SENDER_NAME + " is under review"));
        app.answerDialog("OK");

        app.followTo(NewMoneyTransferModule.class);
        assertEquals("ABCPD1234E", MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_SENDER_MOBILE).pan);
        assertEquals("[]", server.unanswered().toString());
    }

    /** A sender whom the bank asks for a PAN or Form 60: her Form 60, filled in and signed by agent and sender, is under review. */
    @Test
    public void sendsTheForm60OfASenderWithoutPan() {
        openThePanDialog(MoneyTransferPart.DEMO_INACTIVE_SENDER_MOBILE, R.string.upload_pan_form);
        app.tap(R.id.form60Layout);
        Form60Activity form = app.followTo(Form60Activity.class);
        assertEquals(MoneyTransferPart.DEMO_INACTIVE_SENDER_MOBILE, ((TextView) app.findById(R.id.ed_cust_mobile)).getText().toString());
        app.type(R.id.edFullName, "Geeta Rani");
        app.type(R.id.edAddress, "12 Gandhi Nagar Delhi");
        app.type(R.id.edDOB, "10-03-1985");
        app.type(R.id.edFatherName, "Ram Lal");
        app.tap(R.id.btnNext);
        app.type(R.id.edTransAmount, "20000");
        app.type(R.id.edDOT, "01-04-2025");
        app.type(R.id.edAadhaarNumber, "234567890124");
        app.type(R.id.edAgriIncome, "60000");
        app.tap(R.id.btnNext);
        app.type(R.id.edPOINumber, "234567890124");
        app.type(R.id.edPOIAddress, "UIDAI");
        app.type(R.id.edPOANumber, "234567890124");
        app.type(R.id.edPOAAddress, "UIDAI");
        app.type(R.id.edDOC, "01-04-2025");
        app.type(R.id.edPlace, "Delhi");
        app.tap(R.id.btnNext);
        app.settle();
        ViewGroup sign = (ViewGroup) form.getSupportFragmentManager().getFragments().get(0).getView();
        for (int pad : new int[] {1, 3}) {
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                sign.getChildAt(pad).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + 20 * action, 10, 0));
            }
        }
        app.tapText(AppDriver.app().getString(R.string.submit));

        app.returnToPrevious();
        assertEquals("P", MoneyTransferPart.current.sender(MoneyTransferPart.DEMO_INACTIVE_SENDER_MOBILE).form60);
        assertEquals("[]", server.unanswered().toString());
    }

    /** An amount too long for a number is over Form 60's limit, and the step says so. */
    @Test
    public void aForm60AmountTooLongForANumberIsOverTheLimit() {
        openThePanDialog(MoneyTransferPart.DEMO_INACTIVE_SENDER_MOBILE, R.string.upload_pan_form);
        app.tap(R.id.form60Layout);
        app.followTo(Form60Activity.class);
        app.type(R.id.edFullName, "Geeta Rani");
        app.type(R.id.edAddress, "12 Gandhi Nagar Delhi");
        app.type(R.id.edDOB, "10-03-1985");
        app.type(R.id.edFatherName, "Ram Lal");
        app.tap(R.id.btnNext);
        app.type(R.id.edTransAmount, "99999999999");
        app.tap(R.id.btnNext);
        assertEquals(AppDriver.app().getString(R.string.amount_lessthan), ShadowToast.getTextOfLatestToast());
    }
}
