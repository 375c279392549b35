/*
 * Turns PIN pad requests into command packets and collects the device's replies. Each request
 * method stores the caller's listener in a field, builds a byte payload and posts it as a
 * RequestData on the default EventBus. Replies come back as EventBus events on the main thread,
 * and the onEventMainThread handlers pass them to whichever listener is stored at that moment.
 * Only one pending request of each kind is tracked, because a second call replaces the stored
 * listener before the first reply arrives. The three key-loading methods share pinPadListener, and
 * the DUKPT and RSA listeners are cleared after their reply.
 */
package com.dorvovan.oaf.api;

import android.text.TextUtils;

import com.dorvovan.oaf.api.common.APIResultEntity;
import com.dorvovan.oaf.api.display.DisplayModeEnum;
import com.dorvovan.oaf.api.pinpad.CalculationMacEntity;
import com.dorvovan.oaf.api.pinpad.DeviceTwentyOneEntity;
import com.dorvovan.oaf.api.pinpad.DukptAlgorithmModeEnum;
import com.dorvovan.oaf.api.pinpad.DukptKeyModeEnum;
import com.dorvovan.oaf.api.pinpad.EncryptionEntity;
import com.dorvovan.oaf.api.pinpad.InputAmountEntity;
import com.dorvovan.oaf.api.pinpad.InputPinEntity;
import com.dorvovan.oaf.api.pinpad.InputTextEntity;
import com.dorvovan.oaf.api.pinpad.MacTypeEnum;
import com.dorvovan.oaf.api.pinpad.MasterKeyEntity;
import com.dorvovan.oaf.api.pinpad.MasterKeyInner;
import com.dorvovan.oaf.api.pinpad.OnCalculateMACListener;
import com.dorvovan.oaf.api.pinpad.OnDesByWKeyListener;
import com.dorvovan.oaf.api.pinpad.OnDukptCurrentKsnListener;
import com.dorvovan.oaf.api.pinpad.OnDukptEncryptListener;
import com.dorvovan.oaf.api.pinpad.OnDukptInjectKeyListener;
import com.dorvovan.oaf.api.pinpad.OnEncryptionListener;
import com.dorvovan.oaf.api.pinpad.OnGetDeviceKSNListener;
import com.dorvovan.oaf.api.pinpad.OnGetRSAPublicKeyListener;
import com.dorvovan.oaf.api.pinpad.OnInputAmountListener;
import com.dorvovan.oaf.api.pinpad.OnInputPinListener;
import com.dorvovan.oaf.api.pinpad.OnInputTextListener;
import com.dorvovan.oaf.api.pinpad.OnPinPadListener;
import com.dorvovan.oaf.api.pinpad.PinPad;
import com.dorvovan.oaf.api.pinpad.PinPadByteUtil;
import com.dorvovan.oaf.api.pinpad.PinPadEntity;
import com.dorvovan.oaf.api.pinpad.WorkingKeyEntity;
import com.dorvovan.oaf.database.DataPersistence;

import java.util.Arrays;
import java.util.List;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.ConnSession;

import unnamed.ByteUtils;
import unnamed.DesCrypto;
import unnamed.Logger;
import unnamed.RandomUtils;

/**
 * PIN 接口实现
 */
public class PinPadImpl implements PinPad {

    /**
     * Each field holds the listener from the most recent call of its request method; the matching
     * event handler reads it when the reply arrives, so a null field just means the reply is
     * dropped.
     */
    private OnInputPinListener inputPinListener;
    private OnInputAmountListener inputAmountListener;
    private OnInputTextListener inputTextListener;
    /**
     * Shared by loadEncMasterKey, loadMasterKey and loadWorkingKey, so the last of these to be
     * called receives all three kinds of load result.
     */
    private OnPinPadListener pinPadListener;
    private OnEncryptionListener encryptionListener;
    private OnDesByWKeyListener desByWKeyListener;
    private OnCalculateMACListener calculateMacListener;
    private OnDukptCurrentKsnListener dukptCurrentKsnListener;
    private OnDukptEncryptListener dukptEncryptListener;
    private OnDukptInjectKeyListener dukptInjectKeyListener;
    private OnGetDeviceKSNListener deviceKsnListener;
    private OnGetRSAPublicKeyListener rsaPublicKeyListener;

    public PinPadImpl() {
        Logger.debug("PinPadImpl().");
        // The isRegistered check prevents a second registration; registering is what lets the
        // @Subscribe handlers below receive replies.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sends nothing directly: it wraps command and payload in a RequestData and posts it, relying
     * on whatever EventBus subscriber handles RequestData to deliver it.
     */
    private void sendPacket(byte[] cmd, byte[] data) {
        RequestData rd = new RequestData(cmd, data);
        EventBus.getDefault().post(rd);
    }

    /**
     * 下载加密主密钥，回调{@link OnPinPadListener#onLoadEncryptMKey}
     *
     * @param entity 加密主密钥数据
     */
    @Override
    public void loadEncMasterKey(MasterKeyEntity entity, OnPinPadListener listener) {
        this.pinPadListener = listener;
        byte[] cmd = PackageUtils.CMD_DEVICE_UPDATE_ENC_MASTER_KEY;
        // With a null entity the listener is stored but no packet is sent, so no load callback
        // will follow.
        if (null != entity) {
            // Key type flag: for example an SM4 encryption mode with BCD DES mode ends as 0, while
            // SM4 encryption with a DES mode not listed in the second switch stays 1.
            int desKeyInt = 0;
            switch (entity.getEncAlgorithmModeEnum()) {
                case SM4:
                    desKeyInt = 1;
                    break;
                default:
                    desKeyInt = 0;
                    break;
            }
            // the second switch overrides the value of the first one when it matches
            switch (entity.getDesAlgorithmModeEnum()) {
                case SM4:
                    desKeyInt = 1;
                    break;
                case BCD:
                case COMPLEX:
                    desKeyInt = 0;
                    break;
                default:
                    break;
            }
            // The fifth constructor argument is always 0 here; PinPadByteUtil serialises the inner
            // record together with the check value.
            MasterKeyInner inner = new MasterKeyInner(entity.getmKeyIndex(), entity.getData(),
                    entity.getKeyIndex(), desKeyInt, 0);
            sendPacket(cmd, PinPadByteUtil.encMasterKeyToBytes(inner,entity.getCheckValue()));
        }
    }

    /**
     * 下载 Dukpt 明文密钥，回调{@link OnDukptInjectKeyListener#onInjectKeyResult}
     *
     * @param keyIndex     密钥索引，0~19
     * @param dukptType    Dukpt 类型
     * @param keyData      密钥数据
     * @param keyExtData   扩展数据
     */
    @Override
    public void dukptInjectKey(int keyIndex,int dukptType,byte[] keyData,byte[] keyExtData, OnDukptInjectKeyListener listener){
        Logger.info("call dukptInjectKey----");
        dukptInjectKeyListener = listener;
        // Out-of-range index or empty key data is reported at once through the listener with code
        // 3, and nothing is sent.
        if (keyIndex < 0 || keyIndex > 19 || null == keyData || keyData.length == 0|| null == keyExtData || keyExtData.length == 0) {
            listener.onInjectKeyResult(3);
            return;
        }
        int keyLen=keyData.length;
        int keyExtLen = keyExtData.length;
        // Layout: index, DUKPT type, two length bytes, key, two length bytes, extension. For
        // example a 16-byte key with a 4-byte extension gives 1+1+2+16+2+4 = 26 bytes.
        byte[] packIndex = new byte[1+1+2+ keyLen+2+keyExtLen];
        packIndex[0] = (byte) keyIndex;
        packIndex[1] = (byte)dukptType;
        byte lenByte[] = ByteUtils.lengthToBytes(keyLen);
        packIndex[2] = lenByte[0];
        packIndex[3] = lenByte[1];
        System.arraycopy(keyData, 0, packIndex, 4, keyLen);
        // Continues right after the key bytes, so the extension length sits at 4+keyLen and
        // 5+keyLen.
        int offset = 4 + keyLen;

        lenByte = ByteUtils.lengthToBytes(keyExtLen);
        packIndex[offset++]= lenByte[0];
        packIndex[offset++]= lenByte[1];
        System.arraycopy(keyExtData, 0, packIndex, offset,keyExtLen);
        sendPacket(PackageUtils.CMD_DUKPT_INJECT_PLAIN_KEY,packIndex);
    }

    /**
     * 注入 Dukpt 密钥，回调{@link OnDukptInjectKeyListener#onInjectKeyResult}
     *
     * @param keyIndex 密钥索引，0~19
     * @param keyData  密钥数据
     */
    @Override
    public void dukptInjectKey(int keyIndex, byte[] keyData, OnDukptInjectKeyListener listener) {
        Logger.info("call dukptInjectKey");
        dukptInjectKeyListener = listener;
        if (keyIndex < 0 || keyIndex > 19 || null == keyData || keyData.length == 0) {
            listener.onInjectKeyResult(3);
            return;
        }

        // Layout: index, two length bytes as ByteUtils.lengthToBytes gives them, then the key; a
        // 16-byte key makes a 19-byte payload.
        byte[] packIndex = new byte[1 + 2 + keyData.length];
        packIndex[0] = (byte) keyIndex;
        byte lenByte[] = ByteUtils.lengthToBytes(keyData.length);
        packIndex[1] = lenByte[0];
        packIndex[2] = lenByte[1];
        System.arraycopy(keyData, 0, packIndex, 3, keyData.length);
        sendPacket(PackageUtils.CMD_DUKPT_INJECT_KEY, packIndex);
    }

    /**
     * 使当前密钥的KSN计数器+1
     */
    @Override
    public void dukptKsnIncrease(int keyIndex) {
        Logger.debug("call dukptKsnIncrease");
        // No listener is taken, so the device's reply only reaches the DUKPT_KSN_INCREASE log line
        // in the result handler.
        byte[] packIndex = new byte[1];
        packIndex[0] = (byte) keyIndex;
        sendPacket(PackageUtils.CMD_DUKPT_KSN_INCREASE, packIndex);
    }

    /**
     * 获取当前 KSN，回调{@link OnDukptCurrentKsnListener#onKSNResult}
     */
    @Override
    public void dukptCurrentKsn(int keyIndex, OnDukptCurrentKsnListener listener) {
        Logger.debug("call dukptCurrentKsn");
        byte[] packIndex = new byte[1];
        packIndex[0] = (byte) keyIndex;
        // The listener is cleared once the DUKPT_CURRENT_KSN reply is handled, so each call gets
        // at most one callback.
        dukptCurrentKsnListener = listener;
        sendPacket(PackageUtils.CMD_DUKPT_CURRENT_KSN, packIndex);

    }

    /**
     * 使用 Dukpt 方式进行数据加密或解密，回调{@link OnDukptEncryptListener#onEncryptResult(int, byte[])}
     *
     * @param keyIndex            密钥索引，0~19
     * @param dukptKeyModeEnum    密钥使用模式
     * @param inputData           输入源数据，必传
     * @param dukptAlgorithmModeEnum       算法模式
     * @param initVector          初始向量，仅在{@link DukptAlgorithmModeEnum#CBC}模式下有效，传 8 个 byte
     */
    @Override
    public void dukptEncrypt(int keyIndex, DukptKeyModeEnum dukptKeyModeEnum, byte[] inputData,
                             DukptAlgorithmModeEnum dukptAlgorithmModeEnum, byte[] initVector, OnDukptEncryptListener listener) {
        Logger.debug("call dukptEncrypt");
        dukptEncryptListener = listener;
        // Invalid index or empty input is answered at once with code 3 and null data, and no
        // packet is sent.
        if (keyIndex < 0|| keyIndex > 19 || null == inputData || inputData.length == 0) {
            listener.onEncryptResult(3, null);
        } else {
            byte[] inOrOut = PackageUtils.CMD_DUKPT_ENCRYPT;
            int algorithm = 0;
            // Only CBC uses the IV and must supply exactly 8 bytes; every other mode sends
            // algorithm 0 with no IV bytes.
            switch (dukptAlgorithmModeEnum) {
                case CBC:
                    if (null == initVector || initVector.length != 8) {
                        listener.onEncryptResult(3, null);
                        return;
                    }

                    algorithm = 1;
                    break;
                default:
                    // Replacing the IV with an empty array makes the length arithmetic below drop
                    // the IV field entirely.
                    initVector = new byte[0];
                    break;
            }

            // Any mode other than REQUEST, including null, is sent as 1.
            int keyMode = dukptKeyModeEnum == DukptKeyModeEnum.REQUEST ? 0 : 1;
            // Layout: index, key mode, algorithm, one IV length byte, IV, two data length bytes,
            // data. CBC with 16 data bytes gives 1+1+1+1+8+2+16 = 30 bytes.
            byte[] packIndex = new byte[1 + 1 + 1 + 1 + initVector.length + 2 + inputData.length];
            packIndex[0] = (byte) keyIndex;
            packIndex[1] = (byte) keyMode;
            packIndex[2] = (byte) algorithm;
            byte len[] = ByteUtils.lengthToBytes(initVector.length);
            if (initVector.length > 0) {
                // The IV length fits in one byte, so only the second byte from lengthToBytes is
                // written.
                packIndex[3] = len[1];
                System.arraycopy(initVector, 0, packIndex, 4, initVector.length);
            } else {
                packIndex[3] = 0;
            }

            // With CBC the data length goes at bytes 12 and 13 and the data starts at 14; without
            // an IV these are bytes 4 and 5, and the data starts at 6.
            int offset = 4 + initVector.length;
            len = ByteUtils.lengthToBytes(inputData.length);
            packIndex[offset++] = len[0];
            packIndex[offset++] = len[1];
            System.arraycopy(inputData, 0, packIndex, offset, inputData.length);

            sendPacket(inOrOut, packIndex);
        }
    }

    /**
     * 下载主密钥，回调{@link OnPinPadListener#onLoadMasterKey(int)}
     *
     * @param masterKeyIndex    主密钥索引
     * @param keyType         0:明文  1:发送前先用固定密钥加密
     * @param keyData         密钥
     */
    @Override
    public void loadMasterKey(int masterKeyIndex, int keyType, byte[] keyData, OnPinPadListener listener) {
        this.pinPadListener = listener;
        this.sendMasterKey(masterKeyIndex, keyType, keyData);
    }

    /**
     * Type 1 keys are encrypted here under a fixed key before sending: triple DES when the key has
     * at least 16 bytes, single DES otherwise. Type 0 keys are sent as given.
     */
    private void sendMasterKey(int masterKeyIndex, int keyType, byte[] keyData) {
        byte[] cmd = PackageUtils.CMD_DEVICE_UPDATE_MASTER_KEY;
        if (keyType == 1) {
            if (keyData.length >= 16) {
                byte[] keyBCD = ByteUtils.hexStringToBytes("00000000000000000000000000000000");
                keyData = DesCrypto.encryptDesEde(keyBCD, keyData);
            } else {
                byte[] keyBCD = ByteUtils.hexStringToBytes("0000000000000000");
                keyData = DesCrypto.encryptDes(keyBCD, keyData);
            }
        }

        sendPacket(cmd, PinPadByteUtil.masterKeyToBytes(new MasterKeyInner(masterKeyIndex, keyType, keyData)));
    }

    /**
     * 下载加密应用工作密钥，回调{@link OnPinPadListener#onLoadWorkingKey(int)}
     *
     * @param masterKeyIndex  主密钥索引
     * @param workingKeys     工作密钥数组
     */
    @Override
    public void loadWorkingKey(int masterKeyIndex, List<WorkingKeyEntity> workingKeys, OnPinPadListener listener) {
        this.pinPadListener = listener;

        byte[] cmd = PackageUtils.CMD_DEVICE_UPDATE_WORKING_KEY;
        // A null list stores the listener but sends nothing, so no onLoadWorkingKey callback
        // follows.
        if (null != workingKeys) {
            sendPacket(cmd, PinPadByteUtil.workingKeyToBytes(masterKeyIndex, workingKeys));
        }
    }

    /**
     * 获取 RSA 公钥
     */
    @Override
    public void getRSAPublicKey(OnGetRSAPublicKeyListener listener) {
        Logger.info("call getRSAPublicKey");
        // The request has an empty payload; the reply is routed through the RSA_PUBLIC_KEY case,
        // which clears the listener afterwards.
        byte[] packIndex = new byte[0];
        rsaPublicKeyListener = listener;
        sendPacket(PackageUtils.CMD_DUKPT_GET_RSA_PUBLIC_KEY, packIndex);
    }

    /**
     * 获取设备  KSN 信息，回调{@link OnGetDeviceKSNListener#onReceiveTwentyOneInfo(DeviceTwentyOneEntity)}
     *
     * @param challenge 挑战数据，为空时使用 "123456"
     */
    @Override
    public void getDeviceTwentyOneInfo(String challenge, OnGetDeviceKSNListener listener) {
        Logger.debug("call getDeviceTwentyOneInfo(). ksn:{}", challenge);
        deviceKsnListener = listener;
        byte[] cmd = PackageUtils.CMD_GET_TWENTYONE_INFO;

        byte[] cheBytes;
        if (TextUtils.isEmpty(challenge)) {
            cheBytes = "123456".getBytes();
        } else {
            cheBytes = challenge.getBytes();
        }

        // The payload is a 0x01 byte followed by the challenge in the platform default charset, so
        // a challenge of "abc" gives four bytes.
        byte[] packIndex = new byte[1 + cheBytes.length];
        packIndex[0] = 0x01;
        System.arraycopy(cheBytes, 0, packIndex, 1, cheBytes.length);
        sendPacket(cmd, packIndex);
    }

    /**
     * 自动跟随模式下的输入密码，回调{@link OnInputPinListener#onInputPinSuccess(InputPinEntity)}等回调方法
     *
     * @param pinPadEntity  pin 输入框相关属性
     * @param pinBlockIndex 密钥索引
     * @param cardNumber    卡号，需使用 char 格式字符串，比如"123456789"
     */
    @Override
    public void inputPin(PinPadEntity pinPadEntity, int pinBlockIndex, String cardNumber, final OnInputPinListener listener) {
        Logger.debug("call inputPin()");
        inputPinListener = listener;
        byte[] inputPinCmd = PackageUtils.CMD_PERIPHERAL_INPUT_PIN;

        // Fixed 26-byte layout: timeout (2), line number, key index, display flag, card number
        // (20), TPK type in the last byte.
        byte[] packData = new byte[26];
        //超时时间
        byte[] timeout = ByteUtils.shortToBytes((short) pinPadEntity.getTimeOut());
        packData[0] = timeout[0];
        packData[1] = timeout[1];
        //输入框所在屏幕行数
        packData[2] = (byte) pinPadEntity.getLineNum();
        //index
        packData[3] = (byte) pinBlockIndex;
        //是否需要反显
        packData[4] = (byte) (pinPadEntity.getDisplayModeEnum() == DisplayModeEnum.REVERSED_DISPLAY?0x00:0x01);
        //卡号
        //用户输入的卡号（将明文或者加密后的卡号填入）

        byte[] cardNo = new byte[20];
        // When the session says the card number is encrypted, the number stored in the session is
        // sent and the cardNumber argument is ignored.
        String no = ConnSession.getInstance().isEncryCardNumber() ? ConnSession.getInstance().getCardNumber() : cardNumber;
        byte[] data = ByteUtils.stringToBytes(no);
        // Copying into a zero-filled 20-byte array truncates longer numbers and pads shorter ones
        // with zero bytes, so the field is always exactly 20 bytes.
        System.arraycopy(data, 0, cardNo, 0, Math.min(20, data.length));
        System.arraycopy(cardNo, 0, packData, 5, 20);

        Logger.info("inputPin send --->" + ByteUtils.toHexString(packData, 0, 5));

        // Written after the card field, at index 25, which is the only byte the card copy leaves
        // free.
        packData[packData.length - 1] = (byte) pinPadEntity.getTpkType();

        sendPacket(inputPinCmd, packData);
    }

    /**
     * 自动跟随模式下的输入金额，回调{@link OnInputAmountListener#onInputAmountResult}等回调方法
     *
     * @param pinPadEntity PIN输入框相关属性
     * @param decimal  小数位数
     */
    @Override
    public void inputAmount(PinPadEntity pinPadEntity, int decimal, final OnInputAmountListener listener) {
        Logger.debug("call inputAmount()");
        inputAmountListener = listener;
        byte[] moneyBack = PackageUtils.CMD_PERIPHERAL_INPUT_MONEY;

        // Layout: timeout (2), decimal places, line number, display flag (0 for reversed display,
        // 1 otherwise).
        byte[] data = new byte[5];
        byte[] timeout = ByteUtils.shortToBytes((short) pinPadEntity.getTimeOut());
        data[0] = timeout[0];
        data[1] = timeout[1];
        //小数位数
        data[2] = (byte) decimal;
        //输入框所在屏幕行数
        data[3] = (byte) pinPadEntity.getLineNum();

        // Besides going into the packet, the decimal count is stored in the ConnSession singleton.
        ConnSession.getInstance().setDecimal(decimal);

        //是否需要反显
        data[4] = (byte) (pinPadEntity.getDisplayModeEnum() == DisplayModeEnum.REVERSED_DISPLAY ? 0x00 : 0x01);

        Logger.info("msg send--->" + ByteUtils.toHexString(data, 0, data.length - 1));

        sendPacket(moneyBack, data);
    }

    /**
     * 自动跟随模式下的输入字符串，回调{@link OnInputTextListener#onInputTextResult}等回调方法
     *
     * @param pinPadEntity PIN输入框相关属性
     */
    @Override
    public void inputText(PinPadEntity pinPadEntity, final OnInputTextListener listener) {
        Logger.debug("call inputText()");
        inputTextListener = listener;
        byte[] inputTextByte = PackageUtils.CMD_PERIPHERAL_INPUT_TEXT;
        // Layout: timeout (2), line number, display flag; the same fields as inputAmount without
        // the decimal byte.
        byte[] packData = new byte[4];

        byte timeout[] = ByteUtils.shortToBytes((short) pinPadEntity.getTimeOut());
        packData[0] = timeout[0];
        packData[1] = timeout[1];
        //输入框所在屏幕行数
        packData[2] = (byte) pinPadEntity.getLineNum();
        //是否需要反显
        packData[3] = (byte) (pinPadEntity.getDisplayModeEnum() == DisplayModeEnum.REVERSED_DISPLAY ? 0x00 : 0x01);

        Logger.info("msg send--->" + ByteUtils.toHexString(packData, 0, packData.length - 1));

        sendPacket(inputTextByte, packData);
    }

    /**
     * 计算 MAC 数据，回调{@link OnCalculateMACListener#onCalculateMACResult(int, byte[])}
     *
     * @param macBlockIndex        MAC 密钥索引
     * @param algorithmMode    算法
     * @param macData       待加密数据
     */
    @Override
    public void calculateMAC(int macBlockIndex, MacTypeEnum algorithmMode, byte[] macData, OnCalculateMACListener listener) {
        this.calculateMacListener = listener;
        byte[] macCal = PackageUtils.CMD_DEVICE_CALCULATION_MAC;

        // Algorithm 3 is the code for every mode not matched below, which covers ECB and any mode
        // that gets the XOR fold.
        int algorithm = 3;
        if (algorithmMode != MacTypeEnum.X919 && algorithmMode != MacTypeEnum.CBC && algorithmMode != MacTypeEnum.MAC9606 && algorithmMode != MacTypeEnum.ECB) {
            // fold the zero-padded data into 8 bytes by XOR of all blocks
            byte[] source8Bytes = new byte[8];
            if (macData != null && macData.length > 0) {
                int extra = 0;
                // Rounds the length up to a multiple of 8, so the zero padding only fills the last
                // block. For example 10 bytes become 16, and the two 8-byte blocks are XORed
                // together.
                extra = (macData.length + 7) / 8 * 8;
                byte[] allBytes = new byte[extra];
                System.arraycopy(macData, 0, allBytes, 0, macData.length);
                for (int i = 0; i < extra / 8; i++) {
                    byte[] temp = Arrays.copyOfRange(allBytes, i * 8, i * 8 + 8);
                    source8Bytes = ByteUtils.xor(source8Bytes, temp);
                }
            }
            // Null or empty input leaves source8Bytes as 8 zero bytes, so these modes always send
            // exactly 8 data bytes.
            macData = source8Bytes;
        }

        // Codes sent to the device: CBC 1, X919 2, MAC9606 4, master-key dispersal 5, MAC-key
        // dispersal 6; everything else keeps 3.
        if (algorithmMode == MacTypeEnum.X919) {
            algorithm = 2;
        } else if (algorithmMode == MacTypeEnum.CBC) {
            algorithm = 1;
        } else if (algorithmMode == MacTypeEnum.MAC9606) {
            algorithm = 4;
        } else if (algorithmMode == MacTypeEnum.DISPERSED_BY_MASTERKEY) {
            algorithm = 5;
        } else if (algorithmMode == MacTypeEnum.DISPERSED_BY_MACKEY) {
            algorithm = 6;
        }

        // Layout: index, algorithm, data type, two length bytes, data, so the payload is 5 bytes
        // longer than macData.
        byte[] data = new byte[3 + macData.length + 2];
        //index
        data[0] = (byte) macBlockIndex;
        //算法
        data[1] = (byte) algorithm;
        //mac数据类型，0x00：直接计算mac
        data[2] = 0;
        //2字节数据长度
        byte[] len = ByteUtils.lengthToBytes(macData.length);
        data[3] = len[0];
        data[4] = len[1];
        //数据
        System.arraycopy(macData, 0, data, 5, macData.length);

        sendPacket(macCal, data);
    }

    /**
     * 操作加密密钥数据，回调{@link OnEncryptionListener#onEncryptByMKey}等回调方法
     *
     * @param encryptionEntity 加密密钥数据相关参数
     */
    @Override
    public void encryptByMKey(EncryptionEntity encryptionEntity, OnEncryptionListener listener) {
        encryptionListener = listener;
        byte[] encryption = PackageUtils.CMD_DEVICE_DESBYTMSKEY;

        // A null entity stores the listener but sends nothing, so no callback follows.
        if (null != encryptionEntity) {
            sendPacket(encryption, PinPadByteUtil.encryptByMKeyToBytes(encryptionEntity));
        }
    }

    /**
     * 操作加密工作密钥数据，回调{@link OnDesByWKeyListener#onDesResult}等回调方法
     *
     * @param encryptionEntity 加密工作密钥数据相关参数
     */
    @Override
    public void desByWKey(EncryptionEntity encryptionEntity, OnDesByWKeyListener listener) {
        desByWKeyListener = listener;

        byte[] desByWKey = PackageUtils.CMD_DEVICE_DATA_ENCRYANDDECRYPT;

        if (null != encryptionEntity) {
            sendPacket(desByWKey, PinPadByteUtil.desByWKeyToBytes(encryptionEntity));
        }
    }

    /**
     * Sends an authentication packet built from the password, a random value and the device
     * serial, with no listener. Any exception, such as a serial shorter than eight characters
     * making substring throw, is caught and printed, and then nothing is sent.
     */
    @Override
    public void deviceAuth(String password) {
        try {

            String devSn = DataPersistence.getInstance().getDeviceSn();
            String random = RandomUtils.randomString(16);
            byte[] cmd = PackageUtils.CMD_DEVICE_AUTH;


            // The random bytes are copied first and the DES output after them, so the receiver can
            // read the random value back from the start of the packet.
            byte[] packIndex = new byte[16];
            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(random) && !TextUtils.isEmpty(password)) {
                byte[] pswByte = password.getBytes();
                byte[] ranBytes = ByteUtils.hexStringToBytes(random);
                // Only the last eight characters of the device serial take part in the XOR.
                byte[] devBytes = devSn.substring(devSn.length()-8).getBytes();
                byte[] dataByte1 = ByteUtils.xor(pswByte, ranBytes);
                byte[] input = ByteUtils.xor(dataByte1, devBytes);
                byte[] encryptDatas = DesCrypto.encryptDes(ByteUtils.hexStringToBytes("0000000000000000"), input);
                byte[] packRandomByte = ByteUtils.hexStringToBytes(random);
                System.arraycopy(packRandomByte, 0, packIndex, 0, packRandomByte.length);
                System.arraycopy(encryptDatas, 0, packIndex, packRandomByte.length, encryptDatas.length);
                sendPacket(cmd, packIndex);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***********************************
     *              接收回调 开始
     ***********************************/

    /**
     * onEvent PinBack (M)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InputPinEntity entity) {
        Logger.info("msg receive-- onEvent PinBack:{}", entity.getResult());
        // Result 0 is success, -1 means the PIN entry was bypassed, and any other value is passed
        // to onInputPinFail as the failure code.
        switch (entity.getResult()) {
            case 0:
                if (inputPinListener != null) {
                    inputPinListener.onInputPinSuccess(entity);
                }
                break;
            case -1:
                if (inputPinListener != null) {
                    inputPinListener.onInputBypass();
                }
                break;
            default:
                if (inputPinListener != null) {
                    inputPinListener.onInputPinFail(entity.getResult());
                }
                break;
        }
    }

    /**
     * onEvent MoneyBack (M)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InputAmountEntity entity) {
        Logger.info("msg receive-- onEvent MoneyBack");
        // Passes the result code and amount through unchanged; the amount's format depends on the
        // event producer.
        if (null != entity && null != inputAmountListener) {
            inputAmountListener.onInputAmountResult(entity.getResult(), entity.getAmount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InputTextEntity entity) {
        Logger.info("msg receive-- onEvent input text callback ：{}",entity.getResult());
        // The result and text are forwarded as received, with no check on the result code.
        if (inputTextListener != null) inputTextListener.onInputTextResult(entity.getResult(), entity.getText());
    }

    /**
     * onEvent CalculationMac (M)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalculationMacEntity entity) {
        // Forwards the device state and MAC bytes unchanged; the caller reads the state to tell
        // success from failure.
        if (null != entity && null != calculateMacListener) {
            calculateMacListener.onCalculateMACResult(entity.getState(), entity.getMacData());
        }
    }

    /**
     * Handles the shared result event and dispatches on its instruction. Load results go to
     * pinPadListener whatever their state, while the encryption cases pick a success or failure
     * callback from state 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final APIResultEntity entity) {
        if (entity != null) {
            Logger.debug("PinPadImpl Instruction:{}", entity.getInstruction());
            switch (entity.getInstruction()) {
                case DEVICE_DESBYTMSKEY:
                    // On state 0 the break inside the inner if skips the failure call; if the
                    // listener is null the code reaches the failure branch, whose own null check
                    // then does nothing.
                    if (entity.getState() == 0) {
                        if (encryptionListener != null) {
                            encryptionListener.onEncryptByMKey(entity.getData());
                            break;
                        }
                    }
                    if (encryptionListener != null) {
                        encryptionListener.onDescryByMkeyFail(entity.getState());
                    }
                    break;
                case DATA_ENCRY_AND_DECRYPT:

                    if (entity.getState() == 0) {
                        if (desByWKeyListener != null) {
                            desByWKeyListener.onDesResult(0, entity.getData());
                            break;
                        }
                    }
                    if (desByWKeyListener != null) {
                        desByWKeyListener.onDesResult(entity.getState(), null);
                    }
                    break;
                case UPDATE_MASTER_KEY:
                    if (null != pinPadListener) {
                        pinPadListener.onLoadMasterKey(entity.getState());
                    }
                    break;
                case UPDATE_WORKING_KEY:
                    if (null != pinPadListener) {
                        pinPadListener.onLoadWorkingKey(entity.getState());
                    }
                    break;
                case UPDATE_ENC_MASTER_KEY:
                    if (null != pinPadListener) {
                        pinPadListener.onLoadEncryptMKey(entity.getState());
                    }
                    break;
                case DUKPT_KSN_INCREASE:
                    Logger.debug("dukpt ksn increase ret:{}",entity.getState());
                    break;
                case DUKPT_CURRENT_KSN: {
                    Logger.debug("DUKPT_CURRENT_KSN ret:{}",entity.getState());
                    if (null != dukptCurrentKsnListener) {
                        dukptCurrentKsnListener.onKSNResult(entity.getState(), entity.getData());
                    }
                    // Cleared after every reply, so a late duplicate reply finds no listener and
                    // is dropped.
                    dukptCurrentKsnListener = null;
                }
                break;
                case DUKPT_ENCRYPT: {
                    Logger.debug("DUKPT_ENCRYPT ret:{}",entity.getState());
                    if (null != dukptEncryptListener) {
                        dukptEncryptListener.onEncryptResult(entity.getState(), entity.getData());
                    }
                    dukptEncryptListener = null;
                }
                break;
                case DUKPT_INJECT:
                    if (null != dukptInjectKeyListener) {
                        dukptInjectKeyListener.onInjectKeyResult(entity.getState());
                    }
                    dukptInjectKeyListener = null;
                    break;
                case RSA_PUBLIC_KEY:
                    // State 0 goes to onSuccess with the key data, any other state to onFail;
                    // either way the listener is then released.
                    if (entity.getState() == 0 && null != rsaPublicKeyListener) {
                        rsaPublicKeyListener.onSuccess(entity.getData());
                    } else if (null != rsaPublicKeyListener) {
                        rsaPublicKeyListener.onFail(entity.getState());
                    }
                    rsaPublicKeyListener = null;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Delivers the whole entity to the listener; unlike the DUKPT listeners, this one is kept
     * after delivery, so later events of this type reach it too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeviceTwentyOneEntity bean) {
        if (null != deviceKsnListener) {
            deviceKsnListener.onReceiveTwentyOneInfo(bean);
        }
    }

    /***********************************
     *             接收回调 结束
     ***********************************/

}
