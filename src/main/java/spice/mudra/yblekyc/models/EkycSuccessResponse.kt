/*
 * Carries a successful e-KYC result that Gson parses and that can move through Intents or Bundles
 * as a Parcelable.
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is typed non-null, but Gson sets fields reflectively, so a key absent from the
 * JSON can still leave one null.
 */
@Parcelize
data class EkycSuccessResponse(

    @Expose
    @SerializedName("uidName")
    var uidName: String,

    @Expose
    @SerializedName("displayMessage")
    var displayMessage: String,

    @Expose
    @SerializedName("requestId")
    var requestId: String,

    @Expose
    @SerializedName("address")
    var address: String,

    @Expose
    @SerializedName("gender")
    var gender: String,

    @Expose
    @SerializedName("dob")
    var dob: String,

    @Expose
    @SerializedName("uidToken")
    var uidToken: String,

    @Expose
    @SerializedName("emailId")
    var emailId: String
) : Parcelable
