/*
 * Gson-mapped response for starting a beneficiary deletion, with rc, rd and rs status strings
 * beside a nullable payload.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class DeleteBeneInit(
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
     * Every field here is a nullable string, so the flags arrive unparsed.
     */
    data class Payload(
        @SerializedName("id")
        var id: String?,
        @SerializedName("obdFlag")
        var obdFlag: String?,
        @SerializedName("skipOtp")
        var skipOtp: String?
    )
}
