/*
 * Gson maps a milestone-offer JSON response onto these nested data classes: offer tags hold
 * offers, and offers hold offer levels. @Parcelize makes every class Parcelable, so the whole tree
 * can be passed between Android components. Every property has a default value, so the class has a
 * no-argument constructor and JSON keys that are missing keep empty strings, empty lists, zero or
 * false.
 */
package spice.mudra.milestones.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import spice.mudra.aeps.aepsrevamp.activity.MilestonesApiResponse

@Parcelize
data class MilestoneofferModel(
    @SerializedName("offerTags")
    var offerTags: List<OfferTag> = emptyList(),
    @SerializedName("version")
    var version: String = ""
) : MilestonesApiResponse(), Parcelable {
    /**
     * Each tag groups its offers under one name, placement and terms text.
     */
    @Parcelize
    data class OfferTag(
        @SerializedName("earningPlacement")
        var earningPlacement: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("offers")
        var offers: List<Offer> = listOf(),
        @SerializedName("tgId")
        var tgId: String = "",
        @SerializedName("tnc")
        var tnc: String = ""
    ) : Parcelable {
        /**
         * An offer's progress appears twice: as a raw currVal and as display text in currValDesc.
         */
        @Parcelize
        data class Offer(
            @SerializedName("currVal")
            var currVal: Long = 0,
            @SerializedName("currValDesc")
            var currValDesc: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("oId")
            var oId: String = "",
            @SerializedName("offerLevels")
            var offerLevels: List<OfferLevel> = listOf(),
            @SerializedName("onTop")
            var onTop: Boolean = false,
            @SerializedName("tnc")
            var tnc: String = ""
        ) : Parcelable {
            /**
             * The server sends the percentage value; nothing here derives it from currVal and
             * target.
             */
            @Parcelize
            data class OfferLevel(
                @SerializedName("id")
                var id: String = "",
                @SerializedName("rewardDesc")
                var rewardDesc: String = "",
                @SerializedName("status")
                var status: Boolean = false,
                @SerializedName("target")
                var target: Long = 0,
                @SerializedName("currVal")
                var currVal: Long = 0,
                @SerializedName("currValDesc")
                var currValDesc: String = "",
                @SerializedName("targetDesc")
                var targetDesc: String = "",
                @SerializedName("percentage")
                var percentage: Int = 0
            ) : Parcelable
        }
    }
}
