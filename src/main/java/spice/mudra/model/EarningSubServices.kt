/*
 * Pairs a sub-service name with its display name; Gson reads it from JSON and @Parcelize makes it
 * Parcelable.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields are nullable, so a missing JSON key leaves that field null.
 */
@Parcelize
data class EarningSubServices(
    @Expose
    @SerializedName("subServiceName")
    val subServiceName: String?,

    @Expose
    @SerializedName("subServiceDisplayName")
    val subServiceDisplayName: String?,
) : Parcelable
