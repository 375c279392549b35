/*
 * Holds one nested object per JSON key (mantra, morpho, startek and their L1 variants), mapped by
 * Gson through SerializedName.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to a new empty instance, so building this with no arguments gives
 * non-null nested objects.
 */
data class BioRdReq(
    @SerializedName("mantra") var mantra:BioMantra? = BioMantra(),
    @SerializedName("morpho") var morpho:BioMorpho? = BioMorpho(),
    @SerializedName("morpho_L1") var morpho_L1:BioMorphoL1?= BioMorphoL1(),
    @SerializedName("startek") var startek:Startek?= Startek(),
    @SerializedName("startek_L1") var startek_L1:StartekL1?= StartekL1(),
    @SerializedName("mantra_L1") var mantra_L1:MantraL1?= MantraL1()
)
