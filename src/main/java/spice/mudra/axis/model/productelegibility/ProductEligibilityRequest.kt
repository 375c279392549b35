/*
 * Request body Gson serializes for the eligibility check; PAN fields are var so they can be set
 * after construction.
 */
package spice.mudra.axis.model.productelegibility

import com.google.gson.annotations.SerializedName

data class ProductEligibilityRequest(
    @SerializedName("annualIncome")
    val annualIncome: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("panNo")
    var panNo: String? = null,
    @SerializedName("mobileNo")
    val mobileNo: String? = null,
    @SerializedName("productType")
    val productType: String? = null,
    @SerializedName("panAckNo")
    var panAckNo: String? = null,
    @SerializedName("panAvailable")
    var panAvailable: Boolean? = null
) {

}
