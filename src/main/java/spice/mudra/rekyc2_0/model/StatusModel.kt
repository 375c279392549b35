/*
 * Holds a status response that Gson parses from JSON. The top level carries a response code,
 * description and status, and a nested Payload carries FinalStatus entries, contact details, a
 * message and flags. Each field maps to the JSON key given by @SerializedName and is marked
 * @Expose, so it is kept when Gson is set to use only exposed fields. @Keep stops code shrinking
 * from renaming or removing these classes, which Gson fills by reflection.
 */
package spice.mudra.rekyc2_0.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class StatusModel(
    @Expose
    @SerializedName("payload")
    var payload: Payload?,
    @Expose
    @SerializedName("responseCode")
    var responseCode: String?,
    @Expose
    @SerializedName("responseDesc")
    var responseDesc: String?,
    @Expose
    @SerializedName("responseStatus")
    var responseStatus: String?
) {
    /**
     * The finalStatus property reads the JSON key finalStatusListPojo, so renaming the property in
     * Kotlin does not change the wire format. Every field here is nullable except udf2, which is a
     * non-null Long.
     */
    @Keep
    data class Payload(
        @Expose
        @SerializedName("finalStatusListPojo")
        var finalStatus: List<FinalStatus>?,
        @Expose
        @SerializedName("contactDetails")
        val contactDetails: List<ContactDetail>?,
        @Expose
        @SerializedName("message")
        var message: String?,
        @Expose
        @SerializedName("stagFlag")
        var stagFlag: String?,
        @Expose
        @SerializedName("udf1")
        var udf1: String?,
        @Expose
        @SerializedName("udf2")
        var udf2: Long
    ) {
        /**
         * Unlike the other classes, its fields are val, so a parsed contact can't be changed in
         * place.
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

        /**
         * Every field, including dateTime, is a nullable String, so this class does no date or
         * flag parsing.
         */
        @Keep
        data class FinalStatus(
            @Expose
            @SerializedName("key")
            var key: String?,
            @Expose
            @SerializedName("flag")
            var flag: String?,
            @Expose
            @SerializedName("dateTime")
            var dateTime: String?,
            @Expose
            @SerializedName("remarks")
            var remarks: String?,
            @Expose
            @SerializedName("loginFlag")
            var loginFlag: String?,
            @Expose
            @SerializedName("udf6")
            var udf6: String?,
            @Expose
            @SerializedName("buttonAction")
            var buttonAction: String?,
            @Expose
            @SerializedName("buttonText")
            var buttonText: String?
        )
    }
}
