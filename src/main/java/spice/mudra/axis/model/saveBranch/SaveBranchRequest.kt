package spice.mudra.axis.model.saveBranch

import com.google.gson.annotations.SerializedName

/**
 * Body of axisbank/saveBranchDetails: the branch the applicant picked from the nearest-branch list.
 */
data class SaveBranchRequest(
    @SerializedName("aplRefId") val aplRefId: String? = null,
    @SerializedName("branchId") val branchId: String? = null,
    @SerializedName("branchName") val branchName: String? = null,
    @SerializedName("ifscCode") val ifscCode: String? = null
)
