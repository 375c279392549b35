/*
 * Gson maps a response into tesr: resCode, resStatus and respDesc strings plus an optional nested
 * Details record. Every field is nullable, so a key missing from the JSON stays null.
 */
package spice.mudra.model.superwallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class tesr(
    @field:SerializedName("details") @field:Expose val details: Details?,
    @field:SerializedName("resCode") @field:Expose val resCode: String?,
    @field:SerializedName("resStatus") @field:Expose val resStatus: String?,
    @field:SerializedName("respDesc") @field:Expose val respDesc: String?
) {
    /**
     * Details keeps maxAmt and minAmt as strings, so a caller must parse them before any numeric
     * comparison.
     */
    @Keep
    data class Details(
        @field:SerializedName("maxAmt") @field:Expose val maxAmt: String?,
        @field:SerializedName("minAmt") @field:Expose val minAmt: String?,
        @field:SerializedName("prtMob") @field:Expose val prtMob: String?,
        @field:SerializedName("spId") @field:Expose val spId: String?,
        @field:SerializedName("spMob") @field:Expose val spMob: String?,
        @field:SerializedName("spName") @field:Expose val spName: String?
    )
}
