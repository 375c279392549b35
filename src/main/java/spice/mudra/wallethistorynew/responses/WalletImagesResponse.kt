/*
 * Top-level JSON reply with three string fields under keys rc, rs and rd, plus a payload object
 * whose images array becomes the list of image entries.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletImagesResponse(
    @Expose
    @SerializedName("rc")
    val rc:String,
    @Expose
    @SerializedName("rs")
    val rs:String,
    @Expose
    @SerializedName("rd")
    val rd:String,
    @Expose
    @SerializedName("payload")
    val walletImagesPayload : WalletImagesPayload):Parcelable
