package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The static content of the onboarding and re-KYC screens (staticContent): the full onboarding
 * texts and drop-downs, the details, and which documents are accepted as proof of address. Parts
 * the server leaves out stay null.
 */
public class StaticApiModle {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("payload")
    @Expose
    private Payload payload;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class PoaMappingDetails {
        @SerializedName("poaMapping")
        @Expose
        private List<PoaMapping> poaMapping;

        public List<PoaMapping> getPoaMapping() {
            return poaMapping;
        }
    }
}
