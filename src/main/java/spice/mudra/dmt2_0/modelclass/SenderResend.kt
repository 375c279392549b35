/*
 * Holds the rc, rd and rs strings that Gson fills from JSON keys of the same names.
 */
package spice.mudra.dmt2_0.modelclass

import com.google.gson.annotations.SerializedName

data class SenderResend(
        @SerializedName("rc")
        var rc: String?,
        @SerializedName("rd")
        var rd: String?,
        @SerializedName("rs")
        var rs: String?
)
