// Stand-in for com.mf.mpos.pub.TlvTags: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class TlvTags {
    public static final byte[] AID = null;
    public static final byte[] AIP = null;
    public static final byte[] AMOUNT_AUTHORISED = null;
    public static final byte[] AMOUNT_OTHER = null;
    public static final byte[] APP_CRYPTOGRAM = null;
    public static final byte[] APP_VERSION_NO = null;
    public static final byte[] ATC = null;
    public static final byte[] AUTH_RESPONSE_CODE = null;
    public static final byte[] CARD_PRODUCT_INFO = null;
    public static final byte[] CRYPTOGRAM_INFO_DATA = null;
    public static final byte[] CVM_RESULTS = null;
    public static final byte[] DEDICATED_FILE_NAME = null;
    public static final byte[] EXPIRY_DATE = null;
    public static final byte[] IFD_SERIAL_NO = null;
    public static final byte[] ISSUER_APP_DATA = null;
    public static final byte[] ISSUER_SCRIPT_RESULT = null;
    public static final byte[] PAN = null;
    public static final byte[] PAN_SEQ_NO = null;
    public static final byte[] TAG_01 = null;
    public static final byte[] TAG_02 = null;
    public static final byte[] TAG_03 = null;
    public static final byte[] TAG_04 = null;
    public static final byte[] TAG_05 = null;
    public static final byte[] TAG_06 = null;
    public static final byte[] TAG_07 = null;
    public static final byte[] TAG_08 = null;
    public static final byte[] TAG_09 = null;
    public static final byte[] TAG_10 = null;
    public static final byte[] TAG_11 = null;
    public static final byte[] TAG_12 = null;
    public static final byte[] TAG_13 = null;
    public static final byte[] TAG_14 = null;
    public static final byte[] TAG_15 = null;
    public static final byte[] TAG_16 = null;
    public static final byte[] TAG_17 = null;
    public static final byte[] TAG_18 = null;
    public static final byte[] TAG_19 = null;
    public static final byte[] TAG_20 = null;
    public static final java.lang.Object TAG_CARD_SN = null;
    public static final java.lang.Object TAG_CARD_VALIDITY = null;
    public static final java.lang.Object TAG_MAIN_ACCOUNT = null;
    public static final java.lang.Object TAG_TRACK2 = null;
    public static final byte[] TERMINAL_CAPABILITIES = null;
    public static final byte[] TERMINAL_COUNTRY_CODE = null;
    public static final byte[] TERMINAL_TYPE = null;
    public static final byte[] TRACK2_EQUIVALENT = null;
    public static final byte[] TRANSACTION_DATE = null;
    public static final byte[] TRANSACTION_TYPE = null;
    public static final byte[] TRANS_CURRENCY_CODE = null;
    public static final byte[] TRANS_SEQ_COUNTER = null;
    public static final byte[] TVR = null;
    public static final byte[] UNPREDICTABLE_NUMBER = null;
    public TlvTags() {}
}
