package spice.mudra.nsdl.model.fetchOtp.userstatus

import com.google.gson.annotations.SerializedName

// Request class for Check Seeding Status
data class CheckSeedingStatusRequest(
    @SerializedName("searchValue")
    val searchValue: String,

    @SerializedName("appRefId")
    val appRefId: String
)
