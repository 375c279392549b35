/*
 * Holds the loyalty points balance and the redeem limits as nullable strings. An explicit JSON
 * null overrides the empty default, so readers must handle null before parsing.
 */
package spice.mudra.religare.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedeemInfo(
        @Expose
        @SerializedName("loyaltyPoints")
        var loyaltyPoints: String? = "",

        @Expose
        @SerializedName("maxRedeem")
        var maxRedeem: String? = "",

        @Expose
        @SerializedName("minRedeem")
        var minRedeem: String? = ""
): Parcelable
