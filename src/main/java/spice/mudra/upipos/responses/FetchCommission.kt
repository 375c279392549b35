package spice.mudra.upipos.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of fetchComm: the commission slabs, an HTML note and the two header lines.
 */
data class FetchCommission(
    @SerializedName("details")
    @Expose
    val details: ArrayList<PlanDetails>,
    @SerializedName("note")
    @Expose
    val note: String?,
    @SerializedName("titleText")
    @Expose
    val titleText: String?,
    @SerializedName("subTitleText")
    @Expose
    val subTitleText: String?
)
