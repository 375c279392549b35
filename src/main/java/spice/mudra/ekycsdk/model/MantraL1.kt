/*
 * Maps settings under the JSON names fType, fCount, pidVer, wadh and similar, each kept as a
 * nullable string, so numbers and flags stay text.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the two KYC models, this class is not Parcelable, so it cannot go into a Bundle directly.
 */
data class MantraL1(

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

    @SerializedName("pos")
    var pos: String? = null,

    @SerializedName("iCount")
    var iCount: String? = null,

    @SerializedName("pCount")
    var pCount: String? = null,

    @SerializedName("optVer")
    var optVer: String? = null,

    @SerializedName("env")
    var env: String? = null,

    @SerializedName("wadh")
    var wadh: String? = null
)
