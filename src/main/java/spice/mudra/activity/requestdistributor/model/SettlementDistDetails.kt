/*
 * Holds one distributor row of four nullable strings, read from the JSON keys penAmt, penCnt,
 * distId and distName.
 */
package spice.mudra.activity.requestdistributor.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The penAmt and penCnt values arrive as strings, so any arithmetic on them needs parsing that
 * copes with null or non-numeric text.
 */
@Parcelize
data class SettlementDistDetails(

    @Expose
    @SerializedName("penAmt")
    var penAmt: String?,

    @Expose
    @SerializedName("penCnt")
    var penCnt: String?,

    @Expose
    @SerializedName("distId")
    var distId: String?,

    @Expose
    @SerializedName("distName")
    var distName: String?
) : Parcelable
