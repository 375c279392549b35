/*
 * Carries one service-pack plan mapped by Gson from JSON, plus two nullable flags, isSelected and
 * isActivePlan, that have no @SerializedName annotation. Its Parcelable support is hand-written:
 * writeToParcel stores eight values, and the Parcel constructor reads them back in the same order,
 * with CREATOR calling that constructor.
 */
package spice.mudra.servicepacks.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SPPlanDetails(
    @SerializedName("packs")
    var packs: String? = null,
    @SerializedName("variant")
    var variant: String? = null,
    @SerializedName("oneTimeCost")
    var oneTimeCost: Int? = null,
    @SerializedName("planId")
    var planId: String? = null,
    @SerializedName("isPopular")
    var isPopular: String? = null,
    @SerializedName("priority")
    var priority: String? = null,
    var isSelected:Boolean? = null,
    var isActivePlan : Boolean? = null,
):Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly; readValue with as? yields null for a value
     * that was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    /**
     * Nullable Int and Boolean go through writeValue so that a null survives the round trip; a new
     * field must be added here and in the constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packs)
        parcel.writeString(variant)
        parcel.writeValue(oneTimeCost)
        parcel.writeString(planId)
        parcel.writeString(isPopular)
        parcel.writeString(priority)
        parcel.writeValue(isSelected)
        parcel.writeValue(isActivePlan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SPPlanDetails> {
        override fun createFromParcel(parcel: Parcel): SPPlanDetails {
            return SPPlanDetails(parcel)
        }

        override fun newArray(size: Int): Array<SPPlanDetails?> {
            return arrayOfNulls(size)
        }
    }
}
