package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * Unlike PostTransactionBanner, visibilityNo here is a non-null Int with no default; the key
 * "campaigin_id" must match the payload spelling exactly.
 */
data class ScrollBanners @JvmOverloads constructor(

	@SerializedName("campaigin_id")
	var campaignId: Int?=null,

	@SerializedName("campaign_name")
	var campaignName: String?=null,

	@SerializedName("small_banner")
	var smallBanner: String?=null,

	@SerializedName("large_banner")
	var largeBanner: String?=null,

	@SerializedName("action")
	var action: String?=null,

	@SerializedName("visibility_no_local")
	var visibilityNoLocal: Int,

	@SerializedName("isThresholdCompleted")
	var isThresholdCompleted: Int = 0,

	@SerializedName("visibility_no")
	var visibilityNo: Int,

	@SerializedName("serviceDtls")
	var serviceDetails: String? = null,

	// 1 opens the banner's deep link inside the app, 0 opens redirection_url in a web view.
	@SerializedName("redirection_needed")
	var redirection_needed: Int = 0,

	@SerializedName("redirection_url")
	var redirection_url: String? = null,

	// Set once the agent has tapped the banner.
	var campaignClicked: Boolean = false
)
