/*
 * Holds one transaction detail row that Gson maps from the m_-prefixed keys plus a nested payload
 * array, and that parcels along with its list.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

/**
 * Property names differ from the JSON keys (header reads m_keyName, body reads m_keyValue), so
 * renaming must keep the annotations.
 */
@Parcelize
data class WalletHistoryTxnDetails(
    @Expose
    @SerializedName("m_keyName")
    val header: String,
    @Expose
    @SerializedName("m_keyValue")
    val body: String,
    @Expose
    @SerializedName("m_visibility")
    val visibility: String,
    @Expose
    @SerializedName("m_icon")
    val icon: String,
    @Expose
    @SerializedName("payload")
    val walletHistoryTxnPayloadList: ArrayList<WalletHistoryTxnPayload>,
): Parcelable
