/*
 * Holds one agent's identity and shop details as a value that Gson can fill from JSON and Android
 * can pass through a Parcel. Each constructor property pairs @Expose with @SerializedName, so the
 * JSON keys are fixed apart from the Kotlin names; for example, the key "agentPan" fills the
 * property agentpan.
 */
package spice.mudra.yblekyc.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EkycAgentDetails(@Expose
                       @SerializedName("agentPan")
                       var agentpan: String,
                            @Expose
                       @SerializedName("yblAgentId")
                       var yblAgentId: String,
                            @Expose
                       @SerializedName("agentName")
                       var agentName: String,
                            @Expose
                       @SerializedName("agentMobile")
                       var agentMobile: String,
                            @Expose
                       @SerializedName("dob")
                       var dob: String,
                            @Expose
                       @SerializedName("gender")
                       var gender: String,
                            @Expose
                       @SerializedName("shopName")
                       var shopName: String
): Parcelable
