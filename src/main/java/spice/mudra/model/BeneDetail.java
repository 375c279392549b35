/*
 * Gson model for one beneficiary: account number, IFSC, name, id, several status strings, and an
 * isImps flag kept as text. It also carries imageBackground, a drawable resource id that has no
 * JSON key. That id defaults to R.drawable.circle_image_view_red until a caller sets another.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.calnoria.R;

public class BeneDetail {

    /**
     * Field initialisers run inside the default constructor, which Gson calls. A parsed object
     * therefore starts with this drawable rather than 0.
     */
    private int imageBackground = R.drawable.circle_image_view_red;

    @SerializedName("beneActivationStatus")
    @Expose
    private String beneActivationStatus;
    @SerializedName("beneAccNo")
    @Expose
    private String beneAccNo;
    @SerializedName("bankIfsc")
    @Expose
    private String bankIfsc;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneId")
    @Expose
    private String beneId;
    @SerializedName("beneVeriStatus")
    @Expose
    private String beneVeriStatus;


    /**
     * Starts as the empty string, so getBeneStatus returns "" rather than null when the key is
     * absent. An explicit JSON null still overwrites it.
     */
    @SerializedName("beneStatus")
    @Expose
    private String beneStatus = "";


    public String getIsImps() {
        return isImps;
    }

    public void setIsImps(String isImps) {
        this.isImps = isImps;
    }

    /**
     * Declared after its accessors. Gson binds fields by annotation, not by declaration order, so
     * where it sits has no effect.
     */
    @SerializedName("isImps")
    @Expose
    private String isImps;

    public int getImageBackground() {
        return imageBackground;
    }

    public void setImageBackground(int imageBackground) {
        this.imageBackground = imageBackground;
    }

    public String getBeneActivationStatus() {
        return beneActivationStatus;
    }

    public void setBeneActivationStatus(String beneActivationStatus) {
        this.beneActivationStatus = beneActivationStatus;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public String getBankIfsc() {
        return bankIfsc;
    }

    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public String getBeneId() {
        return beneId;
    }

    public void setBeneId(String beneId) {
        this.beneId = beneId;
    }

    public String getBeneVeriStatus() {
        return beneVeriStatus;
    }

    public void setBeneVeriStatus(String beneVeriStatus) {
        this.beneVeriStatus = beneVeriStatus;
    }

    public String getBeneStatus() {
        return beneStatus;
    }

    public void setBeneStatus(String beneStatus) {
        this.beneStatus = beneStatus;
    }


}
