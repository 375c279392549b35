/*
 * Adapts the YLMPOS terminal interface to the static Controller API. Each supported method makes a
 * Controller call, checks the state of the returned result, and reports to the given listener with
 * onSuccess or onError and a numeric code before it returns. The constructor initialises
 * Controller for Bluetooth, so an instance, normally from getInstance, must exist before any other
 * call. The one instance is shared, and lastCardResult keeps the most recent successful card read
 * from getCardInfo.
 */
package com.mf.mpos.bridge;

import android.content.Context;

import com.lk.qf.pay.callback.CancelOperateListener;
import com.lk.qf.pay.callback.ConnectListener;
import com.lk.qf.pay.callback.Des3EncryptListener;
import com.lk.qf.pay.callback.DisconnectMPosListener;
import com.lk.qf.pay.callback.GetCardInfoListener;
import com.lk.qf.pay.callback.GetMPosDateTimeListener;
import com.lk.qf.pay.callback.GetMPosElectricityListener;
import com.lk.qf.pay.callback.GetMPosInfoListener;
import com.lk.qf.pay.callback.GetPinblockListener;
import com.lk.qf.pay.callback.LoadAWorkKeyListener;
import com.lk.qf.pay.callback.LoadAidListener;
import com.lk.qf.pay.callback.LoadCapkListener;
import com.lk.qf.pay.callback.LoadMainKeyListener;
import com.lk.qf.pay.callback.LoadWorkKeyListener;
import com.lk.qf.pay.callback.MPosStatusListener;
import com.lk.qf.pay.mpos.YLMPOS;
import com.lk.qf.pay.standard.CardInfo;
import com.lk.qf.pay.standard.MPosInfo;
import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.param.TransactionParam;
import com.mf.mpos.pub.result.CardReadResult;
import com.mf.mpos.pub.result.DeviceInfoResult;
import com.mf.mpos.pub.result.PinEntryResult;
import com.mf.mpos.pub.result.TextResult;
import com.mf.mpos.util.ByteUtils;
import com.mf.mpos.yj.AsyncInvoker;

/**
 * Adapter exposing the MPOS controller through the YLMPOS interface.
 */
public class MposAdapter implements YLMPOS {

    /**
     * Set lazily by getInstance; once it exists, later calls reuse it whatever Context they pass.
     */
    public static MposAdapter instance;

    public AsyncInvoker link;
    public Context context;
    /**
     * Replaced only when getCardInfo succeeds; a failed read leaves the previous value in place.
     */
    public CardReadResult lastCardResult = null;

    public MposAdapter(Context context) {
        // Keeps the application context rather than the one passed in, so the shared instance
        // holds the application-wide context.
        this.context = context.getApplicationContext();
        Controller.init(this.context, PosConstants.ConnectionType.BLUETOOTH, 20);
    }

    public static MposAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new MposAdapter(context);
        }
        return instance;
    }

    @Override
    public int getDeviceStatus() {
        // Returns 0 when Controller reports a live link and 1 in every other case.
        return Controller.isConnected() ? 0 : 1;
    }

    @Override
    public void setStatusListener(MPosStatusListener listener) {
        // Status callbacks are not surfaced in this adapter.
    }

    @Override
    public void loadMainKey(int keyIndex, int keyLen, int keyType, String key, LoadMainKeyListener listener) {
        // Not supported by this adapter.
    }

    @Override
    public void loadWorkKey(int keyIndex, int keyType, int workKeyLen, String workKey, LoadWorkKeyListener listener) {
        // Not supported by this adapter.
    }

    @Override
    public void loadAWorkKey(int keyType, int workKeyLen, String workKey, LoadAWorkKeyListener listener) {
        // The whole hex string is converted. keyType and workKeyLen are not consulted, and the key
        // is always loaded at INDEX0 in DOUBLEMAG mode.
        byte[] keyBytes = ByteUtils.hexStringToBytes(workKey, workKey.length(), 0);
        if (Controller.loadWorkKey(PosConstants.KeyIndex.INDEX0, PosConstants.CryptoMode.DOUBLEMAG, keyBytes, keyBytes.length).state
                == PosConstants.ConnectState.NOERROR) {
            listener.onSuccess();
        } else {
            listener.onError(2011, "Incorrect work key");
        }
    }

    @Override
    public void des3Encrypt(int mode, int keyIndex, String data, Des3EncryptListener listener) {
        // Not supported by this adapter.
    }

    @Override
    public void loadAid(String[] aid, LoadAidListener listener) {
        // Not supported by this adapter.
    }

    @Override
    public void loadCapk(String[] capk, LoadCapkListener listener) {
        // Not supported by this adapter.
    }

    @Override
    public void connect(String macAddress, ConnectListener listener) {
        // The listener is called before connect returns, with success or code 1001.
        if (Controller.connectPos(macAddress).connected) {
            listener.onSuccess();
        } else {
            listener.onError(1001, "Bluetooth connection error");
        }
    }

    @Override
    public void disconnect(DisconnectMPosListener listener) {
        // Success is reported after the reset in every case; this method has no failure path.
        Controller.resetConnection();
        listener.onSuccess();
    }

    @Override
    public void getMPosInfo(GetMPosInfoListener listener) {
        // The serial number fills both the hardware and the client serial fields, and the product
        // model is a fixed string rather than a value read from the device.
        DeviceInfoResult deviceInfo = Controller.readPosInfo();
        if (deviceInfo.state == PosConstants.ConnectState.NOERROR) {
            MPosInfo info = new MPosInfo();
            info.setSoftVer(deviceInfo.softVersion);
            info.setHardSN(deviceInfo.serialNo);
            info.setClientSN(deviceInfo.serialNo);
            info.setProductModel("M60");
            listener.onSuccess(info);
        } else {
            listener.onError(2001, "Device information error");
        }
    }

    @Override
    public void getElectricity(GetMPosElectricityListener listener) {
        // Reads the full device info to get the battery level, and reports code 2009 on any state
        // other than NOERROR.
        DeviceInfoResult deviceInfo = Controller.readPosInfo();
        if (deviceInfo.state == PosConstants.ConnectState.NOERROR) {
            listener.onSuccess(deviceInfo.batteryLevel);
        } else {
            listener.onError(2009, "Battery error");
        }
    }

    @Override
    public void getDateTime(GetMPosDateTimeListener listener) {
        // The date text is passed on in whatever format the device returns it.
        TextResult result = Controller.readDate();
        if (result.state == PosConstants.ConnectState.NOERROR) {
            listener.onSuccess(result.text);
        } else {
            listener.onError(2010, "Time error");
        }
    }

    @Override
    public void cancelOperate(CancelOperateListener listener) {
        // The two calls run in this order, and success is reported whatever their outcome.
        Controller.setAudioMode();
        Controller.queryBoot();
        listener.onSuccess();
    }

    @Override
    public void getCardInfo(int cardType, byte keyIndex, int workKeyLen, int showCardNoLen, int showName, int timeout,
                            GetCardInfoListener listener) {
        // Builds the request from the arguments. showName becomes the amount, the low three bits
        // of workKeyLen choose the card modes, and showCardNoLen picks the trade. timeout is cast
        // to a byte, so values above 127 wrap. cardType and keyIndex are not used.
        TransactionParam param = new TransactionParam();
        param.setAmount(showName);
        // Map the caller's card type bits onto the terminal's card mode bits.
        byte supported = 0;
        // The bit order is reversed: caller bit 4 becomes mode 1, bit 2 stays 2, and bit 1 becomes
        // 4. For workKeyLen 5 (bits 4 and 1), supported is 1 + 4 = 5; for 6 (bits 4 and 2) it is 1
        // + 2 = 3.
        if ((workKeyLen & 4) != 0) {
            supported += 1;
        }
        if ((workKeyLen & 2) != 0) {
            supported += 2;
        }
        if ((workKeyLen & 1) != 0) {
            supported += 4;
        }
        param.setCardTypes((byte) supported);
        param.setOptions((byte) 0);
        // Only 1 (sale) and 2 (balance) set a trade function and name; any other value leaves both
        // unset here.
        if (showCardNoLen == 1) {
            param.setTradeFunction(PosConstants.TradeFunction.FUNC_SALE);
            param.setTradeName("Consume");
        } else if (showCardNoLen == 2) {
            param.setTradeFunction(PosConstants.TradeFunction.FUNC_BALANCE);
            param.setTradeName("Balance");
        }
        param.setTimeout((byte) timeout);

        CardReadResult result = Controller.performTransaction(param);
        if (result.isSuccess()) {
            CardInfo cardInfo = new CardInfo();
            cardInfo.setCardNo(result.pan);
            cardInfo.setTrack2(result.track2);
            cardInfo.setTrack3(result.track3);
            cardInfo.setIcData(result.icData);
            cardInfo.setCardExp(result.expiryDate);
            // Puts a single "0" in front of the sequence number, so 1 gives "01"; no further
            // padding is applied.
            cardInfo.setPanSerial("0" + result.panSeqNo);
            // Terminal card types 1, 2 and 3 map to 0, 1 and 2. Any other type leaves the card
            // type unset on CardInfo.
            if (result.cardType == 1) {
                cardInfo.setCardType(0);
            } else if (result.cardType == 2) {
                cardInfo.setCardType(1);
            } else if (result.cardType == 3) {
                cardInfo.setCardType(2);
            }
            lastCardResult = result;
            listener.onSuccess(cardInfo);
        } else {
            // A read that ends with NOERROR but card type 0 counts as a user cancel (code 1), and
            // so does a CANCEL state. Every other failure reports 2005.
            if (result.state == PosConstants.ConnectState.NOERROR) {
                if (result.cardType == 0) {
                    listener.onError(1, "User Cancel");
                } else {
                    listener.onError(2005, "Swipe error");
                }
            } else if (result.state == PosConstants.ConnectState.CANCEL) {
                listener.onError(1, "User Cancel");
            } else {
                listener.onError(2005, "Swipe error");
            }
        }
    }

    @Override
    public void getPinBlock(int cardType, int keyIndex, int workKeyLen, int PAN_Length, int PINBLOCK_Format,
                            String PAN, GetPinblockListener listener) {
        // Only PAN_Length, keyIndex and PAN reach the terminal, and the two numbers are cast to
        // bytes. cardType, workKeyLen and PINBLOCK_Format are not used.
        PinEntryResult result = Controller.enterPin((byte) PAN_Length, (byte) keyIndex, PAN);
        if (result.state == PosConstants.ConnectState.NOERROR) {
            // If the exchange completes but the PIN status is anything other than OK, it counts as
            // a user cancel. On OK, the PIN block is returned as a hex string.
            if (result.pinStatus == PosConstants.PinStatus.OK) {
                listener.onSuccess(ByteUtils.bytesToHexString(result.pinBlock));
            } else {
                listener.onError(1, "User Cancel");
            }
        } else if (result.state == PosConstants.ConnectState.CANCEL) {
            listener.onError(1, "User Cancel");
        } else {
            listener.onError(2006, "Input error");
        }
    }
}
