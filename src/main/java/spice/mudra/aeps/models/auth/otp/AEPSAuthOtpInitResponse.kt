/*
 * Holds the Gson-parsed reply to an OTP start request: a status text, a description, a numeric
 * code and the nested OtpData.
 */
package spice.mudra.aeps.models.auth.otp

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AEPSAuthOtpInitResponse(
  @Expose
  @SerializedName("responseStatus")
  val responseStatus: String?,

  @Expose
  @SerializedName("responseDescription")
  val responseDescription: String?,

  @Expose
  @SerializedName("responseCode")
  val responseCode: Int?,

  @Expose
  @SerializedName("otpData")
  val otpData: OtpData?
) : Parcelable
