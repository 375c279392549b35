/*
 * Response holding nullable pos/rank entries plus error code, error text and message.
 */
package spice.mudra.ekycsdk.model

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class ModelBFDTransaction(
    val data: List<Data?>?,
    val errorCode: String?,
    val errorMsg: String?,
    val message: String?
) : Parcelable {
    /**
     * Parcelable too, so entries travel inside the parcelled outer object.
     */
    @Keep
    @Parcelize
    data class Data(
        val pos: String?,
        val rank: String?
    ) : Parcelable
}
