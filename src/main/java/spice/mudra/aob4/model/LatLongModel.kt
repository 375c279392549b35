/*
 * Gson model for a geocoding result, in which the outer object wraps one nullable copResults entry
 * whose properties are filled from the JSON keys named in each @SerializedName. Every property is
 * nullable, so a key that is missing or JSON null leaves that property null instead of failing the
 * parse. Callers must null-check each value before use.
 */
package spice.mudra.aob4.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LatLongModel(
        @SerializedName("copResults")
        @Expose
        val copResults:CopResults?
) {
    @Keep
    data class CopResults(
            @SerializedName("city")
            @Expose
            val city: String?,
            @SerializedName("confidenceScore")
            @Expose
            val confidenceScore: Double?,
            @SerializedName("district")
            @Expose
            val district: String?,
            @SerializedName("eLoc")
            @Expose
            val eLoc: String?,
            @SerializedName("formattedAddress")
            @Expose
            val formattedAddress: String?,
            @SerializedName("geocodeLevel")
            @Expose
            val geocodeLevel: String?,
            @SerializedName("houseName")
            @Expose
            val houseName: String?,
            @SerializedName("houseNumber")
            @Expose
            val houseNumber: String?,
            @SerializedName("latitude")
            @Expose
            val latitude: Double?,
            @SerializedName("locality")
            @Expose
            val locality: String?,
            @SerializedName("longitude")
            @Expose
            val longitude: Double?,
            @SerializedName("matching")
            @Expose
            val matching: String?,
            @SerializedName("pincode")
            @Expose
            val pincode: String?,
            @SerializedName("poi")
            @Expose
            val poi: String?,
            @SerializedName("state")
            @Expose
            val state: String?,
            @SerializedName("street")
            @Expose
            val street: String?,
            @SerializedName("subDistrict")
            @Expose
            val subDistrict: String?,
            @SerializedName("subLocality")
            @Expose
            val subLocality: String?,
            @SerializedName("subSubLocality")
            @Expose
            val subSubLocality: String?,
            @SerializedName("village")
            @Expose
            val village: String?
    )
}
