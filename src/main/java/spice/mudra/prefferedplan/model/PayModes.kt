/*
 * Gson model holding wallet entries and plan start and end dates as nullable strings; any field
 * absent from the JSON stays null.
 */
package spice.mudra.prefferedplan.model

import com.google.gson.annotations.SerializedName

data class PayModes(

    @SerializedName("ownWallet")
    var ownWallet: String? = null,
    @SerializedName("distributorWallet")
    var distributorWallet: String? = null,
    @SerializedName("planStartDate")
    var planStartDate: String? = null,
    @SerializedName("planEndDate")
    var planEndDate: String? = null
)
