/*
 * Controls the reader's chip-card slots over the default EventBus. getICCardState, sendApdu,
 * powerOnIcc and powerOffIcc each encode a slot number and their arguments into a RequestData
 * under a PackageUtils command. The reader's replies come back as typed events, handled on the
 * main thread. Slots are numbered ICC 0, PSAM1 to PSAM3 as 1 to 3, and RF 4. Each of the three
 * listener fields holds the latest caller's callback and is never cleared, so it also receives
 * later matching events; powerOffIcc stores no listener.
 */
package com.dorvovan.oaf.api;

import com.dorvovan.oaf.api.iccard.ApduResultEntity;
import com.dorvovan.oaf.api.iccard.CardSlotTypeEnum;
import com.dorvovan.oaf.api.iccard.CardStateEntity;
import com.dorvovan.oaf.api.iccard.ChipCardTypeEnum;
import com.dorvovan.oaf.api.iccard.ICCardHandler;
import com.dorvovan.oaf.api.iccard.ICCardStateEntity;
import com.dorvovan.oaf.api.iccard.OnGetICCardStateListener;
import com.dorvovan.oaf.api.iccard.OnPowerOnListener;
import com.dorvovan.oaf.api.iccard.OnSendApduListener;
import com.dorvovan.oaf.api.iccard.PowerOnFailEnum;
import com.dorvovan.oaf.api.iccard.PowerOnResultEntity;
import com.dorvovan.oaf.api.iccard.SendApduFailEnum;

import java.util.Locale;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

/**
 * @Desc: 智能卡类
 */
public class ICCardImpl implements ICCardHandler {

    /**
     * Set by getICCardState; it receives the slot state translated into ICCardStateEnum values.
     */
    private OnGetICCardStateListener cardStateListener;
    private OnPowerOnListener       powerOnListener;

    private OnSendApduListener sendApduListener;

    public ICCardImpl() {
        ReaderSdkLogger.debug("ICCardImpl().");
        // Registering on the shared default bus lets the result handlers below receive events; the
        // check skips registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void postRequest(byte[] cmd, byte[] data) {
        EventBus.getDefault().post(new RequestData(cmd, data));
    }


    /**
     * 判断卡片的插拔状态
     *
     * @param stateListener
     */
    @Override public void getICCardState(OnGetICCardStateListener stateListener) {
        cardStateListener = stateListener;
        // The state query carries no arguments, so the body is empty.
        postRequest(PackageUtils.CMD_ICC_GET_STATE, new byte[0]);
    }

    /**
     * 发送APDU指令 主要是发送IC的数据或PSAM卡的数据
     *
     * @param cste           卡槽类型
     * @param apdu           apdu 指令
     * @param apduLen        apdu 指令长度
     * @param onSendApduListener 响应主机指令回调
     */
    @Override public void sendApdu(CardSlotTypeEnum cste, byte[] apdu, int apduLen, OnSendApduListener onSendApduListener) {
        sendApduListener = onSendApduListener;
        final byte[] cmd = PackageUtils.CMD_ICC_SEND_APDU;
        int pid = 0;
        switch (cste) {
            case ICC:
                pid = 0;
                break;
            case PSAM1:
                pid = 1;
                break;
            case PSAM2:
                pid = 2;
                break;
            case PSAM3:
                pid = 3;
                break;
        }
        // The layout is slot byte, two-byte length, then APDU, so apduLen 5 gives an 8-byte
        // payload. arraycopy throws if apdu holds fewer than apduLen bytes.
        byte[] data = new byte[1 + 2 + apduLen];
        byte[] temp = ByteUtils.intToTwoBytes(apduLen);
        data[0] = (byte)pid;
        data[1] = temp[0];
        data[2] = temp[1];
        System.arraycopy(apdu, 0, data, 3, apduLen);
        postRequest(cmd, data);
    }

    /**
     * 卡片上电,IC卡信号启动
     *
     * @param cste                  卡槽表示
     * @param chipCardTypeEnum      卡片类型
     * @param onPowerOnListener 响应上电指令回调
     */
    @Override public void powerOnIcc(CardSlotTypeEnum cste, ChipCardTypeEnum chipCardTypeEnum, OnPowerOnListener onPowerOnListener) {
        powerOnListener = onPowerOnListener;
        int pid = 0;
        switch (cste) {
            case ICC:
                pid = 0;
                break;
            case PSAM1:
                pid = 1;
                break;
            case PSAM2:
                pid = 2;
                break;
            case PSAM3:
                pid = 3;
                break;
            case RF:
                pid = 4;
                break;
        }
        // Card types are single-bit flags 1, 2, 4, 8 and 16, and CPU is the starting value.
        int cardtype = 1;
        switch (chipCardTypeEnum) {
            case CPU:
                cardtype = 1;
                break;
            case CARD_4428:
                cardtype = 2;
                break;
            case CARD_4442:
                cardtype = 4;
                break;
            case SAM:
                cardtype = 8;
                break;
            case PSAM:
                cardtype = 16;
                break;
        }
        final byte[] cmd = PackageUtils.CMD_ICC_POWER_ON;
        // %02X writes the type as two hex digits before it is parsed as hex, so 16 becomes byte
        // 0x10. The resulting 4 bytes are 00 00 00 followed by the type.
        byte[] pwonType = ByteUtils.hexToBytes(String.format(Locale.ENGLISH, "000000%02X", cardtype));
        // Six bytes: the slot, a zero byte, then the four type bytes. PSAM1 with SAM gives 01 00
        // 00 00 00 08.
        int dataLen = 6;
        byte[] data = new byte[dataLen];
        data[0] = (byte)pid;
        data[1] = (byte)0;
        System.arraycopy(pwonType, 0, data, 2, 4);
        postRequest(cmd, data);
    }

    /**
     * 设置卡槽下电
     *
     * @param cste 卡槽表示
     */
    @Override public void powerOffIcc(CardSlotTypeEnum cste) {
        //IC 0x00，PSAM1 0x01，PSAM2 0x02，PSAM3 0x03，非接 0x04
        final byte[] cmd = PackageUtils.CMD_ICC_POWER_OFF;
        // Only the slot byte is sent, and no listener is stored, so this class routes no power-off
        // reply.
        int dataLen = 1;
        byte[] data = new byte[dataLen];
        int pid = 0;
        switch (cste) {
            case ICC:
                pid = 0;
                break;
            case PSAM1:
                pid = 1;
                break;
            case PSAM2:
                pid = 2;
                break;
            case PSAM3:
                pid = 3;
                break;
            case RF:
                pid = 4;
                break;
        }
        data[0] = (byte)pid;
        postRequest(cmd, data);
    }


    //-------------result-----------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PowerOnResultEntity resultEntity) {
        if (resultEntity == null) {
            return;
        }
        // State 0 passes the whole entity to onPowerOnSuccess. States 1, 2 and 3 give parameter,
        // card-type and other errors, and any other value is ignored.
        switch (resultEntity.getState()) {
            case 1:
                if (powerOnListener != null) {
                    powerOnListener.onPowerOnFail(PowerOnFailEnum.PARAMETER_ERROR);
                }
                break;
            case 0:
                // 成功
                if (powerOnListener != null) {
                    powerOnListener.onPowerOnSuccess(resultEntity);
                }
                break;
            case 2:
                if (powerOnListener != null) {
                    powerOnListener.onPowerOnFail(PowerOnFailEnum.CARD_TYPE_ERROR);
                }
                break;
            case 3:
                if (powerOnListener != null) {
                    powerOnListener.onPowerOnFail(PowerOnFailEnum.OTHER_ERROR);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ICCardStateEntity resultEntity) {
        // On success the first state byte 0, 1 or 2 maps to not in position, in position or
        // already powered, and other values report nothing. A failed query is reported as
        // CARD_IN_POSITION.
        if (resultEntity.hasSuccess()) {
            switch (resultEntity.getState()[0]) {
                case 0:
                    if (cardStateListener != null) {
                        cardStateListener.onIcCardState(CardStateEntity.ICCardStateEnum.CARD_NOT_IN_POSITION);
                    }
                    break;
                case 1:
                    if (cardStateListener != null) {
                        cardStateListener.onIcCardState(CardStateEntity.ICCardStateEnum.CARD_IN_POSITION);
                    }
                    break;
                case 2:
                    if (cardStateListener != null) {
                        cardStateListener.onIcCardState(CardStateEntity.ICCardStateEnum.CARD_ALREADY_POWERED);
                    }
                    break;
            }
        } else {
            if (cardStateListener != null) {
                cardStateListener.onIcCardState(CardStateEntity.ICCardStateEnum.CARD_IN_POSITION);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApduResultEntity resultEntity) {
        // Without a listener the result is dropped. Otherwise state 0 gives success with the
        // entity; 1, 2 and 3 give parameter error, response cancel and other error; other values
        // are ignored.
        if (sendApduListener == null) {
            return;
        }
        if (resultEntity != null) {
            switch (resultEntity.getState()) {
                case 1:
                    if (sendApduListener != null) {
                        sendApduListener.onSendApduFail(SendApduFailEnum.PARAMETER_ERROR);
                    }
                    break;
                case 0:
                    // 成功
                    if (sendApduListener != null) {
                        sendApduListener.onSendApduSuccess(resultEntity);
                    }
                    break;
                case 2:
                    if (sendApduListener != null) {
                        sendApduListener.onSendApduFail(SendApduFailEnum.RESPONSE_CANCEL);
                    }
                    break;
                case 3:
                    if (sendApduListener != null) {
                        sendApduListener.onSendApduFail(SendApduFailEnum.OTHER_ERROR);
                    }
                    break;
            }
        }
    }

}
