/*
 * Groups help-video lists by service, one list per upper-case JSON key, each element holding
 * English and Hindi titles and URLs. Two element types serve more than one key: AEP for AEPS and
 * AADHAARPAY, and DMT for DMT and DMTRBL. Every list starts as null and stays null when its key is
 * absent, so each getter can return null.
 */
package spice.mudra.model.HelpVideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceVideos {

    @SerializedName("AEPS")
    @Expose
    private List<AEP> aEPS = null;
    @SerializedName("AADHAARPAY")
    @Expose
    private List<AEP> aadhaarPay = null;
    @SerializedName("RECHARGE")
    @Expose
    private List<RECHARGE> rECHARGE = null;
    @SerializedName("DMT")
    @Expose
    private List<DMT> dMT = null;
    /**
     * Holds the DMTRBL list in the same DMT element type as the plain DMT list, so code that
     * handles DMT items handles these as well.
     */
    @SerializedName("DMTRBL")
    @Expose
    private List<DMT> rblDMT = null;
    @SerializedName("MPOS")
    @Expose
    private List<MPO> mPOS = null;
    @SerializedName("FINO")
    @Expose
    private List<FINO> fINO = null;
    @SerializedName("BBPS")
    @Expose
    private List<BBP> bBPS = null;

    public List<AEP> getAEPS() {
        return aEPS;
    }

    public List<AEP> getAadhaarPay() {
        return aadhaarPay;
    }

    public List<BBP> getBBPS() {
        return bBPS;
    }

    public List<DMT> getDMT() {
        return dMT;
    }

    public List<FINO> getFINO() {
        return fINO;
    }

    public List<MPO> getMPOS() {
        return mPOS;
    }

    public List<RECHARGE> getRECHARGE() {
        return rECHARGE;
    }

    public List<DMT> getRblDMT() {
        return rblDMT;
    }

    public void setAEPS(List<AEP> aEPS) {
        this.aEPS = aEPS;
    }

    public void setAadhaarPay(List<AEP> aadhaarPay) {
        this.aadhaarPay = aadhaarPay;
    }

    public void setBBPS(List<BBP> bBPS) {
        this.bBPS = bBPS;
    }

    public void setDMT(List<DMT> dMT) {
        this.dMT = dMT;
    }

    public void setFINO(List<FINO> fINO) {
        this.fINO = fINO;
    }

    public void setMPOS(List<MPO> mPOS) {
        this.mPOS = mPOS;
    }

    public void setRECHARGE(List<RECHARGE> rECHARGE) {
        this.rECHARGE = rECHARGE;
    }

    public void setRblDMT(List<DMT> rblDMT) {
        this.rblDMT = rblDMT;
    }
}
