/*
 * Same shape as SPPlanTypes: one nullable type string that Gson maps from the JSON key "type".
 */
package spice.mudra.full_ppi_account.model

import com.google.gson.annotations.SerializedName

data class SPProductTypes(
    @SerializedName("type")
    var type: String? = null
)
