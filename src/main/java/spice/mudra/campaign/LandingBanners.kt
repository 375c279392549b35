/*
 * Holds one landing banner entry read from JSON through Gson, with each property bound to the key
 * named in its SerializedName annotation. Every property is a mutable var, and all of them except
 * visibilityNoLocal default to null, or to zero for isThresholdCompleted.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * visibilityNoLocal is the only parameter without a default, so Kotlin code constructing this
 * class must always pass it.
 */
data class LandingBanners(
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
    @SerializedName("banner_text")
    var bannerText: String? = null,
    @SerializedName("button_text")
    var buttonText: String? = null,
    @SerializedName("visibility_no_local")
    var visibilityNoLocal: Int,

    @SerializedName("bg_color")
    var bgColor: String? = null,
    @SerializedName("txt_color")
    var txtColor: String? = null,

    @SerializedName("isThresholdCompleted")
    var isThresholdCompleted: Int = 0 ,

    @SerializedName("button_color")
    var buttonColor: String? = null,

    @SerializedName("serviceDtls")
    var serviceDetails: String? = null
)
