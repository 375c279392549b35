/*
 * Maps three nested JSON objects; each defaults to an empty instance, so a missing key leaves it
 * non-null.
 */
package spice.mudra.ekycsdk.model

import com.google.gson.annotations.SerializedName

data class DeviceDataResponse(
    @SerializedName("bioData") var bioData: BioData? = BioData(),
    @SerializedName("irisData") var irisData: IrisData? = IrisData(),
    @SerializedName("faceData") var faceData: FaceData? = FaceData()
)
