/*
 * Receives the JSON reply to an OTP initiation request, which Gson maps from the key named in each
 * @SerializedName.
 */
package spice.mudra.spp3.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are mutable and nullable with null defaults, so missing keys stay null. waitTime is
 * the only numeric field, and flags such as obdAllowed and autoRead arrive as strings, not
 * booleans.
 */
data class InitiateDMOtpResponse(
    @SerializedName("obdAllowed")
    var obdAllowed: String? = null,
  @SerializedName("authId")
    var authId: String? =  null,
  @SerializedName("udf1")
    var udf1: String? = null,
  @SerializedName("udf2")
    var udf2: String? = null,
  @SerializedName("udf3")
    var udf3: String? = null,
  @SerializedName("udf4")
    var udf4: String? = null,
  @SerializedName("udf5")
    var udf5: String? = null,
  @SerializedName("rs")
    var rs: String? = null,
  @SerializedName("rc")
    var rc: String? = null,
  @SerializedName("rd")
    var rd: String? = null,
  @SerializedName("waitTime")
    var waitTime: Int? = null,
  @SerializedName("autoRead")
    var autoRead: String? = null
)
