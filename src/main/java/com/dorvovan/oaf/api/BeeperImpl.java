/*
 * Drives the terminal's beeper over the event bus. beep checks its arguments, packs them into an
 * 8-byte payload and posts it as a request. The subscribed handler then turns the device's BEEPER
 * result into a SUCCESS callback. The listener from the last accepted call waits in a field for
 * that asynchronous reply, so overlapping calls share one callback slot.
 */
package com.dorvovan.oaf.api;

import com.dorvovan.oaf.api.beeper.Beeper;
import com.dorvovan.oaf.api.beeper.OnBeepListener;
import com.dorvovan.oaf.api.common.APIResultEntity;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;

/**
 * 描述：蜂鸣器接口实现类
 */
public class BeeperImpl implements Beeper {
    private OnBeepListener beepListener;

    public BeeperImpl() {
        ReaderSdkLogger.debug("BeeperImpl().");
        if (!EventBus.getDefault().isRegistered(this)) {
            ReaderSdkLogger.debug("BeeperImpl,this:{}", this);
            EventBus.getDefault().register(this);
        }
    }

    private void sendRequest(byte[] cmd, byte[] data) {
        RequestData requestPosData = new RequestData(cmd, data);
        EventBus.getDefault().post(requestPosData);
    }

    @Override
    public void beep(int beepType, int times, int onTime, int offTime, OnBeepListener listener) {
        // Only a nonzero type with times from 1000 to 10000 inclusive is sent. For example, times
        // 500 goes straight to PARAMETER_ERROR and posts no request.
        if ((beepType != 0) && (times >= 1000) && (times <= 10000)) {
            this.beepListener = listener;
            byte[] command = PackageUtils.CMD_CONTORL_BEEPER;
            // The payload holds four 2-byte fields in the order type, times, onTime, offTime. Each
            // int is cast to short first, so only its low 16 bits survive.
            byte[] data = new byte[8];
            byte[] arrTypes = ByteUtils.shortToBytes(((short)beepType));
            byte[] arrTimes = ByteUtils.shortToBytes((short) times);
            byte[] arrOnTimes = ByteUtils.shortToBytes((short) onTime);
            byte[] arrOffTimes = ByteUtils.shortToBytes((short) offTime);
            data[0] = arrTypes[0];
            data[1] = arrTypes[1];
            data[2] = arrTimes[0];
            data[3] = arrTimes[1];
            data[4] = arrOnTimes[0];
            data[5] = arrOnTimes[1];
            data[6] = arrOffTimes[0];
            data[7] = arrOffTimes[1];
            sendRequest(command, data);
        } else {
            listener.onComplete(SdkResult.PARAMETER_ERROR);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(APIResultEntity resultEntity) {
        if (resultEntity == null) {
            return;
        }
        if(resultEntity.getInstruction() == APIResultEntity.InstructionEmum.BEEPER){
            beepListener.onComplete(SdkResult.SUCCESS);
        }
    }

}
