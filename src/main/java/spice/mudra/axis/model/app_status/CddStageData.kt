/*
 * Carries the CDD stage result that Gson parses from JSON, with its success, completion and
 * customer-type flags kept as nullable strings rather than booleans.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class CddStageData(

    @SerializedName("cddFailureReason") val cddFailureReason: String? = null,
    @SerializedName("customerType") val customerType: String? = null,
    @SerializedName("isCDDSuccessful") val isCDDSuccessful: String? = null,
    @SerializedName("isCDDCompleted") val isCDDCompleted: String? = null,
    @SerializedName("isCustomerETB") val isCustomerETB: String? = null
)
