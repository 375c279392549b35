/*
 * Response model for mobile verification, carrying an optional OTP payload whose wait time
 * converts to milliseconds.
 */
package spice.mudra.aob_for_distributor.models

import androidx.annotation.Keep

@Keep
data class ModelAOBMobileVerification(
    val payLoad: PayLoad?,
    val rc: String?,
    val rd: String?,
    val rs: String?
){
    @Keep
    data class PayLoad(
        var otpid: String?,
        var obdFlag:String?,
        var authId: String?,
        val autoRead: String?,
        var waitTime:Int?
    ){
        /**
         * A null waitTime falls back to 120 seconds, giving 120000; a waitTime of 30 gives 30000.
         */
        val waitTimeInMilli:Int get() = (waitTime ?: 120)*1000
    }
}
