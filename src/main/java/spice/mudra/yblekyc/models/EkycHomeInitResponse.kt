/*
 * Models the e-KYC home setup reply that Gson reads from JSON, and @Parcelize lets it travel
 * between Android components. Every property is nullable and mutable, so a key missing from the
 * reply stays null and callers must check it.
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both annotations on each property keep the JSON keys equal to the Kotlin names, including with
 * Gson's Expose-only filtering.
 */
@Parcelize
data class EkycHomeInitResponse(

    @Expose
    @SerializedName("staticBioObject")
    var staticBioObject: StaticBioObject?,

    @Expose
    @SerializedName("dashboardDtls")
    var dashboardDtls: List<EkycDashboardDtls>?,

    @Expose
    @SerializedName("ver")
    var ver: String?,

    @Expose
    @SerializedName("ekycOf")
    var ekycOf: String?,

    @Expose
    @SerializedName("screen1Note")
    var screen1Note: String?,

    @Expose
    @SerializedName("screen2")
    var screen2: String?,

    @Expose
    @SerializedName("screen3AadharNote")
    var screen3AadharNote: String?,

    @Expose
    @SerializedName("displayMessage")
    var displayMessage: String?,

    @Expose
    @SerializedName("fields")
    var fields: List<EkycFields>?,

    @Expose
    @SerializedName("agentDetails")
    var agentDetails: EkycAgentDetails?

) : Parcelable
