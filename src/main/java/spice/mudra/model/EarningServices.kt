/*
 * Each entry names one service in the earning dashboard's service list, with its milestone id and
 * display label.
 */
package spice.mudra.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only milestoneSid is a var, so it can be changed after parsing. The other two fields are
 * read-only.
 */
@Parcelize
data class EarningServices (

	@Expose
    @SerializedName("serviceName")
	val serviceName : String?,

	@Expose
    @SerializedName("milestoneSid")
	var milestoneSid : String?,

	@Expose
    @SerializedName("displayName")
	val displayName : String?
) : Parcelable
