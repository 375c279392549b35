/*
 * Carries one post-transaction banner campaign decoded by Gson from the JSON keys in each
 * SerializedName, including a threshold flag and both server and local visibility counts.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * Only visibilityNoLocal has no default, so constructing this class in Kotlin must always supply
 * it.
 */
data class PostTransactionBanner(

	@SerializedName("campaigin_id")
	var campaignId: Int? = null,

	@SerializedName("campaign_name")
	var campaignName: String? = null,

	@SerializedName("small_banner")
	var smallBanner: String? = null,

	@SerializedName("large_banner")
	var largeBanner: String? = null,

	@SerializedName("action")
	var action: String? = null,

	@SerializedName("visibility_no")
	var visibilityNo: Int? = null,

	@SerializedName("isThresholdCompleted")
	var isThresholdCompleted: Int = 0,

	@SerializedName("visibility_no_local")
	var visibilityNoLocal: Int,

	@SerializedName("serviceDtls")
	var serviceDetails: String? = null
)
