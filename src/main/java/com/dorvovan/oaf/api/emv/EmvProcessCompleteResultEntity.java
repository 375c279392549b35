/*
 * Parses the device's answer to the second authorization after online processing into a result
 * code, the raw TLV bytes and the script result. The input starts with a two-byte length read by
 * ByteUtils.bytesToInt, followed by TLV data in which DF75 selects the outcome and DF31 holds the
 * script result as hex.
 */
package com.dorvovan.oaf.api.emv;

import android.text.TextUtils;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

public class EmvProcessCompleteResultEntity {
    private EmvSecondAuthorizationResult secondAuthorizationResult;
    private byte[] resultTlvData;
    private byte[] scriptResult;

    public EmvProcessCompleteResultEntity(byte[] data) {
        // Input shorter than 2 bytes, or a declared length of zero or less, leaves all three
        // fields null.
        if (data.length >= 2) {
            int len = ByteUtils.bytesToInt(data[0], data[1]);

            if (len > 0) {
                // The copy is capped by the bytes actually present: a declared length of 32 with
                // 10 bytes of data copies 8.
                byte[] temp = new byte[Math.min(len, data.length - 2)];
                System.arraycopy(data, 2, temp, 0, temp.length);
                ReaderSdkLogger.info("PbocSecondAuthorize result: {}", ByteUtils.bytesToHex(temp));
                try {
                    resultTlvData = temp;
                    String result = ByteUtils.getTlvValue(ByteUtils.parseTlv(temp), "DF75");
                    if (!TextUtils.isEmpty(result)) {
                        // Only "01" counts as success and only "02" as declined with reversal; any
                        // other value, or a missing DF75, maps to
                        // EMV_ERR_ONLINE_DECLINED_RESPONSE.
                        if ("01".equals(result)){
                            secondAuthorizationResult = EmvSecondAuthorizationResult.EMV_SUCCESS;
                        } else if ("02".equals(result)){
                            secondAuthorizationResult = EmvSecondAuthorizationResult.EMV_ERR_ONLINE_DECLINED_REVERSAL;
                        }else {
                            secondAuthorizationResult = EmvSecondAuthorizationResult.EMV_ERR_ONLINE_DECLINED_RESPONSE;
                        }
                    }else {
                        secondAuthorizationResult = EmvSecondAuthorizationResult.EMV_ERR_ONLINE_DECLINED_RESPONSE;
                    }
                    // A missing DF31 reads as "" and leaves scriptResult empty, not null. Any parse
                    // failure drops to the catch block, which marks the result as declined and
                    // clears all data.
                    scriptResult = ByteUtils.hexToBytes(ByteUtils.getTlvValue(ByteUtils.parseTlv(temp), "DF31"));

                } catch (Exception e) {
                    secondAuthorizationResult = EmvSecondAuthorizationResult.EMV_ERR_ONLINE_DECLINED_RESPONSE;
                    resultTlvData = null;
                    scriptResult = null;
                }
            }
        }
    }

    /**
     * Copies the references, not the arrays, so both objects share resultTlvData and scriptResult;
     * a null argument leaves every field null.
     */
    public EmvProcessCompleteResultEntity(EmvProcessCompleteResultEntity res){
        if (res != null) {
            secondAuthorizationResult = res.getSecondAuthorizationResult();
            resultTlvData = res.getResultTlvData();
            scriptResult = res.getScriptResult();
        }
    }


    public EmvSecondAuthorizationResult getSecondAuthorizationResult() {
        return secondAuthorizationResult;
    }

    public byte[] getResultTlvData() {
        return resultTlvData;
    }

    public byte[] getScriptResult() {
        return scriptResult;
    }


}
