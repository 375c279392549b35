/*
 * Pairs a version string with a list of ReportMdmList entries, both read from JSON and Parcelable.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The list is an ArrayList, so ReportMdmList must be a type that Parcelize can write.
 */
@Parcelize
data class DownloadFilerResponse(
    @SerializedName("reportMdmVer")
    @Expose
    val reportMdmVer: String,
    @SerializedName("reportMdmList")
    @Expose
    val reportMdmList: ArrayList<ReportMdmList>
): Parcelable
