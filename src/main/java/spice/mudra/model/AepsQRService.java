/*
 * Wraps the JSON object found under the key bank, exposed in Java as bankAepsQr. It is null when
 * that key is absent.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsQRService {

    @SerializedName("bank")
    @Expose
    private AepsBankQR bankAepsQr;

    public AepsBankQR getBankAepsQr() {
        return bankAepsQr;
    }

    public void setBankAepsQr(AepsBankQR bankAepsQr) {
        this.bankAepsQr = bankAepsQr;
    }
}
