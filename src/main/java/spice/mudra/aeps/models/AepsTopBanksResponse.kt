/*
 * Gson-mapped, parcelable response holding a nullable bank-details list and a tType string.
 */
package spice.mudra.aeps.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AepsTopBanksResponse(
    @Expose
    @SerializedName("details")
    val bankDetails: List<AepsTopBanksDetails>?,

    @Expose
    @SerializedName("tType")
    val tType: String?
): Parcelable
