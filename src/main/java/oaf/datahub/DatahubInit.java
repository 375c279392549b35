/*
 * Wires the device-side writers, frame reader and protocol components onto the default EventBus
 * and switches them between BLE, SPP and USB links. A single instance, created through
 * InstanceHolder, registers itself on the bus when the class loads. It then reacts to link-init
 * events on the main thread: each one picks a protocol version, points the L1Writer session at the
 * matching DataWriter, gives the L2Writer that L1Writer and re-registers the components. The
 * static bleConnected and sppConnected flags record the last Bluetooth link type and steer reset
 * commands and authentication-failure disconnects. A Disconnected event takes the components off
 * the bus, but this object stays on it.
 */
package oaf.datahub;

import android.bluetooth.BluetoothDevice;

import com.dorvovan.oaf.api.common.StatusEntity;
import com.dorvovan.oaf.api.pinpad.AuthInfoEntity;

import oaf.datahub.device.BleDataWriter;
import oaf.datahub.device.L1Writer;
import oaf.datahub.device.L2Writer;
import oaf.datahub.device.PostDataWriter;
import oaf.datahub.device.ReadFrameAssembler;
import oaf.datahub.device.StreamDataWriter;
import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.ProtocolHandler;
import oaf.datahub.session.RequestFlow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.Event;

import unnamed.ReaderSdkLogger;

/**
 * Manages the communication of commands and data with the hardware device over BLE, SPP or USB.
 */
public class DatahubInit {
    /**
     * Bluetooth device of the current link, set by BLE and SPP init and cleared by USB init; the
     * authentication handler uses null to choose between a USB and a Bluetooth connected event.
     */
    private BluetoothDevice device;
    private BleDataWriter bleWriter;

    private StreamDataWriter sppWriter;

    private PostDataWriter usbWriter;

    /**
     * Static, but assigned by the singleton's constructor; reset on each BLE or SPP init.
     */
    private static RequestFlow writeDispatcher;
    private L2Writer readChannel;
    private L1Writer writeChannel;
    private ReadFrameAssembler readAssembler;
    private ProtocolHandler protocolHandler;

    private MachineLink machineLink;

    /**
     * The BLE and SPP init handlers set these flags as opposites; USB init leaves both unchanged.
     */
    private static boolean bleConnected = false;
    private static boolean sppConnected = false;

    private PackageUtils packageUtils;

    static {

        // Runs once on class load; getInstance2 forces InstanceHolder to construct the singleton,
        // so the instance exists before it is registered.
        registerInstance();
    }

    /**
     * Register self instance in EventBus,so that can receive messages from EventBus.
     */
    private static void registerInstance() {
        // The isRegistered check avoids EventBus throwing when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(InstanceHolder.getInstance2()))
            EventBus.getDefault().register(InstanceHolder.getInstance2());

    }

    /**
     * Puts every pipeline component on the bus and skips any that is already registered;
     * machineLink exists only after a BLE init, so it is skipped before that.
     */
    private void registerSubscribers() {
        ReaderSdkLogger.debug("regDatahub");
        if (!EventBus.getDefault().isRegistered(writeChannel))
            EventBus.getDefault().register(writeChannel);
        if (!EventBus.getDefault().isRegistered(readChannel))
            EventBus.getDefault().register(readChannel);
        if (!EventBus.getDefault().isRegistered(readAssembler))
            EventBus.getDefault().register(readAssembler);
        if (!EventBus.getDefault().isRegistered(writeDispatcher))
            EventBus.getDefault().register(writeDispatcher);
        if (!EventBus.getDefault().isRegistered(protocolHandler))
            EventBus.getDefault().register(protocolHandler);
        if (machineLink != null) {
            if (!EventBus.getDefault().isRegistered(machineLink))
                EventBus.getDefault().register(machineLink);
        }
    }

    /**
     * Mirror of registerSubscribers; each link init calls it just before registering again, and
     * Disconnected calls it on its own.
     */
    private void unregisterSubscribers() {
        ReaderSdkLogger.debug("unregDatahub");
        if (EventBus.getDefault().isRegistered(writeChannel))
            EventBus.getDefault().unregister(writeChannel);
        if (EventBus.getDefault().isRegistered(readChannel))
            EventBus.getDefault().unregister(readChannel);
        if (EventBus.getDefault().isRegistered(readAssembler))
            EventBus.getDefault().unregister(readAssembler);
        if (EventBus.getDefault().isRegistered(writeDispatcher))
            EventBus.getDefault().unregister(writeDispatcher);
        if (EventBus.getDefault().isRegistered(protocolHandler))
            EventBus.getDefault().unregister(protocolHandler);


        if (machineLink != null) {
            if (EventBus.getDefault().isRegistered(machineLink))
                EventBus.getDefault().unregister(machineLink);
        }
    }

    public static DatahubInit getInstance() {
        return InstanceHolder.getInstance2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.BLEInit event) {
        // BLE init marks the link as BLE, resets the RequestFlow and builds a fresh MachineLink
        // for this GATT.
        sppConnected = false;
        bleConnected = true;
        writeDispatcher.reset();

        this.machineLink = new MachineLink();
        ReaderSdkLogger.error("connected to machine = {}", "" + event.getConnectedMachine());
        // Machine 1 uses the K100 protocol and also gets its GATT bound for OTA, and machine 2
        // uses K200; any other value keeps the previously set version.
        if (1 == event.getConnectedMachine()) {
            packageUtils.setProtocolVersion(PackageUtils.ProtocolVersion.K100);
            machineLink.bindOtaGatt(event.getBluetoothGatt());
        } else if (2 == event.getConnectedMachine()) {
            packageUtils.setProtocolVersion(PackageUtils.ProtocolVersion.K200);
        }
        machineLink.bindRssiGatt(event);
        // The dispatcher gets this MachineLink's RSSI reader as its listener.
        writeDispatcher.setListener(machineLink.getRssiReader());

        bleWriter.setGatt(event.getBluetoothGatt());
        bleWriter.setCharacteristic(event.getWriteChara());

        // Routes L1 writes through the BLE writer and lets the L2 layer write through that
        // L1Writer.
        writeChannel.setSession(bleWriter);
        readChannel.setWriter(writeChannel);
        readChannel.setBleMode(true);
        // Re-registering after machineLink was replaced puts the new MachineLink on the bus, and
        // the isRegistered checks keep each other component registered once.
        unregisterSubscribers();
        registerSubscribers();

        this.device = event.getDevice();
        // device must be non-null here, since its name and address go into the BTConnected event.
        EventBus.getDefault().post(new Event.BTConnected(device.getName(), device.getAddress()));
    }


    public void requestResetMpos(byte[] data) {
        // BLE takes precedence; if neither flag is set, or the matching writer is null, nothing is
        // sent. Each writer forwards only data whose first two bytes match the reset command.
        if (bleConnected && null != bleWriter)
            bleWriter.handleResetMpos(data);
        else if (sppConnected && null != sppWriter)
            sppWriter.handleResetMpos(data);
    }


    /**
     * Holder idiom: the instance is created on the first call to getInstance2, which DatahubInit's
     * static initializer makes.
     */
    public static class InstanceHolder {
        private static final DatahubInit instance = new DatahubInit();

        public static DatahubInit getInstance2() {
            return instance;
        }
    }

    /**
     * Drops any partly assembled frame, queued reads and leftover bytes in the frame assembler.
     */
    public void reset() {
        readAssembler.resetCache();
    }

    /**
     * The constructor always creates protocolHandler, so each call sets the static insert flag.
     */
    public void setIs_api_library(boolean is_api_library) {
        if (null != this.protocolHandler)
            ProtocolHandler.setInsertEnabled(is_api_library);
    }

    /**
     * Takes this object off the bus, so later init, auth and disconnect events no longer reach it;
     * registerInstance runs only from the static initializer.
     */
    public void uninit() {
        if (EventBus.getDefault().isRegistered(InstanceHolder.getInstance2()))
            EventBus.getDefault().unregister(InstanceHolder.getInstance2());
    }

    /**
     * Every field is null at this point, so each check creates its component; the RequestFlow then
     * shares this PackageUtils, whose protocol version the init handlers change.
     */
    private DatahubInit() {
        if (null == bleWriter)
            this.bleWriter = new BleDataWriter();

        if (null == writeChannel)
            this.writeChannel = new L1Writer();

        if (null == readChannel)
            this.readChannel = new L2Writer();

        if (null == readAssembler)
            this.readAssembler = new ReadFrameAssembler();

        if (null == writeDispatcher)
            this.writeDispatcher = new RequestFlow();

        if (null == protocolHandler)
            this.protocolHandler = new ProtocolHandler();

        if (null == sppWriter)
            this.sppWriter = new StreamDataWriter();

        if (null == usbWriter)
            this.usbWriter = new PostDataWriter();

        if (null == this.packageUtils)
            this.packageUtils = new PackageUtils();

        writeDispatcher.setPackageUtils(packageUtils);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuthInfoEntity event) {
        // On success the connection is reported again with its link type; on failure a disconnect
        // is requested.
        if (event.getStatus() == StatusEntity.OK) {
            ReaderSdkLogger.debug("Auth OK");
            // A USB link has no BluetoothDevice.
            if (device == null) {
                EventBus.getDefault().post(new Event.UsbConnected());
            } else {
                EventBus.getDefault().post(new Event.BTConnected(device.getName(), device.getAddress()));
            }
        } else {
            ReaderSdkLogger.error("Auth FAIL");
            // Without the BLE flag, including after a USB-only init, the disconnect is requested
            // as SPP.
            if (bleConnected) {
                EventBus.getDefault().post(new Event.DisConnect(Event.ConnectType.BLE));
            } else {
                EventBus.getDefault().post(new Event.DisConnect(Event.ConnectType.SPP));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.SPPInitOutStream event) {
        // SPP always uses the K200 protocol, and the stream from the event becomes the SPP
        // writer's output.
        sppConnected = true;
        bleConnected = false;
        writeDispatcher.reset();
        packageUtils.setProtocolVersion(PackageUtils.ProtocolVersion.K200);
        sppWriter.setOutputStream(event.getOutStream());
        writeChannel.setSession(sppWriter);
        readChannel.setWriter(writeChannel);
        readChannel.setBleMode(false);
        unregisterSubscribers();
        registerSubscribers();
        this.device = event.getmDevice();
        EventBus.getDefault().post(new Event.BTConnected(device.getName(), device.getAddress()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.USBInit event) {
        ReaderSdkLogger.debug("Receive USBInit");
        // USB uses K200 and the PostDataWriter session; the dispatcher and the BLE/SPP flags stay
        // as they were, and device is cleared so a later successful authentication posts
        // UsbConnected.
        packageUtils.setProtocolVersion(PackageUtils.ProtocolVersion.K200);
        writeChannel.setSession(usbWriter);
        readChannel.setWriter(writeChannel);
        readChannel.setBleMode(false);
        unregisterSubscribers();
        registerSubscribers();
        this.device = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.Disconnected event) {
        // Only the pipeline components leave the bus; this instance stays registered for the next
        // init event.
        unregisterSubscribers();
    }
}
