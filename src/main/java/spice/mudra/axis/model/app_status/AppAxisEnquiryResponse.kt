/*
 * Holds the application-status enquiry reply that Gson builds from JSON by key name. Flags and
 * codes such as isJourneyCompleted and statusCode arrive as strings, not booleans or numbers, so
 * callers compare text.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

/**
 * Only detailedStageData is a nested object; every other property is a nullable string that stays
 * null when its key is absent.
 */
data class AppAxisEnquiryResponse(
    @SerializedName("annualIncome") val annualIncome: String? = null,
    @SerializedName("stage") val stage: String? = null,
    @SerializedName("isJourneyCompleted") val isJourneyCompleted: String? = null,
    @SerializedName("detailedStageData") val detailedStageData: DetailedStageData? = null,
    @SerializedName("isApprefIdValid") val isApprefIdValid: String? = null,
    @SerializedName("nextStep") val nextStep: String? = null,
    @SerializedName("applicationReferenceId") val applicationReferenceId: String? = null,
    @SerializedName("isAccountRejected") val isAccountRejected: String? = null,
    @SerializedName("subStage") val subStage: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("nextStage") val nextStage: String? = null,
    @SerializedName("statusCode") val statusCode: String? = null
)
