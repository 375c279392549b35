/*
 * Holds one BiometricDevicesModel for each of nine JSON keys; Gson fills it from a response, and
 * Parcelable lets Android pass it between components.
 */
package spice.mudra.rblekyc.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Parcelize builds the parcel code from the constructor properties, so BiometricDevicesModel must
 * be Parcelable too. Gson sets fields without Kotlin's null checks, so a missing key leaves that
 * property null despite its non-null type.
 */
@Parcelize
data class BiometricDevices (
        @SerializedName("secugenCwObject") @Expose val secugenDeviceEKYC : BiometricDevicesModel ,
        @SerializedName("tatvikCwObject") @Expose val tatvikCwObject : BiometricDevicesModel ,
        @SerializedName("precisionCdObject") @Expose val precisionCdObject : BiometricDevicesModel ,
        @SerializedName("mantraCwObject") @Expose val mantraCwObject : BiometricDevicesModel ,
        @SerializedName("startekCwObject") @Expose val startekCwObject : BiometricDevicesModel ,
        @SerializedName("aratekCwObject") @Expose val aratekCwObject : BiometricDevicesModel ,
        @SerializedName("morphoCwObject") @Expose val morphoCwObject : BiometricDevicesModel  ,
        @SerializedName("nextCwObject") @Expose val nextCwObject : BiometricDevicesModel  ,
        @SerializedName("evoluteCwObject") @Expose val evoluteCwObject : BiometricDevicesModel  ,
):Parcelable
