/*
 * Wraps a BiometricDevices value under the JSON key "boiDevices" and, through Parcelize, can be
 * passed in Android bundles.
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import spice.mudra.rblekyc.response.BiometricDevices

@Parcelize
data class StaticBioObject (
    @Expose @SerializedName("boiDevices") var boiDevices : BiometricDevices
) : Parcelable
