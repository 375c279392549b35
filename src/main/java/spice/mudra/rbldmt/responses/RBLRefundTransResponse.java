/*
 * Models the reply to a refund request with the same shape as the login reply: a status code,
 * description and status strings, five untyped udf values, and a nested RBLRefundPayload under
 * "payload". Gson binds each field through its SerializedName key, and the getters and setters
 * only read and write the fields.
 */
package spice.mudra.rbldmt.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RBLRefundTransResponse {
    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    /**
     * Object-typed, so Gson chooses the runtime type from the JSON value: a quoted string stays a
     * String, a bare number like 12 becomes Double 12.0, and a JSON null stays null.
     */
    @SerializedName("udf1")
    @Expose
    private Object udf1;
    @SerializedName("udf2")
    @Expose
    private Object udf2;
    @SerializedName("udf3")
    @Expose
    private Object udf3;
    @SerializedName("udf4")
    @Expose
    private Object udf4;
    @SerializedName("udf5")
    @Expose
    private Object udf5;
    /**
     * Left null when the JSON omits the key, so refund details must be read only after a null
     * check.
     */
    @SerializedName("payload")
    @Expose
    private RBLRefundPayload payload;

    public RBLRefundPayload getPayload() {
        return payload;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public Object getUdf1() {
        return udf1;
    }

    public Object getUdf2() {
        return udf2;
    }

    public Object getUdf3() {
        return udf3;
    }

    public Object getUdf4() {
        return udf4;
    }

    public Object getUdf5() {
        return udf5;
    }

    public void setPayload(RBLRefundPayload payload) {
        this.payload = payload;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setUdf1(Object udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(Object udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(Object udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(Object udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(Object udf5) {
        this.udf5 = udf5;
    }
}
