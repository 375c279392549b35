/*
 * Carries a plan's name, price and duration as nullable strings that Gson maps from JSON.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("duration")
    var duration: String? = null
)
