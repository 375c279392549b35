/*
 * Describes the JSON shape of a response for Gson: a top-level envelope of message, code,
 * description and status strings wraps a payload, which in turn holds a list of contact entries.
 * Every field is nullable, so a key absent from the JSON leaves null rather than failing parsing.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LogoutModel(
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("payload")
    val payload: Payload?,
    @Expose
    @SerializedName("responseCode")
    val responseCode: String?,
    @Expose
    @SerializedName("responseDesc")
    val responseDesc: String?,
    @Expose
    @SerializedName("responseStatus")
    val responseStatus: String?
) {
    /**
     * Keys are matched by name, so udf10 sitting before udf2 has no effect on parsing.
     */
    @Keep
    data class Payload(
        @Expose
        @SerializedName("contactDetails")
        val contactDetails: List<ContactDetail?>?,
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("stagFlag")
        val stagFlag: String?,
        @Expose
        @SerializedName("udf1")
        val udf1: String?,
        @Expose
        @SerializedName("udf10")
        val udf10: String?,
        @Expose
        @SerializedName("udf2")
        val udf2: String?,
        @Expose
        @SerializedName("udf3")
        val udf3: String?,
        @Expose
        @SerializedName("udf4")
        val udf4: String?,
        @Expose
        @SerializedName("udf5")
        val udf5: String?,
        @Expose
        @SerializedName("udf6")
        val udf6: String?,
        @Expose
        @SerializedName("udf7")
        val udf7: String?,
        @Expose
        @SerializedName("udf8")
        val udf8: String?,
        @Expose
        @SerializedName("udf9")
        val udf9: String?
    ) {
        /**
         * Elements of contactDetails may themselves be null, so each one needs a null check before
         * use.
         */
        @Keep
        data class ContactDetail(
            @Expose
            @SerializedName("mobileNumber")
            val mobileNumber: String?,
            @Expose
            @SerializedName("name")
            val name: String?,
            @Expose
            @SerializedName("role")
            val role: String?
        )
    }
}
