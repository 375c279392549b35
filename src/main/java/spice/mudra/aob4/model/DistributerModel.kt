/*
 * Maps a JSON response onto nested Kotlin data classes: a status envelope holds an optional
 * payload, which carries profile fields, udf values and a list of contacts. Gson fills each
 * property from the key in its SerializedName, so properties can be renamed but those strings must
 * match the JSON.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing properties that Gson reads by reflection;
 * all are nullable because Gson leaves absent keys null.
 */
@Keep
data class DistributerModel(
    @SerializedName("payload")
    @Expose
    val payload: Payload?,
    @SerializedName("responseCode")
    @Expose
    val responseCode: String?,
    @SerializedName("responseDescription")
    @Expose
    val responseDescription: String?,
    @SerializedName("responseStatus")
    @Expose
    val responseStatus: String?
) {
    /**
     * Any? fields accept any JSON shape, so a number arrives as a Double and an object as a map.
     */
    @Keep
    data class Payload(
        @SerializedName("contactDetails")
        @Expose
        val contactDetails: List<ContactDetail>?,
        @SerializedName("message")
        @Expose
        val message: Any?,
        @SerializedName("mobileNo")
        @Expose
        val mobileNo: String?,
        @SerializedName("name")
        @Expose
        val name: String?,
        @SerializedName("role")
        @Expose
        val role: String?,
        @SerializedName("stagFlag")
        @Expose
        val stagFlag: String?,
        @SerializedName("udf1")
        @Expose
        val udf1: String?,
        @SerializedName("udf10")
        @Expose
        val udf10: Any?,
        @SerializedName("udf2")
        @Expose
        val udf2: String?,
        @SerializedName("udf3")
        @Expose
        val udf3: Any?,
        @SerializedName("udf4")
        @Expose
        val udf4: Any?,
        @SerializedName("udf5")
        @Expose
        val udf5: Any?,
        @SerializedName("udf6")
        @Expose
        val udf6: Any?,
        @SerializedName("udf7")
        @Expose
        val udf7: Any?,
        @SerializedName("udf8")
        @Expose
        val udf8: Any?,
        @SerializedName("udf9")
        @Expose
        val udf9: Any?
    ) {
        /**
         * Each entry maps one object of the contactDetails array.
         */
        @Keep
        data class ContactDetail(
            @SerializedName("mobileNumber")
            @Expose
            val mobileNumber: String?,
            @SerializedName("name")
            @Expose
            val name: String?,
            @SerializedName("role")
            @Expose
            val role: String?
        )
    }
}
