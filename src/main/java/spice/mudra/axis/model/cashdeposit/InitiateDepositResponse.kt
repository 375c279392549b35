/*
 * Carries the deposit initiation reply, which Gson fills and Android passes between components as
 * a Parcelable. Its nine nullable strings travel by position, so writeToParcel and the Parcel
 * constructor must keep the same order.
 */
package spice.mudra.axis.model.cashdeposit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InitiateDepositResponse(
    @SerializedName("responseCode")
    var responseCode: String?=null,
    @SerializedName("responseStatus")
    var responseStatus: String?=null,
    @SerializedName("responseMessage")
    var responseMessage: String?=null,
    @SerializedName("partnerReferenceId")
    var partnerReferenceId: String?=null,
    @SerializedName("referenceId")
    var referenceId: String?=null,
    @SerializedName("tokenReference")
    var tokenReference: String?=null,
    @SerializedName("accountId")
    var accountId: String?=null,
    @SerializedName("encryptedAccountId")
    var encryptedAccountId: String?=null,
    @SerializedName("amount")
    var amount: String?=null):Parcelable{
    /**
     * Reads the nine strings in declaration order, from responseCode to amount. readString may
     * return null, which the nullable fields accept.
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
        parcel.readString()) {
    }

    /**
     * The write order must match the Parcel constructor exactly. Swapping two lines would quietly
     * put, for example, accountId into tokenReference on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseCode)
        parcel.writeString(responseStatus)
        parcel.writeString(responseMessage)
        parcel.writeString(partnerReferenceId)
        parcel.writeString(referenceId)
        parcel.writeString(tokenReference)
        parcel.writeString(accountId)
        parcel.writeString(encryptedAccountId)
        parcel.writeString(amount)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Kotlin exposes the static CREATOR field Android looks up to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<InitiateDepositResponse> {
        override fun createFromParcel(parcel: Parcel): InitiateDepositResponse {
            return InitiateDepositResponse(parcel)
        }

        override fun newArray(size: Int): Array<InitiateDepositResponse?> {
            return arrayOfNulls(size)
        }
    }
}
