/*
 * Carries one report record decoded from JSON by Gson. The Parcelize plugin writes every
 * constructor property to the Parcel in declaration order and reads them back in the same order.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

/**
 * No property has a default, so Gson builds this without calling the constructor and missing keys
 * get no fallback value; filerRemarks is read from the filterRemarks key.
 */
@Parcelize
data class RecordListResponse(
    @Expose
    @SerializedName("reportId")
    val reportId: String,
    @Expose
    @SerializedName("status")
    val status: String,
    @Expose
    @SerializedName("statusRemarks")
    val statusRemarks: String,
    @Expose
    @SerializedName("filetype")
    val filetype: String,
    @Expose
    @SerializedName("filterRemarks")
    val filerRemarks: ArrayList<String>,
    @Expose
    @SerializedName("requestId")
    val requestId: String,
    @Expose
    @SerializedName("statementText")
    val statementText: String
    ) : Parcelable
