/*
 * Holds one stripe record read from JSON by Gson. Each property is bound to its wire key through
 * @SerializedName, so Kotlin names can differ from keys such as sub_title, campaigin_id or
 * serviceDtls.
 */
package spice.mudra.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable, and all but visibilityNoLocal have defaults, so direct construction
 * must pass that value. Flag-like fields such as dsAnimEnable and isThresholdCompleted are Ints,
 * and isThresholdCompleted starts at 0. serviceDetails starts as an empty string rather than null.
 */
data class HomeStripes(
    @SerializedName("campaign_name")
    var campaignName: String?=null,
    @SerializedName("title")
    var title: String?=null,
    @SerializedName("stripeImage")
    var stripeImage: Int? = null,
    @SerializedName("sub_title")
    var subTitle: String?=null,
    @SerializedName("banner_text")
    var bannerText: String?=null,

    @SerializedName("campaigin_id")
    var campaignId: Int? = null,
    @SerializedName("anim_count")
    var animCount: Int? = null,
    @SerializedName("ds_anim_enable")
    var dsAnimEnable: Int? = null,
    @SerializedName("visibility_no_local")
    var visibilityNoLocal:Int,
    @SerializedName("visibility_no")
    var visibilityNo:Int?=null,
    @SerializedName("isThresholdCompleted")
    var isThresholdCompleted: Int = 0,
    @SerializedName("large_banner")
    var largeBanner: String? =null,

    @SerializedName("action")
    var action: String? = null,
    @SerializedName("icon")
    var icon:String? = null,
    @SerializedName("badge_bg_color")
    var badgeBgColor:String? =null,
    @SerializedName("badge_txt_color")
    var badgeTxtColor:String? =null,
    @SerializedName("serviceDtls")
    var serviceDetails: String? = ""
)
