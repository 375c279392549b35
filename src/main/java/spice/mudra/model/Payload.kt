/*
 * Distributor and lead contact strings that Gson maps by the annotated keys.
 */
package spice.mudra.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is mutable and defaults to null, so absent JSON keys stay null.
 */
data class Payload(
    @SerializedName("distName")
    var distName : String?=null,
    @SerializedName("distNumber")
    var distNumber: String?=null,
    @SerializedName("distEmail")
    var distEmail : String?=null,
    @SerializedName("leadName")
    var leadName : String ?=null,
    @SerializedName("leadNumber")
    var leadNumber : String ?=null
)
