/*
 * Carries one splash campaign decoded by Gson, with image URL, timer and server and local
 * visibility counts, where visibilityNoLocal must be passed when constructing it.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

data class Splash(

	@SerializedName("campaigin_id")
	var campaignId: Int?=null,

	@SerializedName("image_url")
	var imageUrl: String?=null,

	@SerializedName("campaign_name")
	var campaignName: String?=null,

	@SerializedName("timer")
	var timer: Int?=null,

	@SerializedName("visibility_no")
	var visibility_no: Int?=null,

	@SerializedName("visibility_no_local")
	var visibilityNoLocal: Int
)
