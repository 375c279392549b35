package spice.mudra.vip.model

import com.google.gson.annotations.SerializedName

/**
 * One contact of the agent's sales hierarchy: name, role and how to reach them (phone first,
 * else email).
 */
data class SaleHierarchyPayload(
    @SerializedName("name") var name: String? = null,
    @SerializedName("userRole") var userRole: String? = null,
    @SerializedName("contact") var contact: String? = null,
    @SerializedName("email") var email: String? = null
)
