/*
 * Holds a parsed auth reply with status strings, an auth type, nested AuthData and BioData, and a
 * BeneIconList list. @Parcelize makes it Parcelable, so it can be passed in a Bundle or Intent.
 */
package spice.mudra.aeps.models.auth

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AEPSAuthResponse(
		@Expose
		@SerializedName("responseStatus")
		val responseStatus: String?,
		@Expose
		@SerializedName("responseDescription")
		val responseDescription: String?,
		@Expose
		@SerializedName("responseCode")
		val responseCode: String?,
		@Expose
		@SerializedName("authType")
		val authType: String?,
		@Expose
		@SerializedName("authData")
		val authData: AuthData?,
		@Expose
		@SerializedName("bioData")
		val bioData: BioData?,
		@Expose
		@SerializedName("beneIconList")
		val beneIconList: List<BeneIconList>?) : Parcelable
