package spice.mudra.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hoinprinterlib.module.BleUnit.BleUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import in.calnoria.R;
import reader.PresentedCard;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.matm.activity.FinoATMTransactionSummary;
import spice.mudra.matm.MicroAtmTest;
import spice.mudra.start.AppDriver;
import standin.DevicesPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;
import standin.WalletMoneyPart;

/**
 * The receipt of a micro-ATM withdrawal is printed on the agent's Bluetooth printer,
 * picked from the phone's paired devices the first time and remembered after. The test starts at
 * the dashboard's "Micro ATM" tile and prints from the withdrawal's summary.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrintReceiptTest {

    private static final String PRINTER = "DC:0D:30:4A:11:02";
    private static final String CUSTOMER_CARD = "6521501234567891";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The micro-ATM screens need a spinner that tells of a selection only when it changes
        // (see MicroAtmTest).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.balance = new BigDecimal("1000.00");
        PresentedCard.present(new PresentedCard(CUSTOMER_CARD, "2912", "ASHA VERMA", "rupay", "chip", "1234"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        pairPrinter();
        app.logIn(server);
    }

    /** The agent's Bluetooth printer, paired with the phone, which may connect to it. */
    public static BluetoothDevice pairPrinter() {
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("BTprinter");
        // A printer's device class (imaging, printer), as the phone reports it for a paired printer.
        shadowOf(printer).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0x0680)));
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        return printer;
    }

    /** Pairs the printer, which keeps the bytes the phone sends it over its Bluetooth socket. */
    public static ByteArrayOutputStream printerOverBluetooth() throws IOException {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        shadowOf(pairPrinter().createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) {
                printed.write(bytes, offset, length);
            }
        });
        return printed;
    }

    /** No printer remembered yet: on the device list the agent picks the paired printer and confirms it. */
    public static void pickPrinter(AppDriver app) {
        DeviceListActivity list = app.followTo(DeviceListActivity.class);
        RecyclerView devices = list.findViewById(R.id.recylerview);
        app.waitUntil("the paired printer", () -> devices.getChildCount() > 0);
        for (int i = 0; i < devices.getChildCount(); i++) {
            TextView name = devices.getChildAt(i).findViewById(R.id.bluetoothName);
            if (name != null && name.getText().toString().contains(PRINTER)) {
                name.performClick();
            }
        }
        // The app asks the agent to confirm the chosen printer before it returns it.
        app.waitUntil("the printer to confirm", () -> app.visibleTexts().contains(AppDriver.app().getString(R.string.conncet) + " BTprinter?"));
        app.answerDialog(AppDriver.app().getString(R.string.pro_ceed));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * The receipt of a withdrawal made from the dashboard's "Micro ATM" tile (as MicroAtmTest
     * makes it): the form, the reader SDK's screen with its result handed back, the summary.
     */
    private FinoATMTransactionSummary withdrawalReceipt() {
        MicroAtmTest.openMicroAtm(app);
        app.type(R.id.mobileNo, "9876543210");
        app.type(R.id.transaction_amt, "2000");
        app.tap(R.id.btnStartCapture);
        MicroAtmTest.runReader(app);

        FinoATMTransactionSummary receipt = app.followTo(FinoATMTransactionSummary.class);
        app.waitUntil("the receipt", () -> app.visibleTexts().stream().anyMatch(t -> t.contains("23000")));
        return receipt;
    }

    @Test
    public void printsTheReceiptOnThePairedPrinter() {
        withdrawalReceipt();
        DevicesPart.MatmTransaction transaction = DevicesPart.current.matmTransactions().get(0);
        app.tap(R.id.btnSearch);
        pickPrinter(app);
        assertTrue(app.returnToPrevious() instanceof FinoATMTransactionSummary);

        app.waitUntil("the printout", () -> BleUnit.lastConnected() != null
                && new String(BleUnit.lastConnected().getSentData(), StandardCharsets.UTF_8).contains(transaction.rrn));
        String printed = new String(BleUnit.lastConnected().getSentData(), StandardCharsets.UTF_8);
        assertTrue(printed.contains("Cash Withdrawal"));
        assertTrue(printed.contains("2000"));
        assertTrue(printed.contains(transaction.cardNumber));
        assertEquals(PRINTER, PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("Last connected printer1", ""));
    }

    /**
     * A partner's page (the dashboard's "Health Insurance" tile) shows the receipt of the premium
     * the agent paid from the wallet; its Print button hands the receipt's id to the app
     * (app.PrintReceipt), which fetches the receipt's lines and prints them on the printer picked.
     */
    @Test
    public void aPartnersPagePrintsItsReceipt() throws Exception {
        ByteArrayOutputStream printed = printerOverBluetooth();
        WalletMoneyPart.Entry premium = WalletMoneyPart.current.record(agent, new BigDecimal("1200"), "Debit", "Health insurance premium", "RINSURANCE");
        app.openTile("Health Insurance");
        WebViewActivity page = app.followTo(WebViewActivity.class);
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("app");
        bridge.getClass().getMethod("PrintReceipt", String.class, String.class).invoke(bridge, premium.walletTransId, "RINSURANCE");
        app.settle();
        pickPrinter(app);
        assertTrue(app.returnToPrevious() instanceof WebViewActivity);
        app.waitUntil("the printout", () -> printed.toString().contains(premium.walletTransId));
        assertTrue(printed.toString().contains("1200"));
        assertEquals("[]", server.unanswered().toString());
    }

    /** The printer was off when the agent printed the partner's receipt; once it is on, printing again prints it. */
    @Test
    public void printsAgainOnceThePrinterIsOn() throws Exception {
        pairPrinter().createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        WalletMoneyPart.Entry premium = WalletMoneyPart.current.record(agent, new BigDecimal("1200"), "Debit", "Health insurance premium", "RINSURANCE");
        app.openTile("Health Insurance");
        WebViewActivity page = app.followTo(WebViewActivity.class);
        Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("app");
        Method print = bridge.getClass().getMethod("PrintReceipt", String.class, String.class);
        print.invoke(bridge, premium.walletTransId, "RINSURANCE");
        app.settle();
        pickPrinter(app);
        assertTrue(app.returnToPrevious() instanceof WebViewActivity);
        BluetoothService refused = ReflectionHelpers.getField(page, "mService");
        app.waitUntil("the printer to refuse", () -> refused.getState() == BluetoothService.STATE_LISTEN);
        ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
        ByteArrayOutputStream printed = printerOverBluetooth();
        print.invoke(bridge, premium.walletTransId, "RINSURANCE");
        app.waitUntil("the printout", () -> printed.toString().contains(premium.walletTransId));
    }

    /** Among many paired headsets, only the printer's row shows the printer icon, also as the list scrolls. */
    @Test
    public void onlyThePrintersRowShowsThePrinterIcon() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> paired = new LinkedHashSet<>(Collections.singleton(pairPrinter()));
        for (int i = 10; i < 30; i++) {
            BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:" + i);
            shadowOf(headset).setName("Headset");
            paired.add(headset);
        }
        shadowOf(adapter).setBondedDevices(paired);
        WalletMoneyPart.Entry premium = WalletMoneyPart.current.record(agent, new BigDecimal("1200"), "Debit", "Health insurance premium", "RINSURANCE");
        app.openTile("Health Insurance");
        Object bridge = shadowOf((WebView) app.followTo(WebViewActivity.class).findViewById(R.id.web_view)).getJavascriptInterface("app");
        bridge.getClass().getMethod("PrintReceipt", String.class, String.class).invoke(bridge, premium.walletTransId, "RINSURANCE");
        app.settle();
        RecyclerView devices = app.followTo(DeviceListActivity.class).findViewById(R.id.recylerview);
        app.waitUntil("the paired devices", () -> devices.getChildCount() > 0);
        for (int step = 0; step < 30; step++) {
            devices.scrollBy(0, 100);
            app.settle();
        }
        for (int i = 0; i < devices.getChildCount(); i++) {
            TextView name = devices.getChildAt(i).findViewById(R.id.bluetoothName);
            ImageView icon = devices.getChildAt(i).findViewById(R.id.imagelogoprin);
            if (name != null && name.getText().toString().contains("Headset") && icon.getDrawable() != null) {
                assertNotEquals(R.drawable.printer, shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }
}
