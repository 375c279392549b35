/*
 * Holds an OTP validation reply whose properties Gson fills from the JSON keys named in each
 * SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel
 * writes the eleven strings in declaration order, and CREATOR rebuilds the object through the
 * Parcel constructor, which reads them back in that same order.
 */
package spice.mudra.axis.model.cashdeposit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OTPValidateResponse(
        @SerializedName("responseCode")
        var responseCode: String? = null,
        @SerializedName("responseStatus")
        var responseStatus: String? = null,
        @SerializedName("responseMessage")
        var responseMessage: String? = null,
        @SerializedName("referenceId")
        var referenceId: String? = null,
        @SerializedName("accountNumber")
        var accountNumber: String? = null,
        @SerializedName("branchName")
        var branchName: String? = null,
        @SerializedName("customerName")
        var customerName: String? = null,
        @SerializedName("accountType")
        var accountType: String? = null,
        @SerializedName("transactionAmount")
        var transactionAmount: String? = null,
        @SerializedName("transactionType")
        var transactionType: String? = null,
        @SerializedName("partnerReferenceId")
        var partnerReferenceId: String? = null) : Parcelable {
    /**
     * Reads purely by position, so its order must mirror writeToParcel exactly; adding or
     * reordering a field in only one place shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * flags is ignored, since every value is a nullable String and writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(responseCode)
            writeString(responseStatus)
            writeString(responseMessage)
            writeString(referenceId)
            writeString(accountNumber)
            writeString(branchName)
            writeString(customerName)
            writeString(accountType)
            writeString(transactionAmount)
            writeString(transactionType)
            writeString(partnerReferenceId)
        }
    }

    /**
     * Zero says the parcel carries no file descriptors, only plain strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<OTPValidateResponse> {
        override fun createFromParcel(parcel: Parcel): OTPValidateResponse {
            return OTPValidateResponse(parcel)
        }

        override fun newArray(size: Int): Array<OTPValidateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
