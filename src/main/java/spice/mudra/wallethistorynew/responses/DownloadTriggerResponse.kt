/*
 * Holds the "description" and "statusCode" strings of a JSON reply; Gson leaves a property null
 * when its key is absent, despite the non-null type.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DownloadTriggerResponse(
        @Expose
        @SerializedName("description")
        val description: String,
        @Expose
        @SerializedName("statusCode")
        val statusCode: String) : Parcelable
