/*
 * Serializable record of one bank, with every value held as a string; each field is public and
 * also reachable through a plain getter and setter. DBClass.GetBankList fills only bankName,
 * bankID, acquierID and bankCode from the banklist table. It sets nickName to empty and isEnabled
 * to "1", and leaves the flags, bankSrno, isFav and logo at their empty defaults.
 */
package spice.mudra.EKYCModule;

import java.io.Serializable;

public class BankList implements Serializable {
    /**
     * Fields start as "" so a fresh instance hands out empty strings, but a setter given null
     * stores null.
     */
    public String bankName = "";
    public String bankID = "";
    public String acquierID = "";
    public String bankCode = "";
    public String isEnabled = "";
    public String isFav = "";
    public String bankSrno = "";
    /**
     * The four flag fields are kept as raw strings; nothing here parses or checks their values.
     */
    public String cwFlag = "";
    public String beFlag = "";
    public String msFlag = "";
    public String cdFlag = "";
    public String nickName = "";
    public String logo = "";

    public String getAcquierID() {
        return acquierID;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankID() {
        return bankID;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankSrno() {
        return bankSrno;
    }

    public String getBeFlag() {
        return beFlag;
    }

    public String getCdFlag() {
        return cdFlag;
    }

    public String getCwFlag() {
        return cwFlag;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public String getIsFav() {
        return isFav;
    }

    public String getLogo() {
        return logo;
    }

    public String getMsFlag() {
        return msFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAcquierID(String acquierID) {
        this.acquierID = acquierID;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankSrno(String bankSrno) {
        this.bankSrno = bankSrno;
    }

    public void setBeFlag(String beFlag) {
        this.beFlag = beFlag;
    }

    public void setCdFlag(String cdFlag) {
        this.cdFlag = cdFlag;
    }

    public void setCwFlag(String cwFlag) {
        this.cwFlag = cwFlag;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setIsFav(String isFav) {
        this.isFav = isFav;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMsFlag(String msFlag) {
        this.msFlag = msFlag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
