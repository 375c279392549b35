/*
 * Holds one question and its answer, which Gson reads from the keys "q" and "a".
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletRevampQuesAns(@SerializedName("q") @Expose val q: String, @SerializedName("a") @Expose val a: String) : Parcelable
