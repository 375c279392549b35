/*
 * Gson-mapped set of request parameters, each kept as a nullable string under its own JSON key,
 * with every field defaulting to null.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Nothing is validated here: a JSON key that is absent leaves its field null, and parsing any
 * value as a number is left to the code that reads it.
 */
data class IrisDataMantra(
    @SerializedName("fCount")
    var fCount: String? = null,
    @SerializedName("fType")
    var fType: String? = null,
    @SerializedName("fFor")
    var fFor: String? = null,
    @SerializedName("pidVer")
    var pidVer: String? = null,
    @SerializedName("tOut")
    var tOut: String? = null,
    @SerializedName("pos")
    var pos: String? = null,
    @SerializedName("iCount")
    var iCount: String? = null,
    @SerializedName("pCount")
    var pCount: String? = null,
    @SerializedName("optVer")
    var optVer: String? = null,
    @SerializedName("iType")
    var iType: String? = null,
    @SerializedName("wadh")
    var wadh: String? = null,
    @SerializedName("env")
    var env: String? = null
)
