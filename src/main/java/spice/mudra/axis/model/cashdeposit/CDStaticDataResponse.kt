/*
 * Holds the cash deposit settings that Gson fills from upper-case JSON keys. Every field is a
 * nullable String, so the limits, denominations and OTP time arrive as text and stay null when
 * their key is absent.
 */
package spice.mudra.axis.model.cashdeposit

import com.google.gson.annotations.SerializedName

data class CDStaticDataResponse(
    @SerializedName("TRANSACTION_LIMIT_MAX")
 var transactionlimitmax:String?=null,
    @SerializedName("TRANSACTION_LIMIT_MIN")
 var transactionlimitmin:String?=null,
    @SerializedName("TRANSACTION_DENOMINATIONS")
 var transactiondenominations:String?=null,
    @SerializedName("INTRO_PAGE_URL")
    var intro_page_url:String?=null,
    @SerializedName("TWOKNOTES_VALIDATION")
    var twoKNotesValidation: String? = null,
    @SerializedName("OTP_TIME")
    var otpTime:String?=null,

    @SerializedName("HELP_VIDEO_ID")
    var help_video_id: String? = null)
