package spice.mudra.nsdl.model.fetchOtp.userstatus

import com.google.gson.annotations.SerializedName

// Request class
data class FetchFormDetailsRequest(
    @SerializedName("aplRefId")
    val aplRefId: String
)
