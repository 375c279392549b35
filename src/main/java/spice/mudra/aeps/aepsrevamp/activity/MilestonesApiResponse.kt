package spice.mudra.aeps.aepsrevamp.activity

import com.google.gson.annotations.SerializedName
import spice.mudra.milestones.model.MilestoneofferModel

/**
 * Status part of the milestone API's reply, shared by MilestoneofferModel: responseStatus is
 * checked against Constants.SUCCESS, responseType names the service ("AePS") and
 * responseDescription is the short text shown on the receipt screen. statusCode and
 * milestoneList carry the elite milestone reply.
 */
open class MilestonesApiResponse {
    @SerializedName("responseStatus")
    var responseStatus: String? = null

    @SerializedName("responseType")
    var responseType: String? = null

    @SerializedName("responseDescription")
    var responseDescription: String? = null

    @SerializedName("statusCode")
    var statusCode: Int = 0

    @SerializedName("milestoneList")
    var milestoneList: List<MilestoneofferModel.OfferTag.Offer>? = null
}
