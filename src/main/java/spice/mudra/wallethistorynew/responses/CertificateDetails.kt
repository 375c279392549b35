/*
 * Holds certificate display fields read from JSON and made Parcelable by @Parcelize; visibility
 * defaults to "N" and every other field defaults to an empty string.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep these defaults.
 */
@Parcelize
data class CertificateDetails constructor(
    @SerializedName("title")
    @Expose
    val title: String = "",
    @SerializedName("print")
    @Expose
    val print: String = "",
    @SerializedName("visibility")
    @Expose
    val visibility: String = "N",
    @SerializedName("previewImage")
    @Expose
    val previewImage: String = "",
    @SerializedName("docType")
    @Expose
    val docType: String = "",
    @SerializedName("previewText")
    @Expose
    val previewText: String = "",
    @SerializedName("share")
    @Expose
    val share: String = "",
) :Parcelable
