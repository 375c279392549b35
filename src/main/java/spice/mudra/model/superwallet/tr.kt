/*
 * Gson maps a response with msg, rt and txnId into tr; each is a nullable string, null when its
 * key is missing.
 */
package spice.mudra.model.superwallet

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class tr(
    @field:Expose
    @SerializedName("msg")
    val msg: String?,

    @field:Expose
    @SerializedName("rt")
    val rt: String?,

    @field:Expose
    @SerializedName("txnId")
    val txnId: String?,
)
