/*
 * Carries eleven string values between Kotlin objects and JSON through Gson, with each property
 * bound to the key named in its SerializedName annotation.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so callers can build an empty instance
 * and set values one at a time.
 */
data class BioMorpho(
    @SerializedName("fType") var fType: String? = null,
    @SerializedName("fCount") var fCount: String? = null,
    @SerializedName("fFor") var fFor: String? = null,
    @SerializedName("pidVer") var pidVer: String? = null,
    @SerializedName("tOut") var tOut: String? = null,
    @SerializedName("pos") var pos: String? = null,
    @SerializedName("iCount") var iCount: String? = null,
    @SerializedName("pCount") var pCount: String? = null,
    @SerializedName("optVer") var optVer: String? = null,
    @SerializedName("env") var env: String? = null,


    @SerializedName("wadh") var wadh: String? = null,

    ) {

}
