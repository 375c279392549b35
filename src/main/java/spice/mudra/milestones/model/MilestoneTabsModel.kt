/*
 * Gson-mapped list of tags, each pairing an id with a tagName; keys missing from the JSON keep the
 * empty defaults.
 */
package spice.mudra.milestones.model

import com.google.gson.annotations.SerializedName

data class MilestoneTabsModel(

    @SerializedName("tags")
    var tags: List<HistoryTag> = listOf()
) {
    data class HistoryTag(

        @SerializedName("id")
        var id: String = "",

        @SerializedName("tagName")
        var tagName: String = ""
    )
}
