/*
 * Holds a response with an optional OTP payload and status strings, and the payload converts its
 * wait time to milliseconds.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelOtpInitCC(
    val payload: PayLoad?,
    val rc: String?,
    val rd: String?,
    val rs: String?
) {
    @Keep
    data class PayLoad(var otpId: String?,
                            var obdFlag: String?,
                            val autoRead: String?,
                            var waitTime: Int?
    ) {
        val waitTimeInMilli: Int
            get() {
                // A null wait time falls back to 120 seconds, giving 120000.
                return (waitTime ?: 120) * 1000
            }
    }
}
