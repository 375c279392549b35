/*
 * A Gson model for one campaign, holding its id and name, both null when absent.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

data class CAMPAIGN(

    @field:SerializedName("campaign_id")
    var campaignId: Int? = null,
    @field:SerializedName("campaign_name")
    var campaignName: String? = null
)
