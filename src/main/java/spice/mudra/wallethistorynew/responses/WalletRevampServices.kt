/*
 * Describes one parcelable service entry parsed by Gson.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The id is read from the key "sid". Name and subtitle are var, so they can be changed after
 * parsing. Index and visibilty stay as raw strings.
 */
@Parcelize
data class WalletRevampServices(@SerializedName("sid") @Expose val id: String, @SerializedName("name") @Expose var name: String, @SerializedName("icon") @Expose val icon: String,
                                @SerializedName("index") @Expose val index: String, @SerializedName("visibilty") @Expose val visibilty: String,
                                @SerializedName("errorMsg") @Expose val errorMsg: String, @SerializedName("subTitle") @Expose var subtitle: String) : Parcelable
