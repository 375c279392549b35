/*
 * Holds the CDD, KYC and product allocation stage sections that Gson reads from JSON; any missing
 * key leaves its field null.
 */
package spice.mudra.axis.model.app_status

import com.google.gson.annotations.SerializedName

data class DetailedStageData(
	@SerializedName("cddStageData")
	val cddStageData: CddStageData? = null,
	@SerializedName("kycStageData")
	val kycStageData: KycStageData? = null,
	@SerializedName("productAllocationStageData")
	val productAllocationStageData: ProductAllocationStageData? = null
)
