/*
 * Same shape as FaceData, except "rdReq" holds an RdReq instead of a FaceDataMain.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

data class IrisData(
    @SerializedName("devices")
    var devices: ArrayList<String> = ArrayList(),
    @SerializedName("rdReq")
    var rdReq: RdReq? = RdReq()
)
