/*
 * Holds one sub-service earnings block, with an optional list of EarningSubServices, a visibility
 * flag and a title, parsed by Gson and made Parcelable.
 */
package spice.mudra.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubServiceEarning(

        @field:SerializedName("subServiceList")
        @field:Expose
        val subServiceList: ArrayList<EarningSubServices>?,

        @field:SerializedName("visibilityFlag")
        @field:Expose
        val visibilityFlag: String?,

        @field:SerializedName("subServiceTitle")
        @field:Expose
        val subServiceTitle: String?


) : Parcelable
