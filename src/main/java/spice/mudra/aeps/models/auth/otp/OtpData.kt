/*
 * Carries the OTP details nested inside AEPSAuthOtpInitResponse: a transaction id, a time, display
 * texts and resend settings, each read as a string by Gson.
 */
package spice.mudra.aeps.models.auth.otp

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * resendAllow is typed as a nullable string rather than a Boolean, so its JSON value is kept as
 * text.
 */
@Parcelize
data class OtpData(
  @Expose
  @SerializedName("txnId")
  val txnId: String?,

  @Expose
  @SerializedName("time")
  val time: String?,

  @Expose
  @SerializedName("header")
  val header: String?,

  @Expose
  @SerializedName("body")
  val body: String?,

  @Expose
  @SerializedName("otpHeader")
  val otpHeader: String?,

  @Expose
  @SerializedName("resendAllow")
  val resendAllow: String?,

  @Expose
  @SerializedName("resendText")
  val resendText: String?
) : Parcelable
