/*
 * Takes the first reply byte as the QR display result; the status field stays OK because
 * StatusEntity's default constructor runs.
 */
package com.dorvovan.oaf.api.display;

import com.dorvovan.oaf.api.common.StatusEntity;

//显示二维码的结果码
public class DisplayQRCodeResult extends StatusEntity {

    private int result;

    public DisplayQRCodeResult(byte[] retData) {
        if ((null == retData) || (0 == retData.length)) {
            // Null or empty replies become the single byte 4, so the result reads 4.
            retData = new byte[]{4};
        }

        result = retData[0];
    }

    public int getDisplayQRCodeResult() {
        return result;
    }
}
