/*
 * Describes one dashboard module entry, with its code, titles, message, status, accessibility,
 * image and remarks, as a Gson-mapped, parcelable value. The JSON key "moduleImage" fills the
 * property moduleIcon, so the annotation string, not the property name, must match the server
 * field.
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only moduleRemarks is declared nullable; the other seven properties are non-null String. Status
 * and accessibility are stored exactly as received, with no checks.
 */
@Parcelize
data class EkycDashboardDtls(@Expose
                       @SerializedName("moduleCode")
                       var moduleCode: String,
                             @Expose
                       @SerializedName("moduleName")
                       var moduleName: String,
                             @Expose
                       @SerializedName("moduleSubTitle")
                       var moduleSubTitle: String,
                             @Expose
                       @SerializedName("moduleMessage")
                       var moduleMessage: String,
                             @Expose
                       @SerializedName("moduleStatus")
                       var moduleStatus: String,
                             @Expose
                       @SerializedName("moduleAccessibility")
                       var moduleAccessibility: String,
                             @Expose
                       @SerializedName("moduleImage")
                       var moduleIcon: String,
                             @Expose
                       @SerializedName("moduleRemarks")
                       var moduleRemarks: String?
): Parcelable
