package spice.mudra.loginmodule

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable with a null default, so keys missing from the response stay null rather
 * than failing parsing. Flags such as geoLoginMandateFlag arrive as text, so callers must compare
 * strings.
 */
@Parcelize
data class PreLoginModel(
    @Expose
    @SerializedName("respStatus")
    val respStatus: String? = null,
    @Expose
    @SerializedName("respDesc")
    val respDesc: String? = null,
    @Expose
    @SerializedName("respCode")
    val respCode: String? = null,
    @Expose
    @SerializedName("earningDetails")
    val earningDetails: String? = null,
    @Expose
    @SerializedName("consent")
    val consent: String? = null,
    @Expose
    @SerializedName("leadGen")
    val leadGen: String? = null,
    @Expose
    @SerializedName("benefits")
    val benefits: String? = null,
    @Expose
    @SerializedName("emailId")
    val emailId: String? = null,
    @Expose
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @Expose
    @SerializedName("leadTourURL")
    val leadTourURL: String? = null,
    @Expose
    @SerializedName("leadReqServices")
    val leadReqServices: String? = null,
    @Expose
    @SerializedName("leadReqPOIFlag")
    val leadReqPOIFlag: String? = null,
    @Expose
    @SerializedName("leadReqPOI")
    val leadReqPOI: String? = null,
    @Expose
    @SerializedName("leadReqPOA")
    val leadReqPOA: String? = null,
    @Expose
    @SerializedName("emailSubject")
    val emailSubject: String? = null,
    @Expose
    @SerializedName("emailBody")
    val emailBody: String? = null,
    @Expose
    @SerializedName("aobBanner")
    val aobBanner: String? = null,
    @Expose
    @SerializedName("lang")
    val lang: String? = null,
    @Expose
    @SerializedName("socialLinks")
    val socialLinks: String? = null,
    @Expose
    @SerializedName("geoLoginMandateFlag")
    val geoLoginMandateFlag: String? = null,
    @Expose
    @SerializedName("services")
    val services: List<ServicePreLogin>? = null
) : Parcelable
