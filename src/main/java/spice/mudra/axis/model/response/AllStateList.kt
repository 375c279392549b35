package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

/**
 * Body of master/statesList.
 */
data class AllStateList(
    @SerializedName("statesList") val statesList: List<StateListItem>? = null
)
