/*
 * Gson-mapped prize entry that pairs a prize name with an image URL.
 */
package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

data class CriteriaData(
    @SerializedName("prizeName") var prizeName: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null
)
