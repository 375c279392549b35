package spice.mudra.csp_cred.model.InitUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the bank-update init reply; the OTP screens read its payload (OTP token, log id,
 * wait time and text).
 */
public class GetInitResponse {

    @SerializedName("payload")
    @Expose
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }
}
