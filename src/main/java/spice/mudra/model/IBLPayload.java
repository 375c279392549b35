/*
 * Wraps a batch of IBLLedger rows together with a batch size and a message, which Gson reads from
 * the JSON keys batchSize, arrayList and Message.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IBLPayload {

    @SerializedName("batchSize")
    @Expose
    private String batchSize;
    /**
     * Stays null when arrayList is absent. The getter returns this same list, so changes made
     * through it alter this object.
     */
    @SerializedName("arrayList")
    @Expose
    private List<IBLLedger> iblLedgerList = null;
    @SerializedName("Message")
    @Expose
    private String message;

    public String getBatchSize() {
        return batchSize;
    }

    public List<IBLLedger> getIblLedgerList() {
        return iblLedgerList;
    }

    public String getMessage() {
        return message;
    }

    public void setBatchSize(String batchSize) {
        this.batchSize = batchSize;
    }

    public void setIblLedgerList(List<IBLLedger> iblLedgerList) {
        this.iblLedgerList = iblLedgerList;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
