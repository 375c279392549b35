/*
 * Holds a JSON response for Gson: three top-level status strings plus a nested Payload of a
 * message, a flag and ten udf strings, each tied to its JSON key by @SerializedName.
 */
package spice.mudra.inoperative.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson uses it,
 * so keys missing from the JSON keep their empty-string or new-Payload defaults.
 */
data class opSucessModel(
    @SerializedName("payload")
    var payload: Payload = Payload(),
    @SerializedName("responseCode")
    var responseCode: String = "",
    @SerializedName("responseDesc")
    var responseDesc: String = "",
    @SerializedName("responseStatus")
    var responseStatus: String = ""
) {
    /**
     * Gson matches fields by key name, so the declaration order (udf10 before udf2) does not
     * affect parsing.
     */
    data class Payload(
        @SerializedName("message")
        var message: String = "",
        @SerializedName("stagFlag")
        var stagFlag: String = "",
        @SerializedName("udf1")
        var udf1: String = "",
        @SerializedName("udf10")
        var udf10: String = "",
        @SerializedName("udf2")
        var udf2: String = "",
        @SerializedName("udf3")
        var udf3: String = "",
        @SerializedName("udf4")
        var udf4: String = "",
        @SerializedName("udf5")
        var udf5: String = "",
        @SerializedName("udf6")
        var udf6: String = "",
        @SerializedName("udf7")
        var udf7: String = "",
        @SerializedName("udf8")
        var udf8: String = "",
        @SerializedName("udf9")
        var udf9: String = ""
    )
}
