package spice.mudra.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import in.calnoria.R;
import spice.mudra.activity.SenderActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SearchSenderActivity;
import spice.mudra.start.AppDriver;
import standin.MoneyTransferPart;
import standin.StandInServer;

/**
 * The sender's PAN on the sender screen that a sender search opens (from the dashboard's "Yes Bank
 * Money Transfer" tile, where the screen offers the PAN upload): instead of a PAN card, the sender
 * declares the income below the taxable limit.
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

    /** The sender screen of the demo sender (no PAN on record), and its Upload PAN card: the PAN dialog. */
    private void openThePanDialog() {
        app.openTile("Yes Bank Money Transfer");
        app.followTo(NewMoneyTransferModule.class);
        app.waitUntil("the sender search", () -> app.findById(R.id.edSearchSender) != null);
        app.tap(R.id.edSearchSender);
        app.followTo(SearchSenderActivity.class);
        app.type(R.id.searchEd, MoneyTransferPart.DEMO_SENDER_MOBILE);
        app.returnToPrevious();
        app.followTo(SenderActivity.class);
        app.waitUntil("Upload PAN card", () -> app.shows(AppDriver.app().getString(R.string.upload_pan_card)));
        app.tapText(AppDriver.app().getString(R.string.upload_pan_card));
        app.waitUntil("the PAN dialog", () -> app.findById(R.id.panNumberEditText) != null && app.findById(R.id.panNumberEditText).isShown());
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
}
