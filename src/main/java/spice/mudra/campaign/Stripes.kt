/*
 * Holds one campaign stripe read from JSON through Gson; each SerializedName annotation binds a
 * JSON key to a property whose Kotlin name can differ from that key.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var with a null, zero or empty-string default, except
 * visibilityNoLocal, which has no default and so must be passed whenever Kotlin code calls this
 * constructor directly.
 */
data class Stripes(
    @SerializedName("campaign_name")
    var campaignName: String?=null,
    @SerializedName("title")
    var stripeTitle: String? =null,
    @SerializedName("stripeImage")
    var stripeImage: Int? =null,
    @SerializedName("sub_title")
    var subTitle: String? =null,
    @SerializedName("banner_text")
    var bannerText: String? =null,
    @SerializedName("campaigin_id")
    var campaignId: Int? = null,
    @SerializedName("anim_count")
    var animCount: Int? = null,
    @SerializedName("ds_anim_enable")
    var dsAnimEnable: Int? = null,
    @SerializedName("visibility_no_local")
    var visibilityNoLocal: Int,
    @SerializedName("visibility_no")
    var visibilityNo: Int? = null,
    @SerializedName("isThresholdCompleted")
    var isThresholdCompleted: Int = 0,
    @SerializedName("large_banner")
    var largeBanner: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("badge_bg_color")
    var badgeBgColor: String? = null,
    @SerializedName("badge_txt_color")
    var badgeTxtColor: String? = null,
    @SerializedName("serviceDtls")
    var serviceDetails: String? = ""
)
