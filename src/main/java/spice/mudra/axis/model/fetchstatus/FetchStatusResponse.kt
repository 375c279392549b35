/*
 * Gson model of a status reply. It carries the stage, sub-stage, next stage and next step, an
 * application reference id, form 60 and Aadhaar fields, and a nested DetailedStageData. Some
 * yes/no values, such as isJourneyCompleted and isAccountRejected, arrive as Strings. Others, such
 * as aadhaarLinkCompleted and the two form60 flags, are Booleans, so callers must test the two
 * kinds differently.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and any key missing
 * from the reply stays null in the built object.
 */
data class FetchStatusResponse(

	@SerializedName("stage")
	val stage: String? = null,

	@SerializedName("isJourneyCompleted")
	val isJourneyCompleted: String? = null,

	@SerializedName("detailedStageData")
	val detailedStageData: DetailedStageData? = null,

	@SerializedName("isApprefIdValid")
	val isApprefIdValid: String? = null,

	@SerializedName("nextStep")
	val nextStep: String? = null,

	@SerializedName("applicationReferenceId")
	val applicationReferenceId: String? = null,

	@SerializedName("isAccountRejected")
	val isAccountRejected: String? = null,

	@SerializedName("subStage")
	val subStage: String? = null,

	@SerializedName("annualIncome")
	val annualIncome: String? = null,

	@SerializedName("aadhaarLinkCompleted")
	val aadhaarLinkCompleted: Boolean? = null,

	@SerializedName("form60Completed")
	val form60Completed: Boolean? = null,

	@SerializedName("form60Available")
	val form60Available: Boolean? = null,

	@SerializedName("aadhaarNo")
	val aadhaarNo: String? = null,

	@SerializedName("productType")
	val productType: String? = null,

	@SerializedName("statusCode")
	val statusCode: String? = null,

	@SerializedName("nextStage")
	val nextStage: String? = null,
):Serializable
