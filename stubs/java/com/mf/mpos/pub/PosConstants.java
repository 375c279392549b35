// Stand-in for com.mf.mpos.pub.PosConstants: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class PosConstants {
    public PosConstants() {}
    public static class AidAction {
        public static final java.lang.Object ADD = null;
        public static final java.lang.Object CLEAR = null;
        public AidAction() {}
    }
    public static class AuthMode {
        public AuthMode() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class CardHolderKind {
        public CardHolderKind() {}
        public static java.lang.Object fromByte(byte value) { return null; }
    }
    public static class CardReadType {
        public static final java.lang.Object COMBINED_N = null;
        public static final java.lang.Object ICCARD = null;
        public static final java.lang.Object MAGCARD = null;
        public static final java.lang.Object TIMEOVER = null;
        public static final java.lang.Object USERCACEL = null;
        public CardReadType() {}
        public java.lang.String getMessage() { return ""; }
    }
    public enum CardType {
        CHECKERR, ICCARD, MAGCARD, RFID, TIMEOVER, USERCACEL;
        public java.lang.String getMessage() { return name(); }
    }
    public static class Confirmation {
        public static final java.lang.Object YES = null;
        public Confirmation() {}
    }
    public enum ConnectState {
        NOERROR, CANCEL, CONNDISCONNECT, CONNFAIL, OTHERERR, PARAMSERR, TIMEOUT;
        public java.lang.String getDescription() { return ""; }
        public java.lang.String getMessage() { return ""; }
    }
    public enum ConnectionType {
        AUDIO, BLUETOOTH;
    }
    public static class ContinueOption {
        public ContinueOption() {}
        public java.lang.Object toByte() { return null; }
    }
    public enum CryptoMode {
        DOUBLE, DOUBLEMAG, SIGNALE, SIGNALEMAG;
        public java.lang.Object toByte() { return null; }
    }
    public static class DataKind {
        public DataKind() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class DataMode {
        public static final java.lang.Object FULL = null;
        public DataMode() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class DisplayMode {
        public DisplayMode() {}
        public java.lang.Object toInt() { return null; }
    }
    public static class EmvFlow {
        public static final java.lang.Object FULL = null;
        public EmvFlow() {}
    }
    public static class EmvLevel {
        public static final java.lang.Object FULL = null;
        public EmvLevel() {}
    }
    public static class EmvMode {
        public static final java.lang.Object FORBIT = null;
        public EmvMode() {}
    }
    public static class EmvProcessStatus {
        public EmvProcessStatus() {}
        public static java.lang.Object fromByte(byte value) { return null; }
    }
    public static class EmvResult {
        public static final java.lang.Object FAIL = null;
        public static final java.lang.Object REJECT = null;
        public EmvResult() {}
        public java.lang.String name() { return ""; }
    }
    public static class EmvResultCode {
        public static final com.mf.mpos.pub.PosConstants.EmvResult FAIL = new com.mf.mpos.pub.PosConstants.EmvResult();
        public static final com.mf.mpos.pub.PosConstants.EmvResult GAC2_AAC = new com.mf.mpos.pub.PosConstants.EmvResult();
        public static final com.mf.mpos.pub.PosConstants.EmvResult GOTOONLINE = new com.mf.mpos.pub.PosConstants.EmvResult();
        public static final com.mf.mpos.pub.PosConstants.EmvResult GOTOSTRIPE = new com.mf.mpos.pub.PosConstants.EmvResult();
        public static final com.mf.mpos.pub.PosConstants.EmvResult REJECT = new com.mf.mpos.pub.PosConstants.EmvResult();
        public static final com.mf.mpos.pub.PosConstants.EmvResult SUCC = new com.mf.mpos.pub.PosConstants.EmvResult();
        public EmvResultCode() {}
    }
    public static class EmvTransResult {
        public static final java.lang.Object FAIL = null;
        public static final java.lang.Object REJECT = null;
        public EmvTransResult() {}
    }
    public enum EncryptionType {
        ENCRYPTION_MAC_UPAY, ENCRYPTION_MAC_X99;
        public java.lang.Object toByte() { return null; }
    }
    public static class ExecResult {
        public static final java.lang.Object ACCEPT = null;
        public static final java.lang.Object FAIL = null;
        public static final java.lang.Object FALLBACK = null;
        public static final java.lang.Object ONLINE = null;
        public static final java.lang.Object REJECT = null;
        public static final java.lang.Object SUCC = null;
        public ExecResult() {}
    }
    public static class ExecuteResult {
        public static final java.lang.Object SUCC = null;
        public ExecuteResult() {}
    }
    public static class ForceOnline {
        public static final java.lang.Object FORBIT = null;
        public ForceOnline() {}
    }
    public static class KeyAlgorithm {
        public KeyAlgorithm() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class KeyFormat {
        public static final com.mf.mpos.pub.PosConstants.KeyUsage DOUBLE = new com.mf.mpos.pub.PosConstants.KeyUsage();
        public KeyFormat() {}
    }
    public enum KeyIndex {
        INDEX0;
        public java.lang.Object toByte() { return null; }
    }
    public static class KeyKind {
        public KeyKind() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class KeyLength {
        public static final com.mf.mpos.pub.PosConstants.KeyUsage DOUBLE = new com.mf.mpos.pub.PosConstants.KeyUsage();
        public KeyLength() {}
    }
    public enum KeyStatus {
        DEFAULT, MAINKEYLOAD, WORKKEYLOAD;
    }
    public static class KeyType {
        public static final com.mf.mpos.pub.PosConstants.KeyKind KEK = new com.mf.mpos.pub.PosConstants.KeyKind();
        public KeyType() {}
    }
    public static class KeyUsage {
        public KeyUsage() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class MaskType {
        public static final java.lang.Object NOMASK = null;
        public MaskType() {}
    }
    public static class OptionMode {
        public static final java.lang.Object FORBIT = null;
        public OptionMode() {}
    }
    public static class ParamLevel {
        public static final java.lang.Object FULL = null;
        public ParamLevel() {}
        public java.lang.Object toByte() { return null; }
    }
    public enum PayType {
        COMBINED, MAG_IC_RFID, RFID;
    }
    public static class PinInputStatus {
        public static final java.lang.Object CANCEL = null;
        public static final java.lang.Object OK = null;
        public static final java.lang.Object TIMEOUT = null;
        public PinInputStatus() {}
    }
    public static class PinOption {
        public static final java.lang.Object FORBIT = null;
        public PinOption() {}
    }
    public static class PinStatus {
        public static final java.lang.Object CANCEL = null;
        public static final java.lang.Object OK = null;
        public static final java.lang.Object TIMEOUT = null;
        public PinStatus() {}
    }
    public static class ReadCardMode {
        public static final java.lang.Object COMBINED = null;
        public ReadCardMode() {}
    }
    public static class ReadMode {
        public static final java.lang.Object FULL = null;
        public ReadMode() {}
    }
    public static class ReaderKind {
        public ReaderKind() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class ReaderType {
        public static final java.lang.Object RFID = null;
        public ReaderType() {}
    }
    public static class ReportKind {
        public ReportKind() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class RidAction {
        public static final java.lang.Object ADD = null;
        public static final java.lang.Object CLEAR = null;
        public RidAction() {}
    }
    public static class SaleStatus {
        public static final java.lang.Object ACCEPT = null;
        public static final java.lang.Object ONLINE = null;
        public static final java.lang.Object SUCC = null;
        public SaleStatus() {}
    }
    public static class ServiceKind {
        public ServiceKind() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class SwipeKind {
        public SwipeKind() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class TrackKind {
        public TrackKind() {}
        public java.lang.Object toByte() { return null; }
    }
    public enum TradeFunction {
        FUNC_BALANCE, FUNC_BONUS_ALLIANCE, FUNC_BONUS_IIS_SALE, FUNC_EC_LOAD, FUNC_EC_LOAD_CASH, FUNC_EC_NOT_BIND_IN, FUNC_EC_PURCHASE, FUNC_EC_VOID_LOAD_CASH, FUNC_EMV_SCRIPE, FUNC_INSTALMENT, FUNC_PREAUTH, FUNC_QPBOC, FUNC_REVERSAL, FUNC_SALE, FUNC_TC, FUNC_VOID_SALE;
    }
    public static class TradeMode {
        public static final java.lang.Object COMBINED = null;
        public TradeMode() {}
    }
    public enum UpdatePhase {
        BEGIN, END, UPDATEING;
        public static java.lang.Object fromByte(byte value) { return null; }
        public java.lang.Object toByte() { return null; }
    }
    public static class UpdateStatus {
        public static final com.mf.mpos.pub.result.EmvStartResult.Status SUCC = null;
        public UpdateStatus() {}
        public static com.mf.mpos.pub.result.EmvStartResult.Status fromCode(java.lang.String code) { return com.mf.mpos.pub.result.EmvStartResult.Status.SUCCESS; }
    }
    public static class WorkKeyAlgorithm {
        public WorkKeyAlgorithm() {}
        public java.lang.Object toByte() { return null; }
    }
    public static class WritebackState {
        public static final java.lang.Object SUCC = null;
        public WritebackState() {}
    }
    public static class WritebackStatus {
        public static final java.lang.Object SUCC = null;
        public WritebackStatus() {}
        public java.lang.String name() { return ""; }
    }
    public static class YesNo {
        public static final java.lang.Object YES = null;
        public YesNo() {}
    }
}
