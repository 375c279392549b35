/*
 * Holds the data for one campaign tile, using Gson's @SerializedName to map each JSON key to a
 * Kotlin property whose name can differ from the key, keeping the keys' own spellings.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * Only visibilityNoLocal has no default, so Kotlin callers must pass it; isThresholdCompleted
 * defaults to 0, and every other property is nullable and defaults to null.
 */
data class Tile(
    @SerializedName("campaigin_id")
    var campaignId: Int? = null,
    @SerializedName("campaign_name")
    var campaignName: String? = null,
    @SerializedName("badge")
    var badge: String? = null,
    @SerializedName("visibility_no_local")
    var visibilityNoLocal: Int,
    @SerializedName("visibility_no")
    var visibilityNo: Int? = null,
    @SerializedName("is_anim")
    var isAnim: Int? = null,
    @SerializedName("tooltip")
    var tooltip: String? = null,
    @SerializedName("tooltip_visiblity")
    var tooltipVisiblity: Int? = null,
    @SerializedName("beacon_visiblity")
    var beaconVisiblity: Int? = null,
    @SerializedName("beacon_color")
    var beaconColor: String? = null,
    @SerializedName("tile_url")
    var tileUrl: String? = null,
    @SerializedName("isThresholdCompleted")
    var isThresholdCompleted: Int = 0,
    @SerializedName("serviceName")
    var serviceName: String? = null,
    @SerializedName("badge_bg_color")
    var badgeBgColor: String? = null,
    @SerializedName("badge_txt_color")
    var badgeTxtColor: String? = null
)
