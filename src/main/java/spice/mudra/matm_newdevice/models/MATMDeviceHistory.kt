/*
 * Maps a JSON payload holding a "deviceHistory" array and an "eof" string onto Kotlin objects
 * through Gson's SerializedName keys. Every field defaults to an empty list or an empty string, so
 * a key missing from the JSON leaves that default in place.
 */
package spice.mudra.matm_newdevice.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MATMDeviceHistory(
    @Expose
    @SerializedName("deviceHistory")
    var deviceHistory: List<DeviceHistory> = arrayListOf(),
    @Expose
    @SerializedName("eof")
    var eof: String = ""
) {
    /**
     * Each array element keeps all eight values, including date and status, as raw strings.
     */
    data class DeviceHistory(
        @Expose
        @SerializedName("bankForm")
        var bankForm: String = "",
        @Expose
        @SerializedName("date")
        var date: String = "",
        @Expose
        @SerializedName("deviceId")
        var deviceId: String = "",
        @Expose
        @SerializedName("deviceImage")
        var deviceImage: String = "",
        @Expose
        @SerializedName("deviceType")
        var deviceType: String = "",
        @Expose
        @SerializedName("status")
        var status: String = "",
        @Expose
        @SerializedName("deviceIcon")
        var deviceIcon: String = "",
        @Expose
        @SerializedName("deviceName")
        var deviceName: String = ""
    )
}
