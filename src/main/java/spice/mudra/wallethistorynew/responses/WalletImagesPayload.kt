/*
 * Wraps the JSON "images" array as a list of WalletImagesList entries and stays Parcelable as a
 * whole.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletImagesPayload(
        @Expose
        @SerializedName("images")
        val imagesList:ArrayList<WalletImagesList>
):Parcelable
