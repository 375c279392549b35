/*
 * Describes one plan for display, filled from JSON by Gson and passed between Android components
 * as a Parcelable. Getters turn the Y/N flag strings into booleans and split the pipe-separated
 * plan details into a PlanPayment on each read. The parcel constructor reads nine strings in the
 * order writeToParcel writes them, so both lists must change together.
 */
package spice.mudra.prefferedplan.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlanBannerDetails(
    @SerializedName("planName")
    var planName: String? = null,

    @SerializedName("planId")
    var planId: String? = null,

    @SerializedName("colorCode")
    var colorCode: String? = null,

    @SerializedName("isPopularPlan")
    var isPopularPlan: String? = null,

    @SerializedName("isActivePlan")
    var isActivePlan: String? = null,

    @SerializedName("expiryDate")
    var expiryDate: String? = null,

    @SerializedName("amountPaid")
    var amountPaid: String? = null,

    @SerializedName("planDetails")
    var planDetails: String? = null,

    @SerializedName("skipFlexi")
    var skipFlexi: String? = null,

    @SerializedName("planPoints")
    var planPoints: ArrayList<PlanPoints> = arrayListOf(),

 ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The match ignores case, so "y" also counts; a null flag gives false.
     */
    val activePlanVisibility: Boolean
        get() = isActivePlan.equals("Y",true)

    val popularPlanVisibility: Boolean
        get() = isPopularPlan.equals("Y",true)

    val planPaymentDetail: PlanPayment
        get(){
            // A null planDetails gives an empty list and the all-empty default. A non-null string
            // always yields at least one part, so "" gives one empty part.
            val paymentDetails = planDetails?.split("|") ?: arrayListOf()
            var planPayment = PlanPayment("","","")
            // Missing parts become empty strings, so "A|B" gives PlanPayment("A","B",""). Four or
            // more parts match no branch and return the all-empty default.
            when(paymentDetails.size)
            {
                1 -> planPayment = PlanPayment(paymentDetails[0],"","")
                2 -> planPayment = PlanPayment(paymentDetails[0],paymentDetails[1],"")
                3 -> planPayment = PlanPayment(paymentDetails[0],paymentDetails[1],paymentDetails[2])
            }
            return planPayment
        }

    /**
     * planPoints is not written, so an instance rebuilt from the parcel carries the default empty
     * list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(planName)
        parcel.writeString(planId)
        parcel.writeString(colorCode)
        parcel.writeString(isPopularPlan)
        parcel.writeString(isActivePlan)
        parcel.writeString(expiryDate)
        parcel.writeString(amountPaid)
        parcel.writeString(planDetails)
        parcel.writeString(skipFlexi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanBannerDetails> {
        override fun createFromParcel(parcel: Parcel): PlanBannerDetails {
            return PlanBannerDetails(parcel)
        }

        override fun newArray(size: Int): Array<PlanBannerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
