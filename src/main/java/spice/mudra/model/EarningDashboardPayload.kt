/*
 * This payload is the body of EarningDashboardModel. It groups the service list, sub-service
 * earnings, statistics rows and two display strings.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EarningDashboardPayload (

	@Expose
    @SerializedName("services")
	val serviceList : ArrayList<EarningServices>?,

	@Expose
    @SerializedName("subServices")
	val subServicesEarning: SubServiceEarning?,

	@Expose
    @SerializedName("statistics")
	val earningStatistics: ArrayList<EarningStatistics>?,

	@Expose
	@SerializedName("lastUpdateTime")
	val lastUpdateTime: String?,

	@Expose
	@SerializedName("footerText")
	val footerText: String?,
) : Parcelable
