/*
 * Carries one special plan's txnSlab and commission strings, which Gson fills from JSON and
 * Android passes between components as a Parcelable.
 */
package spice.mudra.prefferedplan.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SpecialPlanPayload(
        @SerializedName("txnSlab") var txnSlab: String? = null,
        @SerializedName("commission") var commission: String? = null
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, txnSlab then commission;
     * changing only one side would swap the values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txnSlab)
        parcel.writeString(commission)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances from a Parcel; newArray returns an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SpecialPlanPayload> {
        override fun createFromParcel(parcel: Parcel): SpecialPlanPayload {
            return SpecialPlanPayload(parcel)
        }

        override fun newArray(size: Int): Array<SpecialPlanPayload?> {
            return arrayOfNulls(size)
        }
    }
}
