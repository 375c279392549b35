package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a page of the micro-ATM history (transactionHistoryApp): the short envelope (rs, rc, rd), whether it is the last page ("isEof", "true" or "false") and the rows.
 */
public class FinoATMLedger {

    @SerializedName("rs")
    @Expose
    private String rs;
    @SerializedName("rc")
    @Expose
    private String rc;
    @SerializedName("rd")
    @Expose
    private String rd;
    @SerializedName("isEof")
    @Expose
    private String isEof;
    @SerializedName("payload")
    @Expose
    private Payload payload;

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public String getRd() {
        return rd;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public String getIsEof() {
        return isEof;
    }

    public void setIsEof(String isEof) {
        this.isEof = isEof;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public static class Payload {

        @SerializedName("list")
        @Expose
        private List<ListFino> list;

        public List<ListFino> getList() {
            return list;
        }
    }
}
