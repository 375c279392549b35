package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * The agent's sales hierarchy (the "Spice family" screen), as the Retrofit API (ApiInterface) returns it.
 */
data class SaleHierarchyResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("payload") var payload: List<SaleHierarchyPayload>? = null
)
