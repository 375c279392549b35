package spice.mudra.activity.accessdmtonweb

import com.google.gson.annotations.SerializedName

/**
 * Body of ApplicationAuth/generatec/v1 (CORE_URL_GENCODE): asks for a one-time code for the agent.
 */
data class GenerateCodeRequest(
    @SerializedName("bcAgentId")
    val bcAgentId: String? = null
)
