/*
 * Groups a named VIP category with its features and plans; both lists default to empty, so a
 * missing JSON key yields an empty list.
 */
package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VipPlansCategories(

    @SerializedName("name")
    var name: String? =  null,

    @SerializedName("features")
    var features: ArrayList<VipPlanFeatures> =  arrayListOf(),

    @SerializedName("plans")
    var plans: ArrayList<VipPlans> =  arrayListOf()

):Parcelable
