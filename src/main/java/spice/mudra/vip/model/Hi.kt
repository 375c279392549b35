/*
 * Same shape as En: an optional header plus description, commission table and footer lists, read
 * by Gson.
 */
package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Hi(
    @SerializedName("header")
    var header:String?=null,
    @SerializedName("description")
    var description:ArrayList<String> = arrayListOf(),
    @SerializedName("tableData")
    var tableData:ArrayList<CommissionTableData> = arrayListOf(),
    @SerializedName("footer")
    var footer:ArrayList<String> = arrayListOf()
):Parcelable
