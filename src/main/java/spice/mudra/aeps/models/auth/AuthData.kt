/*
 * Carries the texts and flag of an authentication prompt, which Gson fills from the JSON keys
 * named in each @SerializedName and which can be passed between screens as a Parcelable.
 */
package spice.mudra.aeps.models.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Any key missing from the JSON leaves its field null. headerIcon is read as a number here, while
 * BioData reads it as text.
 */
@Parcelize
data class AuthData(
        @Expose
        @SerializedName(value = "headerIcon")
        val headerIcon: Int?,

        @Expose
        @SerializedName(value = "header")
        val header: String?,

        @Expose
        @SerializedName(value = "body")
        val body: String?,

        @Expose
        @SerializedName(value = "benefitsTxt")
        val benefitsTxt: String?,

        @Expose
        @SerializedName(value = "btnTxt")
        val btnTxt: String?,

        @Expose
        @SerializedName(value = "authChargesFlag")
        val authChargesFlag: String?
) : Parcelable
