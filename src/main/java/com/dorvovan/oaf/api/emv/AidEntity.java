/*
 * Holds per-application EMV parameters: AID, ASI, the three terminal action codes, contact and
 * contactless floor and transaction limits, the contactless CVM limit, the random selection
 * threshold and percentages, online PIN capability, default DDOL and application version number.
 * It is a plain bean with no checks, so strings stay null and numbers stay 0 until set, and no hex
 * or amount format is enforced here.
 */
package com.dorvovan.oaf.api.emv;

public class AidEntity {

    private String aid;
    private int asi;
    /**
     * The three TACs are strings, so their length and hex form are left to the caller.
     */
    private String tacDefault;
    private String tacOnline;
    private String tacDenial;
    /**
     * Contact and contactless limits are held separately and read independently.
     */
    private long floorLimit;
    private long contactlessFloorLimit;
    /**
     * Threshold pairs with targetPercent and maxTargetPercent for random transaction selection; no
     * relation among the three is enforced here.
     */
    private long threshold;
    private int targetPercent;
    private int maxTargetPercent;
    private long transLimit;
    private long contactlessTransLimit;
    private long contactlessCvmLimit;
    /**
     * An int flag; any value is accepted.
     */
    private int onlinePinCap;
    private String ddol;
    private String appVerNum;


    public String getAid() {
        return aid;
    }

    public String getAppVerNum() {
        return appVerNum;
    }

    public int getAsi() {
        return asi;
    }

    public long getContactlessCvmLimit() {
        return contactlessCvmLimit;
    }

    public long getContactlessFloorLimit() {
        return contactlessFloorLimit;
    }

    public long getContactlessTransLimit() {
        return contactlessTransLimit;
    }

    /**
     * The accessors are named getDDOL and setDDOL while the field is ddol, so bean tools see the
     * property as DDOL.
     */
    public String getDDOL() {
        return ddol;
    }

    public long getFloorLimit() {
        return floorLimit;
    }

    public int getMaxTargetPercent() {
        return maxTargetPercent;
    }

    public int getOnlinePinCap() {
        return onlinePinCap;
    }

    public String getTacDefault() {
        return tacDefault;
    }

    public String getTacDenial() {
        return tacDenial;
    }

    public String getTacOnline() {
        return tacOnline;
    }

    public int getTargetPercent() {
        return targetPercent;
    }

    public long getThreshold() {
        return threshold;
    }

    public long getTransLimit() {
        return transLimit;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAppVerNum(String appVerNum) {
        this.appVerNum = appVerNum;
    }

    public void setAsi(int asi) {
        this.asi = asi;
    }

    public void setContactlessCvmLimit(long contactlessCvmLimit) {
        this.contactlessCvmLimit = contactlessCvmLimit;
    }

    public void setContactlessFloorLimit(long contactlessFloorLimit) {
        this.contactlessFloorLimit = contactlessFloorLimit;
    }

    public void setContactlessTransLimit(long contactlessTransLimit) {
        this.contactlessTransLimit = contactlessTransLimit;
    }

    public void setDDOL(String dDOL) {
        this.ddol = dDOL;
    }

    public void setFloorLimit(long floorLimit) {
        this.floorLimit = floorLimit;
    }

    public void setMaxTargetPercent(int maxTargetPercent) {
        this.maxTargetPercent = maxTargetPercent;
    }

    public void setOnlinePinCap(int onlinePinCap) {
        this.onlinePinCap = onlinePinCap;
    }

    public void setTacDefault(String tacDefault) {
        this.tacDefault = tacDefault;
    }

    public void setTacDenial(String tacDenial) {
        this.tacDenial = tacDenial;
    }

    public void setTacOnline(String tacOnline) {
        this.tacOnline = tacOnline;
    }

    public void setTargetPercent(int targetPercent) {
        this.targetPercent = targetPercent;
    }

    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    public void setTransLimit(long transLimit) {
        this.transLimit = transLimit;
    }
}
