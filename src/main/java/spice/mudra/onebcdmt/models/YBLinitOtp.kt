package spice.mudra.onebcdmt.models

import com.google.gson.annotations.SerializedName

/**
 * Answer to the Yes Bank refund OTP initiation: the status and, on success, the request id that
 * the OTP verification sends back.
 */
data class YBLinitOtp(
    @SerializedName("requestId")
    var requestId: String?,
    @SerializedName("responseCode")
    var responseCode: String?,
    @SerializedName("responseDesc")
    var responseDesc: String?,
    @SerializedName("responseStatus")
    var responseStatus: String?
)
