/*
 * Carries the reqId string read from a JSON response, as a Parcelable for Intents or Bundles.
 */
package spice.mudra.activity.requestdistributor.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WalletSettlementResponse(
    @Expose
    @SerializedName("reqId")
    var reqId: String?
):Parcelable
