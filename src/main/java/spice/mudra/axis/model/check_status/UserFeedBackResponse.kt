/*
 * Gson maps JSON to this response, whose status, code and description fields are nullable, mutable
 * Strings that default to null.
 */
package spice.mudra.axis.model.check_status

import com.google.gson.annotations.SerializedName

data class UserFeedBackResponse (

    @SerializedName("responseStatus"                ) var responseStatus                : String? = null,
    @SerializedName("responseCode"                  ) var responseCode                  : String? = null,
    @SerializedName("responseDesc"                  ) var responseDesc                  : String? = null

)
