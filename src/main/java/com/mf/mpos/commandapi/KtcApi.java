/*
 * Interface for a set of device key and crypto commands, each returning a result map. In
 * KtcApiImpl every call becomes one TLV request whose tag 0 holds a command number. The map always
 * carries respCode and respDesc. Some calls also add a respData map of named hex fields taken from
 * the reply.
 */
package com.mf.mpos.commandapi;

import java.util.Map;

public interface KtcApi {
    Map<String, Object> authenticateFirst(String authenticDestIndex_decimalString, String authenticOrgRan_hexString);

    Map<String, Object> authenticateWithRandom(String authenticDestIndex_decimalString, String authenticDestCardInfo_decimalString);

    Map<String, Object> authenticateSecond(String authenticDestIndex_decimalString, String authenticIssuer_hexString);

    /**
     * The issuer is appended to the plaintext before hex decoding, so it must be hex text as well.
     */
    Map<String, Object> encryptData(String Plentext_hexString, String issuer);

    Map<String, Object> decryptData(String Plentext_hexString, String ktc_ksn);

    Map<String, Object> queryDestCard(String authorDestCardIndex_hexString, String startByte_hexString);

    /**
     * The index goes out as a 4-byte little-endian integer, not as text.
     */
    Map<String, Object> getDestFk(int destFkIndex_decimalString);

    Map<String, Object> computeMacA(String originInfo_hexString);

    Map<String, Object> encryptKeyB(String HostSessKey_hexString);

    Map<String, Object> decryptKeyC(String EncrytedHostSessKey_hexString);

    Map<String, Object> verifyKeyD(String EncrytedHostSessKey_hexString);

    Map<String, Object> generateKeyE(String HostSessKeyValue_hexString);

    Map<String, Object> wrapKeyF(String EncrytedHostSessKeyValue_hexString);

    Map<String, Object> hashSha256(String hostString_hexString);

    Map<String, Object> signData(String destFkIndex_decimalString);

    Map<String, Object> initSession(String pinKey_hexString);

    Map<String, Object> getDestIpek(String serialNumber_hexString, String ksn_hexString, String hostIpekData);

    /**
     * Sends only the command tag and waits up to 15 seconds instead of the usual 10.
     */
    Map<String, Object> getRandomBlock();

    Map<String, Object> closeSession();

    Map<String, Object> getAhsData();

    Map<String, Object> resetDevice();

    Map<String, Object> getPublicKey();

    Map<String, Object> getKek();
}
