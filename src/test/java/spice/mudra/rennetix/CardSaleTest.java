package spice.mudra.rennetix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovan.oaf.api.terminal.OnUpdateTerminalListener;
import com.dorvovan.oaf.api.terminal.Terminal;
import com.raltevan.sdk.k206.K206FirmWareUpdate;
import com.raltevan.sdk.k206.OnDeviceUpdateListener;
import com.raltevan.sdk.vo.response.SaleTrasactionReportVO;
import com.raltevan.sdk.vo.response.TotalSummaryReportVO;
import com.raltevan.sdk.vo.response.TransactionReportVO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowToast;
import org.scf4a.EventRead;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.pos.sdk.utils.DeviceController;

import in.calnoria.R;
import oaf.datahub.device.BleDataWriter;
import oaf.datahub.device.ReadFrameAssembler;
import oaf.datahub.protocol.PackageUtils;
import reader.PresentedCard;
import spice.mudra.start.AppDriver;
import standin.DevicesPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * From the dashboard's card tile, the agent picks the card reader and sells for an
 * amount; the customer's card is read, its bank approves, the receipt shows the sale and the
 * agent's wallet is credited.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardSaleTest {

    private static final String CUSTOMER_CARD = "4111111111111111";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        // Online, so the dashboard's background work caches the shop categories.
        AppDriver.goOnline();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        agent.balance = new BigDecimal("1000.00");
        DevicesPart.current.issueCard(CUSTOMER_CARD, "4321", new BigDecimal("5000.00"));
        PresentedCard.present(new PresentedCard(CUSTOMER_CARD, "2811", "RAVI SHANKAR", "visa", "chip", "4321"));
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The dashboard's card sale tile, the reader chosen, up to the sale form (which offers the
     * shop categories that the dashboard's background work has cached meanwhile).
     */
    private void openCardSale() {
        app.advance(Duration.ofSeconds(3));
        app.waitUntil("the shop categories", () -> !PreferenceManager.getDefaultSharedPreferences(AppDriver.app())
                .getString("mpos_category_result", "").isEmpty());
        app.openTile("Card Sale");
        app.followTo(MPOSDeviceSelection.class);
        RecyclerView readers = app.current().findViewById(R.id.recyclerView);
        app.waitUntil("the readers", () -> readers.getChildCount() > 0);
        readers.getChildAt(0).performClick();
        app.settle();
        app.followTo(MosambiActivity.class);
        app.waitUntil("the sale form", () -> app.current().findViewById(R.id.next_button) != null);
    }

    @Test
    public void sellsWithTheCustomersCard() {
        openCardSale();
        app.type(R.id.editTextAddress, "750");
        app.tap(R.id.next_button);

        MosambiTransactionActivity receipt = app.followTo(MosambiTransactionActivity.class);
        app.waitUntil("the receipt", () -> app.visibleTexts().stream().anyMatch(t -> t.contains("750")));
        assertTrue(app.visibleTexts().contains("411111XXXXXX1111"));
        DevicesPart.Sale sale = DevicesPart.current.sales().get(0);
        assertEquals("authorized", sale.status);
        assertEquals(new BigDecimal("4250.00"), DevicesPart.current.card(CUSTOMER_CARD).balance);
        assertEquals(new BigDecimal("1750.00"), agent.balance);
        app.waitUntil("the result reported to the server", () -> sale.update != null);
        assertTrue(sale.update.contains(sale.rrn));
    }

    /**
     * An amount is asked for first, and the card's bank declines a sale over the account's
     * balance: the reason is shown and no money moves.
     */
    @Test
    public void asksForAnAmountAndShowsADecline() {
        openCardSale();
        app.tap(R.id.next_button);
        assertEquals(AppDriver.app().getString(R.string.enter_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(DevicesPart.current.sales().isEmpty());

        app.type(R.id.editTextAddress, "9000");
        app.tap(R.id.next_button);
        app.waitUntil("the decline", () -> app.visibleTexts().contains("Insufficient funds"));
        assertEquals("declined", DevicesPart.current.sales().get(0).status);
        assertEquals(new BigDecimal("5000.00"), DevicesPart.current.card(CUSTOMER_CARD).balance);
        assertEquals(new BigDecimal("1000.00"), agent.balance);
    }

    /** The terminal SDK writes the nibbles 10 to 15 of a byte as the hex digits a to f. */
    @Test
    public void writesABytesHighNibblesAsHexDigits() {
        assertEquals("1af", DeviceController.bytesToHexNoLeadingZero(new byte[]{0x01, (byte) 0xaf}));
    }

    /** A packet from the reader that holds two whole frames gives both frames. */
    @Test
    public void readsTwoFramesThatCameInOnePacket() {
        byte[] first = {4, 4, 4, 0, 0, 1, 0, 5, 2, 1, 2, 3, 4, 5, 6, 7};
        byte[] second = {4, 4, 4, 0, 0, 2, 0, 5, 2, 7, 6, 5, 4, 3, 2, 1};
        byte[] packet = new byte[32];
        System.arraycopy(first, 0, packet, 0, 16);
        System.arraycopy(second, 0, packet, 16, 16);
        Frames frames = new Frames();
        EventBus.getDefault().register(frames);
        try {
            new ReadFrameAssembler().onEventBackgroundThread(new EventRead.L0ReadDone(packet));
        } finally {
            EventBus.getDefault().unregister(frames);
        }
        assertEquals(2, frames.read.size());
        assertArrayEquals(first, frames.read.get(0));
        assertArrayEquals(second, frames.read.get(1));
    }

    /** A reset asked of a reader joined over Bluetooth LE is written to it. */
    @Test
    public void writesTheResetToAReaderOnBluetoothLe() {
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("DC:0D:30:4A:11:03"));
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {});
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY).addCharacteristic(write);
        BleDataWriter writer = new BleDataWriter();
        writer.setGatt(gatt);
        writer.setCharacteristic(write);
        writer.handleResetMpos(PackageUtils.CMD_DEVICE_RESET_MPOS);
        app.waitUntil("the reset written", () -> shadowOf(gatt).getLatestWrittenBytes() != null);
        assertArrayEquals(PackageUtils.CMD_DEVICE_RESET_MPOS, shadowOf(gatt).getLatestWrittenBytes());
    }

    /** A card report with a sale and its totals can be kept as a serialized object. */
    @Test
    public void serializesATransactionReport() throws Exception {
        SaleTrasactionReportVO sale = new SaleTrasactionReportVO();
        sale.setRrn("123456789012");
        TransactionReportVO report = new TransactionReportVO();
        report.setSaleTransactionReport(Collections.singletonList(sale));
        report.setTotalSummaryReport(new TotalSummaryReportVO());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(report);
        TransactionReportVO read = (TransactionReportVO) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("123456789012", read.getSaleTransactionReport().get(0).getRrn());
    }

    /** A firmware update that the reader refuses is reported as failed. */
    @Test
    public void reportsAFirmwareUpdateThatFails() {
        Handler handler = new Handler(Looper.getMainLooper());
        Terminal reader = new Terminal() {
            @Override
            public void updateTerminalFirmware(String filePath, OnUpdateTerminalListener listener) {
                listener.onUpdateResult(1);
            }
        };
        new K206FirmWareUpdate(AppDriver.app(), handler, reader, "k206.bin").start(new OnDeviceUpdateListener());
        assertTrue(handler.hasMessages(3012));
    }

    public static class Frames {
        public final List<byte[]> read = new ArrayList<>();

        @Subscribe
        public void onFrame(EventRead.L1ReadDone frame) {
            read.add(frame.getData());
        }
    }
}
