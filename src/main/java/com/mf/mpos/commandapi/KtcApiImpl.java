/*
 * Implements KtcApi as a lazily created singleton that turns each call into one TLV request and
 * returns the parsed reply. Each method builds a TlvRequestBuilder, whose constructor writes the
 * command number under tag 0, and adds its arguments under tags 1 to 4. It then sends through
 * sendRequest with a 10-second timeout, or through transmit directly where another timeout is
 * needed. After the reply arrives, chosen response tags are copied by putStringValue into respData
 * as hex strings under fixed names. getResult then returns the map.
 */
package com.mf.mpos.commandapi;

import android.content.Context;

import com.dorvafen.transport.PosChannel;
import com.dorvafen.transport.PosCommand;
import com.dorvafen.transport.PosResponse;

import java.util.HashMap;
import java.util.Map;

public class KtcApiImpl implements KtcApi {
    private static final String TAG = "KtcApi";
    public Context context;
    public static KtcApi instance;

    public KtcApiImpl(Context context) {
        this.context = context;
    }

    /**
     * The first caller's application context fixes the instance, and contexts passed on later
     * calls are ignored. Storing the application context rather than ctx keeps the static field
     * from holding an Activity.
     */
    public static KtcApi getInstance(Context ctx) {
        if (instance == null) {
            instance = new KtcApiImpl(ctx.getApplicationContext());
        }
        return instance;
    }

    @Override
    public Map<String, Object> authenticateFirst(String authenticDestIndex_decimalString, String authenticOrgRan_hexString) {

        // Both arguments go out as the characters of the strings via putString, not hex-decoded,
        // so "12" is sent as two bytes.
        TlvRequestBuilder rb = new TlvRequestBuilder(20);

        rb.putString(1, authenticDestIndex_decimalString);
        rb.putString(2, authenticOrgRan_hexString);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }

    @Override
    public Map<String, Object> authenticateWithRandom(String authenticDestIndex_decimalString, String authenticDestCardInfo_decimalString) {

        TlvRequestBuilder rb = new TlvRequestBuilder(21);

        rb.putString(1, authenticDestIndex_decimalString);
        rb.putString(2, authenticDestCardInfo_decimalString);

        ResponseParser rp = sendRequest(rb);

        // Reply tag 1 is returned as hex under respData.RandomKey. If the send failed, the parser
        // has no payload and nothing is added.
        rp.putStringValue(1, "RandomKey");

        return rp.getResult();
    }


    @Override
    public Map<String, Object> authenticateSecond(String authenticDestIndex_decimalString, String authenticIssuer_hexString) {

        TlvRequestBuilder rb = new TlvRequestBuilder(22);

        rb.putString(1, authenticDestIndex_decimalString);
        rb.putString(2, authenticIssuer_hexString);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> encryptData(String Plentext_hexString, String issuer) {
        TlvRequestBuilder rb = new TlvRequestBuilder(1);
        // Both strings go out as one tag-1 value. With "0011" and "AB", the value is decoded from
        // "0011AB".
        rb.putHex(1, Plentext_hexString+issuer);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> decryptData(String Plentext_hexString, String ktc_ksn) {
        TlvRequestBuilder rb = new TlvRequestBuilder(3);

        // Unlike encryptData, the KSN travels in its own tag 2.
        rb.putHex(1, Plentext_hexString);
        rb.putHex(2, ktc_ksn);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> queryDestCard(String authorDestCardIndex_hexString, String startByte_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(4);

        rb.putString(1, authorDestCardIndex_hexString);
        rb.putString(2, startByte_hexString);

        ResponseParser rp = sendRequest(rb);

        rp.putStringValue(1, "ucpDestCardInfo");

        return rp.getResult();
    }

    public ResponseParser sendRequest(TlvRequestBuilder rb) {

        // Default wait for the device reply. Methods needing a different wait call transmit
        // themselves, as getRandomBlock does.
        int timeoutMs = 10000;

        return transmit(rb, timeoutMs);
    }

    @Override
    public Map<String, Object> getDestFk(int destFkIndex_decimalString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(14);

        // The index is written as 4 little-endian bytes, so 3 becomes 03 00 00 00.
        rb.putInt(1, destFkIndex_decimalString);
        ResponseParser rp = sendRequest(rb);

        rp.putStringValue(1, "ucpDestFk");

        return rp.getResult();
    }


    @Override
    public Map<String, Object> computeMacA(String originInfo_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(5);

        rb.putString(1, originInfo_hexString);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();

    }


    @Override
    public Map<String, Object> encryptKeyB(String HostSessKey_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(7);

        rb.putHex(1, HostSessKey_hexString);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> decryptKeyC(String EncrytedHostSessKey_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(9);

        rb.putHex(1, EncrytedHostSessKey_hexString);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> verifyKeyD(String EncrytedHostSessKey_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(11);

        rb.putHex(1, EncrytedHostSessKey_hexString);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> generateKeyE(String HostSessKeyValue_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(13);

        rb.putHex(1, HostSessKeyValue_hexString);
        // Tag 2 carries the key's byte count, taken as half the hex length. 32 hex digits give 16,
        // and an odd length rounds down.
        rb.putInt(2, HostSessKeyValue_hexString.length() / 2);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> wrapKeyF(String EncrytedHostSessKeyValue_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(15);

        rb.putHex(1, EncrytedHostSessKeyValue_hexString);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> hashSha256(String hostString_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(17);

        rb.putHex(1, hostString_hexString);
        // The data length goes in tag 3 and tag 2 is not used here. 64 hex digits give 32, and the
        // reply's tag 1 comes back under respData.sha256.
        rb.putInt(3, hostString_hexString.length() / 2);

        ResponseParser rp = sendRequest(rb);

        rp.putStringValue(1, "sha256");

        return rp.getResult();
    }


    @Override
    public Map<String, Object> signData(String destFkIndex_decimalString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(19);

        rb.putString(1, destFkIndex_decimalString);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> initSession(String pinKey_hexString) {
        TlvRequestBuilder rb = new TlvRequestBuilder(0);

        rb.putHex(1, pinKey_hexString);

        ResponseParser rp = sendRequest(rb);

        // Unlike the other methods, this puts "return" in respData even when the reply lacks tag
        // 0, where getInt yields "0". On a failed send nothing is added.
        rp.storeReturnCode();

        return rp.getResult();
    }


    @Override
    public Map<String, Object> getDestIpek(String serialNumber_hexString, String ksn_hexString, String hostIpekData) {
        TlvRequestBuilder rb = new TlvRequestBuilder(2);

        rb.putHex(1, serialNumber_hexString);
        rb.putHex(2, ksn_hexString);
        // Tag 3 holds the KSN's byte count as a 4-byte little-endian int, half its hex length, so
        // 20 digits give 10.
        rb.putInt(3, ksn_hexString.length() / 2);
        rb.putHex(4, hostIpekData);

        ResponseParser rp = sendRequest(rb);

        // A tag the reply lacks makes findValue return null, and that null is what reaches
        // bytesToHex for this name.
        rp.putStringValue(1, "ucpDestHash");
        rp.putStringValue(2, "ucpDestKsn");
        rp.putStringValue(3, "ucpDestIpekLen");
        rp.putStringValue(4, "ucpDestIpekData");

        return rp.getResult();
    }


    @Override
    public Map<String, Object> getRandomBlock() {
        TlvRequestBuilder rb = new TlvRequestBuilder(18);
        // Longer wait than sendRequest's 10 seconds. The request carries only the command tag.
        int timeoutMs = 15000;

        ResponseParser rp = transmit(rb, timeoutMs);
        return rp.getResult();
    }


    @Override
    public Map<String, Object> closeSession() {
        TlvRequestBuilder rb = new TlvRequestBuilder(6);

        // Only the command tag is sent. The result holds respCode and respDesc, plus "return" if
        // the reply has tag 0.
        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> getAhsData() {
        TlvRequestBuilder rb = new TlvRequestBuilder(8);

        ResponseParser rp = sendRequest(rb);

        rp.putStringValue(1, "ucpDestAhsData");

        return rp.getResult();
    }


    @Override
    public Map<String, Object> resetDevice() {
        TlvRequestBuilder rb = new TlvRequestBuilder(10);

        ResponseParser rp = sendRequest(rb);

        return rp.getResult();
    }


    @Override
    public Map<String, Object> getPublicKey() {
        TlvRequestBuilder rb = new TlvRequestBuilder(12);

        ResponseParser rp = sendRequest(rb);

        // Reply tags 1 and 2 become respData.ucpDestPk and ucpDestPv as hex.
        rp.putStringValue(1, "ucpDestPk");
        rp.putStringValue(2, "ucpDestPv");

        return rp.getResult();
    }


    @Override
    public Map<String, Object> getKek() {
        TlvRequestBuilder rb = new TlvRequestBuilder(16);
        ResponseParser rp = sendRequest(rb);

        rp.putStringValue(1, "ucpDestKek");

        return rp.getResult();
    }


    public ResponseParser transmit(TlvRequestBuilder rb, int timeoutMs) {
        String methodName = (new Exception()).getStackTrace()[1].getMethodName();
        Map<String, Object> map = new HashMap();
        // Works like CommandInvoker.sendCommand. Only the first getLength() bytes of the 4096-byte
        // buffer are sent. The reply, whether or not its state is NOERROR, is handed to
        // ResponseParser, which records the outcome in respCode.
        PosCommand cmd = new PosCommand(36880);

        cmd.setPayload(rb.getBuffer(), rb.getLength());
        PosResponse resp = PosChannel.send(cmd, timeoutMs);
        return new ResponseParser(resp);
    }



}
