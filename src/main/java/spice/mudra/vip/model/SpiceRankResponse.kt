package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * The agent's ranking as the More screen reads it: status "S" for success and the rank string,
 * "District #12|State #340|Center #7".
 */
data class SpiceRankResponse(
    @SerializedName("rs") var rs: String? = null,
    @SerializedName("rank") var rank: String? = null
)
