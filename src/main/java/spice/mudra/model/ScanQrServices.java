/*
 * Gson model grouping scan-QR services: a list of RechargeQRService entries and a single
 * AepsQRService.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScanQrServices {
    @SerializedName("recharge")
    @Expose
    private ArrayList<RechargeQRService> rechargeService = null;
    @SerializedName("aeps")
    @Expose
    private AepsQRService aepsService;

    public AepsQRService getAepsService() {
        return aepsService;
    }

    public ArrayList<RechargeQRService> getRechargeService() {
        return rechargeService;
    }

    public void setAepsService(AepsQRService aepsService) {
        this.aepsService = aepsService;
    }

    public void setRechargeService(ArrayList<RechargeQRService> rechargeService) {
        this.rechargeService = rechargeService;
    }
}
