package spice.mudra.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hoinprinterlib.module.BleUnit.BleUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import in.calnoria.R;
import spice.mudra.matm.activity.FinoATMTransactionSummary;
import spice.mudra.start.AppDriver;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * Job 37: the receipt of a micro-ATM withdrawal is printed on the agent's Bluetooth printer,
 * picked from the phone's paired devices the first time and remembered after.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrintReceiptTest {

    private static final String PRINTER = "DC:0D:30:4A:11:02";

    private StandInServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        server = StandInServer.start();
        State.Agent agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).edit()
                .putString(Constants.BC_AGENT_ID_KEY, agent.bcAgentId).apply();
        CommonUtility.setAuth(server.state().openSession(agent));
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
        shadowOf(printer).setName("BTprinter");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The receipt screen as the withdrawal opens it. */
    private Intent withdrawalReceipt() {
        Intent intent = new Intent(AppDriver.app(), FinoATMTransactionSummary.class);
        intent.putExtra("TXN_NUMBER", "431829001577");
        intent.putExtra("CARD_NUMBER", "652150XXXXXX7891");
        intent.putExtra("RES_CODE", "0");
        intent.putExtra("AMOUNT", "2000");
        intent.putExtra("ACC_NUMBER", "");
        intent.putExtra("BALANCE", "23000.00");
        intent.putExtra("TXN_DATE", "2026-12-13");
        intent.putExtra("TXN_TIME", "10:30:00");
        intent.putExtra("TXN_TYPE", "Cash Withdrawal");
        intent.putExtra("MATM_TXN_TYPE", "FINO_ATM_CW");
        intent.putExtra("MOBILE_NUMBER", "9876543210");
        intent.putExtra("REF_ID", "FN100002");
        return intent;
    }

    @Test
    public void printsTheReceiptOnThePairedPrinter() {
        FinoATMTransactionSummary receipt = app.launch(FinoATMTransactionSummary.class, withdrawalReceipt());
        app.tap(R.id.btnSearch);

        // No printer remembered yet: the agent picks one of the paired devices.
        app.waitUntil("the printer list", () -> app.peekStarted() != null);
        Intent pick = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<DeviceListActivity> list = Robolectric.buildActivity(DeviceListActivity.class, pick).setup();
        RecyclerView devices = list.get().findViewById(R.id.recylerview);
        app.waitUntil("the paired printer", () -> devices.getChildCount() > 0);
        for (int i = 0; i < devices.getChildCount(); i++) {
            TextView name = devices.getChildAt(i).findViewById(R.id.bluetoothName);
            if (name != null && name.getText().toString().contains(PRINTER)) {
                name.performClick();
            }
        }
        // The app asks the agent to confirm the chosen printer before it returns it.
        app.answerDialog(AppDriver.app().getString(R.string.pro_ceed));
        assertTrue(list.get().isFinishing());
        shadowOf(receipt).receiveResult(pick, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());

        app.waitUntil("the printout", () -> BleUnit.lastConnected() != null
                && new String(BleUnit.lastConnected().getSentData(), StandardCharsets.UTF_8).contains("431829001577"));
        String printed = new String(BleUnit.lastConnected().getSentData(), StandardCharsets.UTF_8);
        assertTrue(printed.contains("Cash Withdrawal"));
        assertTrue(printed.contains("2000"));
        assertTrue(printed.contains("652150XXXXXX7891"));
        assertEquals(PRINTER, PreferenceManager.getDefaultSharedPreferences(AppDriver.app()).getString("Last connected printer1", ""));
    }
}
