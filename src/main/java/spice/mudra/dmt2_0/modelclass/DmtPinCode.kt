/*
 * Gson-mapped pin code lookup response with nullable rc, rd and rs strings plus a payload that
 * holds a list of location details.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class DmtPinCode(
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("rc")
    var rc: String?,
    @SerializedName("rd")
    var rd: String?,
    @SerializedName("rs")
    var rs: String?
) {
    /**
     * Both the list and each of its entries are nullable, so readers must null-check every Dtl.
     */
    data class Payload(
        @SerializedName("dtls")
        var dtls: List<Dtl?>?
    ) {
        /**
         * isCity arrives as a string, not as a Boolean.
         */
        data class Dtl(
            @SerializedName("district")
            var district: String?,
            @SerializedName("gramPanchayat")
            var gramPanchayat: String?,
            @SerializedName("isCity")
            var isCity: String?,
            @SerializedName("pinCode")
            var pinCode: String?,
            @SerializedName("stateName")
            var stateName: String?
        )
    }
}
