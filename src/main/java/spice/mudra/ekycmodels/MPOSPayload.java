package spice.mudra.ekycmodels;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of an MPOS history page: the rows and whether it is the last page.
 */
public class MPOSPayload {

    @SerializedName("transDtls")
    @Expose
    private List<MPOSTransDtl> transDtls;

    @SerializedName("isEof")
    @Expose
    private String isEof;

    public List<MPOSTransDtl> getTransDtls() {
        return transDtls;
    }

    public void setTransDtls(List<MPOSTransDtl> transDtls) {
        this.transDtls = transDtls;
    }

    public String getIsEof() {
        return isEof;
    }

    public void setIsEof(String isEof) {
        this.isEof = isEof;
    }
}
