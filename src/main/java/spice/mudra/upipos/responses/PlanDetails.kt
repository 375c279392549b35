package spice.mudra.upipos.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One row of the UPI commission table: the amount slab and the commission paid on it.
 */
data class PlanDetails(
    @SerializedName("slab")
    @Expose
    val slab: String?,
    @SerializedName("comm")
    @Expose
    val comm: String?
)
