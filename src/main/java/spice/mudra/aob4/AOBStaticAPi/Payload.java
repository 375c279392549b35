package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The static onboarding data: the full onboarding set (entity types, dropdowns, documents),
 * the screen details and the address-proof mapping.
 */
public class Payload {
    @SerializedName("fullOnboarding")
    @Expose
    private FullOnboarding fullOnboarding;
    @SerializedName("details")
    @Expose
    private Details details;
    @SerializedName("poaMappingDetails")
    @Expose
    private StaticApiModle.PoaMappingDetails poaMappingDetails;
    /** The banks the bank choice lists (bankList, popularBankList); it reads them from the saved content. */
    @SerializedName("bankDetails")
    @Expose
    private com.google.gson.JsonObject bankDetails;

    public FullOnboarding getFullOnboarding() {
        return fullOnboarding;
    }

    public Details getDetails() {
        return details;
    }

    public StaticApiModle.PoaMappingDetails getPoaMappingDetails() {
        return poaMappingDetails;
    }
}
