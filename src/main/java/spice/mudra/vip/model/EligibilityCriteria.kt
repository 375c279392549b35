package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One condition for a VIP plan's benefits (MilestoneDetailsResponse.eligibilityCriteria): the
 * business to reach and how often, and the prizes ("|"-separated, with their images); the criteria rows show both and the list travels between the
 * VIP screens as Parcelables.
 */
@Parcelize
data class EligibilityCriteria(
    @SerializedName("business") var business: String? = null,
    @SerializedName("frequency") var frequency: String? = null,
    @SerializedName("prize") var prize: String? = null,
    @SerializedName("images") var images: String? = null
) : Parcelable
