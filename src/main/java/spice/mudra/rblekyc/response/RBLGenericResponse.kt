/*
 * Holds a response's status, code and description as nullable strings defaulting to empty; being
 * Parcelable, it can be placed in a Bundle.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RBLGenericResponse(
    @SerializedName("responseStatus") @Expose var responseStatus: String? = "",
    @SerializedName("responseCode") @Expose var responseCode: String? = "",
    @SerializedName("responseDesc") @Expose var responseDesc: String? = "",
) : Parcelable
