package spice.mudra.yblmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YBLOtherBeneDetails {
    /**
     * Every field is kept as a String, including the OTP flag, so the value is stored exactly as
     * the JSON sends it.
     */
    @SerializedName("bankIfsc")
    @Expose
    private String bankIfsc;
    @SerializedName("beneAccNo")
    @Expose
    private String beneAccNo;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneSource")
    @Expose
    private String beneSource;
    @SerializedName("otpVerified")
    @Expose
    private String otpVerified;

    public String getBankIfsc() {
        return bankIfsc;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getBeneSource() {
        return beneSource;
    }

    public String getOtpVerified() {
        return otpVerified;
    }

    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setBeneSource(String beneSource) {
        this.beneSource = beneSource;
    }

    public void setOtpVerified(String otpVerified) {
        this.otpVerified = otpVerified;
    }
}
