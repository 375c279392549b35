package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One condition for a VIP plan's benefits (MilestoneDetailsResponse.eligibilityCriteria): the
 * business to reach and how often; the criteria rows show both and the list travels between the
 * VIP screens as Parcelables.
 */
@Parcelize
data class EligibilityCriteria(
    @SerializedName("business") var business: String? = null,
    @SerializedName("frequency") var frequency: String? = null
) : Parcelable
