/*
 * Holds the payload of a login reply as Gson maps it from JSON: the remitter details, the list of
 * beneficiary entries and five udf values. RBLLoginResponse nests it under its "payload" key, and
 * the class has no logic beyond plain getters and setters.
 */
package spice.mudra.rbldmt.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RBLLoginPayload {
    @SerializedName("remitterDetails")
    @Expose
    private RBLRemitterDetails remitterDetails;
    /**
     * The udf fields are typed Object, so Gson picks each runtime type from the JSON. A string
     * stays a String, a number such as 5 arrives as Double 5.0, and an object becomes a map, so
     * callers must check the type before casting.
     */
    @SerializedName("udf5")
    @Expose
    private Object udf5;
    @SerializedName("udf4")
    @Expose
    private Object udf4;
    @SerializedName("udf3")
    @Expose
    private Object udf3;
    @SerializedName("udf2")
    @Expose
    private Object udf2;
    @SerializedName("udf1")
    @Expose
    private Object udf1;
    /**
     * Stays null, not empty, when the JSON has no beneDetails key, so callers must null-check
     * before iterating.
     */
    @SerializedName("beneDetails")
    @Expose
    private ArrayList<RBLBeneDetail> beneDetails = null;

    public ArrayList<RBLBeneDetail> getBeneDetails() {
        return beneDetails;
    }

    public RBLRemitterDetails getRemitterDetails() {
        return remitterDetails;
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

    public void setBeneDetails(ArrayList<RBLBeneDetail> beneDetails) {
        this.beneDetails = beneDetails;
    }

    public void setRemitterDetails(RBLRemitterDetails remitterDetails) {
        this.remitterDetails = remitterDetails;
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
