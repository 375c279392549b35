/*
 * Gson maps the earning dashboard response to this model, whose nested payload holds the services,
 * sub-services and statistics. @Parcelize generates the Parcelable code, so the whole tree can be
 * placed in a Bundle.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EarningDashboardModel (

	@Expose
    @SerializedName("responseCode")
	val responseCode : String?,

	@Expose
    @SerializedName("responseDesc")
	val responseDescription : String?,

	@Expose
    @SerializedName("responseStatus")
	val responseStatus : String?,

	@Expose
	@SerializedName("payload")
	val earningDashboardPayload: EarningDashboardPayload
) : Parcelable
