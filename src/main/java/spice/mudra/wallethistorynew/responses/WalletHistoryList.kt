/*
 * Holds one record parsed from a JSON response, with every value kept as text, and lets that
 * record be passed between Android components as a Parcelable.
 */
package spice.mudra.wallethistorynew.responses

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code and CREATOR from the primary constructor, so all 25
 * properties, seven of them nullable, are written and read back in declaration order. The field
 * target puts Expose and SerializedName on the backing fields, where Gson looks for them; Expose
 * only matters when Gson is built to skip unannotated fields. Flags such as isClickable and reopen
 * are strings, so callers compare text rather than booleans.
 */
@Parcelize
data class WalletHistoryList(

	@field:Expose
	@field:SerializedName("leftHeader1")
	var leftHeader1: String,

	@field:Expose
	@field:SerializedName("leftHeader2")
	var leftHeader2: String,

	@field:Expose
	@field:SerializedName("transactionId")
	var transactionId: String,

	@field:Expose
	@field:SerializedName("rightHeader1")
	var rightHeader1: String,

	@field:Expose
	@field:SerializedName("rightHeader2")
	var rightHeader2: String,

	@field:Expose
	@field:SerializedName("transactionType")
	var transactionType: String,

	@field:Expose
	@field:SerializedName("transactionStatus")
	var transactionStatus: String,

	@field:Expose
	@field:SerializedName("header")
	var header: String,

	@field:Expose
	@field:SerializedName("body")
	var body: String,

	@field:Expose
	@field:SerializedName("footer")
	var footer: String,

	@field:Expose
	@field:SerializedName("isClickable")
	var isClickable: String,

	@field:Expose
	@field:SerializedName("icon")
	var icon: String,

	@field:Expose
	@field:SerializedName("ticketSection")
	var ticketSection: String?,

	@field:Expose
	@field:SerializedName("ticketStatus")
	var ticketStatus: String?,

	@field:Expose
	@field:SerializedName("ticketId")
	var ticketId: String?,

	@field:Expose
	@field:SerializedName("reopen")
	var reopen: String,

	@field:Expose
	@field:SerializedName("ticketProduct")
	var ticketProduct: String?,

	@field:Expose
	@field:SerializedName("product")
	var product: String,

	@field:Expose
	@field:SerializedName("refundSec")
	var refundSec: String,

	@field:Expose
	@field:SerializedName("helpSec")
	var helpSec: String,

	@field:Expose
	@field:SerializedName("unkSec")
	var unkSec: String,

	@field:Expose
	@field:SerializedName("queryStatus")
	var queryStatus: String?,

	@field:Expose
	@field:SerializedName("queryButton")
	var queryButton: String?,

	@field:Expose
	@field:SerializedName("helpSection")
	var helpSection: String,

	@field:Expose
	@field:SerializedName("remarks")
	var remarks: String?


) : Parcelable
