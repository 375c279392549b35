package spice.mudra.GoldTransHistoryPojo;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of gold transactions.
 */
public class Payload {

    @SerializedName("dtls")
    @Expose
    private List<Dtl> dtls;

    public List<Dtl> getDtls() {
        return dtls;
    }

    public void setDtls(List<Dtl> dtls) {
        this.dtls = dtls;
    }
}
