/*
 * Holds the CDD stage of a fetched status as Gson-mapped, Serializable values.
 */
package spice.mudra.axis.model.fetchstatus

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every flag here is a nullable String, not a Boolean, so a field missing from the JSON stays
 * null.
 */
data class CddStageData(
    @SerializedName("cddFailureReason")
    val cddFailureReason: String? = null,

    @SerializedName("isCDDSuccessful")
    val isCDDSuccessful: String? = null,

    @SerializedName("isCDDCompleted")
    val isCDDCompleted: String? = null,

    @SerializedName("isCustomerETB")
    val isCustomerETB: String? = null,
): Serializable
