/*
 * Drives a card reader's EMV work over the default EventBus. Each public method stores the
 * caller's listener in a field, packs its arguments into a byte payload and posts it as a
 * RequestData under a PackageUtils command code. Replies arrive later as typed events in the
 * @Subscribe methods, which pass them to the stored listener on the main thread. Each listener
 * kind has one field, so a second call made before the reply replaces the first listener and only
 * the newer one is told. The process, completion and terminal-config listeners are cleared after
 * one delivery; attributeListener is not.
 */
package com.dorvovan.oaf.api;

import com.dorvovan.libpboc.BeeperImpl;
import com.dorvovan.oaf.api.common.APIResultEntity;
import com.dorvovan.oaf.api.emv.AidEntity;
import com.dorvovan.oaf.api.emv.CapkEntity;
import com.dorvovan.oaf.api.emv.EmvAttributeEntity;
import com.dorvovan.oaf.api.emv.EmvByteUtil;
import com.dorvovan.oaf.api.emv.EmvHandler;
import com.dorvovan.oaf.api.emv.EmvOnlineResultEntity;
import com.dorvovan.oaf.api.emv.EmvProcessCompleteResultEntity;
import com.dorvovan.oaf.api.emv.ICCardEntity;
import com.dorvovan.oaf.api.emv.OnEmvProcessCompleteListener;
import com.dorvovan.oaf.api.emv.OnEmvProcessListener;
import com.dorvovan.oaf.api.emv.OnLoadEmvAttributeListener;
import com.dorvovan.oaf.api.emv.OnSetTerminalConfigListener;
import com.dorvovan.oaf.api.emv.OperateCodeEnum;
import com.dorvovan.oaf.api.emv.SetTlvResultEntity;

import java.util.Locale;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;
import unnamed.TlvBuilder;

/**
 * @Desc: EMV处理类
 */
public class EmvHandlerImpl implements EmvHandler {

    /**
     * Set by startEmvProcess and cleared after it receives one BeeperImpl event.
     */
    private OnEmvProcessListener processListener;
    /**
     * Set by emvProcessComplete and cleared after it receives one EmvProcessCompleteResultEntity
     * event.
     */
    private OnEmvProcessCompleteListener processCompleteListener;
    /**
     * Set only by setTerminalConfig and cleared after one SetTlvResultEntity event; setTlv sends
     * the same command code but stores attributeListener instead.
     */
    private OnSetTerminalConfigListener terminalConfigListener;
    /**
     * Shared by getTlv, both loadAID and both loadPublicKey overloads, and setTlv. It is never
     * cleared, so it keeps receiving matching APIResultEntity events until one of those calls
     * replaces it.
     */
    private OnLoadEmvAttributeListener attributeListener;

    public EmvHandlerImpl() {
        ReaderSdkLogger.debug("EmvHandlerImpl().");
        // Registering on the process-wide default bus is what lets the @Subscribe methods below
        // receive replies; the check skips registering the same instance a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Every outgoing request goes through here as a RequestData event on the default bus for
     * whichever subscriber handles that type; nothing here waits for a reply or checks one.
     */
    private void postRequest(byte[] cmd, byte[] data) {
        EventBus.getDefault().post(new RequestData(cmd, data));
    }

    /**
     * 获取终端参数
     *
     * @param tlv              终端参数列表
     * @param onAttributeResult 结果回调
     */
    @Override public void getTlv(byte[] tlv, OnLoadEmvAttributeListener onAttributeResult) {
        this.attributeListener = onAttributeResult;
        // The requested tag list is sent behind a two-byte length. The reply comes back as a
        // GET_TERMINAL_ATTRIBUTE APIResultEntity and reaches onGetTlv.
        postLengthPrefixed(PackageUtils.CMD_TERMINAL_GET_ATTRIBUTE, tlv);
    }

    /**
     * 加载公钥操作
     *
     * @param operateCodeEnum   添加瞬间，删除单个,清空,读取全部,读取单个
     * @param tlv               公钥TLV数据
     * @param onAttributeResult 结果回调
     */
    @Override public void loadPublicKey(OperateCodeEnum operateCodeEnum, byte[] tlv, OnLoadEmvAttributeListener onAttributeResult) {
        this.attributeListener = onAttributeResult;
        // The operation picks one of five sub-command codes; CLEAN_ALL and READ_ALL ignore tlv and
        // send an empty body.
        sendOperateCommand(operateCodeEnum, tlv, PackageUtils.CMD_TERMINAL_SET_PUBLIC_KEY);
    }

    /**
     * 加载AID操作
     *
     * @param operateCodeEnum   操作类型
     * @param tlv               AID数据
     * @param onAttributeResult 结果回调
     */
    @Override public void loadAID(OperateCodeEnum operateCodeEnum, byte[] tlv, OnLoadEmvAttributeListener onAttributeResult) {
        this.attributeListener = onAttributeResult;
        // Replies come back as SET_AID results and reach onUpdateAID on the stored listener.
        sendOperateRequest(operateCodeEnum, tlv, PackageUtils.CMD_TERMINAL_SET_AID);
    }

    /**
     * DQPBOC/PBOC流程
     *
     * @param attributeEntity
     * @param onResult
     */
    @Override public void startEmvProcess(EmvAttributeEntity attributeEntity, OnEmvProcessListener onResult) {
        this.processListener = onResult;
        // isRf chooses the contactless start command over the contact one; the outcome arrives
        // later as a BeeperImpl event.
        sendStartProcess(attributeEntity);
    }

    /**
     * 联机子流程(如联机ARQC的发送,二次授权ARPC的验证等)
     *
     * @param onlineResultEntity
     * @param onResult
     */
    @Override public void emvProcessComplete(EmvOnlineResultEntity onlineResultEntity, OnEmvProcessCompleteListener onResult) {
        this.processCompleteListener = onResult;
        // The online result TLV is forwarded behind a two-byte length, and the reply is an
        // EmvProcessCompleteResultEntity event.
        sendSecondAuthorize(onlineResultEntity);
    }

    /**
     * 读卡器IC寻卡
     */
    public void requestIcTrack() {
        // Sends an empty body and stores no listener, so this class routes no reply for it.
        postRequest(PackageUtils.CMD_CARD_IC_TRACK, new byte[0]);
    }

    /**
     * 发送APDU指令
     */
    public void requestSendApduEx(int pid, byte[] apdu, final int apduLen, byte[] ef, final int efLen) {
        final byte[] cmd = PackageUtils.CMD_ICC_SEND_APDU;
        // The layout is slot byte, two-byte APDU length, APDU, two-byte EF length, then EF. With
        // apduLen 5 and efLen 3 the buffer is 1+2+5+2+3 = 13 bytes.
        final int dataLen = 1 + 2 + apduLen + 2 + efLen;
        byte[] data = new byte[dataLen];
        int off = 0;
        data[off] = (byte)pid;
        byte[] temp = ByteUtils.intToTwoBytes(apduLen);
        data[off + 1] = temp[0];
        data[off + 2] = temp[1];
        // System.arraycopy throws if apdu or ef holds fewer bytes than the length given, so the
        // lengths passed must not exceed the arrays.
        System.arraycopy(apdu, 0, data, off + 3, apduLen);
        // off now points at the EF length field. For apduLen 5 it is 8, and the EF bytes start at
        // 10.
        off = 3 + apduLen;
        temp = ByteUtils.intToTwoBytes(efLen);
        data[off] = temp[0];
        data[off + 1] = temp[1];
        System.arraycopy(ef, 0, data, off + 2, efLen);
        postRequest(cmd, data);
    }


    /**
     * 终端参数配置
     *
     * @param tlv               参数信息
     */
    @Override public void setTerminalConfig(byte[] tlv, OnSetTerminalConfigListener onSetTerminalConfigListener) {
        this.terminalConfigListener = onSetTerminalConfigListener;
        // The whole TLV block is sent behind a two-byte length, and the result comes back as a
        // SetTlvResultEntity event.
        postLengthPrefixedBytes(PackageUtils.CMD_TERMINAL_SET_ATTRIBUTE, tlv);
    }

    /**
     * 设置终端参数
     *
     * @param tag               标签
     * @param tagData               标签值
     */
    @Override public void setTlv(byte[] tag, byte[] tagData, OnLoadEmvAttributeListener onSetAttributeListener) {
        this.attributeListener = onSetAttributeListener;
        byte[] cmd = PackageUtils.CMD_TERMINAL_SET_ATTRIBUTE;
        // Builds one TLV item as tag bytes, one length byte, then the value. Tag 9F1A with value
        // 0156 gives 9F 1A 02 01 56. The cast keeps only the low eight bits of the length, so a
        // one-byte field holds values of up to 255 bytes.
        byte[] len = new byte[]{(byte) tagData.length};
        byte[] temp = new byte[tag.length + 1 + tagData.length];
        System.arraycopy(tag, 0, temp, 0, tag.length);
        System.arraycopy(len, 0, temp, tag.length, 1);
        System.arraycopy(tagData, 0, temp, tag.length + 1, tagData.length);
        // This single item is carried by the same terminal-attribute command as setTerminalConfig,
        // framed behind a two-byte length.
        postLengthPrefixedBytes(cmd, temp);
    }

    /**
     * 加载AID操作
     *
     * @param operateCodeEnum   添加瞬间，删除单个,清空,读取全部,读取单个
     * @param aidEntity         AID实体类
     * @param onAttributeResult 结果回调
     */
    @Override public void loadAID(OperateCodeEnum operateCodeEnum, AidEntity aidEntity, OnLoadEmvAttributeListener onAttributeResult) {
        // A null entity is answered at once on the calling thread with state 3 and no data, and
        // nothing is posted.
        if (aidEntity == null) {
            onAttributeResult.onUpdateAID(3, null);
        } else {
            // The entity becomes an upper-case hex TLV string, which is converted back into bytes
            // and passed to the byte-array overload; that overload stores the listener and posts.
            byte[] tlv = ByteUtils.hexToBytes(buildAidTlv(aidEntity));
            loadAID(operateCodeEnum, tlv, onAttributeResult);
        }
    }

    /**
     * @param operateCodeEnum   添加瞬间，删除单个,清空,读取全部,读取单个
     * @param capkEntity        CAPK实体类
     * @param onAttributeResult 加载公钥回调
     */
    @Override public void loadPublicKey(OperateCodeEnum operateCodeEnum, CapkEntity capkEntity, OnLoadEmvAttributeListener onAttributeResult) {
        if (capkEntity == null) {
            onAttributeResult.onUpdatePublicKey(3, null);
        } else {
            byte[] tlv = ByteUtils.hexToBytes(buildCapkTlv(capkEntity));
            loadPublicKey(operateCodeEnum, tlv, onAttributeResult);
        }
    }

    //---------------------result---------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(APIResultEntity resultEntity) {
        ReaderSdkLogger.debug("onReceive APIResultEntity");
        if (resultEntity == null) {
            return;
        }
        ReaderSdkLogger.debug("instruction:{}", resultEntity.getInstruction());
        // Dispatch goes by the instruction in the result. Results for any other instruction are
        // dropped, and so are results that arrive while the listener is null.
        switch (resultEntity.getInstruction()) {
            case SET_AID:
                if (attributeListener != null) {
                    attributeListener.onUpdateAID(resultEntity.getState(), resultEntity.getData());
                }
                break;
            case SET_PUBLIC_KEY:
                if (attributeListener != null) {
                    attributeListener.onUpdatePublicKey(resultEntity.getState(), resultEntity.getData());
                }
                break;
            case GET_TERMINAL_ATTRIBUTE:
                if (attributeListener != null) {
                    attributeListener.onGetTlv(resultEntity.getState(), resultEntity.getData());
                }
                break;
        }
    }

    /**
     * Runs on the main thread. The raw data of this event is wrapped in an ICCardEntity and given
     * to the listener set by startEmvProcess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BeeperImpl resultEntity) {
        ReaderSdkLogger.debug("onReceive EmvResult.");

        if (processListener != null) {
            processListener.onEmvProcessResult(new ICCardEntity(resultEntity.getData()));
            // Clearing makes delivery one-shot, so an event that arrives without a new
            // startEmvProcess call is only logged.
            processListener = null;
        } else {
            ReaderSdkLogger.debug("mOnEmvProcessListener is null");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmvProcessCompleteResultEntity resultEntity) {
        ReaderSdkLogger.debug("onReceive EmvProcessCompleteResultEntity.");
        // Passes the second-authorisation result straight to the listener set by
        // emvProcessComplete, then clears it so that each call delivers one result.
        if (processCompleteListener != null) {
            processCompleteListener.onEmvProcessCompleteResult(resultEntity);
            processCompleteListener = null;
        } else {
            ReaderSdkLogger.debug("OnEmvProcessCompleteListener is null");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetTlvResultEntity resultEntity) {
        ReaderSdkLogger.debug("onReceive ResultEntity.");
        if (resultEntity == null) {
            return;
        }
        // Only the state value is passed on, and the listener is cleared after one result.
        if (terminalConfigListener != null) {
            terminalConfigListener.onResult(resultEntity.getState());
            terminalConfigListener = null;
        } else {
            ReaderSdkLogger.debug("mOnSetTerminalConfigListener is null");
        }
    }

    //--------------------private-----------------------

    private void sendOperateCommand(OperateCodeEnum operateCodeEnum, byte[] tlv, byte[] cmd) {
        byte[] data = null;
        // Each operation becomes an EmvByteUtil made from a one-byte code and a body. CLEAN_ALL
        // 0x01 and READ_ALL 0x04 get an empty body; ADD_ONE 0x02, DELETE_ONE 0x03 and READ_ONE
        // 0x05 get the given tlv. Its serialised bytes are posted under the caller's command code.
        switch (operateCodeEnum) {
            case CLEAN_ALL:
                data = new EmvByteUtil((byte) 0x01, new byte[0]).toBytes();
                break;
            case ADD_ONE:
                data = new EmvByteUtil((byte) 0x02, tlv).toBytes();
                break;
            case DELETE_ONE:
                data = new EmvByteUtil((byte) 0x03, tlv).toBytes();
                break;
            case READ_ALL:
                data = new EmvByteUtil((byte) 0x04, new byte[0]).toBytes();
                break;
            case READ_ONE:
                data = new EmvByteUtil((byte) 0x05, tlv).toBytes();
                break;
            default:
                break;
        }
        postRequest(cmd, data);
    }

    /**
     * Builds the same codes and bodies as sendOperateCommand; the byte-array loadAID posts through
     * this method.
     */
    private void sendOperateRequest(OperateCodeEnum operateCodeEnum, byte[] tlv, byte[] cmd) {
        byte[] data = null;
        switch (operateCodeEnum) {
            case CLEAN_ALL:
                data = new EmvByteUtil((byte) 0x01, new byte[0]).toBytes();
                break;
            case ADD_ONE:
                data = new EmvByteUtil((byte) 0x02, tlv).toBytes();
                break;
            case DELETE_ONE:
                data = new EmvByteUtil((byte) 0x03, tlv).toBytes();
                break;
            case READ_ALL:
                data = new EmvByteUtil((byte) 0x04, new byte[0]).toBytes();
                break;
            case READ_ONE:
                data = new EmvByteUtil((byte) 0x05, tlv).toBytes();
                break;
            default:
                break;
        }
        postRequest(cmd, data);
    }

    private void sendStartProcess(EmvAttributeEntity attributeEntity) {
        final byte[] cmd = attributeEntity.isRf() ? PackageUtils.CMD_PBOC_START_QPBOC_OPTION : PackageUtils.CMD_PBOC_START_PBOC_OPTION;
        final byte[] tlv = attributeEntity.getTlv();
        // The payload is a two-byte length from ByteUtils.intToTwoBytes followed by the TLV, so a
        // 10-byte TLV becomes 12 bytes.
        byte[] data = new byte[2 + tlv.length];
        byte[] temp = ByteUtils.intToTwoBytes(tlv.length);
        data[0] = temp[0];
        data[1] = temp[1];
        System.arraycopy(tlv, 0, data, 2, tlv.length);
        postRequest(cmd, data);
    }

    private void sendSecondAuthorize(EmvOnlineResultEntity onlineResultEntity) {
        final byte[] cmd = PackageUtils.CMD_PBOC_SECOND_AUTHORIZE;
        final byte[] tlv = onlineResultEntity.getTLVData();
        // Same two-byte length framing as sendStartProcess, under the second-authorise command.
        byte[] data = new byte[2 + tlv.length];
        byte[] temp = ByteUtils.intToTwoBytes(tlv.length);
        data[0] = temp[0];
        data[1] = temp[1];
        System.arraycopy(tlv, 0, data, 2, tlv.length);
        postRequest(cmd, data);
    }

    private void postLengthPrefixed(byte[] cmd, byte[] data) {
        // Frames data as a two-byte length followed by the bytes; an empty array gives just the
        // two length bytes.
        final byte[] temp = new byte[2 + data.length];
        byte[] len = ByteUtils.intToTwoBytes(data.length);
        temp[0] = len[0];
        temp[1] = len[1];
        System.arraycopy(data, 0, temp, 2, data.length);
        postRequest(cmd, temp);
    }

    private void postLengthPrefixedBytes(byte[] cmd, byte[] data) {
        // Same framing as postLengthPrefixed; setTerminalConfig and setTlv both use it.
        final byte[] temp = new byte[2 + data.length];
        byte[] len = ByteUtils.intToTwoBytes(data.length);
        temp[0] = len[0];
        temp[1] = len[1];
        System.arraycopy(data, 0, temp, 2, data.length);
        postRequest(cmd, temp);
    }

    private String buildCapkTlv(CapkEntity mCapkEntity) {
        // Writes the key fields as consecutive TLVs in a fixed tag order, each built by TlvBuilder
        // and turned into hex. String fields are parsed as hex; the index and the two indicators
        // are cast to a single byte, which keeps their low eight bits.
        StringBuilder sb = new StringBuilder();
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("9f06", ByteUtils.hexToBytes(mCapkEntity.getRid()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("9f22", new byte[]{(byte) mCapkEntity.getCapkIdx()})));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df05", ByteUtils.hexToBytes(mCapkEntity.getExpireDate()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df06", new byte[]{(byte) mCapkEntity.getHashInd()})));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df07", new byte[]{(byte) mCapkEntity.getArithInd()})));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df02", ByteUtils.hexToBytes(mCapkEntity.getModulus()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df04", ByteUtils.hexToBytes(mCapkEntity.getExponent()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df03", ByteUtils.hexToBytes(mCapkEntity.getCheckSum()))));
        // Upper-casing only normalises the hex letters, since the caller turns the string straight
        // back into bytes.
        return sb.toString().toUpperCase();
    }

    private String buildAidTlv(AidEntity mAidEntity) {
        // Builds the AID record the same way as buildCapkTlv, one TLV per field in a fixed tag
        // order.
        StringBuilder sb = new StringBuilder();
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("9f06", ByteUtils.hexToBytes(mAidEntity.getAid()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df01", new byte[]{(byte) mAidEntity.getAsi()})));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("9f09", ByteUtils.hexToBytes(mAidEntity.getAppVerNum()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df11", ByteUtils.hexToBytes(mAidEntity.getTacDefault()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df12", ByteUtils.hexToBytes(mAidEntity.getTacOnline()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df13", ByteUtils.hexToBytes(mAidEntity.getTacDenial()))));
        // Floor limit and threshold are sent as four-byte binary. For example 5000 gives hex 1388,
        // which is padded to 00001388 and becomes bytes 00 00 13 88.
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("9f1b", ByteUtils.hexToBytes(padLeft(Integer.toHexString((int) mAidEntity.getFloorLimit()), 8, '0')))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df15", ByteUtils.hexToBytes(padLeft(Integer.toHexString((int) mAidEntity.getThreshold()), 8, '0')))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df16", new byte[]{(byte) mAidEntity.getMaxTargetPercent()})));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df17", new byte[]{(byte) mAidEntity.getTargetPercent()})));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df14", ByteUtils.hexToBytes(mAidEntity.getDDOL()))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df18", new byte[]{(byte) mAidEntity.getOnlinePinCap()})));
        // The four amount limits are written as 12 decimal digits and then read as hex, which
        // packs two digits into each byte. So 100000 becomes 000000100000, and then bytes 00 00 00
        // 10 00 00.
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("9f7b", ByteUtils.hexToBytes(String.format(Locale.ENGLISH, "%012d", mAidEntity.getTransLimit())))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df21", ByteUtils.hexToBytes(String.format(Locale.ENGLISH, "%012d", mAidEntity.getContactlessCvmLimit())))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df20", ByteUtils.hexToBytes(String.format(Locale.ENGLISH, "%012d", mAidEntity.getContactlessTransLimit())))));
        sb.append(ByteUtils.bytesToHex(TlvBuilder.build("df19", ByteUtils.hexToBytes(String.format(Locale.ENGLISH, "%012d", mAidEntity.getContactlessFloorLimit())))));
        return sb.toString().toUpperCase();
    }

    private String padLeft(String s, int n, char c) {
        // Left-pads with c up to n characters and treats null as empty. A string already n
        // characters or longer is returned unchanged, such as the eight characters toHexString
        // gives for a negative int.
        if ((s != null) && (s.length() >= n)) {
            return s;
        }
        StringBuilder _sb = new StringBuilder((s == null) ? "" : s);
        while (_sb.length() < n) {
            _sb.insert(0, c);
        }
        return _sb.toString();
    }

}
