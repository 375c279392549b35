package spice.mudra.vip.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The agent's sales hierarchy (the "Spice family" screen), as the Retrofit API (ApiInterface) returns it: the status fields its screens read,
 * with the nested parts kept as JSON. Written for ApiInterface from the screens that read it;
 * the plans part types the nested parts.
 */
data class SaleHierarchyResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rc") var rc: String? = null,
    @SerializedName("rd") var rd: String? = null,
    @SerializedName("payload") var payload: JsonElement? = null
)
