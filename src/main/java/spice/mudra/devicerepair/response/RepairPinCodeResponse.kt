/*
 * Carries the state, district and city that Gson reads for a repair pincode, and is Parcelable for
 * passing between screens.
 */
package spice.mudra.devicerepair.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each JSON key matches its property name, and any missing key leaves that value null.
 */
@Parcelize
data class RepairPinCodeResponse(
        @Expose
        @SerializedName("pincode")
        val pincode: String?,

        @Expose
        @SerializedName("state")
        val state: String?,

        @Expose
        @SerializedName("district")
        val district: String?,

        @Expose
        @SerializedName("city")
        val city: String?) : Parcelable
