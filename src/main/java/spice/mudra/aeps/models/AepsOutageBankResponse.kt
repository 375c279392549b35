/*
 * Maps six nullable strings from a JSON reply into a plain data class; Gson reads the first only
 * under the key "messsage", and unlike its sibling models this class is not Parcelable.
 */
package spice.mudra.aeps.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AepsOutageBankResponse(
		@Expose @SerializedName("messsage") val messsage: String?,
		@Expose @SerializedName("s") val s: String?,
		@Expose @SerializedName("responseCode") val responseCode: String?,
		@Expose @SerializedName("responseStatus") val responseStatus: String?,
		@Expose @SerializedName("responseMessage") val responseMessage: String?,
		@Expose @SerializedName("fs") val fs: String?
)
