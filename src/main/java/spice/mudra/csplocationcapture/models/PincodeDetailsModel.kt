/*
 * Wraps a pincode lookup response: status, code and description strings around the PayloadPincode
 * results, with data-class equals and copy over all four values.
 */
package spice.mudra.csplocationcapture.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class PincodeDetailsModel(
    @SerializedName("responseStatus")
    @Expose var responseStatus: String,
    @SerializedName("responseCode")
    @Expose var responseCode: String,
    @SerializedName("responseDesc")
    @Expose var responseDesc: String,
    @SerializedName("payload")
    @Expose var payload: PayloadPincode
) : Parcelable
