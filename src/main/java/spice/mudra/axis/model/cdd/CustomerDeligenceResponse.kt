/*
 * Gson fills the reply's aplRefId and isCDDInitiated keys here; the flag stays a string, and
 * either field is null when absent.
 */
package spice.mudra.axis.model.cdd

import com.google.gson.annotations.SerializedName

data class CustomerDeligenceResponse(
        @SerializedName("aplRefId")
        val aplRefId: String? = null,
        @SerializedName("isCDDInitiated")
        val isCDDInitiated: String? = null

){


}
