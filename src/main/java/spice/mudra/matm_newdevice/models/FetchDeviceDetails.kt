/*
 * Gson model for a device-list response: a deviceList of Device entries. Each entry has nine
 * nullable string fields, and the adapter forwards all of them when a row is tapped. Flag-like and
 * numeric-looking values such as deviceIdLength are strings too.
 */
package spice.mudra.matm_newdevice.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FetchDeviceDetails(

    @Expose
    @SerializedName("deviceList")
    var deviceList: List<Device> = listOf()
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson then keeps the
     * empty-string defaults for missing keys, but a JSON null still sets a field to null.
     */
    data class Device(
        @Expose
        @SerializedName("bankFormRequired")
        var bankFormRequired: String? = "",

        @Expose
        @SerializedName("bankFormUrl")
        var bankFormUrl: String? = "",

        @Expose
        @SerializedName("deviceIcon")
        var deviceIcon: String? = "",

        @Expose
        @SerializedName("deviceName")
        var deviceName: String? = "",

        @Expose
        @SerializedName("deviceType")
        var deviceType: String? = "",

        @Expose
        @SerializedName("isBankFormOptional")
        var isBankFormOptional: String? = "",

        @Expose
        @SerializedName("isImageOptional")
        var isImageOptional: String? = "",

        @Expose
        @SerializedName("isImageRequired")
        var isImageRequired: String? = "",

        @Expose
        @SerializedName("deviceIdLength")
        var deviceIdLength: String? = ""

    )
}
