/*
 * Models the bank-selection reply as status, code and description strings plus a payload, parsed
 * by Gson and kept Parcelable.
 */
package spice.mudra.newdmt

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DMTSelectBankResponse(
    @SerializedName("responseStatus")
    @Expose
    var responseStatus: String?,

    @SerializedName("responseCode")
    @Expose
    var responseCode: String?,

    @SerializedName("responseDesc")
    @Expose
    var responseDesc: String?,

    @SerializedName("payload")
    @Expose
    var dmtPayload: DMTSelectBankPayload?
) : Parcelable
