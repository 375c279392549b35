/*
 * Gson fills this Parcelable payload from the JSON keys ekycDtls and boiDevices.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so both nested types must
 * be types it can write.
 */
@Parcelize
data class RblekycHomePayload(
    @SerializedName("ekycDtls")
    @Expose
    val ekycDtlsArray: ArrayList<EkycDtls>,

    @SerializedName("boiDevices")
    @Expose
    val boiDevices: BiometricDevices
): Parcelable
