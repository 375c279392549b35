/*
 * Holds one pgTransId string that Gson reads from JSON, and is Parcelable so it can be put into an
 * Intent or Bundle.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletNetbankingPayload(
    @Expose
    @SerializedName("pgTransId")
    val pgTransId: String,
) : Parcelable
