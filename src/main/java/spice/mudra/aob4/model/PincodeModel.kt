/*
 * Gson maps a pincode lookup response into this model: top-level rc, rd and rs strings sit beside
 * a payload whose dtls list holds location entries. Every level, including list elements, is
 * nullable, so callers must null-check throughout.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PincodeModel(
    @SerializedName("payload")
    @Expose
    val payload: Payload?,
    @SerializedName("rc")
    @Expose
    val rc: String?,
    @SerializedName("rd")
    @Expose
    val rd: String?,
    @SerializedName("rs")
    @Expose
    val rs: String?
) {
    @Keep
    data class Payload(
        @SerializedName("dtls")
        @Expose
        val dtls: List<Dtl?>?
    ) {
        /**
         * isCity is held as text, not a Boolean, so it must be compared as a string.
         */
        @Keep
        data class Dtl(
            @SerializedName("district")
            @Expose
            val district: String?,
            @SerializedName("gramPanchayat")
            @Expose
            val gramPanchayat: String?,
            @SerializedName("isCity")
            @Expose
            val isCity: String?,
            @SerializedName("pinCode")
            @Expose
            val pinCode: Int?,
            @SerializedName("stateName")
            @Expose
            val stateName: String?
        )
    }
}
