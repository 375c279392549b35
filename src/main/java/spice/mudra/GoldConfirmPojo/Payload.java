package spice.mudra.GoldConfirmPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A confirmed gold purchase: its invoice and transaction ids.
 */
public class Payload {

    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;

    @SerializedName("txnId")
    @Expose
    private String txnId;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
