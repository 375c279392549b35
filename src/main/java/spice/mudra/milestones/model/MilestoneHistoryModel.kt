/*
 * Maps a nested JSON response through Gson: the root holds service entries, each service holds
 * categories, and each category holds offer entries with milestone, reward and status texts. Every
 * property has a default, so Kotlin generates a no-argument constructor and keys missing from the
 * JSON keep those empty values.
 */
package spice.mudra.milestones.model

import com.google.gson.annotations.SerializedName

data class MilestoneHistoryModel(

    @SerializedName("serviceTrans")
    var serviceTrans: List<ServiceTran> = listOf()
) {
    data class ServiceTran(

        @SerializedName("categories")
        var categories: List<Category> = listOf(),

        @SerializedName("eof")
        var eof: Boolean = false,

        @SerializedName("name")
        var name: String = "",

        @SerializedName("stId")
        var stId: String = ""
    ) {
        data class Category(

            @SerializedName("cgId")
            var cgId: String = "",

            @SerializedName("eof")
            var eof: Boolean = false,

            @SerializedName("name")
            var name: String = "",

            @SerializedName("offerTrans")
            var offerTrans: List<OfferTran> = listOf()
        ) {
            /**
             * Both status and statusText arrive as plain strings, and nothing here restricts them
             * to a fixed set of values.
             */
            data class OfferTran(

                @SerializedName("id")
                var id: String = "",

                @SerializedName("milestoneText")
                var milestoneText: String = "",

                @SerializedName("rewardText")
                var rewardText: String = "",

                @SerializedName("status")
                var status: String = "",

                @SerializedName("statusText")
                var statusText: String = ""
            )
        }
    }
}
