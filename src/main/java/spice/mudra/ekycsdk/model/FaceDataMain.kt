/*
 * Wraps a BioFace under JSON key "uidai", defaulting to an empty instance.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

data class FaceDataMain(
    @SerializedName("uidai")
    var uidai: BioFace? = BioFace()
)
