/*
 * Holds personal details that Gson fills from the JSON keys given in each SerializedName
 * annotation.
 */
package spice.mudra.nsdl.model.fetchOtp.adharresponse

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * email and phone are typed Any, so callers must check their runtime type before use.
 */
data class PerosnalInformation(
    @SerializedName("dob") val dob: String,
    @SerializedName("email") val email: Any,
    @SerializedName("gender") val gender: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: Any
): Serializable
