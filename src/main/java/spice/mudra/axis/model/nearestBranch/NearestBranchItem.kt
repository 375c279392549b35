/*
 * Models one branch entry that Gson reads from JSON, each property bound to its @SerializedName
 * key, and Serializable so the whole item can pass through Java object serialization.
 */
package spice.mudra.axis.model.nearestBranch

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson keeps isSelected
 * false when that key is absent; every field except addressLine3 is a var and can change after
 * parsing.
 */
data class NearestBranchItem(
        @SerializedName("branchId")
        var branchId: String? = null,
        @SerializedName("locationId")
        var locationId: String? = null,
        @SerializedName("addressLine1")
        var addressLine1: String? = null,
        @SerializedName("addressLine2")
        var addressLine2: String? = null,
        @SerializedName("addressLine3")
        val addressLine3: String? = null,
        @SerializedName("branchName")
        var branchName: String? = null,
        @SerializedName("ifscCode")
        var ifscCode: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("cityTown")
        var cityTown: String? = null,
        @SerializedName("distance")
        var distance: String? = null,
        @SerializedName("branchType")
        var branchType: String? = null,
        @SerializedName("pincode")
        var pincode: String? = null,
        @SerializedName("isSelected")
        var isSelected: Boolean = false,
) : Serializable
