/*
 * Holds a UPI configuration response that Gson fills from JSON. The response carries text notes, a
 * QR code given both as base64 and as a URL, guideline lines and detail rows, and the object can
 * be passed between Android components as a Parcelable.
 */
package spice.mudra.upipos.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import spice.mudra.rblekyc.response.EkycDtls
import java.util.ArrayList

@Parcelize
data class UPIFetchConfigurations(
    @SerializedName("dosAndDonts")
    @Expose
    val dosAndDonts: String,
    @SerializedName("note")
    @Expose
    val note: String,
    @SerializedName("base64QRCode")
    @Expose
    val base64QRCode: String,
    @SerializedName("urlQRCode")
    @Expose
    val urlQRCode: String,
    @SerializedName("guidelines")
    @Expose
    val guidelines: ArrayList<String>,
    @SerializedName("details")
    @Expose
    val detailsList: List<EkycDtls>
):Parcelable
