/*
 * Maps a JSON response into a result code, a status, a description and a nested Details object
 * that carries amount limits and identifiers, and Gson fills each field by its serialized name.
 */
package spice.mudra.model.superwallet

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SuperWalletInitModel(
    @Expose
    @SerializedName("details")
    val details: Details?,
    @Expose
    @SerializedName("resCode")
    val resCode: String?,
    @Expose
    @SerializedName("resStatus")
    val resStatus: String?,
    @Expose
    @SerializedName("respDesc")
    val respDesc: String?
) {
    /**
     * Amounts arrive as strings, so callers must parse minAmt and maxAmt themselves, and any key
     * missing from the JSON stays null.
     */
    @Keep
    data class Details(
        @Expose
        @SerializedName("maxAmt")
        val maxAmt: String?,
        @Expose
        @SerializedName("minAmt")
        val minAmt: String?,
        @Expose
        @SerializedName("prtMob")
        val prtMob: String?,
        @Expose
        @SerializedName("spId")
        val spId: String?,
        @Expose
        @SerializedName("spMob")
        val spMob: String?,
        @Expose
        @SerializedName("spName")
        val spName: String?
    )
}
