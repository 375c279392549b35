/*
 * Carries one wallet service entry read by Gson from same-named JSON keys, with every field, even
 * index, kept as a string.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so it fits in a Bundle.
 */
@Parcelize
data class WalletServiceDetails(
    @SerializedName("sid")
    @Expose val sid: String,
    @SerializedName("name")
    @Expose val name: String,
    @SerializedName("index")
    @Expose val index: String,
    @SerializedName("visibility")
    @Expose val visibility: String,
    @SerializedName("newService")
    @Expose val newService: String
) : Parcelable
