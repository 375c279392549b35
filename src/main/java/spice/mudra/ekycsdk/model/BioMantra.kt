/*
 * Holds a smaller set of the same Gson-mapped string settings, in device, bio and options groups,
 * under keys identical to the property names.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Compared with BioFace it has no iType, pType, pFor, otp or format keys. All properties are
 * nullable and default to null.
 */
data class BioMantra(
    //Devices
    @SerializedName("fType")
    var fType: String? = null,
    @SerializedName("fCount")
    var fCount: String? = null,
    @SerializedName("fFor")
    var fFor: String? = null,
    @SerializedName("pidVer")
    var pidVer: String? = null,
    @SerializedName("tOut")
    var tOut: String? = null,
    //Bio
    @SerializedName("pos")
    var pos: String? = null,
    @SerializedName("iCount")
    var iCount: String? = null,
    @SerializedName("pCount")
    var pCount: String? = null,
    //Options
    @SerializedName("optVer")
    var optVer: String? = null,
    @SerializedName("env")
    var env: String? = null,
    @SerializedName("wadh")
    var wadh: String? = null
)
