/*
 * Describes one wallet ledger entry as Gson reads it from JSON: ids, date, type, amount, opening
 * and closing balance and a comment. Every value, including amounts and dates, is kept as a String
 * exactly as sent. The class does no parsing, formatting or arithmetic, and each field is null
 * when its key is absent.
 */
package spice.mudra.rkbYesModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RKBWalletDtl {

    /**
     * Balances are strings, so a value like "1250.50" is stored as received. A caller that needs a
     * number must parse it and handle a null or malformed value.
     */
    @SerializedName("closingBalance")
    @Expose
    private String closingBalance;
    @SerializedName("openingBalance")
    @Expose
    private String openingBalance;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("transAmt")
    @Expose
    private String transAmt;
    @SerializedName("transType")
    @Expose
    private String transType;
    /**
     * transDate is not parsed into a date type. Sorting entries by it compares text, not time,
     * unless the caller converts it first.
     */
    @SerializedName("transDate")
    @Expose
    private String transDate;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("clientId")
    @Expose
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getComments() {
        return comments;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransId() {
        return transId;
    }

    public String getTransType() {
        return transType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setOpeningBalance(String openingBalance) {
        this.openingBalance = openingBalance;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
