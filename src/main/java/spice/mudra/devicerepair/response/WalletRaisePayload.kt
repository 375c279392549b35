/*
 * Carries the payload object of WalletRaiseComplaintResponse: four nullable strings that Gson maps
 * from the keys desc, icon, note and title, and that Parcelize makes parcelable.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletRaisePayload (
        @SerializedName("desc") @Expose
        val desc: String?,

        @SerializedName("icon") @Expose
        val icon: String?,

        @SerializedName("note") @Expose
        val note: String?,

        @SerializedName("title") @Expose
        val title: String?
):Parcelable
