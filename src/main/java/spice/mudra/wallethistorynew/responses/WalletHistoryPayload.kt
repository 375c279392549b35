/*
 * Holds the parsed payload of a wallet history reply: the list of WalletHistoryList entries, the
 * eof flag and the notClickableMsg text.
 */
package spice.mudra.wallethistorynew.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import java.util.ArrayList

/**
 * Parcelize writes the list element by element, so WalletHistoryList must itself be Parcelable for
 * this class to compile.
 */
@Parcelize
data class WalletHistoryPayload(
        @SerializedName("eof")
        @Expose
        var eof: Boolean,
        @SerializedName("notClickableMsg")
        @Expose
        var notClickableMsg: String,
        @SerializedName("list")
        @Expose
        var walletHistoryList: ArrayList<WalletHistoryList>

):Parcelable
