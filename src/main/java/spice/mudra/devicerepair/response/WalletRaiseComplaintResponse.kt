/*
 * Wraps a JSON reply whose payload object Gson builds into a WalletRaisePayload, and Parcelize
 * lets the whole reply pass between components.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * rc, rd and rs stay raw strings, and any field is null when its key is absent.
 */
@Parcelize
data class WalletRaiseComplaintResponse(
        @SerializedName("payload") @Expose
        val payload: WalletRaisePayload?,

        @SerializedName("rc") @Expose
        val rc: String?,

        @SerializedName("rd") @Expose
        val rd: String?,

        @SerializedName("rs") @Expose
        val rs: String?
                                        ):Parcelable
