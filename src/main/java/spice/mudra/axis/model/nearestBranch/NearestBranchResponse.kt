/*
 * Holds the nearestBranch JSON list, which is null when absent; the class implements
 * java.io.Serializable.
 */
package spice.mudra.axis.model.nearestBranch

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NearestBranchResponse(
    @SerializedName("nearestBranch")
    var nearestBranch: ArrayList<NearestBranchItem>? = null
):Serializable
