package spice.mudra.loginmodule

import com.google.gson.annotations.SerializedName

// ----------------------------------------------------
// Model for the login request payload
// ----------------------------------------------------
data class LoginRequest(
    @SerializedName("requestFrom") val requestFrom: String
)
