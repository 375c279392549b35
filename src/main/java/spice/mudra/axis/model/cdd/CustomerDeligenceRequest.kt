/*
 * Carries latitude, longitude, an application reference id and a live photo, all as nullable
 * strings that Gson maps to JSON keys of the same names.
 */
package spice.mudra.axis.model.cdd

import com.google.gson.annotations.SerializedName

data class CustomerDeligenceRequest(
        @SerializedName("latitude")
        val latitude: String? = null,
        @SerializedName("aplRefId")
        val aplRefId: String? = null,
        @SerializedName("livePhoto")
        val livePhoto: String? = null,
        @SerializedName("longitude")
        val longitude: String? = null){

}
