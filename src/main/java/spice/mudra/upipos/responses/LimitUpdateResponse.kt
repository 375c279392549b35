package spice.mudra.upipos.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the limit update (GST number) call; code "200" means the limit was raised.
 */
data class LimitUpdateResponse(
    @SerializedName("code")
    @Expose
    val code: String?,
    @SerializedName("message")
    @Expose
    val message: String?
)
