/*
 * Holds one content block read by Gson: an optional header plus lists of description lines,
 * commission table rows and footer lines.
 */
package spice.mudra.vip.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class En(
    @SerializedName("header")
    var header:String?=null,
    @SerializedName("description")
    var description:ArrayList<String> = arrayListOf(),
    @SerializedName("tableData")
    var tableData:ArrayList<CommissionTableData> = arrayListOf(),
    @SerializedName("footer")
    var footer:ArrayList<String> = arrayListOf()
):Parcelable{
}
