/*
 * Request body with one optional application reference, sent as JSON key aplRefId.
 */
package spice.mudra.axis.model.customer_details

import com.google.gson.annotations.SerializedName

data class CustomerDetailsRequest(
        @SerializedName("aplRefId")
        val aplRefId: String? = null

)
