/*
 * Holds string settings, grouped by the comments into device, bio and options entries, that Gson
 * reads from or writes to JSON under keys identical to the property names.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, so Kotlin generates a no-argument
 * constructor for Gson. Keys missing from the JSON stay null, and Gson's default serialization
 * leaves null properties out.
 */
data class BioFace(
    //Device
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
    //Bio
    @SerializedName("pos")
    var pos: String? = null,
    @SerializedName("iCount")
    var iCount: String? = null,
    @SerializedName("iType")
    var iType: String? = null,
    @SerializedName("pCount")
    var pCount: String? = null,
    @SerializedName("pType")
    var pType: String? = null,
    @SerializedName("pFor")
    var pFor: String? = null,
    //Options
    @SerializedName("optVer")
    var optVer: String? = null,
    @SerializedName("env")
    var env: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("format")
    var format: String? = null,
    @SerializedName("wadh")
    var wadh: String? = null

)
