/*
 * Describes one in-card promotion from the dashboard JSON: its campaign id and name, display text,
 * icon, large banner and background colour, the action and category it carries, service details,
 * and its visibility and threshold fields.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys exactly, so campaignId is read from campaigin_id as spelled; visibilityNoLocal
 * and visibilityNo have no defaults, so Kotlin callers must pass both, while isThresholdCompleted
 * starts at 0.
 */
data class InCardPromotion(@SerializedName("campaigin_id")
                           var campaignId: Int? = null,
                           @SerializedName("campaign_name")
                           var campaignName: String? = null,
                           @SerializedName("text")
                           var text: String? = null, @SerializedName("action")
                           var action: String? = null,
                           @SerializedName("category")
                           var category: Int? = null,
                           @SerializedName("icon")
                           var icon: String? = null,
                           @SerializedName("visibility_no_local")
                           var visibilityNoLocal: Int,
                           @SerializedName("isThresholdCompleted")
                           var isThresholdCompleted: Int = 0,
                           @SerializedName("visibility_no")
                           var visibilityNo: Int, @SerializedName("bg_color")
                           var bgColor: String? = null,
                           @SerializedName("large_banner")
                           var largeBanner: String? = null, @SerializedName("serviceDtls")
                           var serviceDetails: String? = null)
