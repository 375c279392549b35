/*
 * Carries the product allocation status and application reference id parsed by Gson.
 */
package spice.mudra.axis.model.productAllocation

import com.google.gson.annotations.SerializedName

data class ProductAllocationResponse(
    @SerializedName("isProductAllocationInProgress")
    val isProductAllocationInProgress: String? = null,
    @SerializedName("aplRefid")
    val aplRefid: String? = null,

) {

}
