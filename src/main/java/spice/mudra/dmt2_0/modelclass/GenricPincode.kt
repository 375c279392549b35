/*
 * Gson-mapped shape of a pincode lookup response: a status envelope with code, description and
 * status, wrapping a payload whose dtls list holds one location detail record per entry.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class GenricPincode(
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("responseCode")
    var responseCode: String?,
    @SerializedName("responseDesc")
    var responseDesc: String?,
    @SerializedName("responseStatus")
    var responseStatus: String?
) {
    data class Payload(
        @SerializedName("dtls")
        var dtls: List<Dtl?>?
    ) {
        /**
         * Every field is nullable, so a key absent from the JSON stays null; the dtls list may
         * also hold null entries, and pinCode is numeric rather than text.
         */
        data class Dtl(
            @SerializedName("city")
            var city: String?,
            @SerializedName("district")
            var district: String?,
            @SerializedName("gramPanchayat")
            var gramPanchayat: String?,
            @SerializedName("pinCode")
            var pinCode: Int?,
            @SerializedName("state")
            var state: String?
        )
    }
}
