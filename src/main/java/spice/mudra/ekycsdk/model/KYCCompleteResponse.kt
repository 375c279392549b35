/*
 * Wraps a server message and its KYCCompleteData, where data starts as an empty object rather than
 * null unless JSON or a caller sets null.
 */
package spice.mudra.ekycsdk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KYCCompleteResponse(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: KYCCompleteData? = KYCCompleteData()
) : Parcelable
