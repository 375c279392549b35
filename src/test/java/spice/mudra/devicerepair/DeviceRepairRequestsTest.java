package spice.mudra.devicerepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;


import in.calnoria.R;
import spice.mudra.matm_newdevice.ConfirmImageAcitivity;
import spice.mudra.start.AppDriver;
import standin.StandInServer;
import standin.StartChainPart;
import standin.State;

/**
 * From the README start: in settings (the dashboard's "More" tab), "My repair devices" opens device
 * repair; its form raises a request for a device, with its photos, its serial number and the
 * pick-up address; its pending requests tab lists the agent's repair requests, and a request opens
 * its details.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceRepairRequestsTest {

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

    private void openRepair() {
        app.logIn(server);
        app.openSettings();
        app.waitUntil("the repair row", () -> app.isShown(R.id.myRepairDevices));
        app.tap(R.id.myRepairDevices);
        app.followTo(DeviceRepairActivity.class);
    }

    /** Picks the form's choice with this text from the spinner, as a user's tap on it does. */
    private void choose(int spinnerId, String text) {
        Spinner spinner = app.current().findViewById(spinnerId);
        app.waitUntil("the choice " + text, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(spinner.getAdapter().getItem(i))) {
                spinner.setSelection(i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("No choice " + text);
    }

    /** Takes the photo at this place from the gallery and confirms it. */
    private void addPhoto(int placeId) {
        app.tap(placeId);
        app.tapText("Gallery");
        app.answerGallery("device_" + placeId + ".jpg");
        app.settle();
        app.followTo(ConfirmImageAcitivity.class);
        app.tapText("Confirm");
        app.returnToPrevious();
    }

    /** Fills the form for a card reader with this serial number and submits it. */
    private void submitCardReader(String serial) {
        choose(R.id.spnDevices, "Card reader");
        addPhoto(R.id.frontLL);
        addPhoto(R.id.backLL);
        app.tap(R.id.rbYes);
        app.type(R.id.edSerialNumber, serial);
        choose(R.id.spnIssues, "Does not read cards");
        app.type(R.id.edRemarks, "Chip cards are not read");
        app.tap(R.id.check_box);
        app.tap(R.id.submitBT);
    }

    @Test
    public void raisesARequestWithPhotosAndThePickUpAddress() {
        openRepair();
        submitCardReader("CR20261215");

        app.followTo(RepairAddressActivity.class);
        app.waitUntil("the registered address", () -> app.visibleTexts().toString().contains("14 Market Road"));
        app.type(R.id.edMobileNumber, "9876543210");
        app.tap(R.id.confirmBt);
        app.tapText(AppDriver.app().getString(R.string.proceed));
        app.returnToPrevious();

        String ticket = "DR" + agent.loginId + "002";
        app.waitUntil("the raised request", () -> app.visibleTexts().toString().contains("Your repair request " + ticket + " is raised"));
        app.tap(R.id.btnProceed);
        app.waitUntil("both requests", () -> requests() != null && requests().getChildCount() == 2);
        assertTrue(app.visibleTexts().toString().contains("CR20261215"));
    }

    @Test
    public void aSerialNumberOfAnotherFormOrWithAnOpenRequestIsRefused() {
        openRepair();
        submitCardReader("CR-12");
        assertEquals("Please enter the serial number printed on the card reader", ShadowToast.getTextOfLatestToast());
        assertNull(app.peekStarted());

        // The server refuses a serial number that already has an open request.
        com.google.gson.JsonObject open = new com.google.gson.JsonObject();
        open.addProperty("ticketId", "DR" + agent.loginId + "002");
        open.addProperty("deviceSerialNo", "CR20261215");
        standin.OnboardingPart.repairsOf(agent).add(open);
        app.type(R.id.edSerialNumber, "CR20261215");
        app.tap(R.id.submitBT);
        app.waitUntil("the refusal", () -> app.visibleTexts().contains("A repair request is already open for CR20261215"));
        assertNull(app.peekStarted());
    }

    private RecyclerView requests() {
        for (Fragment fragment : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentPendingRequest && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recTransaction);
            }
        }
        return null;
    }

    @Test
    public void listsThePendingRequestsAndOpensOne() {
        openRepair();
        ((ViewPager) app.current().findViewById(R.id.viewPager)).setCurrentItem(1);
        app.settle();
        app.waitUntil("the pending requests", () -> requests() != null && requests().getChildCount() == 1);
        assertTrue(app.visibleTexts().toString().contains("MFS100-2211457"));

        requests().getChildAt(0).findViewById(R.id.relItemClick).performClick();
        app.started(DeviceRepairPendingRequestActivity.class);
        assertEquals("DR" + agent.loginId + "001", DeviceRepairPendingRequestActivity.Companion.getMApiData().getTicketId());
    }
}
