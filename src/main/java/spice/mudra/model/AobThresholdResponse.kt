/*
 * Models a threshold reply as JSON keys mapped to Kotlin names. The outer class carries response
 * code, description, status and message, plus a nested Payload. The Payload holds display texts,
 * current and maximum amount and month values, and five udf slots.
 */
package spice.mudra.model

import com.google.gson.annotations.SerializedName

/**
 * Each annotation maps a JSON key to the property, so changing a property name leaves parsing
 * intact while changing a key does not.
 */
data class AobThresholdResponse(
    @SerializedName("responseCode")
    val respCode : String? = null,
    @SerializedName("responseDesc")
    val respDesc : String? = null,
    @SerializedName("responseStatus")
    val respStatus : String? = null,
    @SerializedName("message")
    val message : String? = null,
    @field:SerializedName("payload")
    var payload : Payload?
) {
    /**
     * Amounts and months are strings here, so a caller must parse them before comparing current
     * against maximum.
     */
    data class Payload(
        @SerializedName("serviceType")
        var serviceType : String?,

        @SerializedName("titleTxt")
        var titleTxt : String?,

        @SerializedName("descTxt")
        var descTxt : String?,

        @SerializedName("firstStepText")
        var firstStepText : String?,

        @SerializedName("secondStepText")
        var secondStepText : String?,

        @SerializedName("noteText")
        var noteText : String?,

        @SerializedName("currAmt")
        var currAmt : String?,

        @SerializedName("maxAmt")
        var maxAmt : String?,

        @SerializedName("currMonth")
        var currMonth : String?,

        @SerializedName("maxMonth")
        var maxMonth : String?,

        @SerializedName("udf1")
        var udf1 : String?,

        @SerializedName("udf2")
        var udf2 : String?,

        @SerializedName("udf3")
        var udf3 : String?,

        @SerializedName("udf4")
        var udf4 : String?,

        @SerializedName("udf5")
        var udf5 : String?
    )
}
