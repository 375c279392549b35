/*
 * Holds one bank account entry read from JSON by Gson, each field matched to its JSON key, and is
 * Parcelable so it can be passed between Android components.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel write and read code from all seven constructor properties, in
 * declaration order.
 */
@Parcelize
data class WalletRegisteredBanks(
    @Expose
    @SerializedName("bankName")val bankName: String,
    @Expose
    @SerializedName("accountNumber")val accountNumber: String,
    @Expose
    @SerializedName("accountType")val accountType: String,
    @Expose
    @SerializedName("serviceVisibility")val serviceVisibility: String,
    @Expose
    @SerializedName("primaryFlag")val primaryFlag: String,
    @Expose
    @SerializedName("ifscCode")val ifscCode: String,
    @Expose
    @SerializedName("id")val id: Int
): Parcelable
