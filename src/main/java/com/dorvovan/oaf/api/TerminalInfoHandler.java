/*
 * Consumes the terminal's info report after connecting. It maps the firmware version to a machine
 * model and stores version and device details in the shared ConnSession and DataPersistence
 * singletons. If ConnSession says the device is waiting for a reboot after an upgrade, it posts an
 * inner event to resume a download or to reboot and may tell the app an update is needed.
 * Otherwise it sets the terminal clock and reports the device connected through the owning
 * CommunicationImpl's listener.
 */
package com.dorvovan.oaf.api;

import android.os.SystemClock;
import android.text.TextUtils;

import com.dorvovan.commonmpos.ConstUtils;
import com.dorvovan.oaf.api.terminal.DateTimeEntity;
import com.dorvovan.oaf.api.terminal.OnGetTerminalInfoListener;
import com.dorvovan.oaf.api.terminal.TerminalInfoEntity;
import com.dorvovan.oaf.database.DataPersistence;
import com.dorvovan.oaf.mpos.InnerEvent;
import com.dorvovan.oaf.mpos.update.UpdateFileConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.ConnSession;
import org.scf4a.Event;

import unnamed.ReaderSdkLogger;

/**
 * 获取设备信息，设置到APP层
 */
class TerminalInfoHandler implements OnGetTerminalInfoListener {
    /**
     * Keeps the CommunicationImpl whose connect listener receives onNeedUpdate or
     * onDeviceConnected, or which is told to disconnect.
     */
    public TerminalInfoHandler(CommunicationImpl communicationImpl) {
        this.communication = communicationImpl;
    }

    final CommunicationImpl communication;

    /**
     * Battery and time reports are accepted but ignored; only onGetTerminalInfo acts.
     */
    @Override
    public void onReceiveBatteryState(boolean isLowBattery) {

    }

    @Override
    public void onGetTerminalTime(DateTimeEntity dateTimeEntity) {

    }

    /**
     * If the entity is null, nothing is stored and no listener is called, so the connection
     * neither completes nor fails here.
     */
    @Override
    public void onGetTerminalInfo(TerminalInfoEntity terminalInfoEntity) {
        ReaderSdkLogger.debug("communication--onReceiveTerminalInfo().");
        if(terminalInfoEntity != null){
            try{
                String appVer = terminalInfoEntity.getFirmwareVersion();
                ReaderSdkLogger.debug("firmwareVersion:{}",appVer);
                if (!TextUtils.isEmpty(appVer)) {
                    appVer= appVer.toLowerCase();
                    Event.ConnectMachine machine;
                    // Checks run in order and the first substring match wins. A lowercased version
                    // containing both "v82" and "a0" maps to K200, not K200P, because "a0" is
                    // tested first.
                    if (appVer.contains("v9a") || appVer.contains("v9b") ||
                            appVer.contains("v9c") || appVer.contains("v98") ||
                            appVer.contains("v9f") || appVer.contains("a0") ||
                            appVer.contains("a7")) {
                        machine = Event.ConnectMachine.K200;
                    } else if (appVer.contains("v82")) {
                        machine = Event.ConnectMachine.K200P;
                    } else if (appVer.contains("v60")) {
                        machine = Event.ConnectMachine.K100;
                    } else if (appVer.contains("v61")) {
                        machine = Event.ConnectMachine.K100S;
                    } else if (appVer.contains("v32")) {
                        machine = Event.ConnectMachine.N1C;
                    } else {
                        machine = Event.ConnectMachine.OTHER;
                    }
                    ConnSession.getInstance().setConnectMachine(machine);
                    // The machine code is the second and third characters: "v9a…" gives "9a". This
                    // needs the version to have at least three characters.
                    String machineCode = appVer.substring(1,3);
                    ConnSession.getInstance().setMachineCode(machineCode);
                    ConnSession.getInstance().setBluetoothType(terminalInfoEntity.getBluetoothType());
                    ConnSession.getInstance().setPbocType(terminalInfoEntity.getPbocType());
                    ConnSession.getInstance().setFirmwareDownType(terminalInfoEntity.getFirmwareDownType());
                    ConnSession.getInstance().setFirmwareDownSize(terminalInfoEntity.getFirmwareDownSize());
                    // This block runs only for a non-empty firmware version. The app and firmware
                    // versions below are stored even when it is empty.
                    DataPersistence.getInstance().setDeviceSn(terminalInfoEntity.getSn());
                }
                ConnSession.getInstance().setAppVersion(terminalInfoEntity.getAppVersion());
                ConnSession.getInstance().setFirmwareVersion(terminalInfoEntity.getFirmwareVersion());
                ReaderSdkLogger.debug("appVer {},firmwareVer {}", ConnSession.getInstance().getAppVersion(), ConnSession.getInstance().getFirmwareVersion());
                // Builds a run of 17 'F' characters. An app version containing it after
                // uppercasing is treated the same as a missing app.
                String fPattern = "";
                for(int i = 0; i<17;i++){
                    fPattern = fPattern + "F";
                }
                if(ConnSession.getInstance().isWaitingForReboot()){
                    //等待重启过程中，检测到要升级的应用，提示需要更新
                    ReaderSdkLogger.debug("升级等待重启中");
                    // The download resumes only when the session is set to upgrade separately and
                    // either the app version is empty or all-F, or the update file info has a
                    // newer app package. Every other case falls through to the reboot notice.
                    if((TextUtils.isEmpty(ConnSession.getInstance().getAppVersion()) ||
                            ConnSession.getInstance().getAppVersion().toUpperCase().contains(fPattern))
                            || UpdateFileConfiguration.hasNewerAppPackage(ConstUtils.UPDATE_FILE_INFO) ){
                            if(ConnSession.getInstance().isUpgradeSeparately()){
                                ReaderSdkLogger.debug("无应用，进入升级状态");
                                EventBus.getDefault().post(new InnerEvent.ResumeDownloadEvent());
                                return;
                            }
                    }
                    ReaderSdkLogger.debug("提示有应用需要升级");
                    EventBus.getDefault().post(new InnerEvent.RebootEvent());
                    if (CommunicationImpl.getConnectListener(communication) != null) {
                        CommunicationImpl.getConnectListener(communication).onNeedUpdate();
                    }
                }else{
                    if (CommunicationImpl.getSharedTerminal() != null) {
                        // Blocks the calling thread for 50 ms before sending the clock. The format
                        // gives an 8-digit date and a 6-digit time joined by '-', which are split
                        // into the two DateTimeEntity fields.
                        SystemClock.sleep(50);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ENGLISH);
                        String timeStr = simpleDateFormat.format(new Date());
                        String[] split = timeStr.split("-");
                        ReaderSdkLogger.info("Setup device DateTime:{}-{}", split[0],split[1]);
                        CommunicationImpl.getSharedTerminal().setTerminalTime(new DateTimeEntity(split[0], split[1]));
                    }
                    // Connection is reported complete only on this path, after the clock request
                    // is sent.
                    if (CommunicationImpl.getConnectListener(communication) != null) {
                        CommunicationImpl.getConnectListener(communication).onDeviceConnected();
                    }
                }
            }catch (NullPointerException npe){
                // A null anywhere in the steps above ends the handling: the message is logged and,
                // if a connect listener exists, the CommunicationImpl is told to disconnect
                // instead of connecting.
                ReaderSdkLogger.error(npe.getMessage());
                if (CommunicationImpl.getConnectListener(communication) != null) {
                    CommunicationImpl.callPostDisconnect(communication);
                }
            }
        } else {
            ReaderSdkLogger.debug("getTerminalInfo is null");
        }
    }
}
