package spice.mudra.axis.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One state of master/statesList; stateCode is what master/cityList takes back.
 */
data class StateListItem(
    @SerializedName("stateCode") val stateCode: String? = null,
    @SerializedName("stateName") val stateName: String? = null
) : Serializable
