/*
 * Holds one EMV certification authority public key: the RID and key index that identify it, hash
 * and algorithm indicators, modulus, exponent, checksum and expiry date. All fields are plain and
 * unvalidated; binary values are kept as strings and the indicators as ints.
 */
package com.dorvovan.oaf.api.emv;

public class CapkEntity {

    /**
     * The RID and capkIdx together identify which key this is.
     */
    private String rid;
    private int capkIdx;
    private int hashInd;
    private int arithInd;
    private String modulus;
    private String exponent;
    /**
     * Only stored here; nothing in this class compares it with the modulus or exponent.
     */
    private String checkSum;
    private String expireDate;


    public int getArithInd() {
        return arithInd;
    }

    public int getCapkIdx() {
        return capkIdx;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getExponent() {
        return exponent;
    }

    public int getHashInd() {
        return hashInd;
    }

    public String getModulus() {
        return modulus;
    }

    public String getRid() {
        return rid;
    }

    public void setArithInd(int arithInd) {
        this.arithInd = arithInd;
    }

    public void setCapkIdx(int capkIdx) {
        this.capkIdx = capkIdx;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public void setHashInd(int hashInd) {
        this.hashInd = hashInd;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
