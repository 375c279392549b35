package spice.mudra.axis.model.saveBranch

import com.google.gson.annotations.SerializedName

/**
 * isSuccess is text ("true"/"false"), like the other Axis responses.
 */
data class SaveBranchResponse(
    @SerializedName("aplRefNo") val aplRefNo: String? = null,
    @SerializedName("isSuccess") val isSuccess: String? = null
)
