package spice.mudra.matm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.math.BigDecimal;

import com.ralvario.finosdk.activity.MainTransactionActivity;

import in.calnoria.R;
import reader.PresentedCard;
import spice.mudra.matm.activity.FinoATMTransactionSummary;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.matm_newdevice.ConfirmImageAcitivity;
import spice.mudra.matm_newdevice.MatmNewDeviceActivity;
import spice.mudra.start.AppDriver;
import standin.DevicesPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * From the dashboard's micro-ATM tile, a cash withdrawal on the card reader: the
 * customer's card is read, its bank pays, the receipt shows the amount and the balance left, the
 * agent's wallet grows by the cash paid out and the server is told the result.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MicroAtmTest {

    private static final String CUSTOMER_CARD = "6521501234567891";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // As on a device, a spinner tells its listener of a selection only when it changes (the
        // fragments select their current row again from onItemSelected).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.balance = new BigDecimal("1000.00");
        PresentedCard.present(new PresentedCard(CUSTOMER_CARD, "2912", "ASHA VERMA", "rupay", "chip", "1234"));
        // The card reader is paired over Bluetooth, which the agent keeps on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * The dashboard's micro-ATM tile, up to the withdrawal tab: on the agent's first use, past the
     * service's introduction.
     */
    public static SpiceATMActivity openMicroAtm(AppDriver app) {
        app.openTile("Micro ATM");
        app.followTo(MicroATMIntroduction.class);
        app.tap(R.id.btnNext);
        SpiceATMActivity screen = app.followTo(SpiceATMActivity.class);
        app.waitUntil("the withdrawal form", () -> app.current().findViewById(R.id.btnStartCapture) != null);
        return screen;
    }

    /** Runs the reader SDK's screen the app started and hands its result back, as Android does. */
    public static void runReader(AppDriver app) {
        app.waitUntil("the reader", () -> app.peekStarted() != null
                && MainTransactionActivity.class.getName().equals(app.peekStarted().getComponent().getClassName()));
        Intent request = shadowOf(AppDriver.app()).getNextStartedActivity();
        ActivityController<MainTransactionActivity> reader = Robolectric.buildActivity(MainTransactionActivity.class, request).setup();
        app.waitUntil("the card's bank", () -> reader.get().isFinishing());
        Activity host = app.current();
        shadowOf(host).receiveResult(request, shadowOf(reader.get()).getResultCode(), shadowOf(reader.get()).getResultIntent());
        app.settle();
    }

    @Test
    public void withdrawsCashWithTheCustomersCard() {
        openMicroAtm(app);
        app.type(R.id.mobileNo, "9876543210");
        app.type(R.id.transaction_amt, "2000");
        app.tap(R.id.btnStartCapture);
        runReader(app);

        FinoATMTransactionSummary receipt = app.followTo(FinoATMTransactionSummary.class);
        app.waitUntil("the receipt", () -> app.visibleTexts().stream().anyMatch(t -> t.contains("23000")));
        DevicesPart.MatmTransaction transaction = DevicesPart.current.matmTransactions().get(0);
        assertEquals("S", transaction.status);
        assertTrue(app.visibleTexts().stream().anyMatch(t -> t.contains(transaction.rrn)));
        assertEquals(new BigDecimal("23000.00"), DevicesPart.current.card(CUSTOMER_CARD).balance);
        assertEquals(new BigDecimal("3000.00"), agent.balance);
        app.waitUntil("the result reported to the server", () -> transaction.update != null);
        assertTrue(transaction.update.contains(transaction.rrn));
    }

    /**
     * The form asks for a ten-digit mobile and an amount in hundreds within the limits before
     * anything is sent.
     */
    @Test
    public void refusesAnIncompleteFormOrAnAmountOutOfLimits() {
        openMicroAtm(app);
        app.tap(R.id.btnStartCapture);
        assertEquals(AppDriver.app().getString(R.string.customer_mobile_num), ShadowToast.getTextOfLatestToast());
        app.type(R.id.mobileNo, "98765");
        app.tap(R.id.btnStartCapture);
        assertEquals(AppDriver.app().getString(R.string.invalid_customer_num), ShadowToast.getTextOfLatestToast());
        app.type(R.id.mobileNo, "9876543210");
        app.tap(R.id.btnStartCapture);
        assertEquals(AppDriver.app().getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        app.type(R.id.transaction_amt, "250");
        app.tap(R.id.btnStartCapture);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("100"));
        app.type(R.id.transaction_amt, "20000");
        app.tap(R.id.btnStartCapture);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10000"));
        app.settle();
        assertTrue(DevicesPart.current.matmTransactions().isEmpty());
        assertNull(app.peekStarted());
    }

    /**
     * The card's bank refuses a wrong PIN and an amount over the account's balance: no receipt,
     * no money moves, and the server is told the refusal.
     */
    @Test
    public void theCardsBankRefusesAWrongPinOrTooLargeAnAmount() {
        openMicroAtm(app);
        PresentedCard.present(new PresentedCard(CUSTOMER_CARD, "2912", "ASHA VERMA", "rupay", "chip", "9999"));
        app.type(R.id.mobileNo, "9876543210");
        app.type(R.id.transaction_amt, "1000");
        app.tap(R.id.btnStartCapture);
        runReader(app);
        DevicesPart.MatmTransaction wrongPin = DevicesPart.current.matmTransactions().get(0);
        assertEquals("F", wrongPin.status);
        assertEquals("Incorrect PIN", wrongPin.message);
        app.waitUntil("the refusal reported to the server", () -> wrongPin.update != null);
        assertTrue(wrongPin.update.contains("Incorrect PIN"));

        DevicesPart.current.card(CUSTOMER_CARD).balance = new BigDecimal("500.00");
        PresentedCard.present(new PresentedCard(CUSTOMER_CARD, "2912", "ASHA VERMA", "rupay", "chip", "1234"));
        app.tap(R.id.btnStartCapture);
        runReader(app);
        DevicesPart.MatmTransaction overBalance = DevicesPart.current.matmTransactions().get(1);
        assertEquals("Insufficient funds", overBalance.message);

        assertFalse(app.current() instanceof FinoATMTransactionSummary);
        assertEquals(new BigDecimal("500.00"), DevicesPart.current.card(CUSTOMER_CARD).balance);
        assertEquals(new BigDecimal("1000.00"), agent.balance);
    }
    /**
     * From settings, the agent adds a reader: picks its kind, types its serial number, adds its
     * photo and submits; the device history then lists it.
     */
    @Test
    public void addsAReaderFromSettings() {
        app.openSettings();
        app.waitUntil("the device row", () -> app.isShown(R.id.matmmy_devices));
        app.tap(R.id.matmmy_devices);
        app.followTo(MatmNewDeviceActivity.class);
        app.tap(R.id.maindeviceLL);
        app.waitUntil("the readers", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getChildCount() > 0);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.deviceLL).performClick();
        app.settle();
        app.type(R.id.deviceEd, "MM20261216");
        app.tap(R.id.deviceLL);
        app.tapText("Gallery");
        app.allowRequestedPermissions();
        app.answerGallery("reader.jpg");
        app.followTo(ConfirmImageAcitivity.class);
        app.tapText("Confirm");
        app.returnToPrevious();
        // The photo goes up to the address the server gives for it; the form loads till it comes.
        View form = (View) app.findById(R.id.bottom).getParent();
        app.waitUntil("the photo's upload address", () -> !form.findViewById(R.id.framelayout).isShown());
        app.tap(R.id.bottom);
        app.waitUntil("the confirmation", () -> app.visibleTexts().contains("Device MM20261216 submitted for activation."));
        app.tapText(AppDriver.app().getString(R.string.ok));
        app.tapText("Device History");
        app.waitUntil("the device in the history", () -> app.visibleTexts().contains(AppDriver.app().getString(R.string.serial_no) + " : MM20261216"));
    }
}
