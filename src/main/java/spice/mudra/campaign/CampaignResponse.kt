/*
 * Holds the campaign reply as Gson maps it: a message, timestamp and status code beside a
 * CampaignData payload.
 */
package spice.mudra.campaign

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent data key leaves an empty CampaignData rather than
 * null.
 */
data class CampaignResponse(@SerializedName("message")
                            var message: String? = null,
                            @SerializedName("timestamp")
                            var timestamp: String? = null,
                            @SerializedName("statusCode")
                            var statusCode: Int? = null,
                            @SerializedName("data")
                            var data: CampaignData? = CampaignData())
