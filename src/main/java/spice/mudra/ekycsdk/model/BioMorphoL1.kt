/*
 * Declares the same eleven nullable string properties under the same JSON keys as BioMorpho, but
 * as a separate type for Gson mapping.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover all eleven properties, so two instances
 * holding matching values compare equal.
 */
data class BioMorphoL1(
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

    )
