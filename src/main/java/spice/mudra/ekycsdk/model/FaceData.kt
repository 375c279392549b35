/*
 * Gson maps JSON keys "devices" and "rdReq", both defaulting to empty non-null instances.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

data class FaceData(
    @SerializedName("devices")
    var devices: ArrayList<String> = ArrayList(),
    @SerializedName("rdReq")
    var rdReq: FaceDataMain? = FaceDataMain()
)
