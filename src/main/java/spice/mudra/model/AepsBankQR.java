/*
 * Gson model for the record nested under the bank key of AepsQRService. It carries an alias, the
 * bank IIN and name, an id and an aadhaarNumber, all as plain strings with matching getters and
 * setters.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AepsBankQR {

    @SerializedName("alias")
    @Expose
    private String alias;

    @SerializedName("bankIin")
    @Expose
    private String bankIin;

    @SerializedName("bankName")
    @Expose
    private String bankName;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Stored as text, not a number, so no digits are lost to numeric parsing. Nothing in this
     * class masks or checks the value.
     */
    @SerializedName("aadhaarNumber")
    @Expose
    private String aadhaarNumber;

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBankIin() {
        return bankIin;
    }

    public void setBankIin(String bankIin) {
        this.bankIin = bankIin;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
