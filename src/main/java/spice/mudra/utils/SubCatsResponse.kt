package spice.mudra.utils

import com.google.gson.annotations.SerializedName

/**
 * One option of a pre-campaign poll: its id, sent as the answer, and the name shown for it.
 */
data class SubCatsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
