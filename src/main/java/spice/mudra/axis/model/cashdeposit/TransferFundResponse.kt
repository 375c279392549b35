package spice.mudra.axis.model.cashdeposit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransferFundResponse(


	@SerializedName("responseCode")
	var responseCode: String? = null,

	@SerializedName("responseStatus")
	var responseStatus: String? = null,

	@SerializedName("responseMessage")
	var responseMessage: String? = null,

	@SerializedName("referenceId")
	var referenceId: String? = null,

	@SerializedName("partnerReferenceId")
	var partnerReferenceId: String? = null,

	@SerializedName("accountNumber")
	var accountNumber: String? = null,

	@SerializedName("branchName")
	var branchName: String? = null,

	@SerializedName("customerName")
	var customerName: String? = null,

	@SerializedName("accountType")
	var accountType: String? = null,

	@SerializedName("transactionAmount")
	var transactionAmount: String? = null,

	@SerializedName("transactionType")
	var transactionType: String? = null,

	@SerializedName("transactionDate")
	var transactionDate: String? = null,

	@SerializedName("transactionTime")
	var transactionTime: String? = null,


	@SerializedName("message")
	var message: String? = null,

	@SerializedName("agentId")
	var agentId: String? = null,

	@SerializedName("bcPartnerName")
	var bcPartnerName: String? = null,

	@SerializedName("spiceAgentId")
	var spiceAgentId: String? = null,

	@SerializedName("spiceAgentName")
	var spiceAgentName : String? =null,

	@SerializedName("topMessage")
	var topMessage: String? = null
): Parcelable {
	/**
	 * Reads the 19 fields positionally in the same order writeToParcel writes them. Adding,
	 * removing or reordering a property means changing both lists together, or every later field
	 * gets another field's value.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * The write order here is the parcel format. It must match the secondary constructor's read
	 * order exactly. A null property is written as a null string, and readString returns it as
	 * null, so absent JSON fields stay null after a round trip.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(responseCode)
		parcel.writeString(responseStatus)
		parcel.writeString(responseMessage)
		parcel.writeString(referenceId)
		parcel.writeString(partnerReferenceId)
		parcel.writeString(accountNumber)
		parcel.writeString(branchName)
		parcel.writeString(customerName)
		parcel.writeString(accountType)
		parcel.writeString(transactionAmount)
		parcel.writeString(transactionType)
		parcel.writeString(transactionDate)
		parcel.writeString(transactionTime)
		parcel.writeString(message)
		parcel.writeString(agentId)
		parcel.writeString(bcPartnerName)
		parcel.writeString(spiceAgentId)
		parcel.writeString(spiceAgentName)
		parcel.writeString(topMessage)
	}

	/**
	 * Returning 0 is correct because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this creator through a static field named CREATOR. Naming the companion object
	 * CREATOR exposes it under that name, so renaming it breaks unparceling.
	 */
	companion object CREATOR : Parcelable.Creator<TransferFundResponse> {
		override fun createFromParcel(parcel: Parcel): TransferFundResponse {
			return TransferFundResponse(parcel)
		}

		override fun newArray(size: Int): Array<TransferFundResponse?> {
			return arrayOfNulls(size)
		}
	}
}
