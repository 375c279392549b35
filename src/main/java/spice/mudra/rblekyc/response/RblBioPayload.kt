/*
 * Holds the personal and address details that Gson reads from a JSON object, with one nullable
 * String per key. @Parcelize makes the class Parcelable, so an instance can travel in an Intent or
 * Bundle. Every property is a var, so callers can change values after parsing.
 */
package spice.mudra.rblekyc.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses. A key
 * missing from the JSON keeps its empty-string default, while an explicit JSON null sets null.
 * uniqueRefNo is read from the key cpUniqueRefNo.
 */
@Parcelize
data class RblBioPayload(
        @Expose
        @SerializedName("name")
        var name: String? = "",
        @Expose
        @SerializedName("careOf")
        var careOf: String? = "",
        @Expose
        @SerializedName("gender")
        var gender: String? = "",
        @Expose
        @SerializedName("dob")
        var dob: String? = "",
        @Expose
        @SerializedName("cpUniqueRefNo")
        var uniqueRefNo: String? = "",
        @Expose
        @SerializedName("address")
        var address: String? = "",
        @Expose
        @SerializedName("building")
        var building: String? = "",
        @Expose
        @SerializedName("street")
        var street: String? = "",
        @Expose
        @SerializedName("city")
        var city: String? = "",
        @Expose
        @SerializedName("district")
                var district: String? = "",
            @Expose
            @SerializedName("state")
            var state: String? = "",
             @Expose
            @SerializedName("pin")
            var pin: String? = "",
             @Expose
            @SerializedName("country")
            var country: String? = "",
        @Expose
        @SerializedName("photo")
        var photo: String?=""


        ):Parcelable
