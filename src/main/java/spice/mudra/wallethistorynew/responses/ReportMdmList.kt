/*
 * Describes one report type, with its file formats and filters, decoded by Gson and passed between
 * components through Parcelize.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

/**
 * The JSON keys fileFormats and filters fill fileFormatsList and filterModelList, so FileFormat
 * and FilterModel must also be parcelable for the generated code to compile.
 */
@Parcelize
data class ReportMdmList(
    @Expose
    @SerializedName("reportId")
    val reportId: String,
    @Expose
    @SerializedName("reportName")
    val reportName: String,
    @Expose
    @SerializedName("reportDesc")
    val reportDesc: String,
    @Expose
    @SerializedName("note")
    val note: String,
    @Expose
    @SerializedName("fileFormats")
    val fileFormatsList: ArrayList<FileFormat>,
    @Expose
    @SerializedName("filters")
    val filterModelList: ArrayList<FilterModel>,
    ) : Parcelable
