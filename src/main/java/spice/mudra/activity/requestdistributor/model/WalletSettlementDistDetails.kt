/*
 * Wraps the JSON details array as a nullable list of SettlementDistDetails records.
 */
package spice.mudra.activity.requestdistributor.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so the whole list can travel in an Intent or Bundle.
 */
@Parcelize
data class WalletSettlementDistDetails(
    @Expose
    @SerializedName("details")
    var details: List<SettlementDistDetails>?
): Parcelable
