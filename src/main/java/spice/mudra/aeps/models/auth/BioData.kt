/*
 * Carries the texts, icons and flags of a prompt screen, which Gson reads from the named JSON
 * keys. @Parcelize generates the Parcel writing and reading, so the whole object can travel in an
 * Intent or Bundle.
 */
package spice.mudra.aeps.models.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * headerIcon, uidAllowed and authChargesFlag are all strings here, so callers compare their text
 * rather than read a number or boolean. Any absent key leaves its field null.
 */
@Parcelize
data class BioData(
        @Expose
        @SerializedName(value = "headerIcon")
        val headerIcon: String?,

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
        @SerializedName(value = "aadhaarTxt")
        val aadhaarTxt: String?,

        @Expose
        @SerializedName(value = "cncntTxt")
        val cncntTxt: String?,

        @Expose
        @SerializedName(value = "btnIcon")
        val btnIcon: String?,

        @Expose
        @SerializedName(value = "uidAllowed")
        val uidAllowed: String?,

        @Expose
        @SerializedName(value = "authChargesFlag")
        val authChargesFlag: String?
) : Parcelable
