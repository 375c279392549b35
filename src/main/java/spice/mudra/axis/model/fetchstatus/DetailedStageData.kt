/*
 * Groups the KYC, CDD and product-allocation stage data in one object, and any stage missing from
 * the JSON stays null.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DetailedStageData(
    @SerializedName("kycStageData") val kycStageData: KycStageData? = null,
    @SerializedName("cddStageData") val cddStageData: CddStageData? = null,
    @SerializedName("productAllocationStageData") val productAllocationStageData: ProductAllocationStageData? = null
) : Serializable
